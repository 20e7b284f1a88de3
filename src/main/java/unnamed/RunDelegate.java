/*
 * Runnable that closes the owning frame's splash screen when run.
 */
package unnamed;

import java.util.Objects;

final class RunDelegate implements Runnable {
	private MainFrame2 owner;

	RunDelegate(MainFrame2 frame) {
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void run() {
		owner.closeSplash();
	}
}
