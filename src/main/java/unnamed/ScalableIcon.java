package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class ScalableIcon
implements Icon
{
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    
    public ScalableIcon() {
        this(46, 27);
    }
    
    public ScalableIcon(final int nw, final int nh) {
        this.width = nw;
        this.height = nh;
        this.offsetX = 0;
        this.offsetY = 0;
    }
    
    public final int getIconHeight() {
        return this.height;
    }
    
    public final int getIconWidth() {
        return this.width;
    }
    
    public final void paintIcon(final Component c, final Graphics graphics, final int x, final int y) {
        final double scale = Math.min(this.width / 46.0, this.height / 27.0);
        final Graphics2D g2d = (Graphics2D)graphics;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        final Graphics2D g2 = g2d;
        final int x2 = x + this.offsetX;
        final int y2 = y + this.offsetY;
        final int x3 = x2;
        final int y3 = y2;
        final double s = scale;
        final Graphics2D graphics2D = g2;
        final GeneralPath generalPath;
        final GeneralPath path = generalPath = new GeneralPath();
        generalPath.moveTo(s * 8.5 + x3, s * 11.0 + y3);
        path.curveTo(s * 7.671607 + x3, s * 11.000083 + y3, s * 7.000083 + x3, s * 11.671607 + y3, s * 7.0 + x3, s * 12.5 + y3);
        path.lineTo(s * 7.0 + x3, s * 15.0 + y3);
        path.lineTo(s * 2.5 + x3, s * 15.0 + y3);
        path.curveTo(s * 1.6716071 + x3, s * 15.000083 + y3, s * 1.0000829 + x3, s * 15.671607 + y3, s + x3, s * 16.5 + y3);
        path.lineTo(s + x3, s * 32.5 + y3);
        path.curveTo(s * 1.0000829 + x3, s * 33.328392 + y3, s * 1.6716071 + x3, s * 33.999916 + y3, s * 2.5 + x3, s * 34.0 + y3);
        path.lineTo(s * 7.0 + x3, s * 34.0 + y3);
        path.lineTo(s * 7.0 + x3, s * 36.5 + y3);
        path.curveTo(s * 7.000083 + x3, s * 37.328392 + y3, s * 7.671607 + x3, s * 37.999916 + y3, s * 8.5 + x3, s * 38.0 + y3);
        path.lineTo(s * 14.5 + x3, s * 38.0 + y3);
        path.curveTo(s * 15.328393 + x3, s * 37.999916 + y3, s * 15.999917 + x3, s * 37.328392 + y3, s * 16.0 + x3, s * 36.5 + y3);
        path.lineTo(s * 16.0 + x3, s * 29.0 + y3);
        path.lineTo(s * 32.0 + x3, s * 29.0 + y3);
        path.lineTo(s * 32.0 + x3, s * 36.5 + y3);
        path.curveTo(s * 32.000084 + x3, s * 37.328392 + y3, s * 32.671608 + x3, s * 37.999916 + y3, s * 33.5 + x3, s * 38.0 + y3);
        path.lineTo(s * 39.5 + x3, s * 38.0 + y3);
        path.curveTo(s * 40.328392 + x3, s * 37.999916 + y3, s * 40.999916 + x3, s * 37.328392 + y3, s * 41.0 + x3, s * 36.5 + y3);
        path.lineTo(s * 41.0 + x3, s * 34.0 + y3);
        path.lineTo(s * 45.5 + x3, s * 34.0 + y3);
        path.curveTo(s * 46.328392 + x3, s * 33.999916 + y3, s * 46.999916 + x3, s * 33.328392 + y3, s * 47.0 + x3, s * 32.5 + y3);
        path.lineTo(s * 47.0 + x3, s * 16.5 + y3);
        path.curveTo(s * 46.999916 + x3, s * 15.671607 + y3, s * 46.328392 + x3, s * 15.000083 + y3, s * 45.5 + x3, s * 15.0 + y3);
        path.lineTo(s * 41.0 + x3, s * 15.0 + y3);
        path.lineTo(s * 41.0 + x3, s * 12.5 + y3);
        path.curveTo(s * 40.999916 + x3, s * 11.671607 + y3, s * 40.328392 + x3, s * 11.000083 + y3, s * 39.5 + x3, s * 11.0 + y3);
        path.lineTo(s * 33.5 + x3, s * 11.0 + y3);
        path.curveTo(s * 32.671608 + x3, s * 11.000083 + y3, s * 32.000084 + x3, s * 11.671607 + y3, s * 32.0 + x3, s * 12.5 + y3);
        path.lineTo(s * 32.0 + x3, s * 20.0 + y3);
        path.lineTo(s * 16.0 + x3, s * 20.0 + y3);
        path.lineTo(s * 16.0 + x3, s * 12.5 + y3);
        path.curveTo(s * 15.999917 + x3, s * 11.671607 + y3, s * 15.328393 + x3, s * 11.000083 + y3, s * 14.5 + x3, s * 11.0 + y3);
        path.lineTo(s * 8.5 + x3, s * 11.0 + y3);
        path.closePath();
        path.moveTo(s * 10.0 + x3, s * 14.0 + y3);
        path.lineTo(s * 13.0 + x3, s * 14.0 + y3);
        path.lineTo(s * 13.0 + x3, s * 21.5 + y3);
        path.lineTo(s * 13.0 + x3, s * 27.5 + y3);
        path.lineTo(s * 13.0 + x3, s * 35.0 + y3);
        path.lineTo(s * 10.0 + x3, s * 35.0 + y3);
        path.lineTo(s * 10.0 + x3, s * 32.5 + y3);
        path.lineTo(s * 10.0 + x3, s * 16.5 + y3);
        path.lineTo(s * 10.0 + x3, s * 14.0 + y3);
        path.closePath();
        path.moveTo(s * 35.0 + x3, s * 14.0 + y3);
        path.lineTo(s * 38.0 + x3, s * 14.0 + y3);
        path.lineTo(s * 38.0 + x3, s * 16.5 + y3);
        path.lineTo(s * 38.0 + x3, s * 32.5 + y3);
        path.lineTo(s * 38.0 + x3, s * 35.0 + y3);
        path.lineTo(s * 35.0 + x3, s * 35.0 + y3);
        path.lineTo(s * 35.0 + x3, s * 27.5 + y3);
        path.lineTo(s * 35.0 + x3, s * 21.5 + y3);
        path.lineTo(s * 35.0 + x3, s * 14.0 + y3);
        path.closePath();
        path.moveTo(s * 4.0 + x3, s * 18.0 + y3);
        path.lineTo(s * 7.0 + x3, s * 18.0 + y3);
        path.lineTo(s * 7.0 + x3, s * 31.0 + y3);
        path.lineTo(s * 4.0 + x3, s * 31.0 + y3);
        path.lineTo(s * 4.0 + x3, s * 18.0 + y3);
        path.closePath();
        path.moveTo(s * 41.0 + x3, s * 18.0 + y3);
        path.lineTo(s * 44.0 + x3, s * 18.0 + y3);
        path.lineTo(s * 44.0 + x3, s * 31.0 + y3);
        path.lineTo(s * 41.0 + x3, s * 31.0 + y3);
        path.lineTo(s * 41.0 + x3, s * 18.0 + y3);
        path.closePath();
        path.moveTo(s * 16.0 + x3, s * 23.0 + y3);
        path.lineTo(s * 32.0 + x3, s * 23.0 + y3);
        path.lineTo(s * 32.0 + x3, s * 26.0 + y3);
        path.lineTo(s * 16.0 + x3, s * 26.0 + y3);
        path.lineTo(s * 16.0 + x3, s * 23.0 + y3);
        path.closePath();
        graphics2D.setPaint(ColorUtil.adjust(new Color(2171169)));
        g2.fill(path);
    }
}
