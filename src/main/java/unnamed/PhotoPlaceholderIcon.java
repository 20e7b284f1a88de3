package unnamed;

import java.awt.Color;

/**
 * Blank placeholder for missing art (photo): keeps the size it is given and paints nothing.
 */
public final class PhotoPlaceholderIcon extends BlankIcon {

    public PhotoPlaceholderIcon(int width, int height, Color color) {
        super(width, height);
    }
}
