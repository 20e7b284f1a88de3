package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JDialog;

/**
 * Close button of a tool dialog: hides the dialog and releases it.
 */
final class DialogCloseListener implements ActionListener {

    private JDialog dialog;

    DialogCloseListener(JDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
