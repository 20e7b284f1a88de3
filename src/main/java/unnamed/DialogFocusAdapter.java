/*
 * Forwards focus gained and lost events unchanged to GroupEditorDialog's static onFocusGained and
 * onFocusLost handlers; the constructor only checks its dialog argument for null and keeps it.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class DialogFocusAdapter extends FocusAdapter {
   private GroupEditorDialog dialog;
   DialogFocusAdapter(GroupEditorDialog dialog) {
      Objects.requireNonNull(dialog); this.dialog = dialog;
   }
   @Override
   public final void focusGained(FocusEvent ev) {
      GroupEditorDialog.onFocusGained(ev);
   }
   @Override
   public final void focusLost(FocusEvent ev) {
      GroupEditorDialog.onFocusLost(ev);
   }
}
