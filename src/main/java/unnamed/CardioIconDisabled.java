package unnamed;

/**
 * Blank placeholder for missing art (cardio workout, disabled): keeps the size it is given and paints nothing.
 */
public final class CardioIconDisabled extends BlankIcon {

    public CardioIconDisabled(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
