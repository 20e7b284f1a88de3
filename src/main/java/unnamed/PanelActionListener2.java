/*
 * Calls the create-profile dialog's validateForm on any action event, leaving all the checking to
 * the dialog.
 */
package unnamed;

import java.util.Objects;

final class PanelActionListener2 implements java.awt.event.ActionListener {

  PanelActionListener2(final CreateProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.validateForm();

  }

  private CreateProfileDialog owner;

}
