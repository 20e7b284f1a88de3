package unnamed;

/**
 * Blank placeholder for missing art (profiles): keeps the size it is given and paints nothing.
 */
public final class ProfilesIcon extends BlankIcon {

    public ProfilesIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
