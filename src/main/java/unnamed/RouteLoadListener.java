package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;
import java.util.Vector;

final class RouteLoadListener implements ActionListener {
  private AppFrame frame;

  RouteLoadListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // Runs only while frame.ready is true and clears it first, so the events that loading
    // itself causes do nothing here; it is set again once this event is handled.
    if (frame.ready)  {
      frame.ready = false;
      if (frame.routeLoaded) {
        String routeName = (String) frame.savedRoutes.getSelectedItem();
        frame.routeInput.requestFocus();
        // The placeholder entry is not a saved route.
        if (!routeName.equals("Open Saved Map Route")) {
          // Prompt to confirm new route load and erase unsaved changes
          ConfirmDialog warnDialog = new ConfirmDialog(frame.ownerFrame, "Warning", "<html><b>Load new route? This " +
                "action will erase any unsaved routes. Do you want to continue?</b></html>", (byte) 0);
          warnDialog.setVisible(true);
          if (warnDialog.result == 1) {
            frame.clearTileCache(true);
            TripRecord tr = frame.dataHub.routeTable.findRecipe(routeName);
            frame.routeLoaded = false; // Disable handlers
            // While routeLoaded is false, combo listeners that check it skip these programmatic
            // selections, and the panel is updated once below.
            if (!tr.zone.equals("")) frame.zoomCombo.setSelectedItem(tr.zone);
            if (tr.comment.isEmpty()) tr.comment = "United States"; // Default country for entries without one
            frame.countryCombo.setSelectedItem(tr.comment);
            frame.addressField.setText(tr.location);
            frame.addressField.setCaretPosition(0);
            if (!tr.tag.equals("")) frame.mapTypeCombo.setSelectedItem(tr.tag);
            if (!tr.units.equals("")) frame.unitCombo.setSelectedItem(tr.units);
            frame.routeLoaded = true;
            RouteMapPanel rmc = frame.routeMap;
            // Restore the saved map offset when both values are set
            if (tr.xOffset != 0 && tr.yOffset != 0) {
              rmc.offsetX = tr.xOffset;
              rmc.offsetY = tr.yOffset;
            }
            // Restore route points and map settings
            rmc.routePoints = (Vector) tr.routePoints.clone();
            rmc.setAddress(tr.comment, tr.location, tr.zone);
            rmc.updateDistance();
            rmc.setMapType(tr.tag);
            rmc.setDistanceUnit(tr.units);
          }
        }
      }
      frame.ready = true;
    }
  }
}
