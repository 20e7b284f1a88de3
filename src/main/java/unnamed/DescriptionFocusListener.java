package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DescriptionFocusListener extends FocusAdapter
{
  DescriptionFocusListener(ProgramInsertDialog p)
  {
    // Rejects null at construction, so a missing dialog fails here rather than in a later event.
    if (p == null) {
      throw new NullPointerException();
    }
    dialog = p;
  }

  private ProgramInsertDialog dialog;

  @Override
  public final void focusGained(FocusEvent paramFocusEvent)
  {
    // the description field keeps its selection unchanged
  }

  @Override
  public final void focusLost(FocusEvent paramFocusEvent)
  {
    // the description field keeps its selection unchanged
  }
}
