package unnamed;

/**
 * Blank placeholder for missing art (paste): keeps the size it is given and paints nothing.
 */
public final class PasteIcon extends BlankIcon {

    public PasteIcon(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
