package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * Routes mouse presses and releases on the profile editor's photo label to showImageMenu.
 */
final class PhotoLabelMouseListener extends MouseAdapter {

  private ProfileEditorDialog owner;

  PhotoLabelMouseListener(final ProfileEditorDialog owner) {
    super();
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  @Override
  public final void mousePressed(MouseEvent me) {
    // Press and release both forward, since the popup trigger arrives on press on some platforms
    // and on release on others.
    owner.showImageMenu(me);
  }

  @Override
  public final void mouseReleased(MouseEvent me) {
    owner.showImageMenu(me);
  }

}
