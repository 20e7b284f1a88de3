package unnamed;

/**
 * Blank placeholder for missing art (copy, disabled): keeps the size it is given and paints nothing.
 */
public final class CopyIconDisabled extends BlankIcon {

    public CopyIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
