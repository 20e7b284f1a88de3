package unnamed;

import java.util.Comparator;

/**
 * Compares two objects by their AVERAGE parameter.
 *
 */
final class AverageComparator implements Comparator {
    
    /**
     * Compares average value of given objects, being specific to MetricStats.
     * @param arg1 Top object
     * @param arg2 Bottom object
     */
    @Override
    public final int compare(Object arg1, Object arg2) {
    	
    	// Anything other than MetricStats fails here with ClassCastException.
    	MetricStats m1 = (MetricStats) arg1;
    	MetricStats m2 = (MetricStats) arg2;
    	
    	/* Index of which object is less, or equal, to the other (if at all) */
        int compareVal = 0;
        
        // Sorts in ascending order; a NaN average compares equal to every value because neither
        // test holds.
        if (m1.average < m2.average) {
            compareVal = -1;
        } else if (m1.average > m2.average) {
            compareVal = 1;
        }
        
        return compareVal;
        
    } /* compare() */
}
