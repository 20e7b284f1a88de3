package unnamed;

/**
 * Blank placeholder for missing art (weight training, disabled): keeps the size it is given and paints nothing.
 */
public final class WeightIconDisabled extends BlankIcon {

    public WeightIconDisabled(int width, int height) {
        super(width, height);
    }
}
