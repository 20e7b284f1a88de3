package unnamed;

/**
 * Blank placeholder for missing art (profiles, disabled): keeps the size it is given and paints nothing.
 */
public final class ProfilesIconDisabled extends BlankIcon {

    public ProfilesIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
