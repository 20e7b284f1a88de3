/*
 * Forwards each action event to the frame's refresh. The frame is required to be non-null when the
 * listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RouteRefreshListener implements ActionListener {
  private AppFrame frame;

  RouteRefreshListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    frame.refresh();
  }
}
