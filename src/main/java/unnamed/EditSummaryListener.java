/*
 * Opens a group editor dialog on the owner's summary item list, then rebuilds the summary combo
 * from that list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;

final class EditSummaryListener implements ActionListener{
	
	private ProfileSetupPanel owner;
	EditSummaryListener(ProfileSetupPanel owner){
		Objects.requireNonNull(owner);
		this.owner=owner;
	}

	public final void actionPerformed(ActionEvent evt){
		new GroupEditorDialog(owner.mainFrame, "Edit Weight Training Summary List", 
				owner.summaryItems).setVisible(true);
		// A new model is built after the dialog returns, so the combo shows any edits the dialog
		// made to summaryItems.
		owner.summaryCombo.setModel(new DefaultComboBoxModel<>(owner.summaryItems));
	}

}
