package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their COUNT parameter.
 *
 */
final class CountComparator implements Comparator {
    
	/**
	 * Compares count values of given objects, being specific to MetricStats.
	 * @param arg1 Object to compare with
	 * @param arg2 Other object to compare with
	 */
    @Override
    public final int compare(Object arg1, Object arg2) {
        // Both arguments must be MetricStats, or the cast throws.
        MetricStats m1 = (MetricStats) arg1;
        MetricStats m2 = (MetricStats) arg2;
        
        /* -1 (less); 0 (equal); 1 (more) */
        int compareVal = 0;
        
        // Sorts in ascending order; equal counts return 0, so a stable sort keeps their original
        // order.
        if (m1.count < m2.count) {
            compareVal = -1;
        } else if (m1.count > m2.count) {
            compareVal = 1;
        }
        
        return compareVal;
    }
}
