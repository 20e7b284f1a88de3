package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that edits the selected image's description.
 */
final class EditDescriptionListener implements ActionListener {

  private PhotoPanel pp;

  EditDescriptionListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // EditDescriptionListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    pp.editDescription();
  }

} // EditDescriptionListener class.
