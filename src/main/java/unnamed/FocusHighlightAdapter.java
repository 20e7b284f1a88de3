/*
 * Forwards focus events to AppFrame's static helpers, so gaining focus highlights the field and
 * losing it clears the highlight.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusHighlightAdapter extends FocusAdapter {
  private AppFrame frame;

  FocusHighlightAdapter(AppFrame ca) {
    super();
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    AppFrame.highlightField(e);
  }

  @Override
  public final void focusLost(FocusEvent e) {
    AppFrame.clearHighlight(e);
  }
}
