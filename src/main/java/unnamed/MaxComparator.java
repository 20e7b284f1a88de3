package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their MAXIMUM parameter.
 *
 */
final class MaxComparator implements Comparator {
    
    /**
     * Compares maximum of two given objects, specific to MetricStats
     * @param arg1 Object to compare with
     * @param arg2 Other object to compare with
     */
    @Override
    public final int compare(Object arg1, Object arg2) {
        // Both arguments must be MetricStats, or the cast throws.
        MetricStats m1 = (MetricStats) arg1;
        MetricStats m2 = (MetricStats) arg2;
        
        /* Index indicating if the object is more or less than the other (if at
         * all) */
        int compareVal = 0;
        
        // Sorts in ascending order; a field with no data keeps -Double.MAX_VALUE and sorts first.
        if (m1.maximum < m2.maximum) {
            compareVal = -1;
        } else if (m1.maximum > m2.maximum) {
            compareVal = 1;
        }
        
        return compareVal;
    } /* compare() */
}
