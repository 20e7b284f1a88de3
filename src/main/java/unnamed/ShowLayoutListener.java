/*
 * On each action, creates a new PrintHelper and prints the owner's content component with both
 * boolean options passed as true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowLayoutListener implements ActionListener{
	private ProfileSetupPanel owner;
	ShowLayoutListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		PrintHelper p = new PrintHelper();
		p.printComponent(owner.content,true,true);
	}

}
