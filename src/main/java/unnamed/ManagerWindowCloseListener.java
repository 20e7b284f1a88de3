package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/** Closing the recipe, grocery list or web link manager: settles edits, saves the table and releases its lock. */
final class ManagerWindowCloseListener extends WindowAdapter
{
    private ManagerDialog window;

    ManagerWindowCloseListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void windowClosing(final WindowEvent e) {
        if (this.window.canEdit()) {
            this.window.toolPanel.toolbar.saveState();
            this.window.toolPanel.toolbar.releaseResources();
            this.window.setVisible(false);
            this.window.dispose();
        }
    }
}
