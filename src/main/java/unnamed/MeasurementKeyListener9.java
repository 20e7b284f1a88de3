package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MeasurementKeyListener9 extends KeyAdapter {

	private MeasurementPanel owner;

	/**
	 * Construct a key handler dedicated to a MeasurementPanel object.
	 * 
	 * @param owner
	 *            The parent MeasurementPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	MeasurementKeyListener9(MeasurementPanel owner) {
		super();
		if (owner == null) {
			throw new NullPointerException();
		}
		this.owner = owner;
	}

	/**
	 * Handle key typed.
	 * 
	 * @param e
	 *            a KeyEvent object.
	 */
	@Override
	public final void keyTyped(KeyEvent e) {
		// Recalculates on every typed key. AWT fires keyTyped only for keys that produce a
		// character, not for arrows or bare modifiers.
		this.owner.recalculate();
	}

}
