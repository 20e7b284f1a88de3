package unnamed;

import java.util.Objects;

final class TargetWeightCalculatorListener implements java.awt.event.ActionListener {

  TargetWeightCalculatorListener(final ProfileEditorDialog owner) {

    // A null owner fails here rather than when the action first fires.
    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.openProfileDialog(false);

  }

  private ProfileEditorDialog owner;

}
