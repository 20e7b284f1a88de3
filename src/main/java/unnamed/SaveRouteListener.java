package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The Maps tab's Save Route button: stores the drawn route through ProgramInsertDialog.
 */
final class SaveRouteListener implements ActionListener {
  private AppFrame frame;

  SaveRouteListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    if (frame.routeLoaded) {
      frame.saveRoute();
    }
  }
}
