package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Save button of the recipe, grocery list and web link managers. */
final class ManagerEditListener implements ActionListener
{
    private ManagerDialog window;

    ManagerEditListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.onEdit();
    }
}
