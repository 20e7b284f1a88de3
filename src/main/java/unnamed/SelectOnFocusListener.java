/*
 * Selects all text in a field when it gains focus and clears the selection when focus leaves. Both
 * steps delegate to SetupDialog's static helpers, which take the focus event and require its
 * source to be a JTextField.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SelectOnFocusListener
extends FocusAdapter {
    private SetupDialog dialog;

    SelectOnFocusListener(SetupDialog setupDialog) {
        Objects.requireNonNull(setupDialog);
        this.dialog = setupDialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        SetupDialog setupDialog = this.dialog;
        SetupDialog.selectAllOnFocus(focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        SetupDialog setupDialog = this.dialog;
        SetupDialog.deselectOnFocus(focusEvent);
    }
}
