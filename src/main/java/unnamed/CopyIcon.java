package unnamed;

/**
 * Blank placeholder for missing art (copy): keeps the size it is given and paints nothing.
 */
public final class CopyIcon extends BlankIcon {

    public CopyIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
