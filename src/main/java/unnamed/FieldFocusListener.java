/*
 * Passes focus gains and losses on wizard fields, event only, to InputWizardDialog's static
 * helpers selectAllOnFocus and clearSelectionOnFocus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusListener extends FocusAdapter {

  private InputWizardDialog dialog;

  FieldFocusListener(InputWizardDialog wizardDialog) {
    super();

    Objects.requireNonNull(wizardDialog);
    dialog = wizardDialog;
  }

  @Override
  public final void focusGained(FocusEvent focusEvent) {
    InputWizardDialog.selectAllOnFocus(focusEvent);
  }

  @Override
  public final void focusLost(FocusEvent focusEvent) {
    InputWizardDialog.clearSelectionOnFocus(focusEvent);
  }
}
