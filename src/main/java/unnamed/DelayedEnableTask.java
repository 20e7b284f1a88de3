/*
 * Runnable that sets the frame's blankIconLabel enabled state; enabling is immediate and disabling
 * waits half a second first.
 */
package unnamed;

import java.util.Objects;

final class DelayedEnableTask implements Runnable {
	private boolean enabled;

	private MainFrame2 owner;

	DelayedEnableTask(MainFrame2 frame, boolean enable) {
		this.enabled = enable;
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void run() {
		if (!enabled) {
			try {
				// An interrupt just ends the wait early; the label is still disabled.
				Thread.sleep(500);
			} catch (InterruptedException exception) {
			}
		}
		owner.blankIconLabel.setEnabled(enabled);
	}
}
