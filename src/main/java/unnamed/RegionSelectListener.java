package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Event handler for the map type combo box.
 */
final class RegionSelectListener implements ActionListener {
  private AppFrame frame;

  RegionSelectListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // Ignore selection while handlers are disabled
    if (frame.routeLoaded) {
      // Route loading sets this combo while handlers are disabled, then calls setMapType itself
      // with the saved type.
      frame.routeMap.setMapType((String) frame.mapTypeCombo.getSelectedItem());
    }
  }
}
