/*
 * Menu action that sets the selected PhotoPanel image's rotation to 90 degrees.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateNinetyListener implements ActionListener {

  private PhotoPanel pp;

  RotateNinetyListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // RotateNinetyListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // The angle replaces the current rotation rather than adding to it.
    pp.rotate(90);
  }

} // RotateNinetyListener class.
