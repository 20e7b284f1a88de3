package unnamed;

/**
 * Blank placeholder for missing art (calculator): keeps the size it is given and paints nothing.
 */
public final class CalculatorIcon2 extends BlankIcon {

    public CalculatorIcon2(int size, int offsetX, int offsetY) {
        super(size, size);
    }
}
