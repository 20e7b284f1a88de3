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
        final int x2 = x + this.offsetX;
        final int y2 = y + this.offsetY;
        final GeneralPath path = new GeneralPath();
        path.moveTo(scale * 8.5 + x2, scale * 11.0 + y2);
        path.curveTo(scale * 7.671607 + x2, scale * 11.000083 + y2, scale * 7.000083 + x2, scale * 11.671607 + y2, scale * 7.0 + x2, scale * 12.5 + y2);
        path.lineTo(scale * 7.0 + x2, scale * 15.0 + y2);
        path.lineTo(scale * 2.5 + x2, scale * 15.0 + y2);
        path.curveTo(scale * 1.6716071 + x2, scale * 15.000083 + y2, scale * 1.0000829 + x2, scale * 15.671607 + y2, scale + x2, scale * 16.5 + y2);
        path.lineTo(scale + x2, scale * 32.5 + y2);
        path.curveTo(scale * 1.0000829 + x2, scale * 33.328392 + y2, scale * 1.6716071 + x2, scale * 33.999916 + y2, scale * 2.5 + x2, scale * 34.0 + y2);
        path.lineTo(scale * 7.0 + x2, scale * 34.0 + y2);
        path.lineTo(scale * 7.0 + x2, scale * 36.5 + y2);
        path.curveTo(scale * 7.000083 + x2, scale * 37.328392 + y2, scale * 7.671607 + x2, scale * 37.999916 + y2, scale * 8.5 + x2, scale * 38.0 + y2);
        path.lineTo(scale * 14.5 + x2, scale * 38.0 + y2);
        path.curveTo(scale * 15.328393 + x2, scale * 37.999916 + y2, scale * 15.999917 + x2, scale * 37.328392 + y2, scale * 16.0 + x2, scale * 36.5 + y2);
        path.lineTo(scale * 16.0 + x2, scale * 29.0 + y2);
        path.lineTo(scale * 32.0 + x2, scale * 29.0 + y2);
        path.lineTo(scale * 32.0 + x2, scale * 36.5 + y2);
        path.curveTo(scale * 32.000084 + x2, scale * 37.328392 + y2, scale * 32.671608 + x2, scale * 37.999916 + y2, scale * 33.5 + x2, scale * 38.0 + y2);
        path.lineTo(scale * 39.5 + x2, scale * 38.0 + y2);
        path.curveTo(scale * 40.328392 + x2, scale * 37.999916 + y2, scale * 40.999916 + x2, scale * 37.328392 + y2, scale * 41.0 + x2, scale * 36.5 + y2);
        path.lineTo(scale * 41.0 + x2, scale * 34.0 + y2);
        path.lineTo(scale * 45.5 + x2, scale * 34.0 + y2);
        path.curveTo(scale * 46.328392 + x2, scale * 33.999916 + y2, scale * 46.999916 + x2, scale * 33.328392 + y2, scale * 47.0 + x2, scale * 32.5 + y2);
        path.lineTo(scale * 47.0 + x2, scale * 16.5 + y2);
        path.curveTo(scale * 46.999916 + x2, scale * 15.671607 + y2, scale * 46.328392 + x2, scale * 15.000083 + y2, scale * 45.5 + x2, scale * 15.0 + y2);
        path.lineTo(scale * 41.0 + x2, scale * 15.0 + y2);
        path.lineTo(scale * 41.0 + x2, scale * 12.5 + y2);
        path.curveTo(scale * 40.999916 + x2, scale * 11.671607 + y2, scale * 40.328392 + x2, scale * 11.000083 + y2, scale * 39.5 + x2, scale * 11.0 + y2);
        path.lineTo(scale * 33.5 + x2, scale * 11.0 + y2);
        path.curveTo(scale * 32.671608 + x2, scale * 11.000083 + y2, scale * 32.000084 + x2, scale * 11.671607 + y2, scale * 32.0 + x2, scale * 12.5 + y2);
        path.lineTo(scale * 32.0 + x2, scale * 20.0 + y2);
        path.lineTo(scale * 16.0 + x2, scale * 20.0 + y2);
        path.lineTo(scale * 16.0 + x2, scale * 12.5 + y2);
        path.curveTo(scale * 15.999917 + x2, scale * 11.671607 + y2, scale * 15.328393 + x2, scale * 11.000083 + y2, scale * 14.5 + x2, scale * 11.0 + y2);
        path.lineTo(scale * 8.5 + x2, scale * 11.0 + y2);
        path.closePath();
        path.moveTo(scale * 10.0 + x2, scale * 14.0 + y2);
        path.lineTo(scale * 13.0 + x2, scale * 14.0 + y2);
        path.lineTo(scale * 13.0 + x2, scale * 21.5 + y2);
        path.lineTo(scale * 13.0 + x2, scale * 27.5 + y2);
        path.lineTo(scale * 13.0 + x2, scale * 35.0 + y2);
        path.lineTo(scale * 10.0 + x2, scale * 35.0 + y2);
        path.lineTo(scale * 10.0 + x2, scale * 32.5 + y2);
        path.lineTo(scale * 10.0 + x2, scale * 16.5 + y2);
        path.lineTo(scale * 10.0 + x2, scale * 14.0 + y2);
        path.closePath();
        path.moveTo(scale * 35.0 + x2, scale * 14.0 + y2);
        path.lineTo(scale * 38.0 + x2, scale * 14.0 + y2);
        path.lineTo(scale * 38.0 + x2, scale * 16.5 + y2);
        path.lineTo(scale * 38.0 + x2, scale * 32.5 + y2);
        path.lineTo(scale * 38.0 + x2, scale * 35.0 + y2);
        path.lineTo(scale * 35.0 + x2, scale * 35.0 + y2);
        path.lineTo(scale * 35.0 + x2, scale * 27.5 + y2);
        path.lineTo(scale * 35.0 + x2, scale * 21.5 + y2);
        path.lineTo(scale * 35.0 + x2, scale * 14.0 + y2);
        path.closePath();
        path.moveTo(scale * 4.0 + x2, scale * 18.0 + y2);
        path.lineTo(scale * 7.0 + x2, scale * 18.0 + y2);
        path.lineTo(scale * 7.0 + x2, scale * 31.0 + y2);
        path.lineTo(scale * 4.0 + x2, scale * 31.0 + y2);
        path.lineTo(scale * 4.0 + x2, scale * 18.0 + y2);
        path.closePath();
        path.moveTo(scale * 41.0 + x2, scale * 18.0 + y2);
        path.lineTo(scale * 44.0 + x2, scale * 18.0 + y2);
        path.lineTo(scale * 44.0 + x2, scale * 31.0 + y2);
        path.lineTo(scale * 41.0 + x2, scale * 31.0 + y2);
        path.lineTo(scale * 41.0 + x2, scale * 18.0 + y2);
        path.closePath();
        path.moveTo(scale * 16.0 + x2, scale * 23.0 + y2);
        path.lineTo(scale * 32.0 + x2, scale * 23.0 + y2);
        path.lineTo(scale * 32.0 + x2, scale * 26.0 + y2);
        path.lineTo(scale * 16.0 + x2, scale * 26.0 + y2);
        path.lineTo(scale * 16.0 + x2, scale * 23.0 + y2);
        path.closePath();
        g2d.setPaint(ColorUtil.adjust(new Color(2171169)));
        g2d.fill(path);
    }
}
