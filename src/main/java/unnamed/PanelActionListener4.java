/*
 * Calls the create-profile dialog's createProfile on any action event, leaving all the creation
 * work to the dialog.
 */
package unnamed;

import java.util.Objects;

final class PanelActionListener4 implements java.awt.event.ActionListener {

  PanelActionListener4(final CreateProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.createProfile();

  }

  private CreateProfileDialog owner;

}
