package unnamed;

/**
 * Blank placeholder for missing art (statistics, pressed): keeps the size it is given and paints nothing.
 */
public final class StatisticsIconPressed extends BlankIcon {

    public StatisticsIconPressed(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
