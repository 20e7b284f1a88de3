/*
 * Calls GroupEditorDialog.save() for any action and disregards the event; passing a null dialog to
 * the constructor throws NullPointerException immediately.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SaveListener2 implements ActionListener {
   private GroupEditorDialog dialog;
   SaveListener2(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      dialog.save();
   }
}
