/*
 * Calls the profile editor's assignAdminToUsers on any action event; the editor dialog does all
 * the work and reads none of the event.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener13 implements java.awt.event.ActionListener {

  MainActionListener13(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.assignAdminToUsers();

  }

  private ProfileEditorDialog owner;

}
