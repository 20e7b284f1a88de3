/*
 * Forwards every selection change in a manager's tree to onSelect, which skips changes the dialog
 * makes itself and settles unsaved edits before showing another record.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import java.util.Objects;

/** Selection in a manager's tree: shows the selected record. */
final class ManagerSelectionListener implements TreeSelectionListener
{
    private ManagerDialog window;

    ManagerSelectionListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void valueChanged(final TreeSelectionEvent e) {
        this.window.onSelect();
    }
}
