package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Both handlers call static MeasurementPanel methods with only the event, so focus handling is the
 * same for every panel. The event identifies the component.
 */
final class MeasurementFocusListener12 extends FocusAdapter {

	private MeasurementPanel owner;

	/**
	 * Construct a focus handler dedicated to a MeasurementPanel object.
	 * 
	 * @param owner
	 *            The parent MeasurementPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	MeasurementFocusListener12(MeasurementPanel owner) {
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
		MeasurementPanel.onFocusGained(e);
	}

	/**
	 * Handle focus lost.
	 * 
	 * @param e
	 *            a FocusEvent object.
	 */
	@Override
	public final void focusLost(FocusEvent e) {
		MeasurementPanel.onFocusLost(e);
	}

}
