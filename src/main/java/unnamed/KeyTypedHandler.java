/*
 * Calls the panel's onTyped for each key-typed event without passing the event on; presses and
 * releases do nothing.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyTypedHandler extends KeyAdapter {

  private MainPanel panel;

  KeyTypedHandler(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void keyTyped(KeyEvent keyEvent) {
    panel.onTyped();
  }
}
