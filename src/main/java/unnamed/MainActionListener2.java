/*
 * Calls the profile editor's reloadProfileList on any action event, leaving the reloading to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener2 implements java.awt.event.ActionListener {

  MainActionListener2(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.reloadProfileList();

  }

  private ProfileEditorDialog owner;

}
