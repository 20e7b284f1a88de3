/*
 * Runnable that refreshes the owning frame's journal panel view when run.
 */
package unnamed;

import java.util.Objects;

final class ComponentRefreshTask implements Runnable {
	private MainFrame2 owner;

	ComponentRefreshTask(MainFrame2 frame) {
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void run() {
		owner.journalPanel.view.refresh();
	}
}
