package unnamed;

/**
 * Blank placeholder for missing art (statistics, disabled): keeps the size it is given and paints nothing.
 */
public final class StatisticsIconDisabled extends BlankIcon {

    public StatisticsIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
