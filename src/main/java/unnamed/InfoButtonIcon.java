package unnamed;

/**
 * Blank placeholder for missing art (information button): 16 by 16, paints nothing.
 */
public final class InfoButtonIcon extends BlankIcon {

    public InfoButtonIcon() {
        super(16, 16);
    }
}
