/*
 * Paints a play icon as two outlines, a rounded square frame with a triangle inside it, each
 * stroke about 2 units thick. Coordinates come from a 42-unit design scaled to the smaller ratio
 * of the icon's size to 42. The icon is filled in the colour ColorUtil.adjust gives for black. The
 * constructors set size and offsets, and paintIcon reads them on every paint.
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

public final class FramedPlayIcon implements Icon {
  private int width;
  private int height;
  /**
   * Added to the x and y that paintIcon receives, shifting the drawing without changing the
   * reported icon size.
   */
  private int offsetX;
  private int offsetY;
  public FramedPlayIcon() {
    this(42, 42, 0, 0);
  }
  public FramedPlayIcon(int width, int height, int offsetX, int offsetY) {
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
    // The smaller ratio keeps the shape square. For example, at 84x42 scaleX is 2 and scaleY is 1,
    // so scale is 1 and the icon is drawn 42 units wide at the left of the 84-wide area rather
    // than centred.
    double scale = Math.min(scaleX, scaleY);
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    x += offsetX;
    y += offsetY;
    // Outer rounded square from 4 to 46 with corners of radius 5. Under GeneralPath's default
    // non-zero winding rule, the inner contours below run the other way and so become holes.
    GeneralPath path = new GeneralPath();
    path.moveTo(x+9*scale, y+4*scale);
    path.curveTo(x+6.250484*scale, y+4*scale, x+4*scale, y+6.250484*scale, x+4*scale, y+9*scale);
    path.lineTo(x+4*scale, y+41*scale);
    path.curveTo(x+4*scale, y+43.749516*scale, x+6.250484*scale, y+46*scale, x+9*scale, y+46*scale);
    path.lineTo(x+41*scale, y+46*scale);
    path.curveTo(x+43.749516*scale, y+46*scale, x+46*scale, y+43.749516*scale, x+46*scale, y+41*scale);
    path.lineTo(x+46*scale, y+9*scale);
    path.curveTo(x+46*scale, y+6.250484*scale, x+43.749516*scale, y+4*scale, x+41*scale, y+4*scale);
    path.lineTo(x+9*scale, y+4*scale);
    path.closePath();
    // Inner square inset by 2 units and traced in the opposite direction, leaving only a 2-unit
    // frame filled.
    path.moveTo(x+9*scale, y+6*scale);
    path.lineTo(x+41*scale, y+6*scale);
    path.curveTo(x+42.668484*scale, y+6*scale, x+44*scale, y+7.3315163*scale, x+44*scale, y+9*scale);
    path.lineTo(x+44*scale, y+41*scale);
    path.curveTo(x+44*scale, y+42.668484*scale, x+42.668484*scale, y+44*scale, x+41*scale, y+44*scale);
    path.lineTo(x+9*scale, y+44*scale);
    path.curveTo(x+7.3315163*scale, y+44*scale, x+6*scale, y+42.668484*scale, x+6*scale, y+41*scale);
    path.lineTo(x+6*scale, y+9*scale);
    path.curveTo(x+6*scale, y+7.3315163*scale, x+7.3315163*scale, y+6*scale, x+9*scale, y+6*scale);
    path.closePath();
    // Outer triangle of the play mark, traced in the same direction as the outer square so it is
    // filled.
    path.moveTo(x+19*scale, y+14.167969*scale);
    path.lineTo(x+19*scale, y+16*scale);
    path.lineTo(x+19*scale, y+35.83203*scale);
    path.lineTo(x+35.84961*scale, y+25*scale);
    path.lineTo(x+19*scale, y+14.167969*scale);
    path.closePath();
    // Inner triangle traced in the opposite direction, cutting out the middle so the play mark is
    // an outline.
    path.moveTo(x+21*scale, y+17.832031*scale);
    path.lineTo(x+32.15039*scale, y+25*scale);
    path.lineTo(x+21*scale, y+32.16797*scale);
    path.lineTo(x+21*scale, y+17.832031*scale);
    path.closePath();
    // The design spans 4 to 46, so shifting by 4 units moves its top-left corner to the offset
    // position. At scale 1 it then covers exactly 0 to 42.
    path.transform(AffineTransform.getTranslateInstance(-4*scale, -4*scale));
    g2d.setPaint(ColorUtil.adjust(Color.BLACK));
    g2d.fill(path);
  }
}
