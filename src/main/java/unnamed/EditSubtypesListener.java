/*
 * Opens a subtype group editor titled "Edit Cardio-Workout Subtypes" on the form's groupData, then
 * refreshes the main frame's journal panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditSubtypesListener implements ActionListener {
  private EditorPanel form;

  EditSubtypesListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    // open cardio sub-types dialog, then refresh data.
    new GroupEditorDialog(this.form.mainFrame, "Edit Cardio-Workout Subtypes", this.form.groupData)
        .setVisible(true);
    // The refresh comes after setVisible returns, so the journal redraws from the data as the
    // editor left it.
    this.form.mainFrame.journalPanel.refresh();
  }
}
