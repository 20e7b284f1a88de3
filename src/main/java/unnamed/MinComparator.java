package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their MINIMUM parameter.
 *
 */
final class MinComparator implements Comparator {
    
    /**
     * Compares minimum values between two objects, where those objects are
     * instances of MetricStats
     * @param arg1 An object of type MetricStats
     * @param arg2 Another comparand
     * @return An indication of the relationship of one object to the other
     */
    @Override
    public final int compare(Object arg1, Object arg2) {
        // Both arguments must be MetricStats, or the cast throws.
        MetricStats m1 = (MetricStats) arg1;
        MetricStats m2 = (MetricStats) arg2;
        int compareVal = 0;
        // Sorts in ascending order; a field with no data keeps Double.MAX_VALUE and sorts last.
        if (m1.minimum < m2.minimum) {
            compareVal = -1;
        } else if (m1.minimum > m2.minimum) {
            compareVal = 1;
        }
        return compareVal;
    }
}
