/*
 * Handles the Cancel button by hiding the dialog and leaving its confirmed flag unchanged; the
 * constructor rejects a null dialog with NullPointerException.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener
{
  private ProgramInsertDialog dialog;

  CancelButtonListener(ProgramInsertDialog paramProgramInsertDialog)
  {
    if (paramProgramInsertDialog == null) {
      throw new NullPointerException();
    }
    this.dialog = paramProgramInsertDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.dialog.setVisible(false);
  }
}
