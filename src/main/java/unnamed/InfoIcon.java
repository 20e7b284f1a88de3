package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Blank placeholder for missing art (information): keeps the size it is given and paints nothing.
 */
public final class InfoIcon implements Icon {

    private int width;
    private int height;

    public InfoIcon(int width, int height, int offsetX) {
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
