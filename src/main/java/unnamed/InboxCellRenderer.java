package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each received message as its time, sender and subject, in bold until it has been read.
 */
final class InboxCellRenderer extends DefaultListCellRenderer {

  private Vector messages;

  InboxCellRenderer(final Vector receivedMessages) {

    super();

    this.messages = receivedMessages;

  }

  public final Component getListCellRendererComponent(final JList list, final Object value,
    final int index, final boolean isSelected, final boolean cellHasFocus) {

    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

    ListItem item = (ListItem) messages.elementAt(index);

    setText(item.time + "   " + item.sender + "   " + item.subject);

    // The read flag is "Y" once the message has been shown.
    if (item.status.equals("Y"))
      setFont(list.getFont().deriveFont(Font.PLAIN));
    else
      setFont(list.getFont().deriveFont(Font.BOLD));

    return this;

  }

}
