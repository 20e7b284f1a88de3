/*
 * Forwards one field's focus events to the new-profile dialog: a gain calls selectTextOnFocus, a
 * loss calls deselectTextOnFocus, and each call gets the event.
 */
package unnamed;

import java.util.Objects;

final class SettingsFocusAdapter5 extends java.awt.event.FocusAdapter {

  private NewProfileDialog owner; 

  SettingsFocusAdapter5(final NewProfileDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    owner.deselectTextOnFocus(e);

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    owner.selectTextOnFocus(e);

  }

}
