package unnamed;

/**
 * Data is loaded into this object during a calculation session, one object
 * per category and field of a {@link ReportBuilder}.
 * It acts sort of a temporary storage for the purposes of report building.
 *
 */
public final class MetricStats {
    
	/** Name of the report */
	public String name = null;
	
    /** Indicates if this field contains data. This field will be true if the
     * first valid reading was processed successfully. */
    public boolean hasData = false;
    
    /** The total number of times the metric was read */
    public double count = 0.0;
    
    /** The smallest value for this metric. If none of the values were valid,
     * then the max value is assumed. */
    public double minimum = Double.MAX_VALUE;
    
    /** The largest value for this metric. If none of the values were valid,
     * the lowest value is assumed. */
    public double maximum = -Double.MAX_VALUE;
    
    /** The average for this data. */
    public double average = 0.0;
    
    /* Used in the calculation */
    /**
     * Number of days with a record that were examined
     */
    public double sum = 0.0;
    /**
     * Sum of all values read
     */
    public double total = 0.0;
    
    /** The value (or time) of this metric on the first day it is encountered
     * inside the searched range. */
    public double first = 0.0;
    
    /** The value of this metric on the last day it is encountered (as above),
     * unless this day is also the first day. */
    public double last = 0.0;
    
    /** The change in this metric, represented as a percentage: the first
     * value subtracted from the last value, the difference divided by the
     * first value, and multiplied by 100 to turn it into a percent:<br>
     * {@code
     * ((last - first) / first) * 100
     * }
     */
    public double percentChange = 0.0;
    
    /**
     * Creates empty stats for the given report.
     * @param reportName Name of the report
     */
    public MetricStats(String reportName) {
        // Other fields start empty: minimum at Double.MAX_VALUE and maximum at -Double.MAX_VALUE
        // so the first reading replaces both, while average and percentChange stay 0 unless
        // ReportBuilder sets them. count and sum are doubles but are only ever increased by one.
        name = reportName;
    }
}
