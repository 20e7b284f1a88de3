package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MoveDownListener implements ActionListener {
   private GroupEditorDialog dialog;
   private PhotoPanel photos;
   MoveDownListener(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   MoveDownListener(PhotoPanel photos) {
      Objects.requireNonNull(photos); this.photos = photos;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      // Delegates to the dialog's (or the photo panel's) moveDown; the button does nothing else itself.
      if (photos != null)
         photos.moveDown();
      else
         dialog.moveDown();
   }
}
