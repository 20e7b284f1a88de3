/*
 * Copies the wizard's inputs into the session's edit form and closes the wizard. The field texts
 * are gathered into an EntryData, and a limit value is derived from the parsed distance. Each
 * value is then written to the matching form field before the dialog is hidden and disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SaveEntryAction implements ActionListener {

  private InputWizardDialog wizard;

  SaveEntryAction(InputWizardDialog dialog) {
    super();

    Objects.requireNonNull(dialog);
    wizard = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    final InputWizardDialog dialogWizard;
    final EntryView         editForm;
    final EntryData         data;
    final PaceCalculator    calculator;

    data         = new EntryData();
    dialogWizard = wizard;
    editForm         = dialogWizard.session;
    data.distance    = dialogWizard.distanceField.getText();
    data.timeHours   = dialogWizard.timeHoursField.getText();
    data.timeMinutes = dialogWizard.timeMinutesField.getText();
    data.timeSeconds = dialogWizard.timeSecondsField.getText();
    data.paceHours   = dialogWizard.paceHoursField.getText();
    data.paceMinutes = dialogWizard.paceMinutesField.getText();
    data.paceSeconds = dialogWizard.paceSecondsField.getText();
    data.speed       = dialogWizard.speedField.getText();
    data.course      = (String) dialogWizard.courseCombo.getSelectedItem();
    // getSelectedItem returns null when nothing is selected, so an empty string stands in and the
    // form combo still receives a String.
    if (data.course == null) {
      data.course = "";
    }
    calculator = dialogWizard.calculator;
    // The limit is the parsed distance times 2000, rounded to a long and cast to int; a distance
    // parsing to 5.0 gives "10000", and 2.5 gives "5000".
    data.limit = Integer.toString((int) Math.round(
        PaceCalculator.parseDistance(dialogWizard.distanceField.getText()) *
            2000.0
    ));
    editForm.distanceField.setText(data.distance);
    editForm.limitField.setText(data.limit);
    editForm.timeHoursField.setText(data.timeHours);
    editForm.timeMinutesField.setText(data.timeMinutes);
    editForm.timeSecondsField.setText(data.timeSeconds);
    editForm.paceHoursField.setText(data.paceHours);
    editForm.paceMinutesField.setText(data.paceMinutes);
    editForm.paceSecondsField.setText(data.paceSeconds);
    editForm.speedField.setText(data.speed);
    editForm.courseCombo.setSelectedItem(data.course);
    dialogWizard.setVisible(false);
    dialogWizard.dispose();
  }
}
