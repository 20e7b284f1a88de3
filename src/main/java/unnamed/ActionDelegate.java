/*
 * Action listener that closes the owning frame's splash screen whenever any action event reaches
 * it; the frame must be non-null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ActionDelegate implements ActionListener {
	private MainFrame2 owner;

	ActionDelegate(MainFrame2 frame) {
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		owner.closeSplash();
	}
}
