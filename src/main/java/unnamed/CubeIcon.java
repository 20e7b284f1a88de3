package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Icon that fills one light grey path: an outer outline with three face-shaped holes. Its reported
 * size is the width and height passed in, whatever area the path covers.
 */
public final class CubeIcon implements Icon {
    public CubeIcon() {
        // The default 19x17 gives a scale of exactly 1, so design coordinates become plain pixel
        // offsets.
        this(19, 17, 0);
    }

    public CubeIcon(int width, int height, int offsetX) {
        super();
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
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

    /**
     * The smaller ratio wins so proportions are kept: 38x34 gives scale 2, 38x17 gives scale 1. A
     * zero width or height gives scale 0, so every point collapses onto the base point and nothing
     * visible is filled.
     */
    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Path coordinates are designed on a 19x17 grid and scaled uniformly to the icon size
        double scale = Math.min(this.width / 19.0, this.height / 17.0);

        // Requires a Graphics2D; any other Graphics fails the cast with ClassCastException. The
        // hints and paint set here remain on the passed graphics after return.
        Graphics2D g2;
        (g2 = (Graphics2D) graphics).setRenderingHint(
                RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(
                RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(
                RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // offsetX moves the drawing only and does not change getIconWidth. offsetY is always 0.
        int baseX = x + this.offsetX;
        int baseY = y + this.offsetY;
        int baseXCopy = baseX;
        double scaleCopy = scale;
        Graphics2D g2Ref = g2;

        // Each point is design coordinate times scale plus base; at scale 2 with baseX 10 the
        // first x is 9.203181 * 2 + 10, about 28.41. The outline spans roughly x 3 to 21 and y 3.8
        // to 20.2 in design units.
        GeneralPath path;
        (path = new GeneralPath()).moveTo(scaleCopy * 9.203181 + baseXCopy, scaleCopy * 3.998831
                + baseY);
        path.lineTo(scaleCopy * 9.250227 + baseXCopy, scaleCopy * 3.9975739 + baseY);
        path.lineTo(scaleCopy * 9.295981 + baseXCopy, scaleCopy * 3.9987822 + baseY);
        path.curveTo(scaleCopy * 9.318417 + baseXCopy, scaleCopy * 4.000076 + baseY,
                scaleCopy * 9.340898 + baseXCopy, scaleCopy * 4.002408 + baseY,
                scaleCopy * 9.363361 + baseXCopy, scaleCopy * 4.0058117 + baseY);
        path.lineTo(scaleCopy * 9.3794365 + baseXCopy, scaleCopy * 4.0096183 + baseY);
        path.curveTo(scaleCopy * 9.464847 + baseXCopy, scaleCopy * 4.0233397 + baseY,
                scaleCopy * 9.549726 + baseXCopy, scaleCopy * 4.0538425 + baseY,
                scaleCopy * 9.630624 + baseXCopy, scaleCopy * 4.1017694 + baseY);
        path.lineTo(scaleCopy * 9.682491 + baseXCopy, scaleCopy * 4.1353097 + baseY);
        path.lineTo(scaleCopy * 14.7528305 + baseXCopy, scaleCopy * 7.700574 + baseY);
        path.lineTo(scaleCopy * 19.819847 + baseXCopy, scaleCopy * 4.1386557 + baseY);
        path.curveTo(scaleCopy * 20.287561 + baseXCopy, scaleCopy * 3.8098633 + baseY,
                scaleCopy * 20.921303 + baseXCopy, scaleCopy * 4.1053905 + baseY,
                scaleCopy * 20.994242 + baseXCopy, scaleCopy * 4.6477313 + baseY);
        path.lineTo(scaleCopy * 21.00117 + baseXCopy, scaleCopy * 4.75222 + baseY);
        path.lineTo(scaleCopy * 21.00117 + baseXCopy, scaleCopy * 15.384751 + baseY);
        path.curveTo(scaleCopy * 21.00117 + baseXCopy, scaleCopy * 15.594071 + baseY,
                scaleCopy * 20.913816 + baseXCopy, scaleCopy * 15.792157 + baseY,
                scaleCopy * 20.763048 + baseXCopy, scaleCopy * 15.932923 + baseY);
        path.lineTo(scaleCopy * 20.68249 + baseXCopy, scaleCopy * 15.998316 + baseY);
        path.lineTo(scaleCopy * 15.182489 + baseXCopy, scaleCopy * 19.86469 + baseY);
        path.curveTo(scaleCopy * 14.915595 + baseXCopy, scaleCopy * 20.05231 + baseY,
                scaleCopy * 14.594639 + baseXCopy, scaleCopy * 20.036638 + baseY,
                scaleCopy * 14.354673 + baseXCopy, scaleCopy * 19.887817 + baseY);
        path.lineTo(scaleCopy * 9.249828 + baseXCopy, scaleCopy * 16.296576 + baseY);
        path.lineTo(scaleCopy * 4.18015 + baseXCopy, scaleCopy * 19.861345 + baseY);
        path.curveTo(scaleCopy * 3.7124357 + baseXCopy, scaleCopy * 20.190138 + baseY,
                scaleCopy * 3.0786943 + baseXCopy, scaleCopy * 19.89461 + baseY,
                scaleCopy * 3.005755 + baseXCopy, scaleCopy * 19.35227 + baseY);
        path.lineTo(scaleCopy * 2.9988282 + baseXCopy, scaleCopy * 19.247782 + baseY);
        path.lineTo(scaleCopy * 2.9988282 + baseXCopy, scaleCopy * 8.615251 + baseY);
        path.curveTo(scaleCopy * 2.9988282 + baseXCopy, scaleCopy * 8.4059305 + baseY,
                scaleCopy * 3.0861804 + baseXCopy, scaleCopy * 8.207845 + baseY,
                scaleCopy * 3.2369485 + baseXCopy, scaleCopy * 8.067079 + baseY);
        path.lineTo(scaleCopy * 3.3175063 + baseXCopy, scaleCopy * 8.001686 + baseY);
        path.lineTo(scaleCopy * 8.817507 + baseXCopy, scaleCopy * 4.135311 + baseY);
        path.curveTo(scaleCopy * 8.88151 + baseXCopy, scaleCopy * 4.0903187 + baseY,
                scaleCopy * 8.948622 + baseXCopy, scaleCopy * 4.057017 + baseY,
                scaleCopy * 9.01698 + baseXCopy, scaleCopy * 4.0344386 + baseY);
        path.lineTo(scaleCopy * 9.139448 + baseXCopy, scaleCopy * 4.006433 + baseY);
        path.closePath();
        // The three face outlines below wind opposite to the outer outline, so GeneralPath's
        // default non-zero rule cuts them out as holes. Reversing any one's point order would fill
        // that face solid.
        path.moveTo(scaleCopy * 19.501171 + baseXCopy, scaleCopy * 6.196227 + baseY);
        path.lineTo(scaleCopy * 15.501171 + baseXCopy, scaleCopy * 9.008136 + baseY);
        path.lineTo(scaleCopy * 15.501171 + baseXCopy, scaleCopy * 17.807117 + baseY);
        path.lineTo(scaleCopy * 19.501171 + baseXCopy, scaleCopy * 14.995209 + baseY);
        path.closePath();
        path.moveTo(scaleCopy * 8.498832 + baseXCopy, scaleCopy * 6.1928816 + baseY);
        path.lineTo(scaleCopy * 4.4988317 + baseXCopy, scaleCopy * 9.00479 + baseY);
        path.lineTo(scaleCopy * 4.4988317 + baseXCopy, scaleCopy * 17.803772 + baseY);
        path.lineTo(scaleCopy * 8.498832 + baseXCopy, scaleCopy * 14.991863 + baseY);
        path.closePath();
        path.moveTo(scaleCopy * 10.001171 + baseXCopy, scaleCopy * 6.1928816 + baseY);
        path.lineTo(scaleCopy * 10.001171 + baseXCopy, scaleCopy * 14.991864 + baseY);
        path.lineTo(scaleCopy * 14.001171 + baseXCopy, scaleCopy * 17.803774 + baseY);
        path.lineTo(scaleCopy * 14.001171 + baseXCopy, scaleCopy * 9.004791 + baseY);
        path.closePath();

        // One fill and no stroke, in a fixed colour whatever the component's state.
        g2Ref.setPaint(new Color(242, 242, 242));
        g2Ref.fill(path);
    }

    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
}
