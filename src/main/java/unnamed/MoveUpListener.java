package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MoveUpListener implements ActionListener {
   private GroupEditorDialog dialog;
   MoveUpListener(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      // Delegates to the dialog's moveUp; the button does nothing else itself.
      dialog.moveUp();
   }
}
