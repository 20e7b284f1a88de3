/*
 * Hides the ConfirmDialog2 it is given when its window is closed, without disposing it.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class DismissWindowListener extends WindowAdapter
{
    private ConfirmDialog2 dialog;
    
    DismissWindowListener(final ConfirmDialog2 dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        // Only hides the dialog; it is not disposed.
        this.dialog.setVisible(false);
    }
}
