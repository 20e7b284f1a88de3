/*
 * Turns the window-closing event into EulaDialog.decline. This works because the dialog is set to
 * do nothing on close itself, so closing the window ends the program.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class EulaDialogCloseListener extends WindowAdapter
{
    private EulaDialog dialog;
    
    EulaDialogCloseListener(final EulaDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        // Closing the window declines the agreement.
        this.dialog.decline();
    }
}
