/*
 * Calls the create-profile dialog's cancel on any action event, leaving the whole cancel handling
 * to the dialog.
 */
package unnamed;

import java.util.Objects;

final class PanelActionListener5 implements java.awt.event.ActionListener {

  PanelActionListener5(final CreateProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.cancel();

  }

  private CreateProfileDialog owner;

}
