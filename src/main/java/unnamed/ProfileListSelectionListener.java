package unnamed;

import java.util.Objects;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Loads the profile picked in the profile editor's list into its form.
 */
final class ProfileListSelectionListener implements ListSelectionListener {

  private ProfileEditorDialog owner;

  ProfileListSelectionListener(final ProfileEditorDialog owner) {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  public final void valueChanged(final ListSelectionEvent e) {
    if (!e.getValueIsAdjusting()) {
      owner.loadSelectedProfile();
    }
  }

}
