package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Cancel button of the recipe, grocery list and web link managers. */
final class ManagerCancelListener implements ActionListener
{
    private ManagerDialog window;

    ManagerCancelListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.currentPanel = null;
        this.window.showCancelView();
    }
}
