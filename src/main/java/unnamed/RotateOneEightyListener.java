/*
 * Menu action that sets the selected PhotoPanel image's rotation to 180 degrees.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateOneEightyListener implements ActionListener {

  private PhotoPanel pp;

  RotateOneEightyListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // RotateOneEightyListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // Unlike 90 and 270, a 180 degree turn keeps the image's width and height.
    pp.rotate(180);
  }

} // RotateOneEightyListener class.
