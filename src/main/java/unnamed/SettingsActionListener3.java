/*
 * Calls the new-profile dialog's onBirthYearChanged on any action event, leaving the update to the
 * dialog.
 */
package unnamed;

import java.util.Objects;

final class SettingsActionListener3 implements java.awt.event.ActionListener {

  SettingsActionListener3(final NewProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.onBirthYearChanged();

  }

  private NewProfileDialog owner;

}
