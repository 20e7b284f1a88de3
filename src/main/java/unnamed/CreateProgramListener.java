/*
 * Handles the create-program action. Only when the owner's pending-change check returns true does
 * it show a confirm dialog and read that dialog's result after setVisible returns.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CreateProgramListener implements ActionListener{
	private ProfileSetupPanel owner;
	CreateProgramListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}
	public final void actionPerformed(ActionEvent evt){
		if (owner.checkPendingChanges()) {
			ConfirmDialog dialog=new ConfirmDialog(owner.mainFrame,"Create New Program",
					"<html><b>Create new program? Start by adding a program name. When you "
							+ "finish editing this program, click \"Add\".</b></html>",
					(byte) 0);
			dialog.setVisible(true);
			// A result of 1 is taken as confirmation. Any other result leaves things as they are.
			if (dialog.result==1){
				owner.createProgram();
			}
		}
	}

}
