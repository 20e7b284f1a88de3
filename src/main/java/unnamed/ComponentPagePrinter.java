package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

/**
 * Prints a number of components, one component per page.
 *
 */
public final class ComponentPagePrinter implements Printable {
	
	/** True if the component is to be scaled to take all available space */
	private boolean scaled = true;

	/** Components that need to be printed */
	private Component[] components;

	/** Number of components in need of printing */
	private int count;
	
	/**
	 * Initiates the component printer
	 * @param components Components that are to be scaled and printed
	 * @param count Number of components to print
	 */
	public ComponentPagePrinter(Component[] components, int count) {
		// Pages map one to one onto the array, so page pi prints components[pi]; count must not
		// exceed the array length.
		this.components = components;
		this.count = count;
	}

	/**
	 * @see java.awt.print.Printable#print(java.awt.Graphics,
	 * java.awt.print.PageFormat, int)
	 */
	@Override
	public final int print(Graphics g, PageFormat pf, int pi) {
		
		/* Return immediately if there are no more pages to print */
		if (pi >= count) return Printable.NO_SUCH_PAGE;

		/* Determine the size of the page and component */
		double px = pf.getWidth();
		double py = pf.getHeight();
		double cx = components[pi].getWidth();
		double cy = components[pi].getHeight();
		// 144 points is a 72-point (one inch) margin on each side: a 612-point-wide page leaves
		// 468 points, so a 234-wide component scales by 2.0.
		double sx = (px - 144) / cx;
		double sy = (py - 144) / cy;

		/* Set up the graphics stuff to print */
		Graphics2D g2 = (Graphics2D) g;
		// Painting starts at the printable area's corner rather than the paper edge.
		g2.translate(pf.getImageableX(), pf.getImageableY());

		/* Perform scaling if we have to */
		if (scaled || (cx > px || cy > py)) g2.scale(sx, sy);

		/* Perform the printing action */
		RepaintManager cmgr = RepaintManager.currentManager(components[pi]);
		// Double buffering is off only while painting to the printer graphics and is turned back
		// on afterwards.
		cmgr.setDoubleBufferingEnabled(false);
		components[pi].paint(g2);
		cmgr = RepaintManager.currentManager(components[pi]);
		cmgr.setDoubleBufferingEnabled(true);

		/* Return the page status */
		return Printable.PAGE_EXISTS;
	}
}
