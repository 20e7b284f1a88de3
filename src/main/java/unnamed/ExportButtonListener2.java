package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the export button: checks the dialog's choices, then passes the selected item names to
 * the dialog's export routine.
 */
final class ExportButtonListener2 implements ActionListener {

	private ExportDialog panel;	// The associated export dialog

	/** Creates a new export button listener for the given dialog */
	ExportButtonListener2(ExportDialog referringPanel) {
		panel = referringPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String path = panel.filePathLabel.getText();
		boolean validChoice = true;
		// First determine the start and end dates for the output
		CalendarDate today = CalendarUtil.today();
		// Both dates are read against the same "today", so they share one reference day.
		CalendarDate selEndDate = panel.readEndDate(today);
		CalendarDate selStartDate = panel.readStartDate(today);
		// Next, be sure that at least one item has been selected for output
		int numSelected = 0;
		for (int i = 0; i < panel.tabItems.length; i++) {
			if (panel.tabItems[i].selected) {
				numSelected++;
			}
		}
		if (numSelected == 0) {
			validChoice = false;
			new ConfirmDialog2(panel.mainFrame, "Warning", false,
							   "<html><b>No data has been selected for export. You must select at least "
							   + "one item from list above.</b></html>").setVisible(true);
		} else if (selStartDate.toKey().compareTo(selEndDate.toKey()) < 0) {
			// The start date must be >= the end date...
			new ConfirmDialog2(panel.mainFrame, "Warning", false,
							   "<html><b>The specified start date is greater than "
							   + "the specified end date.</b></html>").setVisible(true);
			validChoice = false;
		}
		// OK, initiate the exportSelected method with the given list of tabs
		if (validChoice) {
			// Sized by the count from the first pass, so the second pass must see the same
			// selections. Note that exportSelected takes the end date before the start date.
			String[] selected = new String[numSelected];
			int numAdded = 0;
			for (int i = 0; i < panel.tabItems.length; i++) {
				if (panel.tabItems[i].selected) {
					selected[numAdded] = panel.tabItems[i].toString();
					numAdded++;
				}
			}
			// Export the selected data
			panel.exportSelected(path, selected, selEndDate, selStartDate);
		}
	}
}
