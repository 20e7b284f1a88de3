/*
 * Opens a summary window for the editor form. On the first event it copies the form's text fields
 * and selected subtype into a WorkoutSummary, builds a SummaryWindow from it and caches that
 * window on the form. Later events show the cached window again without reading the fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowSummaryListener implements ActionListener {
  private EditorPanel form;

  ShowSummaryListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    // The fields are copied only while no window is cached, so edits made after the first open are
    // not collected here.
    if (this.form.summaryWindow == null) {
      final MainFrame2 mainFrame = this.form.mainFrame;
      final DataManager dataManager = this.form.dataManager;
      // collect the current form values for the summary.
      final WorkoutSummary summary = new WorkoutSummary();
      summary.title = this.form.titleField.getText();
      summary.distance = this.form.distanceField.getText();
      summary.duration = this.form.durationField.getText();
      summary.speed = this.form.speedField.getText();
      summary.heartRate = this.form.heartRateField.getText();
      summary.calories = this.form.caloriesField.getText();
      summary.notes = this.form.notesField.getText();
      // When no subtype is selected, getSelectedItem returns null, and the subtype is stored as ""
      // instead.
      if ((summary.subtype = (String)this.form.subtypeBox.getSelectedItem()) == null) {
        summary.subtype = "";
      }
      this.form.summaryWindow = new SummaryWindow(mainFrame, dataManager, this.form, summary);
    }
    // show the summary window.
    this.form.summaryWindow.setVisible(true);
  }
}
