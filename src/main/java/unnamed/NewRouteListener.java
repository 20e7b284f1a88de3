/*
 * After the user confirms a warning, starts a new route by selecting the first saved-route entry
 * and clearing the map's route. It does nothing while routeLoaded is false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NewRouteListener implements ActionListener {
  private AppFrame frame;

  NewRouteListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    if (frame.routeLoaded) {
      // Prompt to confirm start of new route, erasing unsaved routes
      ConfirmDialog warnDialog = new ConfirmDialog(frame.ownerFrame, "Warning", "<html><b>Do you want to create a new route? This " +
            "will erase any unsaved routes.</b></html>", (byte) 0);
      warnDialog.setVisible(true);
      // Only a result of 1 goes ahead, and any other answer leaves the current route in place.
      if (warnDialog.result == 1) {
        // With the flag cleared, handlers guarded by routeLoaded ignore the selection change on
        // the next line. The flag is set again after the route is cleared.
        frame.routeLoaded = false;
        frame.savedRoutes.setSelectedIndex(0); // Force selection of new route entry
        frame.routeMap.clearRoute();
        frame.routeLoaded = true;
      }
    }
  }
}
