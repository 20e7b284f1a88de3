package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Objects;

/**
 * Selects the image the mouse moves over in the photo panel.
 */
final class PhotoMouseMotionListener extends MouseMotionAdapter {

  private PhotoPanel panel;

  PhotoMouseMotionListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    panel = p;
  } // Constructor.

  @Override
  public final void mouseMoved(MouseEvent me) {
    panel.updateHover(me);
  } // MouseMoved method.

} // PhotoMouseMotionListener class.
