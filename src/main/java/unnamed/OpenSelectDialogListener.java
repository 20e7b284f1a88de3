/*
 * Action handler that opens a GroceryPanel built from the form's main frame, the form itself and
 * its listData, passing true as the flag.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenSelectDialogListener implements ActionListener {
  private EditorPanel form;

  OpenSelectDialogListener(final EditorPanel exceptionUI) {
    this.form = exceptionUI;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    new GroceryPanel(this.form.mainFrame, true, this.form, this.form.listData).setVisible(true);
  }
}
