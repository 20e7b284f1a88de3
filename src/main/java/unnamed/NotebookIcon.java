/*
 * Paints a page glyph in light grey: three rounded horizontal bars, then an outline with three
 * small tabs on its top edge and a diagonally cut lower-right corner. paintIcon derives one
 * uniform scale from the icon size, adds the paint position to each design coordinate, and fills
 * four paths in turn with one colour and no stroke.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class NotebookIcon implements Icon {

    private int width;
    private int height;

    /**
     * Shift added to the paint position; both constructors set these to 0, so drawing starts at x,
     * y.
     */
    private int offsetX;
    private int offsetY;

    public NotebookIcon() {
        // At 12x16, paintIcon's ratios are 12/15 = 0.8 and 16/16 = 1.0, so the scale is 1.0 and
        // the coordinates are used unchanged.
        this(12, 16);
    }

    public NotebookIcon(int width, int height) {
        this.width = width;
        this.height = height;
        this.offsetX = 0;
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
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // The larger ratio decides the size, unlike MailIcon's smaller one: a 30x16 icon gives
        // max(2.0, 1.0) = 2.0, which doubles the height too. Double literals keep the division
        // fractional.
        double scale = Math.max(this.width / 15D, this.height / 16D);
        Graphics2D g2d = (Graphics2D) g;
        int x1 = 0;
        int y1 = 0;
        GeneralPath path2 = null;

        // Antialiasing and pure stroke control ask the renderer to keep the half-unit curves at
        // fractional positions rather than snap them to pixels.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Fill first line
        x1 = x + this.offsetX;
        y1 = y + this.offsetY;
        // Used for all four fills below; unlike in MailIcon, this colour does not go through
        // ColorUtil.adjust.
        g2d.setPaint(new Color(0xf2f2f2));
        path2 =
                new GeneralPath();
        // A 6x1 bar from (7,7) to (13,8) with half-circle ends of radius 0.5: each control point
        // sits 0.27614 (0.5 × 0.5523, the usual cubic quarter-circle factor) from its end point.
        path2.moveTo(7.5D * scale + x1, 7D * scale + y1);
        path2.curveTo(7.2238600000000003D * scale + x1, 7D * scale + y1,
                7D * scale + x1, 7.2238600000000003D * scale + y1, 7D * scale + x1, 7.5D * scale + y1);
        path2.curveTo(7D * scale + x1, 7.7761399999999995D * scale + y1,
                7.2238600000000003D * scale + x1, 8D * scale + y1, 7.5D * scale + x1, 8D * scale + y1);
        path2.lineTo(12.5D * scale + x1, 8D * scale + y1);
        path2.curveTo(12.7761D * scale + x1, 8D * scale + y1, 13D * scale + x1,
                7.7761399999999995D * scale + y1, 13D * scale + x1, 7.5D * scale + y1);
        path2.curveTo(13D * scale + x1, 7.2238600000000003D * scale + y1,
                12.7761D * scale + x1, 7D * scale + y1, 12.5D * scale + x1, 7D * scale + y1);
        path2.closePath();
        g2d.fill(path2);

        // Fill Lines
        path2 =
                new GeneralPath();
        // The same 6x1 bar, shifted down 3 units to y 10..11.
        path2.moveTo(7D * scale + x1, 10.5D * scale + y1);
        path2.curveTo(7D * scale + x1, 10.2239D * scale + y1, 7.2238600000000003D * scale + x1,
                10D * scale + y1, 7.5D * scale + x1, 10D * scale + y1);
        path2.lineTo(12.5D * scale + x1, 10D * scale + y1);
        path2.curveTo(12.7761D * scale + x1, 10D * scale + y1, 13D * scale + x1,
                10.2239D * scale + y1, 13D * scale + x1, 10.5D * scale + y1);
        path2.curveTo(13D * scale + x1, 10.7761D * scale + y1, 12.7761D * scale + x1,
                11D * scale + y1, 12.5D * scale + x1, 11D * scale + y1);
        path2.lineTo(7.5D * scale + x1, 11D * scale + y1);
        path2.curveTo(7.2238600000000003D * scale + x1, 11D * scale + y1, 7D * scale + x1,
                10.7761D * scale + y1, 7D * scale + x1, 10.5D * scale + y1);
        path2.closePath();
        g2d.fill(path2);
        path2 =
                new GeneralPath();

        // Shorter third bar, x 7..10 at y 13..14, ending left of the cut corner.
        path2.moveTo(7.5D * scale + x1, 13D * scale + y1);
        path2.curveTo(7.2238600000000003D * scale + x1, 13D * scale + y1,
                7D * scale + x1, 13.2239D * scale + y1, 7D * scale + x1, 13.5D * scale + y1);
        path2.curveTo(7D * scale + x1, 13.7761D * scale + y1, 7.2238600000000003D * scale + x1,
                14D * scale + y1, 7.5D * scale + x1, 14D * scale + y1);
        path2.lineTo(9.5D * scale + x1, 14D * scale + y1);
        path2.curveTo(9.7761399999999995D * scale + x1, 14D * scale + y1,
                10D * scale + x1, 13.7761D * scale + y1, 10D * scale + x1, 13.5D * scale + y1);
        path2.curveTo(10D * scale + x1, 13.2239D * scale + y1,
                9.7761399999999995D * scale + x1, 13D * scale + y1, 9.5D * scale + x1, 13D * scale + y1);
        path2.closePath();
        g2d.fill(path2);

        // Fill notebook outline
        path2 =
                new GeneralPath();

        // Outer edge: from the first tab's top the path runs down the left side, along the bottom,
        // up the diagonal and the right side, then left across the top. Along the top it rises
        // into tabs at x 6..7, 9.5..10.5 and 13..14 with half-round tops at y 2, and the body
        // corners have radius 1.5 (4.67157 = 4 + 1.5 × 0.4477).
        path2.moveTo(6.5D * scale + x1, 2D * scale + y1);
        path2.curveTo(6.2238600000000003D * scale + x1, 2D * scale + y1, 6D * scale + x1,
                2.2238600000000003D * scale + y1, 6D * scale + x1, 2.5D * scale + y1);
        path2.lineTo(6D * scale + x1, 3D * scale + y1);
        path2.lineTo(5.5D * scale + x1, 3D * scale + y1);
        path2.curveTo(4.67157D * scale + x1, 3D * scale + y1, 4D * scale + x1,
                3.67157D * scale + y1, 4D * scale + x1, 4.5D * scale + y1);
        path2.lineTo(4D * scale + x1, 16.5D * scale + y1);
        path2.curveTo(4D * scale + x1, 17.3284D * scale + y1, 4.67157D * scale + x1,
                18D * scale + y1, 5.5D * scale + x1, 18D * scale + y1);
        path2.lineTo(11.5D * scale + x1, 18D * scale + y1);
        // A 45-degree line from (11.85,17.85) to (15.85,13.85) takes the place of a rounded
        // lower-right corner.
        path2.curveTo(11.6326D * scale + x1, 18D * scale + y1, 11.7598D * scale + x1,
                17.947299999999998D * scale + y1, 11.8536D * scale + x1,
                17.8536D * scale + y1);
        path2.lineTo(15.8536D * scale + x1, 13.8536D * scale + y1);
        path2.curveTo(15.947299999999998D * scale + x1, 13.7598D * scale + y1,
                16D * scale + x1, 13.6326D * scale + y1, 16D * scale + x1, 13.5D * scale + y1);
        path2.lineTo(16D * scale + x1, 4.5D * scale + y1);
        path2.curveTo(16D * scale + x1, 3.67157D * scale + y1,
                15.3284D * scale + x1, 3D * scale + y1, 14.5D * scale + x1, 3D * scale + y1);
        path2.lineTo(14D * scale + x1, 3D * scale + y1);
        path2.lineTo(14D * scale + x1, 2.5D * scale + y1);
        path2.curveTo(14D * scale + x1, 2.2238600000000003D * scale + y1,
                13.7761D * scale + x1, 2D * scale + y1, 13.5D * scale + x1, 2D * scale + y1);
        path2.curveTo(13.2239D * scale + x1, 2D * scale + y1, 13D * scale + x1,
                2.2238600000000003D * scale + y1, 13D * scale + x1, 2.5D * scale + y1);
        path2.lineTo(13D * scale + x1, 3D * scale + y1);
        path2.lineTo(10.5D * scale + x1, 3D * scale + y1);
        path2.lineTo(10.5D * scale + x1, 2.5D * scale + y1);
        path2.curveTo(10.5D * scale + x1, 2.2238600000000003D * scale + y1,
                10.2761D * scale + x1, 2D * scale + y1, 10D * scale + x1, 2D * scale + y1);
        path2.curveTo(9.72386D * scale + x1, 2D * scale + y1, 9.5D * scale + x1,
                2.2238600000000003D * scale + y1, 9.5D * scale + x1, 2.5D * scale + y1);
        path2.lineTo(9.5D * scale + x1, 3D * scale + y1);
        path2.lineTo(7D * scale + x1, 3D * scale + y1);
        path2.lineTo(7D * scale + x1, 2.5D * scale + y1);
        path2.curveTo(7D * scale + x1, 2.2238600000000003D * scale + y1,
                6.7761399999999995D * scale + x1, 2D * scale + y1, 6.5D * scale + x1, 2D * scale + y1);
        path2.closePath();
        // Inner edge, 1 unit inside the outer one, without tabs and traced the opposite way round.
        // Under GeneralPath's default non-zero winding rule it cuts a hole and leaves a frame with
        // solid tabs; it detours around x 11..15, y 13..17, so that corner block stays filled.
        path2.moveTo(14.5D * scale + x1, 4D * scale + y1);
        path2.curveTo(14.7761D * scale + x1, 4D * scale + y1, 15D * scale + x1,
                4.2238600000000003D * scale + y1, 15D * scale + x1, 4.5D * scale + y1);
        path2.lineTo(15D * scale + x1, 13D * scale + y1);
        path2.lineTo(12.5D * scale + x1, 13D * scale + y1);
        path2.curveTo(11.6716D * scale + x1, 13D * scale + y1, 11D * scale + x1,
                13.6716D * scale + y1, 11D * scale + x1, 14.5D * scale + y1);
        path2.lineTo(11D * scale + x1, 17D * scale + y1);
        path2.lineTo(5.5D * scale + x1, 17D * scale + y1);
        path2.curveTo(5.2238600000000003D * scale + x1, 17D * scale + y1,
                5D * scale + x1, 16.7761D * scale + y1, 5D * scale + x1, 16.5D * scale + y1);
        path2.lineTo(5D * scale + x1, 4.5D * scale + y1);
        path2.curveTo(5D * scale + x1, 4.2238600000000003D * scale + y1,
                5.2238600000000003D * scale + x1, 4D * scale + y1, 5.5D * scale + x1, 4D * scale + y1);
        path2.closePath();
        // Triangle wound like the inner edge and lying in that filled block, so it is cut out too;
        // its long side runs parallel to the diagonal, 1 unit inside, leaving the cut corner as a
        // thin outline.
        path2.moveTo(14.2929D * scale + x1, 14D * scale + y1);
        path2.lineTo(12D * scale + x1, 16.2929D * scale + y1);
        path2.lineTo(12D * scale + x1, 14.5D * scale + y1);
        path2.curveTo(12D * scale + x1, 14.2239D * scale + y1, 12.2239D * scale + x1,
                14D * scale + y1, 12.5D * scale + x1, 14D * scale + y1);
        path2.closePath();
        // One fill for all three subpaths, so the holes come only from winding.
        g2d.fill(path2);

    }

}
