package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * OK button of the description dialog: accepts the text and closes the dialog.
 */
final class DescriptionOkListener implements ActionListener {

  private DescriptionDialog dialog;

  DescriptionOkListener(DescriptionDialog d) {
    super();
    Objects.requireNonNull(d);
    dialog = d;
  } // DescriptionOkListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    dialog.accepted = true;
    dialog.setVisible(false);
    dialog.dispose();
  }

} // DescriptionOkListener class.
