package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Prints the panel's table, scaled to one landscape page, each time the action fires.
 */
final class SelectTextAction implements ActionListener {

  private MainPanel panel;

  SelectTextAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    new PrintHelper();
    PrintHelper.printComponent(panel.table, true, true);
  }
}
