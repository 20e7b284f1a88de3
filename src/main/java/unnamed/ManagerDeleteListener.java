/*
 * Delete button handler that ignores the event and hands the click to ManagerDialog.onDelete,
 * which confirms and then removes the shown record with everything under it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Delete button of a manager. */
final class ManagerDeleteListener implements ActionListener
{
    private ManagerDialog window;

    ManagerDeleteListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.onDelete();
    }
}
