/*
 * Empties the owner's whole mail table after the user confirms, then rebuilds the inbox and the
 * button states; no selection is needed.
 */
package unnamed;

import java.util.Objects;

final class DeleteAllAction implements java.awt.event.ActionListener {

  private MailDialog owner;

  DeleteAllAction(final MailDialog owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    ConfirmDialog dialog = new ConfirmDialog(owner, owner.app, "Delete All Messages",
      "<html><b>Are you sure you want to delete all messages in your inbox?</b></html>");
    dialog.setVisible(true);

    if (dialog.result == 1) {

      owner.user.mailTable.beginEdit();
      // The records collection is cleared directly, between the same beginEdit and endEdit calls
      // that single deletes use.
      owner.user.mailTable.records.clear();
      owner.user.mailTable.endEdit();

      owner.refreshInbox();

    }

    owner.updateButtons();

  }

}
