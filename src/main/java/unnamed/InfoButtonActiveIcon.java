package unnamed;

/**
 * Blank placeholder for missing art (information button, pressed): 16 by 16, paints nothing.
 */
public final class InfoButtonActiveIcon extends BlankIcon {

    public InfoButtonActiveIcon() {
        super(16, 16);
    }
}
