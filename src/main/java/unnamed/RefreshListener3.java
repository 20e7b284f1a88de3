/*
 * Action listener that only calls the owning profile panel's refresh method each time the action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshListener3 implements ActionListener{
	private ProfileSetupPanel owner;
	RefreshListener3(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		owner.refresh();
	}
}
