/*
 * Forwards each focus gain and loss to EditorPanel.onFocusGained and onFocusLost, which are
 * static, so list focus changes reach one shared handler regardless of panel instance.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ListFocusAdapter extends FocusAdapter {
   private EditorPanel panel;
   ListFocusAdapter(EditorPanel panel) {
      Objects.requireNonNull(panel); this.panel = panel;
   }
   @Override
   public final void focusGained(FocusEvent e) {
      EditorPanel.onFocusGained(e);
   }
   @Override
   public final void focusLost(FocusEvent e) {
      EditorPanel.onFocusLost(e);
   }
}
