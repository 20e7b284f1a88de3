/*
 * Opens the profile editor's privileges dialog on any action event, leaving all the work to the
 * owning editor dialog.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener1 implements java.awt.event.ActionListener {

  MainActionListener1(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.openPrivilegesDialog();

  }

  private ProfileEditorDialog owner;

}
