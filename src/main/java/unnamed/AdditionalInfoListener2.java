/*
 * Handles a button event by preparing the journal panel, opening a workout editor titled
 * "Additional Information" on the form's workout data, and storing the editor's workout data back
 * on the form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdditionalInfoListener2 implements ActionListener {
  private EditorPanel form;

  AdditionalInfoListener2(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    this.form.mainFrame.journalPanel.prepare();
    // open workout editor, update workout data from result.
    final WorkoutEditorDialog editor =
        new WorkoutEditorDialog(this.form.mainFrame, this.form.dataManager,
            this.form.workoutData, !this.form.hasAccountKey, "Additional Information");
    editor.setVisible(true);
    // The form's workout data is replaced with whatever the editor holds once setVisible returns.
    this.form.workoutData = editor.getWorkoutData();
  }
}
