package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Without a verified account the program cannot go on, so Cancel ends it. Nothing is loaded yet,
 * so there is nothing to save.
 */
final class SetupDialogCancelListener implements ActionListener
{
    private SetupDialog dialog;
    
    SetupDialogCancelListener(final SetupDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.dialog.app.exitApplication(false);
    }
}
