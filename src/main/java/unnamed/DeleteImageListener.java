/*
 * Removes the selected image from a PhotoPanel once the user confirms in a dialog, then redraws
 * both the photo panel and the frame's journal panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteImageListener implements ActionListener {

  private PhotoPanel pp;

  DeleteImageListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // DeleteImageListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {

    PhotoPanel p = this.pp;
    // A negative selectedIndex means no image is selected, so the action does nothing.
    if (!(p.selectedIndex < 0)) {
      ConfirmDialog cd = new ConfirmDialog(p.frame, "Remove Image",
                 "<html><b>Are you sure you want to remove the selected image?</b></html>", (byte) 0);
      cd.setVisible(true);
      // Removal goes ahead only when the dialog reports a result of 1.
      if (cd.result == 1) {
        ImageData id = (ImageData) p.entries.elementAt(p.selectedIndex);
        if (id != null) {
          // Delete from vector.
          p.entries.removeElementAt(p.selectedIndex);
          // Cleared before refresh, which borders the label whose index equals selectedIndex, so
          // no remaining image stays highlighted.
          p.selectedIndex = -1;
          p.refresh();
          p.frame.journalPanel.refresh();
        }
      }
    }
  }

} // DeleteImageListener class.
