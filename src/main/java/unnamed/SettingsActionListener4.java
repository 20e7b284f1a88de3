/*
 * Calls the new-profile dialog's onStartYearChanged on any action event, leaving the update to the
 * dialog.
 */
package unnamed;

import java.util.Objects;

final class SettingsActionListener4 implements java.awt.event.ActionListener {

  SettingsActionListener4(final NewProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.onStartYearChanged();

  }

  private NewProfileDialog owner;

}
