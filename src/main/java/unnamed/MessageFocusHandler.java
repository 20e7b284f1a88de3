/*
 * Focus listener for a MailDialog text area: selects all its text on gaining focus and clears the
 * selection on losing it, through MailDialog's static helpers.
 */
package unnamed;

import java.util.Objects;

final class MessageFocusHandler extends java.awt.event.FocusAdapter {

  private MailDialog owner;

  MessageFocusHandler(final MailDialog owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    MailDialog.selectAllArea(e);

  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    MailDialog.clearAreaSelection(e);

  }

}
