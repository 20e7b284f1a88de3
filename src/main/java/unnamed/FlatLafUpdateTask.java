/*
 * Runnable that re-applies the current FlatLaf look and feel to open windows, swallowing any
 * exception it throws.
 */
package unnamed;

import com.formdev.flatlaf.FlatLaf;

import java.util.Objects;

final class FlatLafUpdateTask implements Runnable {
	FlatLafUpdateTask(MainFrame2 frame) {
		Objects.requireNonNull(frame);
	}

	@Override
	public final void run() {
		try {
			FlatLaf.updateUI();
		} catch (Exception ignored) {
		}
	}
}
