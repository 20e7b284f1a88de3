/*
 * Button listener that calls decline on its ConfirmDialog whenever the action fires, ignoring the
 * event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NoActionListener implements ActionListener
{
    private ConfirmDialog dialog;
    
    NoActionListener(final ConfirmDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.decline();
    }
}
