/*
 * Defaults to a 30-day range ending today, in the Measurements category with the Last 30 Days
 * choice.
 */
package unnamed;

/** The Reports tab settings of the user preferences (<rep>), as ProfileStore reads them. */
public final class ReportSection {
    public CalendarUtil calendar = new CalendarUtil();
    public String category = "Measurements";
    public String type = "";
    public String defaultRange = "Last 30 Days";
    public String footer = "";
    public CalendarDate endData = CalendarUtil.today();
    /**
     * Relies on endData being set first. minusDays by 29 counts today as one of the 30 days, so an
     * end on the 30th gives a start on the 1st.
     */
    public CalendarDate startData = this.calendar.minusDays(this.endData, 29);
    public CategoryFilter categoryFilter = new CategoryFilter();

    public final String toXml() {
        return "<ca>" + this.category + "</>" + "<pt>" + this.type + "</>" + "<dr>" + this.defaultRange + "</>"
                + "<fo>" + this.footer + "</>" + "<sd>" + this.startData.toXml() + "</sd>"
                + "<ed>" + this.endData.toXml() + "</ed>" + "<cfd>" + this.categoryFilter.serialize() + "</cfd>";
    }
}
