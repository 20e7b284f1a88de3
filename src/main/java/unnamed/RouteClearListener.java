/*
 * Clears the route map's tile cache, passing false, then invalidates the panel so its layout is
 * recomputed at the next validation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RouteClearListener implements ActionListener {
  private AppFrame frame;

  RouteClearListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    RouteMapPanel rmc = frame.routeMap;
    rmc.clearTileCache(false);
    rmc.invalidate();
  }
}
