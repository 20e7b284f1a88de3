/*
 * Calls the new-profile dialog's onBirthMonthChanged on any action event, leaving the update to
 * the dialog.
 */
package unnamed;

import java.util.Objects;

final class SettingsActionListener2 implements java.awt.event.ActionListener {

  SettingsActionListener2(final NewProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.onBirthMonthChanged();

  }

  private NewProfileDialog owner;

}
