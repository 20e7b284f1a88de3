package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class EquipmentClickListener extends MouseAdapter {
  private WorkoutEditorDialog dialog;
  EquipmentClickListener(WorkoutEditorDialog editClass) {
    Objects.requireNonNull(editClass);
    dialog = editClass;
  }
  // ---- a click toggles the selection state of the equipment item under the mouse ----
  @Override
  public final void mouseClicked(MouseEvent ev) {
    // ---- determine which item is currently under the mouse ----
    int clickIndex = dialog.equipmentList.locationToIndex(ev.getPoint());
    // a click outside the nearest cell (e.g. below the last entry) selects nothing
    Rectangle clickCell = dialog.equipmentList.getCellBounds(clickIndex, clickIndex);
    if (clickCell != null && !clickCell.contains(ev.getPoint())) {
      return;
    }
    // locationToIndex returns -1 on an empty list. DefaultComboBoxModel returns null for that
    // index, and the check below then skips the click.
    NamedChoice currItem = (NamedChoice) dialog.equipmentList.getModel().getElementAt(clickIndex);
    if (currItem != null) {
      // ---- toggle its state ----
      currItem.selected = !currItem.selected;
      // ---- repaint the cell so the new state becomes visible ----
      dialog.equipmentList.repaint(clickCell);
    }
  }
}
