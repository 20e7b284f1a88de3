/*
 * Handles a button event by preparing the journal panel, opening a splits editor on the form's
 * grid and profile table, then replacing the form's grid with one built from the editor's split
 * model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditSplitsListener implements ActionListener {
  private EditorPanel form;

  EditSplitsListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    this.form.mainFrame.journalPanel.prepare();
    // open splits editor, update grid from result.
    final SplitsEditor splits =
        new SplitsEditor(this.form.mainFrame, this.form.dataManager.profileTable, "Edit Splits", this.form.grid);
    splits.setVisible(true);
    // A fresh Grid is built instead of changing the old one, and its columns are passed to collect
    // to produce the cells.
    final Grid grid = new Grid();
    grid.cells = splits.splitModel.collect(grid.columns, true);
    this.form.grid = grid;
  }
}
