/*
 * Selects all text of a mail dialog field when it gains focus and clears that selection when focus
 * leaves, through two static MailDialog helpers given the event.
 */
package unnamed;

import java.util.Objects;

final class SubjectFocusHandler extends java.awt.event.FocusAdapter {

  private MailDialog owner;

  SubjectFocusHandler(final MailDialog owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    MailDialog.selectAllField(e);

  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    MailDialog.clearFieldSelection(e);

  }

}
