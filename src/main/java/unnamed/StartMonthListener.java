/*
 * Action listener that forwards every action event, without inspecting it, to the export dialog's
 * onStartMonthChanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartMonthListener implements ActionListener {
    private ExportDialog dialog = null;

    StartMonthListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.onStartMonthChanged();
    }
}
