/*
 * Every action event calls cancel on the ConfirmDialog this listener was built with; the event
 * itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CancelActionListener implements ActionListener
{
    private ConfirmDialog dialog;
    
    CancelActionListener(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.cancel();
    }
}
