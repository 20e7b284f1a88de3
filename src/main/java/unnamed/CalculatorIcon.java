package unnamed;

/**
 * Blank placeholder for missing art (calculator): keeps the size it is given and paints nothing.
 */
public final class CalculatorIcon extends BlankIcon {

    public CalculatorIcon(int width, int height, int offsetX, int offsetY) {
        super(width, height);
    }
}
