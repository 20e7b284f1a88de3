/*
 * Forwards the Accept button's click to EulaDialog.accept, which marks the agreement accepted and
 * hides the dialog; the event itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EulaAcceptListener implements ActionListener
{
    private EulaDialog dialog;
    
    EulaAcceptListener(final EulaDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.accept();
    }
}
