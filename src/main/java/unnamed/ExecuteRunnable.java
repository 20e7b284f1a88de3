/*
 * Runnable that asks the owning frame to schedule closing its splash screen.
 */
package unnamed;

import java.util.Objects;

final class ExecuteRunnable implements Runnable {
	private MainFrame2 owner;

	ExecuteRunnable(MainFrame2 frame) {
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void run() {
		owner.scheduleSplashClose();
	}
}
