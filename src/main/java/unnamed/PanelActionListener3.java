/*
 * Calls the create-profile dialog's loadDefaults on any action event, leaving all the loading to
 * the dialog.
 */
package unnamed;

import java.util.Objects;

final class PanelActionListener3 implements java.awt.event.ActionListener {

  PanelActionListener3(final CreateProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.loadDefaults();

  }

  private CreateProfileDialog owner;

}
