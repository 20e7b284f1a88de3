/*
 * Calls the profile editor's resetAndClearEntry on any action event, leaving the reset to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener8 implements java.awt.event.ActionListener {

  MainActionListener8(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.resetAndClearEntry();

  }

  private ProfileEditorDialog owner;

}
