package unnamed;

import java.util.Objects;

final class BirthMonthListener implements java.awt.event.ActionListener {

  BirthMonthListener(final ProfileEditorDialog owner) {

    // A null owner fails here rather than when the action first fires.
    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.refreshAccess();

  }

  private ProfileEditorDialog owner;

}
