/*
 * Paints a single-colour glyph as a Swing Icon: an outer outline with three quadrilateral strips
 * inside it. The constructor stores the reported size and an offset. paintIcon scales hard-coded
 * design coordinates by the smaller of the width and height ratios against a 19 x 17 box, shifts
 * them by the caller's position plus the offset, and fills one GeneralPath. The path is rebuilt on
 * every paint, and the fields are never changed after construction.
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
 * An icon for map, 19 x 17.
 */
public final class MapIcon implements Icon{
	
	/**
	 * Returned by getIconWidth and used as the numerator of the horizontal scale ratio, so the
	 * reported and drawn sizes move together.
	 */
	private int width;
	private int height;
	/**
	 * Added, unscaled, to the caller's x and y, so it moves the glyph by whole pixels.
	 */
	private int offsetX;
	private int offsetY;
	
	/**
	 * Creates an icon with default size of 19 x 17.
	 */
	public MapIcon() {
		// Uses the same 19 x 17 as the divisors in paintIcon, so the default scale is 1.0.
		this(19, 17, 0, 0);
	}

	/**
	 * The map icon.
	 * 
	 * @param width The asked icon width.
	 * @param height The asked icon height.
	 * @param offsetX The x location to draw the icon.
	 * @param offsetY The y location to draw the icon.
	 */
	public MapIcon(final int width, final int height, final int offsetX, final int offsetY) {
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
		// A 19 x 34 icon gives ratios 1.0 and 2.0, so scale is 1.0 and the glyph keeps its design
		// size with empty space below. Dividing by double literals avoids integer truncation.
		final double scale = Math.min(width/19.0, height/17.0);
		// The cast throws ClassCastException if g is not a Graphics2D. The hints below stay set on
		// the caller's object after painting.
		final Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		// Added after scaling, so the offset is in pixels rather than design units.
		final int translateX = x+offsetX;
		final int translateY = y+offsetY;
		GeneralPath shape = new GeneralPath();
		// Outer outline. It starts near (9.2, 4.0) and runs along a top edge through (14.75, 7.70)
		// and (19.82, 4.14), down the right side at x 21, and back along the bottom edge. It then
		// rises up the left side at x 3. The short segments and curves between these points round
		// each joint.
		shape.moveTo( (scale* ( 9.203181))+translateX, (scale* ( 3.998831))+translateY);
		shape.lineTo( (scale* ( 9.250227))+translateX, (scale* ( 3.9975739))+translateY);
		shape.lineTo( (scale* ( 9.295981))+translateX, (scale* ( 3.9987822))+translateY);
		shape.curveTo( (scale* ( 9.318417))+translateX, (scale* ( 4.000076))+translateY, (scale* ( 9.340898))+translateX, (scale* ( 4.002408))+translateY,(scale* ( 9.363361))+translateX, (scale* ( 4.0058117))+translateY);
		shape.lineTo( (scale* ( 9.3794365))+translateX, (scale* ( 4.0096183))+translateY);
		shape.curveTo( (scale* ( 9.464847))+translateX, (scale* ( 4.0233397))+translateY, (scale* ( 9.549726))+translateX, (scale* ( 4.0538425))+translateY,(scale* ( 9.630624))+translateX, (scale* ( 4.1017694))+translateY);
		shape.lineTo( (scale* ( 9.682491))+translateX, (scale* ( 4.1353097))+translateY);
		// The top edge dips to y 7.70 at x 14.75, between two high points near y 4.0.
		shape.lineTo( (scale* ( 14.7528305))+translateX, (scale* ( 7.700574))+translateY);
		shape.lineTo( (scale* ( 19.819847))+translateX, (scale* ( 4.1386557))+translateY);
		shape.curveTo( (scale* ( 20.287561))+translateX, (scale* ( 3.8098633))+translateY, (scale* ( 20.921303))+translateX, (scale* ( 4.1053905))+translateY,(scale* ( 20.994242))+translateX, (scale* ( 4.6477313))+translateY);
		shape.lineTo( (scale* ( 21.00117))+translateX, (scale* ( 4.75222))+translateY);
		shape.lineTo( (scale* ( 21.00117))+translateX, (scale* ( 15.384751))+translateY);
		shape.curveTo( (scale* ( 21.00117))+translateX, (scale* ( 15.594071))+translateY, (scale* ( 20.913816))+translateX, (scale* ( 15.792157))+translateY,(scale* ( 20.763048))+translateX, (scale* ( 15.932923))+translateY);
		shape.lineTo( (scale* ( 20.68249))+translateX, (scale* ( 15.998316))+translateY);
		shape.lineTo( (scale* ( 15.182489))+translateX, (scale* ( 19.86469))+translateY);
		shape.curveTo( (scale* ( 14.915595))+translateX, (scale* ( 20.05231))+translateY, (scale* ( 14.594639))+translateX, (scale* ( 20.036638))+translateY,(scale* ( 14.354673))+translateX, (scale* ( 19.887817))+translateY);
		// The bottom edge rises to y 16.30 at x 9.25, mirroring the dip in the top edge.
		shape.lineTo( (scale* ( 9.249828))+translateX, (scale* ( 16.296576))+translateY);
		shape.lineTo( (scale* ( 4.18015))+translateX, (scale* ( 19.861345))+translateY);
		shape.curveTo( (scale* ( 3.7124357))+translateX, (scale* ( 20.190138))+translateY, (scale* ( 3.0786943))+translateX, (scale* ( 19.89461))+translateY,(scale* ( 3.005755))+translateX, (scale* ( 19.35227))+translateY);
		shape.lineTo( (scale* ( 2.9988282))+translateX, (scale* ( 19.247782))+translateY);
		shape.lineTo( (scale* ( 2.9988282))+translateX, (scale* ( 8.615251))+translateY);
		shape.curveTo( (scale* ( 2.9988282))+translateX, (scale* ( 8.4059305))+translateY, (scale* ( 3.0861804))+translateX, (scale* ( 8.207845))+translateY,(scale* ( 3.2369485))+translateX, (scale* ( 8.067079))+translateY);
		shape.lineTo( (scale* ( 3.3175063))+translateX, (scale* ( 8.001686))+translateY);
		shape.lineTo( (scale* ( 8.817507))+translateX, (scale* ( 4.135311))+translateY);
		shape.curveTo( (scale* ( 8.88151))+translateX, (scale* ( 4.0903187))+translateY, (scale* ( 8.948622))+translateX, (scale* ( 4.057017))+translateY,(scale* ( 9.01698))+translateX, (scale* ( 4.0344386))+translateY);
		shape.lineTo( (scale* ( 9.139448))+translateX, (scale* ( 4.006433))+translateY);
		shape.closePath();
		// First inner quadrilateral, x 15.5 to 19.5, inset 1.5 units from the outline's right side
		// at x 21. Its top and bottom edges both have a slope of about -0.703, parallel to the
		// outline edges above and below it.
		shape.moveTo( (scale* ( 19.501171))+translateX, (scale* ( 6.196227))+translateY);
		shape.lineTo( (scale* ( 15.501171))+translateX, (scale* ( 9.008136))+translateY);
		shape.lineTo( (scale* ( 15.501171))+translateX, (scale* ( 17.807117))+translateY);
		shape.lineTo( (scale* ( 19.501171))+translateX, (scale* ( 14.995209))+translateY);
		shape.closePath();
		// Second quadrilateral, x 4.5 to 8.5, inset 1.5 from the left side at x 3, with the same
		// -0.703 edge slope.
		shape.moveTo( (scale* ( 8.498832))+translateX, (scale* ( 6.1928816))+translateY);
		shape.lineTo( (scale* ( 4.4988317))+translateX, (scale* ( 9.00479))+translateY);
		shape.lineTo( (scale* ( 4.4988317))+translateX, (scale* ( 17.803772))+translateY);
		shape.lineTo( (scale* ( 8.498832))+translateX, (scale* ( 14.991863))+translateY);
		shape.closePath();
		// Third quadrilateral, x 10 to 14. Its edges slope the other way, descending from (10,
		// 6.19) to (14, 9.00) to follow the outline's dip.
		shape.moveTo( (scale* ( 10.001171))+translateX, (scale* ( 6.1928816))+translateY);
		shape.lineTo( (scale* ( 10.001171))+translateX, (scale* ( 14.991864))+translateY);
		shape.lineTo( (scale* ( 14.001171))+translateX, (scale* ( 17.803774))+translateY);
		shape.lineTo( (scale* ( 14.001171))+translateX, (scale* ( 9.004791))+translateY);
		shape.closePath();
		// Uses the same base colour 0x212121 as the other icons, passed through ColorUtil.adjust
		// before filling.
		g2d.setPaint(ColorUtil.adjust(new Color(0x212121)));
		// The outline and all three quadrilaterals are filled together under GeneralPath's default
		// non-zero winding rule. Whether each inner strip shows as an opening therefore depends on
		// its drawing direction relative to the outline.
		g2d.fill(shape);
	}
}
