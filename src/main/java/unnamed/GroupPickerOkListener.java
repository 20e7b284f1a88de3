/*
 * OK button action of GroupPicker: calls accept() on the non-null picker given at construction,
 * which stores the choice.
 */
package unnamed;

import java.util.Objects;

final class GroupPickerOkListener implements java.awt.event.ActionListener {

  GroupPickerOkListener(final GroupPicker owner) {

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.accept();

  }

  private GroupPicker owner;

}
