/*
 * Forwards each action event to the owning MailDialog's sendNext. The event itself is never read.
 */
package unnamed;

import java.util.Objects;

final class SendStepListener implements java.awt.event.ActionListener {

  private MailDialog owner;

  SendStepListener(final MailDialog owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.sendNext();

  }

}
