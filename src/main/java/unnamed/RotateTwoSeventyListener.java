/*
 * Menu action that sets the selected PhotoPanel image's rotation to 270 degrees.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateTwoSeventyListener implements ActionListener {

  private PhotoPanel pp;

  RotateTwoSeventyListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // RotateTwoSeventyListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // At 270, scaleImage swaps width and height and shifts drawing down by the scaled width.
    pp.rotate(270);
  }

} // RotateTwoSeventyListener class.
