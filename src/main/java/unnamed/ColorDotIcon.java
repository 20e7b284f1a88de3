package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

/**
 * A filled dot in one colour with a thin grey outline, so that a white dot shows too. Used by
 * the background colour menu and the "last saved" legend.
 */
public final class ColorDotIcon implements Icon {

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private Color color;

    public ColorDotIcon(int width, int height, int offsetX, int offsetY, Color color) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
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
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The dot is inset by 2 from each side, e.g. a 12 x 12 icon at offset (-2, -2) draws a
        // 8 x 8 dot from (x, y).
        Ellipse2D dot = new Ellipse2D.Double(x + this.offsetX + 2, y + this.offsetY + 2,
                this.width - 4, this.height - 4);
        g2d.setPaint(this.color);
        g2d.fill(dot);
        g2d.setPaint(Color.gray);
        g2d.draw(dot);
        g2d.dispose();
    }
}
