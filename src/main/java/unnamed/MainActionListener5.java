/*
 * Calls the profile editor's addProfile on any action event, leaving all the profile adding to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener5 implements java.awt.event.ActionListener {

  MainActionListener5(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.addProfile();

  }

  private ProfileEditorDialog owner;

}
