package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes mouse events on a DataPanel to its handlers. Both press and release reach the same
 * handleMouse, which must tell them apart from the event.
 */
final class DataPanelMouseListener extends MouseAdapter {

	private DataPanel owner;

	/**
	 * Construct a mouse handler dedicated to a DataPanel object.
	 * 
	 * @param owner
	 *            The parent DataPanel.
	 * @throws NullPointerException
	 *             if owner is null.
	 */
	DataPanelMouseListener(DataPanel owner) {
		super();
		if (owner == null) {
			throw new NullPointerException();
		}
		this.owner = owner;
	}

	/**
	 * Handle mouse clicked activity.
	 * 
	 * @param e
	 *            a MouseEvent object.
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		this.owner.handleClick();
	}

	/**
	 * Handle mouse mouse entering the panel.
	 * 
	 * @param e
	 *            a MouseEvent object.
	 */
	@Override
	public final void mouseEntered(MouseEvent e) {
		this.owner.handleEnter();
	}

	/**
	 * Handle mouse mouse exiting the panel.
	 * 
	 * @param e
	 *            a MouseEvent object.
	 */
	@Override
	public final void mouseExited(MouseEvent e) {
		// Exit clears the owner's hovered flag directly instead of calling a handler.
		this.owner.hovered = false;
	}

	/**
	 * Handle mouse press/release within the panel.
	 * 
	 * @param e
	 *            a MouseEvent object.
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
		this.owner.handleMouse(e);
	}

	/**
	 * Handle mouse press/release within the panel.
	 * 
	 * @param e
	 *            a MouseEvent object.
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		this.owner.handleMouse(e);
	}

}
