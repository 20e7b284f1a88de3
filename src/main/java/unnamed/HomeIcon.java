package unnamed;

/**
 * Blank placeholder for missing art (home): keeps the size it is given and paints nothing.
 */
public final class HomeIcon extends BlankIcon {

    public HomeIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
