/*
 * Paints a play icon as a solid rounded square with a triangle cut out of it. Coordinates come
 * from a 42-unit design scaled to the smaller ratio of the icon's size to 42. The icon is filled
 * in the colour ColorUtil.adjust gives for black.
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

public final class RoundedPlayIcon implements Icon {
  private int width;
  private int height;
  private int offsetX;
  private int offsetY;
  public RoundedPlayIcon() {
    this(42, 42, 0, 0);
  }
  public RoundedPlayIcon(int width, int height, int offsetX, int offsetY) {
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
  public final void paintIcon(Component component, Graphics g, int x, int y) {
    double scaleX = width/42.0;
    double scaleY = height/42.0;
    // Using the smaller ratio keeps the square undistorted. For example, a 42x84 icon gets scale 1
    // and is drawn 42 units tall at the top.
    double scale = Math.min(scaleX, scaleY);
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    // The offsets move the drawing inside its area, while getIconWidth and getIconHeight still
    // report only width and height.
    x += offsetX;
    y += offsetY;
    GeneralPath path = new GeneralPath();
    // Rounded square from 4 to 46 with corners of radius 5, traced clockwise in the path's
    // coordinates.
    path.moveTo(x+9*scale, y+46*scale);
    path.lineTo(x+41*scale, y+46*scale);
    path.curveTo(x+43.761*scale, y+46*scale, x+46*scale, y+43.761*scale, x+46*scale, y+41*scale);
    path.lineTo(x+46*scale, y+9*scale);
    path.curveTo(x+46*scale, y+6.2390003*scale, x+43.761*scale, y+4*scale, x+41*scale, y+4*scale);
    path.lineTo(x+9*scale, y+4*scale);
    path.curveTo(x+6.239*scale, y+4*scale, x+4*scale, y+6.239*scale, x+4*scale, y+9*scale);
    path.lineTo(x+4*scale, y+41*scale);
    path.curveTo(x+4*scale, y+43.761*scale, x+6.239*scale, y+46*scale, x+9*scale, y+46*scale);
    path.closePath();
    // The triangle is traced the opposite way to the square, so under the default non-zero winding
    // rule it is a hole.
    path.moveTo(x+34*scale, y+25*scale);
    path.lineTo(x+20*scale, y+34*scale);
    path.lineTo(x+20*scale, y+16*scale);
    path.lineTo(x+34*scale, y+25*scale);
    path.closePath();
    // Shifts the 4-to-46 design to start at the offset position, so at scale 1 it covers 0 to 42.
    path.transform(AffineTransform.getTranslateInstance(-4*scale, -4*scale));
    g2d.setPaint(ColorUtil.adjust(Color.BLACK));
    g2d.fill(path);
  }
}
