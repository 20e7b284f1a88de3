/*
 * Resets the wizard's input form on each action: it blanks the distance, time, pace and speed
 * fields and selects the first course entry.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearFormAction implements ActionListener {

  private InputWizardDialog wizard;

  ClearFormAction(InputWizardDialog dialog) {
    super();

    Objects.requireNonNull(dialog);
    wizard = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    final InputWizardDialog dialogWizard;

    dialogWizard = wizard;
    dialogWizard.distanceField.setText("");
    dialogWizard.timeHoursField.setText("");
    dialogWizard.timeMinutesField.setText("");
    dialogWizard.timeSecondsField.setText("");
    dialogWizard.paceHoursField.setText("");
    dialogWizard.paceMinutesField.setText("");
    dialogWizard.paceSecondsField.setText("");
    dialogWizard.speedField.setText("");
    // Index 0 needs the combo to hold at least one item, because an empty combo makes
    // setSelectedIndex throw IllegalArgumentException.
    dialogWizard.courseCombo.setSelectedIndex(0);
  }
}
