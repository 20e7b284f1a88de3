/*
 * Focus listener for the route name field that selects all of its text when focus arrives and
 * clears the selection when focus leaves, using ProgramInsertDialog's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RouteNameFocusListener extends FocusAdapter
{
  RouteNameFocusListener(ProgramInsertDialog p)
  {
    if (p == null) {
      throw new NullPointerException();
    }
    dialog = p;
  }

  private ProgramInsertDialog dialog;

  @Override
  public final void focusGained(FocusEvent paramFocusEvent)
  {
    ProgramInsertDialog.selectAll2(paramFocusEvent);
  }

  @Override
  public final void focusLost(FocusEvent paramFocusEvent)
  {
    ProgramInsertDialog.clearSelection(paramFocusEvent);
  }
}
