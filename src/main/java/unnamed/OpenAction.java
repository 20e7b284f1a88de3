/*
 * Relays each action event to the panel's open method; the event object is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenAction implements ActionListener {

  private MainPanel panel;

  OpenAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.open();
  }
}
