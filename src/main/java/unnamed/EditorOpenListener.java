/*
 * Action listener whose only job is to call the owning profile panel's openEditor each time the
 * action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditorOpenListener implements ActionListener{
	private ProfileSetupPanel owner;
	
	public final void actionPerformed(ActionEvent evt){
		owner.openEditor();
	}
	EditorOpenListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

}
