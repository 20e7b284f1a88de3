/*
 * Cancel button action of GroupPicker: calls cancel() on the picker given at construction, which
 * must not be null.
 */
package unnamed;

import java.util.Objects;

final class GroupPickerCancelListener implements java.awt.event.ActionListener {

  GroupPickerCancelListener(final GroupPicker owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.cancel();

  }

  private GroupPicker owner;

}
