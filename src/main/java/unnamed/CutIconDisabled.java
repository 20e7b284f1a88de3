package unnamed;

/**
 * Blank placeholder for missing art (cut, disabled): keeps the size it is given and paints nothing.
 */
public final class CutIconDisabled extends BlankIcon {

    public CutIconDisabled(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
