/*
 * Menu action that sets the selected PhotoPanel image's rotation back to 0 degrees.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateZeroListener implements ActionListener {

  private PhotoPanel pp;

  RotateZeroListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // RotateZeroListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // With zero, scaleImage applies no translation or rotation before drawing.
    pp.rotate(0);
  }

} // RotateZeroListener class.
