package unnamed;

/**
 * Blank placeholder for missing art (print): keeps the size it is given and paints nothing.
 */
public final class PrintIcon extends BlankIcon {

    public PrintIcon(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
