package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MainWindowFocusListener extends FocusAdapter {

	private NutritionPanel owner;

	/**
	 * Construct a focus handler dedicated to a NutritionPanel object.
	 * 
	 * @param owner
	 *            The parent NutritionPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	MainWindowFocusListener(NutritionPanel owner) {
		super();
		if (owner == null) {
			throw new NullPointerException();
		}
		this.owner = owner;
	}

	/**
	 * Handle focus gained.
	 * 
	 * @param e
	 *            a FocusEvent object.
	 */
	@Override
	public final void focusGained(FocusEvent e) {
		// Focus gain goes to a static method, while focus loss below calls the owner's instance
		// method, so only loss handling is tied to this window.
		NutritionPanel.onFocusGained(e);
	}

	/**
	 * Handle focus lost.
	 * 
	 * @param e
	 *            a FocusEvent object.
	 */
	@Override
	public final void focusLost(FocusEvent e) {
		NutritionPanel owner = this.owner;
		owner.onFocusLost(e);
	}

}
