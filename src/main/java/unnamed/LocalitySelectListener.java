package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Event handler for the zoom combo box.
 */
final class LocalitySelectListener implements ActionListener {
  private AppFrame frame;

  LocalitySelectListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    // Ignore selection while handlers are disabled
    if (frame.routeLoaded) {
      // Route loading sets this combo while handlers are disabled and passes the saved zone to
      // setAddress instead.
      frame.routeMap.setZoom((String) frame.zoomCombo.getSelectedItem());
    }
  }
}
