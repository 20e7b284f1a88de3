/*
 * Restores the normal pointer when an action fires, first on this frame and then through the owner
 * frame's restoreCursor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class BusyCursorListener implements ActionListener {
  private AppFrame frame;

  BusyCursorListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    frame.ownerFrame.restoreCursor();
  }
}
