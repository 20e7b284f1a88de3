/*
 * Paints an envelope glyph as one filled path: a rounded rectangle with two holes cut into it,
 * leaving a one-unit frame plus a V-shaped flap band. paintIcon scales the design coordinates
 * uniformly to the icon size and shifts them by the paint position plus the stored offsets.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class MailIcon implements Icon {

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    public MailIcon() {
        // At 12x10 both ratios in paintIcon are 1, so the design coordinates are painted unscaled.
        this(12, 10, 0, 0);
    }

    public MailIcon(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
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
        // The smaller ratio keeps the proportions and fits the tighter side: a 24x10 icon gives
        // min(2.0, 1.0) = 1.0. Dividing by double literals avoids integer truncation.
        double scale = Math.min(this.width / 12D, this.height / 10D);
        Graphics2D g2d = (Graphics2D) g;

        int x2 = 0;
        int y2 = 0;
        GeneralPath path = null;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);


        // Paint Path
        x2 = x + this.offsetX;
        y2 = y + this.offsetY;
        g2d.setPaint(ColorUtil.adjust(new Color(0x212121)));

        path =
                new GeneralPath();
        // Outer edge, spanning x 2..14 and y 3..13, with corners of radius 2 (each control point
        // sits 2 × 0.5523 from its end point); it runs down the left side first.
        path.moveTo(2D * scale + x2, 6.03807D * scale + y2);
        path.lineTo(2D * scale + x2, 11D * scale + y2);
        path.curveTo(2D * scale + x2, 12.104600000000001D * scale + y2,
                2.8954300000000002D * scale + x2, 13D * scale + y2, 4D * scale + x2, 13D * scale + y2);
        path.lineTo(12D * scale + x2, 13D * scale + y2);
        path.curveTo(13.1046D * scale + x2, 13D * scale + y2, 14D * scale + x2,
                12.104600000000001D * scale + y2, 14D * scale + x2, 11D * scale + y2);
        path.lineTo(14D * scale + x2, 5D * scale + y2);
        path.curveTo(14D * scale + x2, 3.8954300000000002D * scale + y2,
                13.1046D * scale + x2, 3D * scale + y2, 12D * scale + x2, 3D * scale + y2);
        path.lineTo(4D * scale + x2, 3D * scale + y2);
        path.curveTo(2.8954300000000002D * scale + x2, 3D * scale + y2, 2D * scale + x2,
                3.8954300000000002D * scale + y2, 2D * scale + x2, 5D * scale + y2);
        path.closePath();
        // Upper hole, traced opposite to the outer edge, so GeneralPath's default non-zero winding
        // rule leaves it unfilled; it sits 1 unit inside the top and ends in a V pointing to
        // (8.0001, 8.43212).
        path.moveTo(4D * scale + x2, 4D * scale + y2);
        path.lineTo(12D * scale + x2, 4D * scale + y2);
        path.curveTo(12.5522995D * scale + x2, 4D * scale + y2, 13D * scale + x2,
                4.44772D * scale + y2, 13D * scale + x2, 5D * scale + y2);
        path.lineTo(13D * scale + x2, 5.73987D * scale + y2);
        path.lineTo(8.0001D * scale + x2, 8.43212D * scale + y2);
        path.lineTo(3D * scale + x2, 5.7397604D * scale + y2);
        path.lineTo(3D * scale + x2, 5.0000005D * scale + y2);
        path.curveTo(3D * scale + x2, 4.4477205D * scale + y2, 3.44772D * scale + x2,
                4.0000005D * scale + y2, 4D * scale + x2, 4.0000005D * scale + y2);
        path.closePath();
        // Lower hole, wound like the upper one; about 1 unit separates the two V edges, and that
        // band stays filled.
        path.moveTo(3D * scale + x2, 6.8755198D * scale + y2);
        path.lineTo(7.76305D * scale + x2, 9.44024D * scale + y2);
        path.curveTo(7.9110403D * scale + x2, 9.51992D * scale + y2, 8.08916D * scale + x2,
                9.51992D * scale + y2, 8.23715D * scale + x2, 9.44024D * scale + y2);
        path.lineTo(13D * scale + x2, 6.87562D * scale + y2);
        path.lineTo(13D * scale + x2, 11D * scale + y2);
        path.curveTo(13D * scale + x2, 11.5522995D * scale + y2, 12.5523D * scale + x2,
                12D * scale + y2, 12D * scale + x2, 12D * scale + y2);
        path.lineTo(4D * scale + x2, 12D * scale + y2);
        path.curveTo(3.44772D * scale + x2, 12D * scale + y2, 3D * scale + x2,
                11.5523D * scale + y2, 3D * scale + x2, 11D * scale + y2);
        path.closePath();
        // A single fill with no stroke, so the holes come only from winding.
        g2d.fill(path);
    }

}
