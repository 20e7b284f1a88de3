/*
 * Inbox action that sets the selected item's status to "N" and stores the item in the user's mail
 * table, keyed by its toString. It then refreshes the inbox list and the buttons.
 */
package unnamed;

import java.util.Objects;

final class MarkUnreadAction implements java.awt.event.ActionListener {

  private MailDialog owner;

  MarkUnreadAction(final MailDialog owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    ListItem item = (ListItem) owner.inboxList.getSelectedValue();

    // Does nothing when no inbox item is selected.
    if (item == null)
      return;

    item.status = "N";

    owner.user.mailTable.beginEdit();
    owner.user.mailTable.putRecord(item.toString(), item);
    owner.user.mailTable.endEdit();

    owner.refreshInbox();

    owner.updateButtons();

  }

}
