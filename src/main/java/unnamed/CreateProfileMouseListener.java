/*
 * Opens a NewProfileDialog titled "Create New Profile", built from the panel's frame and session,
 * each time the mouse is pressed on the component this listener watches.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class CreateProfileMouseListener extends MouseAdapter
{
    private ProfileChooser panel;
    
    CreateProfileMouseListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void mousePressed(final MouseEvent e) {
        final ProfileChooser profileChooser = this.panel;
        new NewProfileDialog(profileChooser.frame, "Create New Profile", profileChooser.session).setVisible(true);
    }
}
