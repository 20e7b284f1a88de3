/*
 * Keeps the name field in step with the list and feeds the dialog's popup handling. Every click
 * copies the selected list value into nameField, and both press and release reach handlePopup,
 * because the platform popup trigger may arrive on either.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class ListMouseAdapter extends MouseAdapter {
   private GroupEditorDialog dialog;
   ListMouseAdapter(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void mouseClicked(MouseEvent ev) {
      GroupEditorDialog dlg = dialog;
      if (ev.getClickCount() > 0) {
         dlg.nameField.setText((String)
            dlg.itemList.getSelectedValue());
      }
   }
   @Override
   public final void mousePressed(MouseEvent ev) {
      dialog.handlePopup(ev);
   }
   @Override
   public final void mouseReleased(MouseEvent ev) {
      dialog.handlePopup(ev);
   }
}
