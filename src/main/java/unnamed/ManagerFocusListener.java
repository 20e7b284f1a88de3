package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/** Text fields of the recipe, grocery list and web link managers select their text on focus. */
final class ManagerFocusListener extends FocusAdapter
{
    private ManagerDialog window;

    ManagerFocusListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ManagerDialog.selectOnFocus(e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ManagerDialog.deselectOnFocus(e);
    }
}
