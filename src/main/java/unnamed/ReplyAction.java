package unnamed;

import java.util.Objects;

final class ReplyAction implements java.awt.event.ActionListener {

  private MailDialog owner;

  ReplyAction(final MailDialog owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.replyToSelected();

    // The quoted body is set by code, so Send is enabled here.
    owner.updateSendButton();

  }

}
