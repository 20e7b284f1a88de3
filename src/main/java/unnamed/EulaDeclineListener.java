/*
 * Forwards the Decline button's click to EulaDialog.decline, which ends the program through the
 * frame's exitApplication(false); the event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EulaDeclineListener implements ActionListener
{
    private EulaDialog dialog;
    
    EulaDeclineListener(final EulaDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.decline();
    }
}
