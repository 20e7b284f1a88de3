package unnamed;

/**
 * Blank placeholder for missing art (save): keeps the size it is given and paints nothing.
 */
public final class SaveIcon extends BlankIcon {

    public SaveIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
