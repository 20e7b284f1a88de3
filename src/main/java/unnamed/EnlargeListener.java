package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that enlarges the selected image by one step.
 */
final class EnlargeListener implements ActionListener {

  private PhotoPanel pp;

  EnlargeListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // EnlargeListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    pp.enlarge();
  }

} // EnlargeListener class.
