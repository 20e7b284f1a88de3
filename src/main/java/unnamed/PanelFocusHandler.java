/*
 * Sends focus gains and losses to MainPanel's static handlers onFocusGained and onFocusLost; being
 * static, they receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class PanelFocusHandler extends FocusAdapter {

  private MainPanel panel;

  PanelFocusHandler(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void focusGained(FocusEvent focusEvent) {
    MainPanel.onFocusGained(focusEvent);
  }

  @Override
  public final void focusLost(FocusEvent focusEvent) {
    MainPanel.onFocusLost(focusEvent);
  }
}
