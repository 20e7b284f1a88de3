/*
 * Paints a Swing icon: a filled rounded square with a left-pointing triangle cut out of it, laid
 * out on a 42-unit grid. paintIcon scales the grid by one uniform factor and adds the paint
 * position plus the stored offset. It then translates the path so the grid starts at that point
 * and fills it. Because the scale is uniform, a non-square icon keeps the glyph square and leaves
 * spare space at the right or bottom.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final
        class ShapeIcon implements Icon
{
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    public
        ShapeIcon()
    {
        this(42, 42, 0, 0);
    }

    public
        ShapeIcon(int width, int height, int offsetX, int offsetY)
    {
        this. width = width; this. height = height;
        this.offsetX=offsetX; this.offsetY=offsetY;
    }

    @Override
    public final int
        getIconHeight()
    {
        return this.height;
    }

    @Override
    public final int
        getIconWidth()
    {
        return this. width;
    }

    @Override
    public final void
        paintIcon(Component component, Graphics graphics, int x, int y)
    {
        Graphics2D g;
        // For example, a 21x42 icon gives min(0.5, 1.0) = 0.5, so the glyph is 21 pixels square.
        // Dividing by a double avoids integer division, which would give 0 for any size below 42.
        double factor = Math.min(this.width / (double) 42, this.height / (double) 42);
        GeneralPath path;

        (g = (Graphics2D) graphics).setRenderingHint(RenderingHints.  KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        x +=offsetX;
        y +=offsetY;

        (path = new GeneralPath()).moveTo(((factor * 4.100000e+001) + x), ((factor * 4.000000e+000) + y));
        // The outer contour is a rounded square running from 4 to 46 on both axes, with corners of
        // radius 5. Each curve's control points sit 2.76 units from its ends, the usual cubic
        // approximation of a quarter circle.
        path.lineTo(((factor * 9.000000e+000) + x), ((factor * 4.000000e+000) + y));
        path.curveTo(((factor * 6.240000e+000) + x), ((factor * 4.000000e+000) + y), ((factor * 4.000000e+000) + x), ((factor * 6.240000e+000) + y), ((factor * 4.000000e+000) + x), ((factor * 9.000000e+000) + y));
        path.lineTo(((factor * 4.000000e+000) + x), ((factor * 4.100000e+001) + y));
        path.curveTo(((factor * 4.000000e+000) + x), ((factor * 4.376000e+001) + y), ((factor * 6.240000e+000) + x), ((factor * 4.600000e+001) + y), ((factor * 9.000000e+000) + x), ((factor * 4.600000e+001) + y));
        path.lineTo(((factor * 4.100000e+001) + x), ((factor * 4.600000e+001) + y));
        path.curveTo(((factor * 4.376000e+001) + x), ((factor * 4.600000e+001) + y), ((factor * 4.600000e+001) + x), ((factor * 4.376000e+001) + y), ((factor * 4.600000e+001) + x), ((factor * 4.100000e+001) + y));
        path.lineTo(((factor * 4.600000e+001) + x), ((factor * 9.000000e+000) + y));
        path.curveTo(((factor * 4.600000e+001) + x), ((factor * 6.240000e+000) + y), ((factor * 4.376000e+001) + x), ((factor * 4.000000e+000) + y), ((factor * 4.100000e+001) + x), ((factor * 4.000000e+000) + y));
        path.closePath();
        // The triangle has its apex at (16,25) and its base from (30,16) to (30,34). It is wound
        // opposite to the outer contour, so GeneralPath's default non-zero rule leaves it
        // unfilled.
        path.moveTo(((factor * 1.600000e+001) + x), ((factor * 2.500000e+001) + y));
        path.lineTo(((factor * 3.000000e+001) + x), ((factor * 1.600000e+001) + y));
        path.lineTo(((factor * 3.000000e+001) + x), ((factor * 3.400000e+001) + y));
        path.lineTo(((factor * 1.600000e+001) + x), ((factor * 2.500000e+001) + y));
        path.closePath();
        g.setPaint(ColorUtil.adjust(Color.BLACK));
        // The path coordinates start at 4 grid units, so shift them back onto the 42-unit grid.
        path.transform(AffineTransform.getTranslateInstance(-4 * factor, -4 * factor));
        // With factor 1 and paint position (10,10), grid point (41,4) lands at (51,14) before the
        // shift and at (47,10) after it, so the top edge sits exactly at y.
        g.fill(path);
    }
}
