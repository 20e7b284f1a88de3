package unnamed;

/**
 * Blank placeholder for missing art (find, disabled): keeps the size it is given and paints nothing.
 */
public final class FindIconDisabled extends BlankIcon {

    public FindIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
