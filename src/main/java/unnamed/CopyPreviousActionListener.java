package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyPreviousActionListener implements ActionListener {

	private MeasurementPanel owner;

	/**
	 * Construct an action handler dedicated to a MeasurementPanel object.
	 * 
	 * @param owner
	 *            The parent MeasurementPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	CopyPreviousActionListener(MeasurementPanel owner) {
		super();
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
		MeasurementPanel owner = this.owner;
		final ConfirmDialog messageDialog = new ConfirmDialog(owner.parentWindow, "Copy Previous Measurements",
				"<html><b>Are you sure you want to overwrite the current measurement data for this day? "
						+ "This will also overwrite fat caliper measurements.</b></html>",
				(byte) 0);
		messageDialog.setVisible(true);
		// Nothing changes unless the dialog returns 1. Confirmation is asked before checking
		// whether any previous data exists.
		if (messageDialog.result == 1) {
			if (owner.previousData != null) {
				// Current data is cleared first so the result does not depend on what the day held
				// before the copy.
				owner.clearData();
				owner.copyMeasurements(owner.previousData);
			} else {
				final ConfirmDialog2 messageDialog2 = new ConfirmDialog2(owner.parentWindow, "Message", false,
						"<html><b>Cannot copy previous measurements. No measurement data has been recorded yet.</b></html>");
				messageDialog2.setVisible(true);
			}
		}
	}

}
