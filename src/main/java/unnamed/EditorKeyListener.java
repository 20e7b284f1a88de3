/*
 * Key adapter that forwards each key press, but not typed or released keys, to the owning profile
 * panel's handleKey.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EditorKeyListener extends KeyAdapter {
	private ProfileSetupPanel owner;
	
	EditorKeyListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void keyPressed(KeyEvent evt){
		owner.handleKey(evt);
	}
}
