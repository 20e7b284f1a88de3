/*
 * Prints the image selected in a PhotoPanel by passing a panel of its scaled image to PrintHelper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrintImageListener implements ActionListener {

  private PhotoPanel pp;

  PrintImageListener(PhotoPanel p) {
    super();
    Objects.requireNonNull(p);
    pp = p;
  } // PrintImageListener constructor.

  @Override
  public final void actionPerformed(ActionEvent ae) {
    PhotoPanel p = this.pp;
    // Without a selection getSelectedImage would return null, so printing is skipped.
    if (!(p.selectedIndex < 0)) {
      PrintHelper ph = new PrintHelper();
      ph.printComponent(p.getSelectedImage(),false,false);
    }
  } // Print method.
    
} // PrintImageListener class.
