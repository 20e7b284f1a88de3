package unnamed;

/**
 * Blank placeholder for missing art (cardio workout): keeps the size it is given and paints nothing.
 */
public final class CardioIcon extends BlankIcon {

    public CardioIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
