package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Find button (and Enter in the find field) of the recipe, grocery list and web link managers. */
final class ManagerFindListener implements ActionListener
{
    private ManagerDialog window;

    ManagerFindListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.onFind();
    }
}
