/*
 * Draws a folder glyph as a Swing Icon by building a vector path in a fixed design coordinate
 * space, scaling it by the icon size, shifting it by a per-icon offset and filling it with one
 * color. Size and offset are fixed at construction. paintIcon rebuilds the whole path on every
 * call, so nothing is cached between paints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class FolderIcon
implements Icon {
    /**
     * Width reported to Swing and used for the horizontal scale ratio.
     */
    private int iconWidth;
    /**
     * Set to 14 by both constructors, so the vertical ratio is 14/14 = 1.0 and the drawing scale
     * can never exceed 1.0.
     */
    private int iconHeight;
    /**
     * These offsets are added to the x/y passed to paintIcon. They move the drawing inside the
     * caller's area without changing the reported size.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Defaults to width 16 with no offset, which gives a scale of exactly 1.0.
     */
    public FolderIcon() {
        this(16, 0, 0);
    }

    /**
     * Only the width can be chosen; the height stays 14 whatever width is passed. No argument is
     * range-checked.
     */
    public FolderIcon(int width, int offsetX, int offsetY) {
        this.iconWidth = width;
        this.iconHeight = 14;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int getIconHeight() {
        return this.iconHeight;
    }

    @Override
    public final int getIconWidth() {
        return this.iconWidth;
    }

    /**
     * Scale examples: width 16 gives min(1.0, 1.0) = 1.0, and width 8 gives min(0.5, 1.0) = 0.5.
     * Width 32 gives min(2.0, 1.0) = 1.0, so a wider icon reports more space but draws the
     * same-sized shape. Width 0 gives scale 0, and every point then collapses onto (left, top).
     */
    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Path coordinates are designed for a 16x14 box and scaled to the icon size
        double scale = Math.min((double)this.iconWidth / 16.0, (double)this.iconHeight / 14.0);
        // Throws ClassCastException if the supplied context is not a Graphics2D.
        Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Every path point is left/top plus scale times a design coordinate, so the offsets shift
        // the shape but are not scaled.
        int left = x + this.offsetX;
        int top = y + this.offsetY;
        // The first subpath is the outer outline. It runs along the top with the tab step, down
        // the right side, along the bottom and up the left side, with curved corners, and is then
        // closed.
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo((double)left + scale * 7.1666665, (double)top + scale * 3.0);
        generalPath.curveTo((double)left + scale * 7.437129, (double)top + scale * 3.0, (double)left + scale * 7.7015123, (double)top + scale * 3.073102, (double)left + scale * 7.932384, (double)top + scale * 3.2101622);
        generalPath.lineTo((double)left + scale * 8.066667, (double)top + scale * 3.3000002);
        generalPath.lineTo((double)left + scale * 9.667, (double)top + scale * 4.5);
        generalPath.lineTo((double)left + scale * 15.5, (double)top + scale * 4.5);
        generalPath.curveTo((double)left + scale * 16.770254, (double)top + scale * 4.5, (double)left + scale * 17.81924, (double)top + scale * 5.4473653, (double)left + scale * 17.978949, (double)top + scale * 6.6740875);
        generalPath.lineTo((double)left + scale * 17.994682, (double)top + scale * 6.835624);
        generalPath.lineTo((double)left + scale * 18.0, (double)top + scale * 7.0);
        generalPath.lineTo((double)left + scale * 18.0, (double)top + scale * 14.5);
        generalPath.curveTo((double)left + scale * 18.0, (double)top + scale * 15.825483, (double)left + scale * 16.968464, (double)top + scale * 16.910038, (double)left + scale * 15.664375, (double)top + scale * 16.994682);
        generalPath.lineTo((double)left + scale * 15.5, (double)top + scale * 17.0);
        generalPath.lineTo((double)left + scale * 4.5, (double)top + scale * 17.0);
        generalPath.curveTo((double)left + scale * 3.1745167, (double)top + scale * 17.0, (double)left + scale * 2.0899613, (double)top + scale * 15.968464, (double)left + scale * 2.0053177, (double)top + scale * 14.664375);
        generalPath.lineTo((double)left + scale * 2.0, (double)top + scale * 14.5);
        generalPath.lineTo((double)left + scale * 2.0, (double)top + scale * 5.5);
        generalPath.curveTo((double)left + scale * 2.0, (double)top + scale * 4.1745167, (double)left + scale * 3.031536, (double)top + scale * 3.0899613, (double)left + scale * 4.335624, (double)top + scale * 3.0053177);
        generalPath.lineTo((double)left + scale * 4.5, (double)top + scale * 3.0);
        generalPath.closePath();
        // The second subpath traces the body interior in the opposite direction. Under
        // GeneralPath's default non-zero winding rule this makes it a hole, leaving about one
        // design unit of border around the body.
        generalPath.moveTo((double)left + scale * 8.157633, (double)top + scale * 7.034489);
        generalPath.curveTo((double)left + scale * 7.9099083, (double)top + scale * 7.2945967, (double)left + scale * 7.5783777, (double)top + scale * 7.4559226, (double)left + scale * 7.2243547, (double)top + scale * 7.49219);
        generalPath.lineTo((double)left + scale * 7.071432, (double)top + scale * 7.4999995);
        generalPath.lineTo((double)left + scale * 3.0, (double)top + scale * 7.4989996);
        generalPath.lineTo((double)left + scale * 3.0, (double)top + scale * 14.5);
        generalPath.curveTo((double)left + scale * 3.0, (double)top + scale * 15.279696, (double)left + scale * 3.5948882, (double)top + scale * 15.920448, (double)left + scale * 4.3555403, (double)top + scale * 15.993134);
        generalPath.lineTo((double)left + scale * 4.5000005, (double)top + scale * 16.0);
        generalPath.lineTo((double)left + scale * 15.5, (double)top + scale * 16.0);
        generalPath.curveTo((double)left + scale * 16.279696, (double)top + scale * 16.0, (double)left + scale * 16.920448, (double)top + scale * 15.405112, (double)left + scale * 16.993134, (double)top + scale * 14.64446);
        generalPath.lineTo((double)left + scale * 17.0, (double)top + scale * 14.5);
        generalPath.lineTo((double)left + scale * 17.0, (double)top + scale * 7.0);
        generalPath.curveTo((double)left + scale * 17.0, (double)top + scale * 6.220304, (double)left + scale * 16.405111, (double)top + scale * 5.579551, (double)left + scale * 15.64446, (double)top + scale * 5.5068665);
        generalPath.lineTo((double)left + scale * 15.5, (double)top + scale * 5.5);
        generalPath.lineTo((double)left + scale * 9.617001, (double)top + scale * 5.5);
        generalPath.closePath();
        // The third subpath is the tab interior. It also runs opposite to the outline and so is
        // also cut out. The one-unit band between it and the body hole stays filled and forms the
        // line under the tab.
        generalPath.moveTo((double)left + scale * 7.166667, (double)top + scale * 3.9999998);
        generalPath.lineTo((double)left + scale * 4.5, (double)top + scale * 3.9999998);
        generalPath.curveTo((double)left + scale * 3.720304, (double)top + scale * 3.9999998, (double)left + scale * 3.0795512, (double)top + scale * 4.5948877, (double)left + scale * 3.0068665, (double)top + scale * 5.35554);
        generalPath.lineTo((double)left + scale * 2.9999998, (double)top + scale * 5.5);
        generalPath.lineTo((double)left + scale * 2.9999998, (double)top + scale * 6.499);
        generalPath.lineTo((double)left + scale * 7.071432, (double)top + scale * 6.5);
        generalPath.curveTo((double)left + scale * 7.180902, (double)top + scale * 6.5, (double)left + scale * 7.2865453, (double)top + scale * 6.464108, (double)left + scale * 7.3727417, (double)top + scale * 6.3990173);
        generalPath.lineTo((double)left + scale * 7.433499, (double)top + scale * 6.3448296);
        generalPath.lineTo((double)left + scale * 8.694, (double)top + scale * 5.021);
        generalPath.lineTo((double)left + scale * 7.466667, (double)top + scale * 4.1);
        generalPath.curveTo((double)left + scale * 7.4017563, (double)top + scale * 4.0513167, (double)left + scale * 7.326316, (double)top + scale * 4.019408, (double)left + scale * 7.247012, (double)top + scale * 4.006497);
        generalPath.closePath();
        // The base color passes through ColorUtil.adjust before the fill. The icon is this single
        // fill with no stroke.
        graphics2D.setPaint(ColorUtil.adjust(new Color(2171169)));
        graphics2D.fill(generalPath);
    }
}
