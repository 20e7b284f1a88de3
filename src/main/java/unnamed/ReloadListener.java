/*
 * Action listener that only calls the owning profile panel's reload method each time the action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadListener implements ActionListener{
	private ProfileSetupPanel owner;
	ReloadListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		owner.reload();
	}
}
