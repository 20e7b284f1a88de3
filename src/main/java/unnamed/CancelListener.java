/*
 * Routes any action to GroupEditorDialog.cancel() and ignores the event itself; the constructor
 * throws NullPointerException at once for a null dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CancelListener implements ActionListener {
   private GroupEditorDialog dialog;
   CancelListener(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void actionPerformed(ActionEvent ev) {
      dialog.cancel();
   }
}
