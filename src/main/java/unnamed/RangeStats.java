package unnamed;

/**
 * Running statistics over a range of values
 *
 */
public final class RangeStats {
    /**
     * Public mutable fields that callers read and update directly.
     */
    public boolean hasValue = false;
    public double sum = 0.0;
    public double minimum = Double.MAX_VALUE;
    public double maximum = Double.MIN_VALUE;
    public double first = 0.0;
    public double last = 0.0;
    public double total = 0.0;
}
