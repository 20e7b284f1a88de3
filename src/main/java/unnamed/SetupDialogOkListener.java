/*
 * OK action of the setup dialog: each click calls the dialog's submit, and the event's details are
 * ignored. The dialog must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SetupDialogOkListener implements ActionListener
{
    private SetupDialog dialog;
    
    SetupDialogOkListener(final SetupDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.submit();
    }
}
