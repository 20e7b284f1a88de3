/*
 * Calls the new-profile dialog's onStartMonthChanged on any action event, leaving the update to
 * the dialog.
 */
package unnamed;

import java.util.Objects;

final class SettingsActionListener5 implements java.awt.event.ActionListener {

  SettingsActionListener5(final NewProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.onStartMonthChanged();

  }

  private NewProfileDialog owner;

}
