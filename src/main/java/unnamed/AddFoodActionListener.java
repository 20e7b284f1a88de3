/*
 * Saves the food described in the selected summary tab into the custom food table. It reads that
 * tab's PersonRecord through toXml, copies its fields into a new FoodEntry2, checks that the name
 * and wordName values are not blank, and asks before replacing a record that has the same name. It
 * then stores the entry, saves the table and reports success.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddFoodActionListener implements ActionListener {

	/**
	 * Supplies summaryTabs, mainFrame and dataHub to actionPerformed; the constructor ensures it
	 * is never null.
	 */
	private NutritionPanel owner;

	/**
	 * Construct an action handler dedicated to a NutritionPanel object.
	 * 
	 * @param owner
	 *            The parent NutritionPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	AddFoodActionListener(NutritionPanel owner) {
		super();
		// Rejecting null here lets actionPerformed use owner without its own checks.
		if (owner == null) {
			throw new NullPointerException();
		}
		this.owner = owner;
	}

	/**
	 * Handle action event.
	 * 
	 * @param e
	 *            An ActionEvent object.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		final NutritionPanel owner = this.owner;
		ConfirmDialog messageDialog;
		ConfirmDialog2 messageDialog2;
		boolean ok = true;
		final FoodEntry2 xmlFoodEntry = new FoodEntry2();
		// Precondition: the selected tab must be a ProgramEditor, or the cast throws
		// ClassCastException.
		final PersonRecord xmlPersonEntry = ((ProgramEditor) owner.summaryTabs.getSelectedComponent()).toXml();
		xmlFoodEntry.fnName = xmlPersonEntry.firstName;
		xmlFoodEntry.nsName = xmlPersonEntry.subject;
		xmlFoodEntry.ssName = xmlPersonEntry.startDate;
		xmlFoodEntry.wordName = xmlPersonEntry.workplace;
		xmlFoodEntry.posName = xmlPersonEntry.point;
		xmlFoodEntry.fgName = xmlPersonEntry.fieldCount;
		xmlFoodEntry.countName = xmlPersonEntry.country;
		xmlFoodEntry.periodName = xmlPersonEntry.phone;
		xmlFoodEntry.caName = xmlPersonEntry.category;
		xmlFoodEntry.faName = xmlPersonEntry.fax;
		xmlFoodEntry.sName = xmlPersonEntry.state;
		xmlFoodEntry.soName = xmlPersonEntry.source;
		xmlFoodEntry.chName = xmlPersonEntry.chapter;
		xmlFoodEntry.fiName = xmlPersonEntry.file;
		xmlFoodEntry.waName = xmlPersonEntry.warning;
		// Trimming makes whitespace-only input count as blank; the checks run in order, so only
		// the first failure is shown.
		if (xmlFoodEntry.fnName.trim().compareTo("") == 0) {
			messageDialog2 = new ConfirmDialog2(owner.mainFrame, "Message", false,
					"<html><b>You must enter a value for name in the selected food summary tab.</b></html>");
			messageDialog2.setVisible(true);
			ok = false;
		} else if (xmlFoodEntry.wordName.trim().compareTo("") == 0) {
			messageDialog2 = new ConfirmDialog2(owner.mainFrame, "Message", false,
					"<html><b>You must enter a value for weight in the selected food summary tab.</b></html>");
			messageDialog2.setVisible(true);
			ok = false;
		} else if (owner.dataHub.customFoodTable.hasRecord(xmlFoodEntry.fnName)) {
			messageDialog = new ConfirmDialog(owner.mainFrame, "Warning",
					"<html><b>This food already exists in the custom foods database. Do you want to replace it?</b></html>",
					(byte) 0);
			messageDialog.setVisible(true);
			// A result of 1 means the user agreed to replace; any other result cancels the save.
			if (messageDialog.result != 1) {
				ok = false;
			}
		}
		if (ok) {
			// The entry is keyed by fnName, so a confirmed duplicate overwrites the old record
			// before save writes the table.
			owner.dataHub.customFoodTable.putRecord(xmlFoodEntry.fnName, xmlFoodEntry);
			owner.dataHub.customFoodTable.save();
			messageDialog2 = new ConfirmDialog2(owner.mainFrame, "Message", false,
					"<html><b>New food successfully added to the custom foods database.</b></html>");
			messageDialog2.setVisible(true);
		}
	}

}
