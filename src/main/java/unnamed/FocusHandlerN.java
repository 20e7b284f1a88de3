/*
 * Focus listener that passes each focus-gained and focus-lost event straight to EditorPanel's
 * static onFocusGained and onFocusLost methods.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandlerN extends FocusAdapter {
  private EditorPanel form;

  FocusHandlerN(final EditorPanel exceptionUI) {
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
