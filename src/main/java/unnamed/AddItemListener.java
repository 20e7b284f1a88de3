package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddItemListener implements ActionListener {
   private GroupEditorDialog dialog;
   AddItemListener(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      GroupEditorDialog dlg = dialog;
      String newName = dlg.nameField.getText();
      if (newName.compareTo("") != 0) { // not empty
         // ---- see if something is currently selected ----
         int currSelect = dlg.itemList.getSelectedIndex();
         // Inserts before the selected item, so [A,B,C] with B selected becomes [A,X,B,C];
         // otherwise the name is appended. Duplicate names are not rejected.
         if (currSelect >= 0) // user selected an item
            dlg.items.insertElementAt(newName, currSelect);
         else
            dlg.items.addElement(newName);
         // ---- be sure to update UI ----
         dlg.nameField.setText("");
         dlg.refreshList();
      }
   }
}
