package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that shrinks the selected image by one step.
 */
final class ShrinkListener implements ActionListener {

  private PhotoPanel pp;

  ShrinkListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // ShrinkListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    pp.shrink();
  }

} // ShrinkListener class.
