/*
 * Hides the owning confirmation dialog on any action event; the shown code only makes the dialog
 * invisible and does not dispose of it.
 */
package unnamed;

import java.util.Objects;

final class HideWindowListener implements java.awt.event.ActionListener {

  private ConfirmDialog2 owner;

  HideWindowListener(final ConfirmDialog2 owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.setVisible(false);

  }

}
