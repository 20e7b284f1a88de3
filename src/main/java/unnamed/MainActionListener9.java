/*
 * Calls the profile editor's printCurrentProfile on any action event, leaving the printing to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener9 implements java.awt.event.ActionListener {

  MainActionListener9(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.printCurrentProfile();

  }

  private ProfileEditorDialog owner;

}
