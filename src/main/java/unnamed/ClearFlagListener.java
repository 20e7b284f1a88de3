/*
 * Turns the owning mail dialog's sending flag off whenever an action fires, and changes no other
 * state, such as fields or buttons.
 */
package unnamed;

import java.util.Objects;

final class ClearFlagListener implements java.awt.event.ActionListener {

  private MailDialog owner;

  ClearFlagListener(final MailDialog owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final void actionPerformed(
    final java.awt.event.ActionEvent e) {

    owner.sending = false;
    
  }
}
