/*
 * Relays each action event to the panel's back method; the event object itself is never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class BackAction implements ActionListener {

  private MainPanel panel;

  BackAction(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    panel.back();
  }
}
