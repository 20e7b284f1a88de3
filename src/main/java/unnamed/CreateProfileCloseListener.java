/*
 * Sends the first-run profile dialog's close box to the dialog's cancel method; the dialog sets
 * DO_NOTHING_ON_CLOSE, so this listener alone decides what closing does.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class CreateProfileCloseListener extends WindowAdapter
{
    private CreateProfileDialog dialog;
    
    CreateProfileCloseListener(final CreateProfileDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        // Closing the window is the same as Cancel.
        this.dialog.cancel();
    }
}
