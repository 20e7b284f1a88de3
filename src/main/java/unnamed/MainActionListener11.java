/*
 * Calls the profile editor's chooseImage on any action event, so the editor dialog handles the
 * whole image choice.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener11 implements java.awt.event.ActionListener {

  MainActionListener11(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.chooseImage();

  }

  private ProfileEditorDialog owner;

}
