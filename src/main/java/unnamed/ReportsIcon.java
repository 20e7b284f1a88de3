package unnamed;

/**
 * Blank placeholder for missing art (reports): keeps the size it is given and paints nothing.
 */
public final class ReportsIcon extends BlankIcon {

    public ReportsIcon(int width, int height, int offsetX) {
        super(width, height);
    }
}
