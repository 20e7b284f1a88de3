/*
 * Action handler that opens the main frame's course manager and then refreshes the journal panel,
 * in that order, on every event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunZAndRefreshListener implements ActionListener {
  private EditorPanel form;

  RunZAndRefreshListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    this.form.mainFrame.openCourseManager();
    this.form.mainFrame.journalPanel.refresh();
  }
}
