/*
 * Forwards mouse presses, releases and clicks to PhotoPanel, which either opens its popup menu or
 * selects the image under the pointer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class PhotoMouseListener extends MouseAdapter {

  private PhotoPanel panel;

  PhotoMouseListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    panel = p;
  } // Constructor.

  /**
   * Press and release both reach showPopup, which opens the menu only on a popup trigger.
   */
  @Override
  public final void mousePressed(MouseEvent me) {
    panel.showPopup(me);

  } // MousePressed method.

  @Override
  public final void mouseReleased(MouseEvent me) {
    panel.showPopup(me);

  } // MouseReleased method.

  @Override
  public final void mouseClicked(MouseEvent me) {

    // Show selected.
      panel.updateHover(me);

  } // MouseClicked.
    
} // PhotoMouseListener class.
