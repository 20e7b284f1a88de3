package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * Closes the profile editor once unsaved changes are settled; Cancel in that prompt keeps it open.
 */
final class ProfileWindowListener extends WindowAdapter {

  private ProfileEditorDialog owner;

  ProfileWindowListener(final ProfileEditorDialog owner) {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  @Override
  public final void windowClosing(WindowEvent e) {
    if (owner.confirmSaveChanges()) {
      owner.dispose();
    }
  }

}
