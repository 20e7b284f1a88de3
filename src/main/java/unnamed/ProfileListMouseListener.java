package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * Routes mouse presses and releases on the profile editor's profile list to showUsersMenu.
 */
final class ProfileListMouseListener extends MouseAdapter {

  private ProfileEditorDialog owner;

  ProfileListMouseListener(final ProfileEditorDialog owner) {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  @Override
  public final void mousePressed(MouseEvent me) {
    // Press and release both forward, since the popup trigger arrives on press on some platforms
    // and on release on others.
    owner.showUsersMenu(me);
  }

  @Override
  public final void mouseReleased(MouseEvent me) {
    owner.showUsersMenu(me);
  }

}
