/*
 * Calls the new-profile dialog's submit on any action event, leaving all the submission work to
 * the dialog.
 */
package unnamed;

import java.util.Objects;

final class SettingsActionListener1 implements java.awt.event.ActionListener {

  SettingsActionListener1(final NewProfileDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.submit();

  }

  private NewProfileDialog owner;

}
