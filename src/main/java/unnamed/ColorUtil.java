package unnamed;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colour helper shared by the vector icons.
 */
public final class ColorUtil {

    /**
     * Returns the light label colour in place of a dark glyph colour while the look and feel is
     * dark (light label text), so the icons stay visible; otherwise the colour itself. It is read
     * on every paint, so a theme switch shows at once.
     */
    public static Color adjust(Color color) {
        Color foreground = UIManager.getColor("Label.foreground");
        if (foreground != null && !ThemeColors.isDark(foreground) && ThemeColors.isDark(color)) {
            return foreground;
        }
        return color;
    }
}
