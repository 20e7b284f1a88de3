package unnamed;

/**
 * Blank placeholder for missing art (paste, disabled): keeps the size it is given and paints nothing.
 */
public final class PasteIconDisabled extends BlankIcon {

    public PasteIconDisabled(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
