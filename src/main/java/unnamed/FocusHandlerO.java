/*
 * Focus listener that forwards each focus-gained and focus-lost event, unchanged, to EditorPanel's
 * static onFocusGained and onFocusLost handlers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerO extends FocusAdapter {
  private EditorPanel form;

  FocusHandlerO(final EditorPanel exceptionUI) {
    super();
    this.form = exceptionUI;
  }

  @Override
  public final void focusGained(final FocusEvent focusEvent) {
    EditorPanel.onFocusGained(focusEvent);
  }

  @Override
  public final void focusLost(final FocusEvent focusEvent) {
    EditorPanel.onFocusLost(focusEvent);
  }

}
