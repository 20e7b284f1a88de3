/*
 * Relays the confirmation dialog's window-closing event to its cancel(), so closing the window
 * takes the declining path; construction rejects a null dialog.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class WindowCloseListener extends WindowAdapter
{
    private ConfirmDialog dialog;
    
    WindowCloseListener(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        // The close box answers as Cancel.
        this.dialog.cancel();
    }
}
