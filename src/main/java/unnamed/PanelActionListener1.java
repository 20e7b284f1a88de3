/*
 * Clears the form of the owning create-profile dialog on any action event; the dialog's clearForm
 * does the work.
 */
package unnamed;

import java.util.Objects;

final class PanelActionListener1 implements java.awt.event.ActionListener {

  PanelActionListener1(final CreateProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.clearForm();

  }

  private CreateProfileDialog owner;

}
