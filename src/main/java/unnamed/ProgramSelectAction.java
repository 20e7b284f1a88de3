/*
 * Fills the wizard's distance field from the program chosen in the course combo. The program is
 * looked up by the combo's text in the route store's programs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProgramSelectAction implements ActionListener {

  private InputWizardDialog wizard;

  ProgramSelectAction(InputWizardDialog dialog) {
    super();

    Objects.requireNonNull(dialog);
    wizard = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    final InputWizardDialog dialogWizard;
    final String            courseSelection;
    final ProgramRecord     program;

    dialogWizard    =  wizard;
    courseSelection = (String) dialogWizard.courseCombo.getSelectedItem();
    // With no selection or no matching program, the distance field keeps its current text.
    if (courseSelection != null) {
      program = dialogWizard.routeStore.programs.find(courseSelection);
      if (program != null) {
        dialogWizard.distanceField.setText(program.distance);
      }
    }
  }
}
