package unnamed;

/**
 * Blank placeholder for missing art (calendar): keeps the size it is given and paints nothing.
 */
public final class CalendarIcon extends BlankIcon {

    public CalendarIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
