/*
 * Sends the focus changes of one field to the owning profile editor: a gain goes to
 * selectAllOnFocus, a loss to clearSelectionOnFocus, each with the event.
 */
package unnamed;

import java.util.Objects;

final class MainFocusAdapter6 extends java.awt.event.FocusAdapter {

  private ProfileEditorDialog owner; 

  MainFocusAdapter6(final ProfileEditorDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    owner.clearSelectionOnFocus(e);

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    owner.selectAllOnFocus(e);

  }

}
