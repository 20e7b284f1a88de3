package unnamed;

/** The calendar settings of the user preferences (<cal>), as ProfileStore reads them. */
public final class CalorieLog {
    public String startDate = "";
    public String defaultRange = "";
    public String category = "";

    public final String toXml() {
        return "<ca>" + this.startDate + "</>" + "<df>" + this.defaultRange + "</>" + "<sy>" + this.category + "</>";
    }
}
