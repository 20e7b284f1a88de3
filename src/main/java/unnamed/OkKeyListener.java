/*
 * Hides the ConfirmDialog2 it was built with when Enter is pressed in a component that has this
 * listener. It ignores other keys and leaves disposing the dialog to other code.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class OkKeyListener extends KeyAdapter
{
    private ConfirmDialog2 dialog;
    
    OkKeyListener(final ConfirmDialog2 dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        // 10 is the Enter key code
        if (e.getKeyCode() == 10) {
            this.dialog.setVisible(false);
        }
    }
}
