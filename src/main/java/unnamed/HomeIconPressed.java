package unnamed;

/**
 * Blank placeholder for missing art (home, pressed): keeps the size it is given and paints nothing.
 */
public final class HomeIconPressed extends BlankIcon {

    public HomeIconPressed(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
