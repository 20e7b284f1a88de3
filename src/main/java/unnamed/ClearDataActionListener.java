/*
 * On action, empties both the owner's primary and current item lists, then refreshes its table so
 * the emptied lists are shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearDataActionListener implements ActionListener{
	private ProfileSetupPanel owner;
	
	public final void actionPerformed(ActionEvent evt){
		owner.primaryItems.clear();
		owner.currentItems.clear();
		owner.refreshTable();
	}
	ClearDataActionListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

}
