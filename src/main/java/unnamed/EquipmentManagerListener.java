/*
 * Turns an action, such as a click on the Equipment Manager button, into
 * WorkoutEditorDialog.refreshEquipment(), which opens the manager and reloads the equipment list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EquipmentManagerListener implements ActionListener {
  private WorkoutEditorDialog dialog;
  EquipmentManagerListener(WorkoutEditorDialog editClass) {
    Objects.requireNonNull(editClass);
    dialog = editClass;
  }
  @Override
  public final void actionPerformed(ActionEvent ev) {
    dialog.refreshEquipment();
  }
}
