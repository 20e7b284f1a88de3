package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that shows the selected image at its original size (100 percent) again.
 */
final class RestoreOriginalListener implements ActionListener {

  private PhotoPanel pp;

  RestoreOriginalListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // RestoreOriginalListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    PhotoPanel p = this.pp;
    // Rotation has its own menu items and is kept.
    if (!(p.selectedIndex < 0)) {
      ((ImageData) p.entries.elementAt(p.selectedIndex)).size = 100;
      p.refresh();
    }
  }

} // RestoreOriginalListener class.
