/*
 * Mouse adapter for the profile panel. Clicks run the owner's click action, entering sets the busy
 * cursor on its content, and both presses and releases go to handleMouse.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class EditorMouseListener extends MouseAdapter{
	private ProfileSetupPanel owner;
	EditorMouseListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void mouseClicked(MouseEvent evt){
		// clickAction may be null, in which case the click does nothing.
		if (owner.clickAction!=null) owner.clickAction.execute();	
	}
	public final void mouseEntered(MouseEvent evt){
		owner.content.setCursor(owner.mainFrame.busyCursor);
	}
	public final void mouseExited(MouseEvent evt){
		
	}
	public final void mousePressed(MouseEvent evt){
		owner.handleMouse(evt);
	}
	public final void mouseReleased(MouseEvent evt){
		owner.handleMouse(evt);
	}
}
