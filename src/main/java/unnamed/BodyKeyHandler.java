package unnamed;

import java.util.Objects;

final class BodyKeyHandler extends java.awt.event.KeyAdapter {

  private MailDialog owner;

  BodyKeyHandler(final MailDialog owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void keyReleased(final java.awt.event.KeyEvent e) {

    // The body has changed by the time the key is released, so Send follows what is typed.
    owner.updateSendButton();

  }

}
