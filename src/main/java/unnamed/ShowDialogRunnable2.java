/*
 * Runnable that shows the given ConfirmDialog2 when run; the dialog is fixed at construction and
 * must not be null.
 */
package unnamed;

import java.util.Objects;

final class ShowDialogRunnable2 implements Runnable
{
    private ConfirmDialog2 dialog;
    
    ShowDialogRunnable2(final ConfirmDialog2 dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        this.dialog.setVisible(true);
    }
}
