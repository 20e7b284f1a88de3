/*
 * Deletes the message selected in the owner's inbox after the user confirms, then rebuilds the
 * inbox and the button states.
 */
package unnamed;

import java.util.Objects;

final class DeleteAction implements java.awt.event.ActionListener {

  private MailDialog owner;

  DeleteAction(final MailDialog owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    // With nothing selected the method returns at once, so the buttons are not updated either.
    ListItem item = (ListItem) owner.inboxList.getSelectedValue();

    if (item == null)
      return;

    ConfirmDialog dialog = new ConfirmDialog(owner, owner.app, "Delete Message",
      "<html><b>Are you sure you want to delete the selected message?</b></html>");
    dialog.setVisible(true);

    // The record is removed only when the dialog's result is 1, read right after setVisible
    // returns.
    if (dialog.result == 1) {

      owner.user.mailTable.beginEdit();
      // The record to remove is named by the item's text.
      owner.user.mailTable.removeRecord(item.toString());
      owner.user.mailTable.endEdit();

      owner.refreshInbox();

    }

    owner.updateButtons();

  }

}
