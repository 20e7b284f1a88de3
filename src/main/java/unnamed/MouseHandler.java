/*
 * Routes mouse events to the panel: presses and releases go to onMouse, and a click asks the
 * editor, if any, to show its tools. Entering or leaving switches the shell cursor between hand
 * and default.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MouseHandler extends MouseAdapter {

  private MainPanel panel;

  MouseHandler(MainPanel mainPanel) {
    super();

    Objects.requireNonNull(mainPanel);
    panel = mainPanel;
  }

  @Override
  public final void mouseClicked(MouseEvent mouseEvent) {
    // The editor may be null, in which case a click does nothing.
    if (panel.editor != null) {
      panel.editor.showTools();
    }
  }

  @Override
  public final void mouseEntered(MouseEvent mouseEvent) {
    panel.shell.setCursor(new Cursor(Cursor.HAND_CURSOR));
  }

  @Override
  public final void mouseExited(MouseEvent mouseEvent) {
    panel.shell.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public final void mousePressed(MouseEvent mouseEvent) {
    panel.onMouse(mouseEvent);
  }

  @Override
  public final void mouseReleased(MouseEvent mouseEvent) {
    panel.onMouse(mouseEvent);
  }
}
