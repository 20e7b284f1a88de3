/*
 * Calls the profile editor's resetAndDiscard on any action event, leaving the reset to the owning
 * editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener7 implements java.awt.event.ActionListener {

  MainActionListener7(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.resetAndDiscard();

  }

  private ProfileEditorDialog owner;

}
