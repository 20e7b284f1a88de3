/*
 * When renaming is enabled and nameBox has a selection, copies the chosen item's text into
 * record.summary and, if tab tabIndex exists, into that tab's title.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TabTitleListener implements ActionListener {
   private EditorPanel panel;
   TabTitleListener(EditorPanel panel) {
      Objects.requireNonNull(panel); this.panel = panel;
   }
   @Override
   public final void actionPerformed(ActionEvent e) {
      // ---- just to make the next few lines easier to read ----
      EditorPanel p = panel;
      if (p.renameEnabled) {
         if (p.nameBox.getSelectedIndex() >= 0) {
            String newTitle = p.nameBox.getSelectedItem().toString();
            // Guards against a missing tab: with tabIndex 2 and only two components, the title is
            // skipped but the summary still changes.
            if (p.tabbedPane.getComponentCount() > p.tabIndex)
               p.tabbedPane.setTitleAt(p.tabIndex, newTitle);
            p.record.summary = newTitle;
         }
      }
   }
}
