/*
 * Routes an action event, such as a button press, to the panel's onSave; the panel is required
 * non-null when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AccountSubmitListener implements ActionListener
{
    private ProfileChooser panel;
    
    AccountSubmitListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.panel.onSave();
    }
}
