/*
 * Passes every key-press event to the panel's onKeyPressed; typed and released keys fall through
 * to KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyPressHandler extends KeyAdapter {

  private MainPanel panel;

  KeyPressHandler(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void keyPressed(KeyEvent keyEvent) {
    panel.onKeyPressed(keyEvent);
  }
}
