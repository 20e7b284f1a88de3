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
    // Clears the rows and the foods found together, then refreshes so the view shows them empty.
    panel.items.clear();
    panel.editor.hits.clear();
    panel.refresh();
  }
}
