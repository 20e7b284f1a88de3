package unnamed;

/**
 * Blank placeholder for missing art (journal): keeps the size it is given and paints nothing.
 */
public final class JournalIcon extends BlankIcon {

    public JournalIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
