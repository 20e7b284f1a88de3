package unnamed;

/**
 * Blank placeholder for missing art (statistics): keeps the size it is given and paints nothing.
 */
public final class StatisticsIcon extends BlankIcon {

    public StatisticsIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
