package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The Reports tab: the raw journal values of the signed-in profile, one row for each day with
 * values in the chosen category, for a date range. The range, category and dates are kept in the
 * profile's report settings (&lt;rep&gt;).
 */
public final class ReportsPanel extends JPanel {

    /** The range choices, as on the Group Statistics tab */
    static final String[] RANGES = {
        "Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months",
        "Last 6 Months", "Last Year", "Range Below" };
    /** Days before today at which each range but "Range Below" starts */
    private static final int[] RANGE_DAYS = { 6, 13, 29, 89, 179, 364 };
    private static final String[] MONTHS = {
        "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    /** The saved report settings; RangeSelectionListener stores the chosen range in them */
    ReportSection rangeSettings;
    JComboBox rangeCombo;
    JComboBox categoryCombo;
    /* The six "Range Below" boxes: start month, day and year, then end month, day and year. */
    JComboBox rangeFrom;
    JComboBox rangeUnit;
    JComboBox rangeSpinner;
    JComboBox rangeTo;
    JComboBox rangeLabel;
    JComboBox rangeCheck;
    JTable table;
    DefaultTableModel tableModel;
    private CalendarUtil calendarUtil = new CalendarUtil();

    public ReportsPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        rangeSettings = profile.userPreferences.reportSection;

        rangeCombo = new JComboBox(RANGES);
        rangeCombo.setToolTipText("Specifies date range to include in the report.");
        categoryCombo = new JComboBox(ReportBuilder.categoryNames);
        categoryCombo.setSelectedItem(rangeSettings.category);
        categoryCombo.setToolTipText("Specifies the category of the report.");
        JButton refreshButton = new JButton("Refresh");
        JPanel top = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
        top.add(rangeCombo);
        top.add(categoryCombo);
        top.add(refreshButton);

        JComboBox[] boxes = dateBoxes(calendarUtil);
        rangeFrom = boxes[0];
        rangeUnit = boxes[1];
        rangeSpinner = boxes[2];
        rangeTo = boxes[3];
        rangeLabel = boxes[4];
        rangeCheck = boxes[5];
        setDate(boxes, 0, rangeSettings.startData);
        setDate(boxes, 3, rangeSettings.endData);

        tableModel = new DefaultTableModel();
        table = new JTable(tableModel);
        // The report only shows the journal; its cells are not edited here.
        table.setDefaultEditor(Object.class, null);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        layOut(this, frame.theme.panelBackground, top, boxes, table);

        refreshButton.addActionListener(new RefreshListener(this));
        categoryCombo.addActionListener(new RefreshListener(this));
        rangeCombo.addActionListener(new RangeSelectionListener(this));
        // Selecting fires RangeSelectionListener, which sets the date boxes' state and refreshes.
        rangeCombo.setSelectedItem(rangeSettings.defaultRange);
    }

    /**
     * Lists, for every day of the range with a value in the category, the day's values of each
     * field of the category; a field with several entries that day shows them joined by commas.
     */
    public void refresh() {
        String category = (String) categoryCombo.getSelectedItem();
        JComboBox[] boxes = { rangeFrom, rangeUnit, rangeSpinner, rangeTo, rangeLabel, rangeCheck };
        CalendarDate end = CalendarUtil.today();
        CalendarDate start = rangeStart((String) rangeCombo.getSelectedItem(), end, calendarUtil);
        if ("Range Below".equals(rangeCombo.getSelectedItem())) {
            start = readDate(boxes, 0, calendarUtil);
            end = readDate(boxes, 3, calendarUtil);
        }
        rangeSettings.category = category;
        rangeSettings.startData = start;
        rangeSettings.endData = end;

        // Counts are derived from the entries rather than recorded, so they are left out.
        String[] labels = ReportBuilder.workoutLabels;
        String[][] lists = {
            ReportBuilder.workoutLabels, ReportBuilder.activityLabels,
            ReportBuilder.nutritionLabels, ReportBuilder.measurementLabels,
            ReportBuilder.healthLabels, ReportBuilder.environmentLabels };
        for (int c = 0; c < lists.length; c++) {
            if (ReportBuilder.categoryNames[c].equals(category)) {
                labels = lists[c];
            }
        }
        Vector fields = new Vector();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].indexOf("Count") < 0) {
                fields.add(labels[i]);
            }
        }
        java.util.Collections.sort(fields);
        Vector columns = new Vector(fields);
        columns.add(0, "Date");

        Vector rows = new Vector();
        WorkoutSource source = new WorkoutSource(frame, frame.currentProfile);
        String endKey = end.toKey();
        for (CalendarDate day = start; day.toKey().compareTo(endKey) <= 0;
            day = calendarUtil.addDays(day, 1)) {
            if (source.getRecord(day) == null) {
                continue;
            }
            Vector row = new Vector();
            row.add(CalendarUtil.formatDate(day));
            boolean found = false;
            for (int i = 0; i < fields.size(); i++) {
                String field = (String) fields.get(i);
                String[] values = source.getValues(day, category, field, null);
                String text = "";
                for (int v = 0; values != null && v < values.length; v++) {
                    // Blank and zero readings count as not recorded, as in the statistics.
                    if (!values[v].matches("[0-9.: ]*")
                        || calendarUtil.parseTime(values[v], "Time") != 0.0) {
                        text = text.equals("") ? values[v] : text + ", " + values[v];
                    }
                }
                found = found || !text.equals("");
                row.add(text);
            }
            if (found) {
                rows.add(row);
            }
        }
        tableModel.setDataVector(rows, columns);
        // Each column as wide as its header and its widest value; the table scrolls sideways.
        for (int c = 0; c < table.getColumnCount(); c++) {
            TableColumn column = table.getColumnModel().getColumn(c);
            int width = table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table,
                column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
            for (int r = 0; r < table.getRowCount(); r++) {
                width = Math.max(width, table.prepareRenderer(table.getCellRenderer(r, c), r, c).getPreferredSize().width);
            }
            column.setPreferredWidth(width + 8);
        }
    }

    /**
     * The first day of a range that ends today; "Range Below" and unknown texts give 30 days.
     */
    static CalendarDate rangeStart(String range, CalendarDate today, CalendarUtil cu) {
        int index = Arrays.asList(RANGES).indexOf(range);
        return cu.minusDays(today, index >= 0 && index < RANGE_DAYS.length ? RANGE_DAYS[index] : 29);
    }

    /**
     * Month, day and year boxes for a start date, then the same for an end date. Each month lists
     * 31 days; readDate moves a day past the month's end back to its last day.
     */
    static JComboBox[] dateBoxes(CalendarUtil cu) {
        String[] days = new String[31];
        for (int i = 0; i < days.length; i++) {
            days[i] = Integer.toString(i + 1);
        }
        String[] years = new String[cu.maxYear - cu.minYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(cu.maxYear - i);
        }
        JComboBox[] boxes = new JComboBox[6];
        for (int i = 0; i < 6; i += 3) {
            boxes[i] = new JComboBox(MONTHS);
            boxes[i + 1] = new JComboBox(days);
            boxes[i + 2] = new JComboBox(new DefaultComboBoxModel(years));
        }
        return boxes;
    }

    /**
     * Lays out a range panel in the background colour: the choices on top, the row of date boxes
     * under them, the table below both.
     */
    static void layOut(JPanel panel, Color background, JPanel top, JComboBox[] boxes, JTable table) {
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 2));
        addDates(dates, boxes);
        JPanel header = new JPanel(new BorderLayout());
        header.add(top, BorderLayout.NORTH);
        header.add(dates, BorderLayout.SOUTH);
        panel.setLayout(new BorderLayout());
        panel.add(header, BorderLayout.NORTH);
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.setBackground(background);
        top.setBackground(background);
        dates.setBackground(background);
        header.setBackground(background);
    }

    /** Puts the start date's boxes, "To:" and the end date's boxes in the row. */
    static void addDates(JPanel dates, JComboBox[] boxes) {
        for (int i = 0; i < boxes.length; i++) {
            if (i == 3) {
                dates.add(new JLabel("  To:  "));
            }
            dates.add(boxes[i]);
        }
    }

    /** Shows date in the three boxes from boxes[first] on. */
    static void setDate(JComboBox[] boxes, int first, CalendarDate date) {
        boxes[first].setSelectedIndex(date.month - 1);
        boxes[first + 1].setSelectedIndex(date.day - 1);
        boxes[first + 2].setSelectedItem(Integer.toString(date.year));
    }

    /** The date shown in the three boxes from boxes[first] on. */
    static CalendarDate readDate(JComboBox[] boxes, int first, CalendarUtil cu) {
        int month = boxes[first].getSelectedIndex() + 1;
        int year = Integer.parseInt((String) boxes[first + 2].getSelectedItem());
        int days = cu.dayCount(cu.makeDate(month, 1, year));
        return cu.makeDate(month, Math.min(boxes[first + 1].getSelectedIndex() + 1, days), year);
    }
}
