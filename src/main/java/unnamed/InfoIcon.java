package unnamed;

/**
 * Blank placeholder for missing art (information): keeps the size it is given and paints nothing.
 */
public final class InfoIcon extends BlankIcon {

    public InfoIcon(int width, int height, int offsetX) {
        super(width, height);
    }
}
