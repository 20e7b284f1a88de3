package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Configures the panel's table through ComponentUtil each time the action fires.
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
    new ComponentUtil();
    ComponentUtil.configure(panel.table, true, true);
  }
}
