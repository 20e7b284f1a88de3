package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MoveUpListener implements ActionListener {
   private GroupEditorDialog dialog;
   private PhotoPanel photos;
   MoveUpListener(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   MoveUpListener(PhotoPanel photos) {
      Objects.requireNonNull(photos); this.photos = photos;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      // Delegates to the dialog's (or the photo panel's) moveUp; the button does nothing else itself.
      if (photos != null)
         photos.moveUp();
      else
         dialog.moveUp();
   }
}
