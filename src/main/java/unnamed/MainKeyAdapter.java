/*
 * Passes every key press on the watched component to the profile editor's handleDeleteKey; key
 * releases and typed keys are not forwarded.
 */
package unnamed;

import java.util.Objects;

final class MainKeyAdapter extends java.awt.event.KeyAdapter {

  private ProfileEditorDialog owner; 

  MainKeyAdapter(final ProfileEditorDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void keyPressed(final java.awt.event.KeyEvent e) {

    owner.handleDeleteKey(e);

  }

}
