/*
 * On a mouse press asks the frame to erase the locally stored id. When eraseLocalId returns true
 * it shows a confirmation and then exits the application with true; when it returns false nothing
 * further happens here.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class EraseIdMouseListener extends MouseAdapter
{
    private ProfileChooser panel;
    
    EraseIdMouseListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void mousePressed(final MouseEvent e) {
        final ProfileChooser profileChooser = this.panel;
        if (profileChooser.frame.eraseLocalId()) {
            new ConfirmDialog2(profileChooser.frame, "ID Erased", true, "<html><b>ID successfully erased on this computer. Click OK to close application. Restart to enter a new user or group ID.</b></html>").setVisible(true);
            profileChooser.frame.exitApplication(true);
        }
    }
}
