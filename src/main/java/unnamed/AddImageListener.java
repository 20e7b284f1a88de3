package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that adds an image file to the photo panel.
 */
final class AddImageListener implements ActionListener {

  private PhotoPanel pp;

  AddImageListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // AddImageListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    pp.addImage();
  }

} // AddImageListener class.
