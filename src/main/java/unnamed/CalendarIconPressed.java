package unnamed;

/**
 * Blank placeholder for missing art (calendar, pressed): keeps the size it is given and paints nothing.
 */
public final class CalendarIconPressed extends BlankIcon {

    public CalendarIconPressed(int width, int height, int offsetX) {
        super(width, height);
    }
}
