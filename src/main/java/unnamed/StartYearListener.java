/*
 * Action listener that forwards every action event, without inspecting it, to the export dialog's
 * onStartYearChanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartYearListener implements ActionListener {
    private ExportDialog dialog = null;

    StartYearListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.onStartYearChanged();
    }
}
