package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The saved chart definitions of the user preferences (<cha>), one TrendChart per <i> item. A new
 * list holds the same default chart ProfileStore adds when none is stored.
 */
public final class ChallengeList {
    public CalendarUtil calendar = new CalendarUtil();
    public Vector trends = new Vector(1);

    public ChallengeList() {
        CalendarDate end = CalendarUtil.today();
        CalendarDate start = this.calendar.minusDays(end, 30);
        this.trends.add(new TrendChart("Last 30 Days", "Bar", "Nutrition", "Total Calories",
                "3", false, false, start, end, false, new CategoryFilter()));
    }

    public final String toXml() {
        String xml = "";
        Enumeration charts = this.trends.elements();
        while (charts.hasMoreElements()) {
            xml = xml + "<i>" + ((TrendChart) charts.nextElement()).serialize() + "</i>";
        }
        return xml;
    }
}
