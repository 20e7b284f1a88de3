package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ListClickListener extends MouseAdapter {

	private ExportDialog panel;	// The associated export dialog

	/** Creates a new mouse click listener for the given dialog */
	ListClickListener(ExportDialog referringPanel) {
		panel = referringPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		int clickedIndex = panel.dataList.locationToIndex(e.getPoint());
		Rectangle cellBounds = panel.dataList.getCellBounds(clickedIndex, clickedIndex);
		// A click outside the nearest row (e.g. below the last one) toggles nothing.
		if (!cellBounds.contains(e.getPoint())) {
			return;
		}
		NamedChoice item = (NamedChoice)panel.dataList.getModel().getElementAt(clickedIndex);
		if (item.selected) {
			item.selected = false;
		} else {
			item.selected = true;
		}
		// Only the clicked cell is repainted, so the toggled flag shows at once without redrawing
		// the list.
		panel.dataList.repaint(cellBounds);
	}
}
