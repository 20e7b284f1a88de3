/*
 * Calls the profile editor's openProfileSettings on any action event, leaving the settings work to
 * the owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener3 implements java.awt.event.ActionListener {

  MainActionListener3(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.openProfileSettings();

  }

  private ProfileEditorDialog owner;

}
