package unnamed;

/**
 * Blank placeholder for missing art (mail, disabled): keeps the size it is given and paints nothing.
 */
public final class MailIconDisabled extends BlankIcon {

    public MailIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
