package unnamed;

/**
 * Blank placeholder for missing art (journal, pressed): keeps the size it is given and paints nothing.
 */
public final class JournalIconPressed extends BlankIcon {

    public JournalIconPressed(int size, int offsetX) {
        super(size, size);
    }
}
