/*
 * Handles the OK button: a route name that is blank after trimming brings up a warning and leaves
 * the dialog open; any other name sets confirmed and hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener implements ActionListener
{
  private ProgramInsertDialog dialog;

  OkButtonListener(ProgramInsertDialog paramProgramInsertDialog)
  {
    if (paramProgramInsertDialog == null) {
      throw new NullPointerException();
    }
    this.dialog = paramProgramInsertDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    if (dialog.getName().trim().equals(""))
    {
      new ConfirmDialog2(this.dialog.parent, "Message", false , "<html><b>You must enter a valid route name.</b></html>").setVisible(true);
      // Returning here keeps the modal dialog showing so the name can be corrected.
      return;
      } else {
          dialog.confirmed = true;
    }
    dialog.setVisible(false);
  }
}
