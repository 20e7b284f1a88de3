/*
 * Action handler that opens the main frame's exercise editor and then refreshes the journal panel,
 * in that order, on every event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAndRefreshListener implements ActionListener {
  private EditorPanel form;

  ClearAndRefreshListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    this.form.mainFrame.openExerciseEditor();
    this.form.mainFrame.journalPanel.refresh();
  }
}
