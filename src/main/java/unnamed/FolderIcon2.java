/*
 * Paints a rounded-rectangle glyph with two inner subpaths as a Swing Icon, scaled against a 12 x
 * 10 design box. Construction stores the reported size and an offset. Each paintIcon call computes
 * a uniform scale, turns on quality rendering hints, builds a three-subpath GeneralPath in design
 * units, and fills it once. The path is rebuilt on every paint, and the fields are never changed
 * after construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Unlike the two 19 x 17 icons, both the default size and the scale basis here are 12 x 10.
 */
public final class FolderIcon2 implements Icon{
	
	private int width;
	private int height;
	/**
	 * Added, unscaled, to the caller's x and y in paintIcon, shifting the glyph by whole pixels.
	 */
	private int offsetX;
	private int offsetY;
	
	/**
	 * Creates an icon with default size of 12 x 10.
	 */
	public FolderIcon2() {
		// Matches the divisors in paintIcon, so the default scale is exactly 1.0.
		this(12, 10, 0, 0);
	}

	/**
	 * The folder icon.
	 * 
	 * @param width The asked icon width.
	 * @param height The asked icon height.
	 * @param offsetX The x location to draw the icon.
	 * @param offsetY The y location to draw the icon.
	 */
	public FolderIcon2(final int width, final int height, final int offsetX, final int offsetY) {
		this.width  = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public final int getIconHeight() {
		return height;
	}

	@Override
	public final int getIconWidth() {
		return width;
	}

	@Override
	public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		// With the defaults, 12/12.0 and 10/10.0 both give 1.0. For a 24 x 30 icon the ratios are
		// 2.0 and 3.0, so scale is 2.0 and the extra height is left empty. The double literals
		// prevent integer division.
		final double scale = Math.min(width/12.0, height/10.0);
		// The cast throws ClassCastException for a non-Graphics2D context. The hints are set on
		// the caller's object and stay in effect after this call returns.
		final Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		// The position and offset are summed as ints and never scaled.
		final int translateX = x+offsetX;
		final int translateY = y+offsetY;
		GeneralPath shape = new GeneralPath();
		// Outer outline. The design coordinates run from x 2 to 14 and y 3 to 13, a 12 x 10 box
		// matching the scale divisors. The 2 and 3 are not subtracted, so at scale 1 the outline
		// starts 2 pixels right of and 3 pixels below translateX, translateY.
		shape.moveTo( (scale* ( 2.0))+translateX, (scale* ( 6.038070))+translateY);
		shape.lineTo( (scale* ( 2.0))+translateX, (scale* (  11.000000))+translateY);
		// Each corner is a cubic curve from (2, 11) to (4, 13) with control points 1.1046 units
		// from the ends. This is the usual Bezier approximation of a quarter circle of radius 2.
		shape.curveTo( (scale* ( 2.0))+translateX, (scale* (  12.1046))+translateY, ((scale)* ( 2.895430))+translateX, ((scale)* (  13.000000))+translateY, ((scale)* ( 4.0))+translateX, ((scale)* ( 13.0))+translateY);
		shape.lineTo(   ((scale)* ( 12.000000))+translateX, (scale* (  13.000000))+translateY);
		shape.curveTo( ((scale)* ( 13.104600))+translateX, (scale* (  13.000000))+translateY, ((scale)* ( 14.000000))+translateX, (scale* (  12.104600))+translateY,((scale)* ( 14.0))+translateX, ((scale)* ( 11.0))+translateY);
		shape.lineTo( ((scale)* ( 14))+translateX, (scale* (  5.0))+translateY);
		shape.curveTo( ((scale)* ( 14.000000))+translateX, (scale* (  3.895430))+translateY, ((scale)* ( 13.104600))+translateX, (scale* (  3.000000))+translateY, ((scale)* ( 12.0))+translateX, ((scale)* ( 3.0))+translateY);
		shape.lineTo( ((scale)* ( 4))+translateX, (scale* (  3.0))+translateY);
		shape.curveTo( ((scale)* ( 2.895430))+translateX, (scale* (  3.000000))+translateY, ((scale)* ( 2.000000))+translateX, (scale* (  3.895430))+translateY,((scale)* ( 2.0))+translateX, ((scale)* ( 5.0))+translateY);
		shape.closePath();
		// Second subpath: a band across the top, from y 4 down to the point (8.0001, 8.43212)
		// where its two slanted edges meet.
		shape.moveTo( ((scale)* ( 4))+translateX, (scale* (  4.000000))+translateY);
		shape.lineTo( ((scale)* ( 12.000000))+translateX, (scale* (  4.000000))+translateY);
		shape.curveTo( ((scale)* ( 12.552299500000000))+translateX, (scale* (  4.000000))+translateY, ((scale)* ( 13.000000))+translateX, (scale* (  4.447720))+translateY,((scale)* ( 13.0))+translateX, ((scale)* ( 5.0))+translateY);
		shape.lineTo( ((scale)* ( 13))+translateX, (scale* (  5.739870))+translateY);
		shape.lineTo( ((scale)* ( 8.000100))+translateX, (scale* (  8.432120))+translateY);
		shape.lineTo( ((scale)* ( 3.000000))+translateX, (scale* (  5.739760400000000))+translateY);
		shape.lineTo( ((scale)* ( 3))+translateX, (scale* (  5.000000500000000))+translateY);
		shape.curveTo( ((scale)* ( 3.000000))+translateX, (scale* (  4.447720500000000))+translateY, ((scale)* ( 3.447720))+translateX, (scale* (  4.000000500000000))+translateY,((scale)* ( 4.0))+translateX, ((scale)* ( 4.000000500000000))+translateY);
		shape.closePath();
		// Third subpath covers the lower area. Its sides start near y 6.88 and its bottom edge is
		// at y 12. Its top edge dips to about 9.44 in the middle, where the following curve rounds
		// the dip.
		shape.moveTo( ((scale)* ( 3))+translateX, (scale* (  6.875519800000000))+translateY);
		shape.lineTo( ((scale)* ( 7.763050))+translateX, (scale* (  9.440240))+translateY);
		shape.curveTo( ((scale)* ( 7.911040400000000))+translateX, (scale* (  9.519920000000000))+translateY, ((scale)* (( 8.089160)))+translateX, (scale* (  9.519920000000000))+translateY,(( scale)* ( 8.237150))+translateX, ((scale)* ( 9.440240))+translateY);
		shape.lineTo( ((scale)* ( 13.000000))+translateX, (scale* (  6.875620))+translateY);
		shape.lineTo( ((scale)* ( 13))+translateX, (scale* (  11.000000))+translateY);
		shape.curveTo( ((scale)* ( 13.000000))+translateX, (scale* (  11.552299500000000))+translateY, ((scale)* ( 12.552300))+translateX, (scale* (  12.000000))+translateY,((scale)* ( 12.0))+translateX, ((scale)* ( 12.0))+translateY);
		shape.lineTo( ((scale)* ( 4))+translateX, (scale* (  12.000000))+translateY);
		shape.curveTo( ((scale)* ( 3.447720))+translateX, (scale* (  12.000000))+translateY, ((scale)* ( 3.000000))+translateX, (scale* (  11.552300))+translateY,((scale)* ( 3.0))+translateX, ((scale)* ( 11.0))+translateY);
		shape.closePath();
		// Uses the same base colour 0x212121 as the other icons, passed through ColorUtil.adjust
		// before filling.
		g2d.setPaint(ColorUtil.adjust(new Color(0x212121)));
		// All three subpaths are filled together with GeneralPath's default non-zero winding rule.
		// Whether the inner subpaths appear as openings in the outer one therefore depends on the
		// direction each is drawn in relative to it.
		g2d.fill(shape);
	}
}
