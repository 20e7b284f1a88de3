package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.RepaintManager;

/**
 * Prints a single component on one page, optionally scaled to fit the page.
 *
 */
public final class ComponentPrintable implements Printable {
	
	/** Component that will be printed */
	private Component component;
	/** True if the component should be 'scaled to fit' */
	private boolean scaleToFit = true;
	/** Printer margins */
	private double margin = 72;
	
	/**
	 * Construct a component printer that will print the component
	 * @param component Component to be printed
	 * @param scaleToFit Whether or not the component will be scaled
	 */
	public ComponentPrintable(Component component, boolean scaleToFit) {
		this.component = component;
		this.scaleToFit = scaleToFit;
	}
	
	/**
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	@Override
	public final int print(Graphics g, PageFormat pf, int pi) {
		// Only page 0 exists; the print system keeps asking for higher indices until it gets
		// NO_SUCH_PAGE.
		if (pi > 0) return Printable.NO_SUCH_PAGE;

		double px = pf.getWidth();
		double py = pf.getHeight();
		double cx = component.getWidth();
		double cy = component.getHeight();
		// With a 72-point margin per side, a 612 by 792 page and a 300 by 400 component give sx
		// 1.56 and sy 1.62.
		double sx = (px - 2*margin) / cx;
		double sy = (py - 2*margin) / cy;

		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pf.getImageableX(), pf.getImageableY());

		// sx and sy are applied separately, so the width and height can stretch by different
		// amounts.
		if (scaleToFit || (cx > px || cy > py)) g2.scale(sx, sy);

		RepaintManager cmgr = RepaintManager.currentManager(component);
		// Double buffering is off only for this paint call.
		cmgr.setDoubleBufferingEnabled(false);
		component.paint(g2);
		cmgr = RepaintManager.currentManager(component);
		cmgr.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}
}
