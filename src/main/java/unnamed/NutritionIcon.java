package unnamed;

/**
 * Blank placeholder for missing art (nutrition): keeps the size it is given and paints nothing.
 */
public final class NutritionIcon extends BlankIcon {

    public NutritionIcon(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
