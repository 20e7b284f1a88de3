package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Clears the selection, with the caret at the start, when focus leaves the field.
 */
final class IdFocusListener
extends FocusAdapter {
    private SetupDialog dialog;

    IdFocusListener(SetupDialog setupDialog) {
        Objects.requireNonNull(setupDialog);
        this.dialog = setupDialog;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        SetupDialog.deselectOnFocus(focusEvent);
    }
}
