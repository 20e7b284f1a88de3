package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Blank placeholder for missing art (photo): keeps the size it is given and paints nothing.
 */
public final class PhotoPlaceholderIcon implements Icon {

    private int width;
    private int height;

    public PhotoPlaceholderIcon(int width, int height, Color color) {
        this.width = width;
        this.height = height;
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
    }
}
