package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

/**
 * Opens the location editor on the dialog's own locationList, then rebuilds locationBox from that
 * list so the edits show.
 */
final class LocationAddListener implements ActionListener {
  private WorkoutEditorDialog dialog;
  LocationAddListener(WorkoutEditorDialog editClass) {
    Objects.requireNonNull(editClass);
    dialog = editClass;
  }
  @Override
  public final void actionPerformed(ActionEvent ev) {
    // ---- let the user edit the location list ----
    GroupEditorDialog addLocationDialog = new GroupEditorDialog(
      dialog.frame, "Edit Locations", dialog.locationList);
    addLocationDialog.setVisible(true);
    // ---- set model again in order to refresh the drop-down list's items ----
    dialog.locationBox.setModel(new DefaultComboBoxModel(dialog.locationList));
  }
}
