/*
 * Receives the setup dialog's window-closing event. Since that dialog does nothing on close by
 * default, this method alone decides the close button's effect. Here it changes no state.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class SetupDialogCloseListener
extends WindowAdapter {
    private SetupDialog dialog;

    SetupDialogCloseListener(SetupDialog setupDialog) {
        Objects.requireNonNull(setupDialog);
        this.dialog = setupDialog;
    }

    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        SetupDialog setupDialog = this.dialog;
    }
}
