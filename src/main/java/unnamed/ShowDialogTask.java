/*
 * Runnable that shows the given ConfirmDialog when run; the dialog is fixed at construction and
 * must not be null.
 */
package unnamed;

import java.util.Objects;

final class ShowDialogTask implements Runnable
{
    private ConfirmDialog dialog;
    
    ShowDialogTask(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        this.dialog.setVisible(true);
    }
}
