/*
 * Forwards each key-typed event to the owner's handleTyping, which receives no event, so no key
 * details reach it.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class KeyTypedListener extends KeyAdapter {
	private ProfileSetupPanel owner;
	KeyTypedListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void keyTyped(KeyEvent evt){
		owner.handleTyping();
	}
}
