package unnamed;

/**
 * Blank placeholder for missing art (find): keeps the size it is given and paints nothing.
 */
public final class FindIcon extends BlankIcon {

    public FindIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
