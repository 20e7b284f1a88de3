/*
 * Calls the profile editor's editGroups on any action event, leaving all the group editing to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener4 implements java.awt.event.ActionListener {

  MainActionListener4(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.editGroups();

  }

  private ProfileEditorDialog owner;

}
