/*
 * Calls confirm() on the confirmation dialog for every action event it receives; construction
 * rejects a null dialog through Objects.requireNonNull.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class YesActionListener implements ActionListener
{
    private ConfirmDialog dialog;
    
    YesActionListener(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.confirm();
    }
}
