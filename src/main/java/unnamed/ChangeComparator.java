package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their CHANGE parameter.
 *
 */
final class ChangeComparator implements Comparator {
    
	/**
	 * Compares the percent change between this MetricStats and another
	 * @param arg1 A MetricStats object
	 * @param arg2 Another MetricStats object
	 * @return An indication of the difference in {@code percentChange} fields
	 */
    @Override
    public final int compare(Object arg1, Object arg2) {
    	// Both arguments must be MetricStats, or the cast throws.
    	MetricStats m1 = (MetricStats) arg1;
    	MetricStats m2 = (MetricStats) arg2;
        int compareVal = 0;
        // Sorts in ascending order; fields with no data keep 0 and sort among the zero changes.
        if (m1.percentChange < m2.percentChange) {
            compareVal = -1;
        } else if (m1.percentChange > m2.percentChange) {
            compareVal = 1;
        }
        return compareVal;
    }
}
