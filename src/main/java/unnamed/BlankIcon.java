package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The one body of the blank placeholders for missing art: keeps the size it is given and paints
 * nothing. Each named placeholder extends it with the constructor form its callers use.
 */
public class BlankIcon implements Icon {

    private int width;
    private int height;

    protected BlankIcon(int width, int height) {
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
