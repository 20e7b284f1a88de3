package unnamed;

/**
 * Blank placeholder for missing art (save, pressed): keeps the size it is given and paints nothing.
 */
public final class SaveIconPressed extends BlankIcon {

    public SaveIconPressed(int width, int height, int offsetX) {
        super(width, height);
    }
}
