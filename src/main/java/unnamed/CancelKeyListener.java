/*
 * Calls cancel on its ConfirmDialog for a key press with code 10; every other key is ignored, and
 * key releases and typed characters are not handled.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class CancelKeyListener extends KeyAdapter
{
    private ConfirmDialog dialog;
    
    CancelKeyListener(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        // 10 is the Enter key code
        if (e.getKeyCode() == 10) {
            this.dialog.cancel();
        }
    }
}
