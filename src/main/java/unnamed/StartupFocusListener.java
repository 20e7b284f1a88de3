/*
 * Focus adapter that passes every focus-gained and focus-lost event unchanged to the owning
 * startup window's matching handler methods.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class StartupFocusListener extends FocusAdapter{
	private StartupWindow owner;
	StartupFocusListener(StartupWindow owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void focusGained(FocusEvent evt){
		owner.handleFocusGained(evt);
	}
	public final void focusLost(FocusEvent evt){
		owner.handleFocusLost(evt);
	}
}
