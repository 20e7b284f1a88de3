/*
 * Selects the focused area's whole text on focus gain and clears that selection on focus loss.
 * After each change it asks the MailDialog to recheck its Send button.
 */
package unnamed;

import java.util.Objects;

final class BodyFocusHandler extends java.awt.event.FocusAdapter {

  private MailDialog owner;

  BodyFocusHandler(final MailDialog owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    MailDialog.selectAllArea(e);

    owner.updateSendButton();

  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    MailDialog.clearAreaSelection(e);

    owner.updateSendButton();

  }

}
