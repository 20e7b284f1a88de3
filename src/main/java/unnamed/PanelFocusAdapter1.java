/*
 * Forwards one field's focus events to the create-profile dialog: a gain calls selectAllOnFocus, a
 * loss calls clearSelectionOnFocus, and each call gets the event.
 */
package unnamed;

import java.util.Objects;

final class PanelFocusAdapter1 extends java.awt.event.FocusAdapter {

  private CreateProfileDialog owner; 

  PanelFocusAdapter1(final CreateProfileDialog owner) {
    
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
