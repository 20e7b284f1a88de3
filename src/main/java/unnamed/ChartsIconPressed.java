package unnamed;

/**
 * Blank placeholder for missing art (charts, pressed): keeps the size it is given and paints nothing.
 */
public final class ChartsIconPressed extends BlankIcon {

    public ChartsIconPressed(int width, int height, int offsetX) {
        super(width, height);
    }
}
