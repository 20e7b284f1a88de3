package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetListsAction implements ActionListener {

  private MainPanel panel;

  ResetListsAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Clears both route collections together, then refreshes so the view shows them empty.
    panel.routes.routeList.items.clear();
    panel.routes.routeList.records.clear();
    panel.refresh();
  }
}
