/*
 * Relays each action event to the panel's reload method without reading the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadAction implements ActionListener {

  private MainPanel panel;

  ReloadAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.reload();
  }
}
