package unnamed;

/**
 * Blank placeholder for missing art (charts): keeps the size it is given and paints nothing.
 */
public final class ChartsIcon extends BlankIcon {

    public ChartsIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
