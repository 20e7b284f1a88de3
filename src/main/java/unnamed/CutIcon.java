package unnamed;

/**
 * Blank placeholder for missing art (cut): keeps the size it is given and paints nothing.
 */
public final class CutIcon extends BlankIcon {

    public CutIcon(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
