package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Blank placeholder for missing art (information button): 16 by 16, paints nothing.
 */
public final class InfoButtonIcon implements Icon {

    private int width;
    private int height;

    public InfoButtonIcon() {
        this.width = 16;
        this.height = 16;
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
