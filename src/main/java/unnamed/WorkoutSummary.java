package unnamed;

/**
 * The values of a cardio workout form that its summary window shows (ShowSummaryListener fills it).
 */
public final class WorkoutSummary {
    public String title = "";
    public String distance = "";
    public String duration = "";
    public String speed = "";
    public String heartRate = "";
    public String calories = "";
    public String notes = "";
    public String subtype = "";
}
