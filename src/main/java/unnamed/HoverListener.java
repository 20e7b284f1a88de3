/*
 * Runs the owner's pending-change check whenever the mouse enters the listened component. The
 * check's boolean result is discarded.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class HoverListener extends MouseAdapter{

	private ProfileSetupPanel owner;

	HoverListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void mouseEntered(MouseEvent evt){
		owner.checkPendingChanges();
	}
}
