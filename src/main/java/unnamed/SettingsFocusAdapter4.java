/*
 * Forwards one field's focus events to the new-profile dialog: a gain calls selectTextOnGain, a
 * loss calls deselectTextOnGain, and each call gets the event.
 */
package unnamed;

import java.util.Objects;

final class SettingsFocusAdapter4 extends java.awt.event.FocusAdapter {

  private NewProfileDialog owner; 

  SettingsFocusAdapter4(final NewProfileDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void focusLost(final java.awt.event.FocusEvent e) {

    owner.deselectTextOnGain(e);

  }

  public final void focusGained(final java.awt.event.FocusEvent e) {

    owner.selectTextOnGain(e);

  }

}
