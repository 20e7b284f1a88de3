/*
 * Forwards every action event to the owning mail dialog's sendMessage, ignoring the event's
 * details, so all the sending work happens in the dialog.
 */
package unnamed;

import java.util.Objects;

final class FrameActionListener1 implements java.awt.event.ActionListener {

  private MailDialog owner;

  FrameActionListener1(final MailDialog owner) {

    Objects.requireNonNull(owner);
    
    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {
    
    owner.sendMessage();

  }

}
