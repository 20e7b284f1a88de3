/*
 * Paints a single-colour glyph made of three separate vertical strips as a Swing Icon. The
 * constructor fixes the reported size and a drawing offset. Each paintIcon call derives a uniform
 * scale from that size against a 19 x 17 design box, builds one GeneralPath from hard-coded design
 * coordinates, and fills it. Nothing is cached, so every paint rebuilds the path. The fields are
 * never changed after construction.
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
 * An icon for book, 19 x 17.
 */
public final class BookIcon implements Icon{
	
	/**
	 * Returned by getIconWidth and also used as the numerator of the horizontal scale ratio in
	 * paintIcon, so the reported size and the drawn size stay tied together.
	 */
	private int width;
	private int height;
	/**
	 * Added, unscaled, to the x and y that paintIcon receives, so it shifts the glyph by whole
	 * pixels inside the area the caller gives the icon.
	 */
	private int offsetX;
	private int offsetY;
	
	/**
	 * Creates an icon with default size of 19 x 17.
	 */
	public BookIcon() {
		// Passes the same 19 x 17 used as divisors in paintIcon, so the default scale is exactly
		// 1.0.
		this(19, 17, 0, 0);
	}

	/**
	 * The book icon.
	 * 
	 * @param width The asked icon width.
	 * @param height The asked icon height.
	 * @param offsetX The x location to draw the icon.
	 * @param offsetY The y location to draw the icon.
	 */
	public BookIcon(final int width, final int height, final int offsetX, final int offsetY) {
		this.width   = width;
		this.height  = height;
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
		// The smaller ratio wins so the glyph keeps its proportions. For a 38 x 17 icon the ratios
		// are 2.0 and 1.0, so scale is 1.0 and the extra width stays empty. Dividing by double
		// literals keeps the ratio from being truncated by integer division.
		final double scale = Math.min(width/19.0, height/17.0);
		// The cast throws ClassCastException if g is not a Graphics2D. The hints below are set on
		// the caller's own Graphics object, so they stay in effect for whatever it paints
		// afterwards.
		final Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		// Only design coordinates are multiplied by scale; this translation is added after
		// scaling.
		final int translateX = x+offsetX;
		final int translateY = y+offsetY;
		GeneralPath shape = new GeneralPath();
		// Left strip. The path as a whole spans roughly x 3 to 21 and y 3.8 to 20.2 in design
		// units.
		shape.moveTo( (scale* ( 8.49983))+translateX, (scale* ( 4.3579116))+translateY);
		shape.lineTo( (scale* ( 8.49983))+translateX, (scale* ( 16.822912))+translateY);
		shape.lineTo( (scale* ( 4.180152))+translateX, (scale* ( 19.861345))+translateY);
		shape.curveTo( (scale* ( 3.7124376))+translateX, (scale* ( 20.190138))+translateY, (scale* ( 3.0786963))+translateX, (scale* ( 19.89461))+translateY,(scale* ( 3.0057569))+translateX, (scale* ( 19.35227))+translateY);
		shape.lineTo( (scale* ( 2.99883))+translateX, (scale* ( 19.247782))+translateY);
		shape.lineTo( (scale* ( 2.99883))+translateX, (scale* ( 8.615251))+translateY);
		shape.curveTo( (scale* ( 2.99883))+translateX, (scale* ( 8.4059305))+translateY, (scale* ( 3.0861824))+translateX, (scale* ( 8.207845))+translateY,(scale* ( 3.2369504))+translateX, (scale* ( 8.067079))+translateY);
		shape.lineTo( (scale* ( 3.3175082))+translateX, (scale* ( 8.001686))+translateY);
		shape.closePath();
		// Right strip, kept as its own closed subpath so it is filled as a region separate from
		// the left one.
		shape.moveTo( (scale* ( 20.994244))+translateX, (scale* ( 4.6477313))+translateY);
		shape.lineTo( (scale* ( 21.001171))+translateX, (scale* ( 4.75222))+translateY);
		shape.lineTo( (scale* ( 21.001171))+translateX, (scale* ( 15.384751))+translateY);
		shape.curveTo( (scale* ( 21.001171))+translateX, (scale* ( 15.594071))+translateY, (scale* ( 20.913818))+translateX, (scale* ( 15.792157))+translateY,(scale* ( 20.76305))+translateX, (scale* ( 15.932923))+translateY);
		shape.lineTo( (scale* ( 20.682491))+translateX, (scale* ( 15.998316))+translateY);
		shape.lineTo( (scale* ( 15.49983))+translateX, (scale* ( 19.639912))+translateY);
		shape.lineTo( (scale* ( 15.49983))+translateX, (scale* ( 7.173912))+translateY);
		shape.lineTo( (scale* ( 19.819847))+translateX, (scale* ( 4.138656))+translateY);
		shape.curveTo( (scale* ( 20.287561))+translateX, (scale* ( 3.8098638))+translateY, (scale* ( 20.921303))+translateX, (scale* ( 4.105391))+translateY,(scale* ( 20.994242))+translateX, (scale* ( 4.647732))+translateY);
		shape.closePath();
		// Middle strip, a four-point quadrilateral between x 10 and 14. It does not overlap the
		// other two strips, so the fill paints each region as it is.
		shape.moveTo( (scale* ( 9.999831))+translateX, (scale* ( 4.3589115))+translateY);
		shape.lineTo( (scale* ( 13.999831))+translateX, (scale* ( 7.170912))+translateY);
		shape.lineTo( (scale* ( 13.999831))+translateX, (scale* ( 19.637913))+translateY);
		shape.lineTo( (scale* ( 9.999831))+translateX, (scale* ( 16.823914))+translateY);
		shape.closePath();
		g2d.setPaint(ColorUtil.adjust(new Color(0x212121)));
		g2d.fill(shape);
	}
}
