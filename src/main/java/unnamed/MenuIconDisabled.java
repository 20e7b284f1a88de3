package unnamed;

/**
 * Blank placeholder for missing art (menu folder, disabled): keeps the size it is given and paints nothing.
 */
public final class MenuIconDisabled extends BlankIcon {

    public MenuIconDisabled(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
