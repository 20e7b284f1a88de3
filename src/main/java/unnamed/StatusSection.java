package unnamed;

/**
 * The Group Statistics settings of the user preferences (<sta>), as ProfileStore reads them; footer
 * "Y" means the cardio filter is on.
 */
public final class StatusSection {
    public CalendarUtil calendar = new CalendarUtil();
    public String category = "Measurements";
    public String waterAmount = "";
    public String defaultRange = "Last 30 Days";
    public String footer = "";
    public CalendarDate endData = CalendarUtil.today();
    public CalendarDate startData = this.calendar.minusDays(this.endData, 29);
    public CategoryFilter categoryFilter = new CategoryFilter();

    public final String toXml() {
        return "<ca>" + this.category + "</>" + "<wk>" + this.waterAmount + "</>" + "<dr>" + this.defaultRange + "</>"
                + "<fo>" + this.footer + "</>" + "<sd>" + this.startData.toXml() + "</sd>"
                + "<ed>" + this.endData.toXml() + "</ed>" + "<cfd>" + this.categoryFilter.serialize() + "</cfd>";
    }
}
