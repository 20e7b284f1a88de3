/*
 * Builds a statistics table for the current profile. refresh makes a ReportBuilder over the chosen
 * date range, keeps the statistics keys that start with the chosen category and have data, sorts
 * the field names and adds one formatted row for each. The range box, the category box and the
 * Refresh button all call refresh through StatisticsRefreshListener. The six date boxes count only
 * when the range is Range Below; otherwise the start comes from ReportsPanel.rangeStart and the
 * end is today.
 */
package unnamed;

import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The Statistics tab: the signed-in profile's statistics for a date range and category, one row
 * for each field recorded in the range (entries, minimum, maximum, average, total, % change),
 * formatted by the rules of the Group Statistics table.
 */
public final class StatisticsPanel2 extends JPanel {

    private static final String[] COLUMNS = {
        "Field", "Entries", "Minimum", "Maximum", "Average", "Total", "% Change" };
    /** Names of the coded values 1, 2, 3...; see ReportBuilder's code table */
    private static final String[][] CODE_NAMES = {
        { "Difficulty", "Easy", "Moderate", "Hard" },
        { "Workout Rating", "Poor", "Good", "Excellent" },
        { "Weather", "Snow", "Rain", "Cloudy", "Partly Sunny", "Sunny" },
        { "Wind Speed", "Calm", "L. Air", "L. Breeze", "G. Breeze", "M. Breeze", "F. Breeze",
            "S. Breeze", "N. Gale" } };

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    JComboBox rangeBox;
    JComboBox categoryBox;
    /** Start month, day and year, then end month, day and year, for "Range Below" */
    JComboBox[] dateBoxes;
    JTable table;
    DefaultTableModel tableModel;
    private CalendarUtil calendarUtil = new CalendarUtil();

    public StatisticsPanel2(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;

        rangeBox = new JComboBox(ReportsPanel.RANGES);
        // The third entry of ReportsPanel.RANGES is the range selected at start.
        rangeBox.setSelectedIndex(2);
        rangeBox.setToolTipText("Specifies date range to include in table.");
        categoryBox = new JComboBox(ReportBuilder.categoryNames);
        categoryBox.setSelectedItem("Measurements");
        categoryBox.setToolTipText("Specifies the category to be included in the statistics table.");
        JButton refreshButton = new JButton("Refresh");
        JPanel top = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
        top.add(rangeBox);
        top.add(categoryBox);
        top.add(refreshButton);

        dateBoxes = ReportsPanel.dateBoxes(calendarUtil);
        CalendarDate today = CalendarUtil.today();
        // Fills the custom range with the last 30 days, today included: today minus 29 through
        // today.
        ReportsPanel.setDate(dateBoxes, 0, calendarUtil.minusDays(today, 29));
        ReportsPanel.setDate(dateBoxes, 3, today);

        tableModel = new DefaultTableModel(COLUMNS, 0);
        table = new JTable(tableModel);
        // A null default editor stops cells from being edited.
        table.setDefaultEditor(Object.class, null);
        table.getColumnModel().getColumn(0).setPreferredWidth(200);
        ReportsPanel.layOut(this, frame.theme.panelBackground, top, dateBoxes, table);

        // Listeners are added after the boxes are set up, so these first selections do not call
        // refresh before the table exists.
        rangeBox.addActionListener(new StatisticsRefreshListener(this));
        categoryBox.addActionListener(new StatisticsRefreshListener(this));
        refreshButton.addActionListener(new StatisticsRefreshListener(this));
        refresh();
    }

    /** Builds the profile's report for the range and lists the category's fields that have data. */
    public void refresh() {
        String range = (String) rangeBox.getSelectedItem();
        String category = (String) categoryBox.getSelectedItem();
        // The date boxes are enabled only for Range Below, and every refresh checks this again.
        boolean below = range.equals("Range Below");
        for (int i = 0; i < dateBoxes.length; i++) {
            dateBoxes[i].setEnabled(below);
        }
        CalendarDate end = CalendarUtil.today();
        // rangeStart is computed even for Range Below, and the boxes' dates then replace it.
        CalendarDate start = ReportsPanel.rangeStart(range, end, calendarUtil);
        if (below) {
            start = ReportsPanel.readDate(dateBoxes, 0, calendarUtil);
            end = ReportsPanel.readDate(dateBoxes, 3, calendarUtil);
        }
        // Builds a new report for frame.currentProfile on every refresh.
        ReportBuilder report = new ReportBuilder(frame, dataHub, frame.currentProfile, start, end, null);
        Vector fields = new Vector();
        for (Enumeration keys = report.statistics.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            // Keys are the category name followed by the field name; only matches with data are
            // kept, the prefix is cut off for display, and it is added back for the lookup below.
            if (key.startsWith(category)
                && ((MetricStats) report.statistics.get(key)).hasData) {
                fields.add(key.substring(category.length()));
            }
        }
        // Natural string order, so rows appear alphabetically by field name.
        Collections.sort(fields);
        // Clears the old rows first, so each refresh replaces the table.
        tableModel.setRowCount(0);
        for (int i = 0; i < fields.size(); i++) {
            String field = (String) fields.get(i);
            tableModel.addRow(formatRow(category, field,
                (MetricStats) report.statistics.get(category + field)));
        }
    }

    /**
     * One table row: times as times, coded values by name, counts as a total only; totals are
     * left out where summing means nothing (measurements, medical, averages, maximums,
     * temperature, incline, cadence).
     */
    private String[] formatRow(String category, String field, MetricStats stats) {
        // Defaults: count with 2 decimals, dashes from minimum through total, and a blank %
        // change; each branch overwrites only the cells that suit it.
        String[] row = { field, DoubleParser.formatValue(stats.count, 2), "-", "-", "-", "-", "" };
        double[] values = { stats.minimum, stats.maximum, stats.average };
        boolean clock = field.equals("Start Time");
        // Time fields go through formatTime; only Start Time is shown as a clock time, and only
        // Total Time gets a total.
        if (field.equals("Total Time") || field.equals("Pace") || clock) {
            for (int i = 0; i < 3; i++) {
                row[2 + i] = calendarUtil.formatTime(values[i], clock);
            }
            if (field.equals("Total Time")) {
                row[5] = calendarUtil.formatTime(stats.total, false);
            }
        } else if (codeNames(field) != null) {
            String[] names = codeNames(field);
            for (int i = 0; i < 3; i++) {
                int code = (int) values[i];
                // Codes are truncated to int, and codes outside the name list show blank; for
                // example, an average Weather of 3.6 shows as Cloudy.
                row[2 + i] = code >= 1 && code < names.length ? names[code] : "";
            }
        } else if (field.indexOf("Count") >= 0) {
            // Count fields keep dashes for minimum, maximum and average and show only the total.
            row[5] = DoubleParser.formatValue(stats.total, 2);
        } else {
            for (int i = 0; i < 3; i++) {
                row[2 + i] = DoubleParser.formatValue(values[i], 2);
            }
            row[6] = DoubleParser.formatValue(stats.percentChange, 2);
            if (!(category.equals("Measurements") || category.equals("Medical")
                || field.startsWith("Average") || field.startsWith("Maximum")
                || field.startsWith("E. Max") || field.startsWith("Temperature")
                || field.startsWith("Incline") || field.startsWith("Cadence"))) {
                row[5] = DoubleParser.formatValue(stats.total, 2);
            }
        }
        return row;
    }

    /** The names of a coded field's values, from index 1, or null for other fields */
    private static String[] codeNames(String field) {
        for (int i = 0; i < CODE_NAMES.length; i++) {
            if (CODE_NAMES[i][0].equals(field)) {
                return CODE_NAMES[i];
            }
        }
        return null;
    }
}
