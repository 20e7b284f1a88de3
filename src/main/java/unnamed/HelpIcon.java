package unnamed;

/**
 * Blank placeholder for missing art (help): keeps the size it is given and paints nothing.
 */
public final class HelpIcon extends BlankIcon {

    public HelpIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
