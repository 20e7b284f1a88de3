/*
 * Starts a new program only after the panel's confirmEdits returns true. A ConfirmDialog is then
 * shown, and create runs only when its result is 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CreateProgramAction implements ActionListener {

  private MainPanel panel;

  CreateProgramAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (panel.confirmEdits()) {
      final ConfirmDialog creationDialog;

      creationDialog = new ConfirmDialog(panel.shell, "Create New Program",
          "<html><b>Create new program? Start by adding a program name. " +
          "When you finish editing this program, click \"Add\".</b></html>",
          (byte) 0
      );
      creationDialog.setVisible(true);
      // Result is read as soon as setVisible returns, so the dialog must block until it closes;
      // any value other than 1 cancels.
      if (creationDialog.result == 1) {
        panel.create();
      }
    }
  }
}
