/*
 * Hides its WorkoutEditorDialog on any action without disposing it, which lets the caller's
 * blocked setVisible(true) on the modal dialog return.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CloseDialogListener implements ActionListener {
  private WorkoutEditorDialog dialog;
  CloseDialogListener(WorkoutEditorDialog editClass) {
    Objects.requireNonNull(editClass);
    dialog = editClass;
  }
  @Override
  public final void actionPerformed(ActionEvent ev) {
    dialog.setVisible(false);
  }
}
