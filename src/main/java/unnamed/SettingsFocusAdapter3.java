/*
 * Forwards one field's focus events to the new-profile dialog: a gain calls selectText, a loss
 * calls deselectText, and each call gets the event.
 */
package unnamed;

import java.util.Objects;

final class SettingsFocusAdapter3 extends java.awt.event.FocusAdapter {

  private NewProfileDialog owner; 

  SettingsFocusAdapter3(final NewProfileDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    owner.deselectText(e);

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    owner.selectText(e);

  }

}
