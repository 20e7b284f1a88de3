package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their TOTAL parameter.
 *
 */
final class TotalComparator implements Comparator {
    
	/**
	 * Compares total values between two instances of {@code MetricStats}
	 * @param arg1 First of two metrics to compare
	 * @param arg2 Second of two metrics to compare
	 * @return An indicator of whether the first metric total is larger
	 * than, less than, or equal to the second metric
	 */
    @Override
    public final int compare(Object arg1, Object arg2) {
    	
    	// Both arguments must be MetricStats, or the cast throws.
    	MetricStats m1 = (MetricStats) arg1;       
        MetricStats m2 = (MetricStats) arg2;
        int compareVal = 0;
        
        // Sorts in ascending order; totals include only nonzero readings, so a field with no data
        // sorts as 0.
        if (m1.total < m2.total) {
            compareVal = -1;
        } else if (m1.total > m2.total) {
            compareVal = 1;
        }
        return compareVal;
        
    } /* compare() */
}
