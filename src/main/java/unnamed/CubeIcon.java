/*
 * Paints a fixed light-gray glyph as a Swing icon. paintIcon builds one GeneralPath from
 * hard-coded design coordinates and scales them uniformly by the smaller of the width and height
 * ratios. It then shifts them by the paint position plus a horizontal offset and fills the path.
 * Size and offsets are set once at construction, and the getters report the same width and height
 * that paintIcon scales to.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class CubeIcon implements Icon {
    public CubeIcon() {
        // The default size 19x17 matches the grid divisors used in paintIcon, so the scale is
        // exactly 1.0 and no horizontal offset is applied.
        this(19, 17, 0);
    }

    public CubeIcon(int width, int height, int offsetX) {
        super();
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        // The vertical offset has no constructor parameter and stays 0, so baseY always equals the
        // y passed to paintIcon.
        this.offsetY = 0;
    }

    @Override
    public final int getIconHeight() {
        return this.height;
    }

    @Override
    public final int getIconWidth() {
        return this.width;
    }

    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Path coordinates are designed on a 19x17 grid and scaled uniformly to the icon size
        double scale = Math.min(this.width / 19.0, this.height / 17.0);

        // The cast throws ClassCastException if the Graphics is not a Graphics2D. The three hints
        // are set directly on the caller's Graphics and are not reset after the fill.
        Graphics2D g2;
        (g2 = (Graphics2D) graphics).setRenderingHint(
                RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(
                RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(
                RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Each design coordinate is multiplied by scale and then shifted by these integer bases.
        // Because scale is the minimum ratio, a 38x17 icon gets min(2.0, 1.0) = 1.0 and keeps the
        // design proportions instead of stretching. At scale 1 with x = 0, the first point lands
        // at (9.203181, 3.998831 + y).
        int baseX = x + this.offsetX;
        int baseY = y + this.offsetY;

        GeneralPath path;
        (path = new GeneralPath()).moveTo(scale * 9.203181 + baseX, scale * 3.998831
                + baseY);
        path.lineTo(scale * 9.250227 + baseX, scale * 3.9975739 + baseY);
        path.lineTo(scale * 9.295981 + baseX, scale * 3.9987822 + baseY);
        path.curveTo(scale * 9.318417 + baseX, scale * 4.000076 + baseY,
                scale * 9.340898 + baseX, scale * 4.002408 + baseY,
                scale * 9.363361 + baseX, scale * 4.0058117 + baseY);
        path.lineTo(scale * 9.3794365 + baseX, scale * 4.0096183 + baseY);
        path.curveTo(scale * 9.464847 + baseX, scale * 4.0233397 + baseY,
                scale * 9.549726 + baseX, scale * 4.0538425 + baseY,
                scale * 9.630624 + baseX, scale * 4.1017694 + baseY);
        path.lineTo(scale * 9.682491 + baseX, scale * 4.1353097 + baseY);
        path.lineTo(scale * 14.7528305 + baseX, scale * 7.700574 + baseY);
        path.lineTo(scale * 19.819847 + baseX, scale * 4.1386557 + baseY);
        path.curveTo(scale * 20.287561 + baseX, scale * 3.8098633 + baseY,
                scale * 20.921303 + baseX, scale * 4.1053905 + baseY,
                scale * 20.994242 + baseX, scale * 4.6477313 + baseY);
        path.lineTo(scale * 21.00117 + baseX, scale * 4.75222 + baseY);
        path.lineTo(scale * 21.00117 + baseX, scale * 15.384751 + baseY);
        path.curveTo(scale * 21.00117 + baseX, scale * 15.594071 + baseY,
                scale * 20.913816 + baseX, scale * 15.792157 + baseY,
                scale * 20.763048 + baseX, scale * 15.932923 + baseY);
        path.lineTo(scale * 20.68249 + baseX, scale * 15.998316 + baseY);
        path.lineTo(scale * 15.182489 + baseX, scale * 19.86469 + baseY);
        path.curveTo(scale * 14.915595 + baseX, scale * 20.05231 + baseY,
                scale * 14.594639 + baseX, scale * 20.036638 + baseY,
                scale * 14.354673 + baseX, scale * 19.887817 + baseY);
        path.lineTo(scale * 9.249828 + baseX, scale * 16.296576 + baseY);
        path.lineTo(scale * 4.18015 + baseX, scale * 19.861345 + baseY);
        path.curveTo(scale * 3.7124357 + baseX, scale * 20.190138 + baseY,
                scale * 3.0786943 + baseX, scale * 19.89461 + baseY,
                scale * 3.005755 + baseX, scale * 19.35227 + baseY);
        path.lineTo(scale * 2.9988282 + baseX, scale * 19.247782 + baseY);
        path.lineTo(scale * 2.9988282 + baseX, scale * 8.615251 + baseY);
        path.curveTo(scale * 2.9988282 + baseX, scale * 8.4059305 + baseY,
                scale * 3.0861804 + baseX, scale * 8.207845 + baseY,
                scale * 3.2369485 + baseX, scale * 8.067079 + baseY);
        path.lineTo(scale * 3.3175063 + baseX, scale * 8.001686 + baseY);
        path.lineTo(scale * 8.817507 + baseX, scale * 4.135311 + baseY);
        path.curveTo(scale * 8.88151 + baseX, scale * 4.0903187 + baseY,
                scale * 8.948622 + baseX, scale * 4.057017 + baseY,
                scale * 9.01698 + baseX, scale * 4.0344386 + baseY);
        path.lineTo(scale * 9.139448 + baseX, scale * 4.006433 + baseY);
        path.closePath();
        // Three further closed four-point subpaths follow, each a quadrilateral lying inside the
        // outline. This one spans design x 15.5 to 19.5, the next spans 4.5 to 8.5, and the last
        // spans 10.0 to 14.0.
        path.moveTo(scale * 19.501171 + baseX, scale * 6.196227 + baseY);
        path.lineTo(scale * 15.501171 + baseX, scale * 9.008136 + baseY);
        path.lineTo(scale * 15.501171 + baseX, scale * 17.807117 + baseY);
        path.lineTo(scale * 19.501171 + baseX, scale * 14.995209 + baseY);
        path.closePath();
        path.moveTo(scale * 8.498832 + baseX, scale * 6.1928816 + baseY);
        path.lineTo(scale * 4.4988317 + baseX, scale * 9.00479 + baseY);
        path.lineTo(scale * 4.4988317 + baseX, scale * 17.803772 + baseY);
        path.lineTo(scale * 8.498832 + baseX, scale * 14.991863 + baseY);
        path.closePath();
        path.moveTo(scale * 10.001171 + baseX, scale * 6.1928816 + baseY);
        path.lineTo(scale * 10.001171 + baseX, scale * 14.991864 + baseY);
        path.lineTo(scale * 14.001171 + baseX, scale * 17.803774 + baseY);
        path.lineTo(scale * 14.001171 + baseX, scale * 9.004791 + baseY);
        path.closePath();

        // One color fills every subpath in a single call under GeneralPath's default non-zero
        // winding rule. How the inner quadrilaterals appear therefore depends on their point order
        // relative to the outline.
        g2.setPaint(new Color(242, 242, 242));
        g2.fill(path);
    }

    /**
     * The icon size in pixels is returned by the getters and divided by 19 and 17 to derive the
     * scale.
     */
    private int width;
    private int height;
    /**
     * These pixel shifts are added to the paint position before any path point is placed.
     */
    private int offsetX;
    private int offsetY;
}
