/*
 * Forwards each action event to the frame's updateMap. The frame is checked for null once, at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MapUpdateListener implements ActionListener {

  private AppFrame frame;

  MapUpdateListener(AppFrame aFrame) {
    Objects.requireNonNull(aFrame);
    frame = aFrame;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    frame.updateMap();
  }
}
