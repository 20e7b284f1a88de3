/*
 * Calls the profile editor's saveNewProfile on any action event, leaving all the saving work to
 * the owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener6 implements java.awt.event.ActionListener {

  MainActionListener6(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.saveNewProfile();

  }

  private ProfileEditorDialog owner;

}
