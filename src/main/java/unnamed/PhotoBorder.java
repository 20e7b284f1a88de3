package unnamed;

import javax.swing.border.EmptyBorder;

/**
 * Blank placeholder for missing art (the photo frame of the profile editor): takes no room and
 * paints nothing.
 */
public final class PhotoBorder extends EmptyBorder {

    public PhotoBorder(byte style) {
        super(0, 0, 0, 0);
    }
}
