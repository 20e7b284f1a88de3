package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionListener implements ActionListener {

	private NutritionPanel owner;

	/**
	 * Construct an action handler dedicated to a NutritionPanel object.
	 * 
	 * @param owner
	 *            The parent NutritionPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	MainWindowActionListener(NutritionPanel owner) {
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
		NutritionPanel owner = this.owner;
		// The event is ignored, so every source this listener is added to triggers the same
		// refresh of the owning window.
		owner.refresh();
	}

}
