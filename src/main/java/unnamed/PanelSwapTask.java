/*
 * Replaces the frame's content panel with a newly built MainWindow in the centre of the content
 * pane, then relays out the pane and moves focus to the new panel.
 */
package unnamed;

import java.util.Objects;

final class PanelSwapTask implements Runnable {
	private MainFrame2 owner;

	PanelSwapTask(MainFrame2 frame) {
		Objects.requireNonNull(frame);
		owner = frame;
	}

	@Override
	public final void run() {
		owner.startPanel = new MainWindow(owner.self, owner.dataHub, owner.profile, owner.brandingConfig);
		owner.getContentPane().remove(owner.contentPanel);
		owner.getContentPane().add(owner.startPanel, "Center");
		owner.getContentPane().validate();
		owner.getContentPane().requestFocus();
		owner.startPanel.requestFocus();
	}
}
