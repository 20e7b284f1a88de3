/*
 * Keeps a working TrendChart in step with the tab's controls and turns it into a picture. The
 * constructor copies the first saved chart, or the default one, and showChart fills the controls
 * from it. apply then copies them back, works out the date range and calls refresh, which asks a
 * ReportBuilder for each day's total of the field and stores the result as a ChartSeries.
 * updateView and draw paint that series, normalized or averaged, without reading the journal
 * again, so normalize, resetView and focus loss on the days field only redraw. Save copies the
 * chart into the profile and writes the whole profile record.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The Charts tab: one journal field charted day by day over a date range. The chart is drawn in
 * plain Java2D into the image of view, which File > Print prints. Its settings are a TrendChart:
 * title is the range choice, type the chart type, defaultRange the field, metric the days of the
 * moving average, fillColor/lineStyle "Y" hide the grid/labels, footer "Y" turns the cardio
 * filter on. Save keeps them as the first chart of the profile's ChallengeList.
 */
public final class ChartsPanel extends JPanel {

    /**
     * The names draw compares chart.type with: "Bar" and "Moving Avg. II" draw bars, "Line" and
     * "Area" a line, and both moving types add an average line, so "Moving Avg. I" shows the
     * average line alone.
     */
    static final String[] TYPES = { "Line", "Bar", "Area", "Moving Avg. I", "Moving Avg. II" };

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    JLabel view = new JLabel();
    /**
     * Three rows: the choices, the start and end dates, and the grid, label and filter options.
     */
    JPanel toolbar = new JPanel(new GridLayout(3, 1));
    JComboBox rangeCombo = new JComboBox(ReportsPanel.RANGES);
    JComboBox categoryCombo = new JComboBox(ReportBuilder.categoryNames);
    JComboBox fieldCombo = new JComboBox();
    JComboBox typeCombo = new JComboBox(TYPES);
    /* Start month, day and year, then end month, day and year, used by "Range Below". */
    JComboBox[] dateBoxes;
    /**
     * Three columns wide; readDays reads and rewrites its text.
     */
    JTextField daysField = new JTextField(3);
    JRadioButton gridOnButton = new JRadioButton("On");
    JRadioButton gridOffButton = new JRadioButton("Off");
    JRadioButton labelsOnButton = new JRadioButton("On");
    JRadioButton labelsOffButton = new JRadioButton("Off");
    JRadioButton filterOnButton = new JRadioButton("On");
    JRadioButton filterOffButton = new JRadioButton("Off");
    /**
     * Shown from handleToolbarMouse at the point of a popup-trigger click on the toolbar.
     */
    JPopupMenu popup = new JPopupMenu();
    /**
     * Shown state of the grid and labels; stored inverted in chart.fillColor and chart.lineStyle,
     * but only when apply runs.
     */
    boolean gridVisible = true;
    boolean labelsVisible = true;
    /**
     * Toggled by normalize and cleared by showChart and resetView; never written into the chart,
     * so it is not saved.
     */
    boolean normalized = false;
    /** The chart shown; a copy of the saved one until Save */
    TrendChart chart;
    /** The per-day values of the chart, or null once cleared */
    ChartSeries series = null;
    /** Set while the controls are filled from the chart, so that their listeners do not apply */
    private boolean showing = false;
    private CalendarUtil calendarUtil = new CalendarUtil();
    private DoubleParser valueParser = new DoubleParser();

    public ChartsPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        Vector trends = profile.userPreferences.challengeList.trends;
        // With no saved charts, the default chart of a fresh ChallengeList is used; either way a
        // copy is edited.
        chart = copy((TrendChart) (trends.isEmpty() ? new ChallengeList().trends : trends).firstElement());
        dateBoxes = ReportsPanel.dateBoxes(calendarUtil);
        // One theme colour is given to the panel and to every row built below.
        Color background = frame.theme.panelBackground;

        JPanel choices = row(background);
        choices.add(rangeCombo);
        choices.add(categoryCombo);
        choices.add(fieldCombo);
        choices.add(typeCombo);
        choices.add(new JLabel("Days:"));
        choices.add(daysField);
        choices.add(button("Apply", new ApplyActionListener(this)));
        JPanel dates = row(background);
        ReportsPanel.addDates(dates, dateBoxes);
        JPanel options = row(background);
        options.add(new JLabel("Grid:"));
        pair(options, gridOnButton, new EnableGridListener(this), gridOffButton, new DisableGridListener(this));
        options.add(new JLabel("   Labels:"));
        pair(options, labelsOnButton, new EnableLabelsListener(this), labelsOffButton, new DisableLabelsListener(this));
        options.add(new JLabel("   Cardio Filter:"));
        pair(options, filterOnButton, new EnableActionListener(this), filterOffButton, new DisableActionListener(this));
        options.add(button("Options...", new OptionsActionListener(this)));
        toolbar.add(choices);
        toolbar.add(dates);
        toolbar.add(options);
        toolbar.setBackground(background);
        toolbar.setToolTipText("Right-click for the chart menu.");
        toolbar.addMouseListener(new ToolbarMouseAdapter(this));

        JPanel buttons = row(background);
        buttons.add(button("Refresh", new RefreshActionListener(this)));
        buttons.add(button("Reset", new ResetActionListener(this)));
        buttons.add(button("Clear", new ClearActionListener2(this)));
        buttons.add(button("Save", new SaveListener(this)));
        buttons.add(button("Print", new PrintListener(this)));
        buttons.add(button("Export...", new ExportActionListener(this)));
        buttons.add(button("Close", new CloseActionListener(this)));

        item("Line", new LineTypeListener(this));
        item("Bar", new BarTypeListener(this));
        item("Area", new AreaTypeListener(this));
        item("Moving Avg. I", new MovingAvg1Listener(this));
        item("Moving Avg. II", new MovingAvg2Listener(this));
        popup.addSeparator();
        item("Normalize", new NormalizeListener(this));
        item("Reset View", new ResetViewListener(this));
        popup.addSeparator();
        item("Cardio Filter On", new ShowActionListener(this));
        item("Cardio Filter Off", new HideActionListener(this));

        view.setHorizontalAlignment(JLabel.CENTER);
        setLayout(new BorderLayout());
        setBackground(background);
        add(toolbar, BorderLayout.NORTH);
        add(view, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);

        // Controls are filled before the listeners below are added, then apply reads them back and
        // draws the first chart.
        showChart();
        daysField.addFocusListener(new FocusHandler(this));
        // Type and category changes apply at once; the range, field and date choices wait for the
        // Apply button.
        typeCombo.addActionListener(new ApplyActionListener(this));
        categoryCombo.addActionListener(new ApplyActionListener(this));
        apply();
    }

    private static JPanel row(Color background) {
        // Centred rows with gaps of 4 pixels across and 2 down.
        JPanel row = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
        row.setBackground(background);
        return row;
    }

    private JButton button(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.setBackground(frame.theme.buttonBackground);
        button.addActionListener(listener);
        return button;
    }

    private void pair(JPanel panel, JRadioButton on, java.awt.event.ActionListener onListener,
        JRadioButton off, java.awt.event.ActionListener offListener) {
        // The group makes each On/Off pair exclusive, while each button keeps its own listener.
        ButtonGroup group = new ButtonGroup();
        group.add(on);
        group.add(off);
        on.setBackground(frame.theme.panelBackground);
        off.setBackground(frame.theme.panelBackground);
        on.addActionListener(onListener);
        off.addActionListener(offListener);
        panel.add(on);
        panel.add(off);
    }

    private void item(String text, java.awt.event.ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        popup.add(item);
    }

    private static TrendChart copy(TrendChart c) {
        // The booleans are the "Y" flags read from the old chart, and the filter is a new
        // CategoryFilter built from the old one, so the two charts do not share that object.
        return new TrendChart(c.title, c.type, c.category, c.defaultRange, c.metric,
            "Y".equals(c.fillColor), "Y".equals(c.lineStyle), c.startData, c.endData,
            "Y".equals(c.footer), new CategoryFilter(c.filter));
    }

    /** Fills the controls from the chart. */
    private void showChart() {
        // apply returns at once while this is set, so listeners fired by the selections below do
        // not write half-filled controls back into the chart.
        showing = true;
        rangeCombo.setSelectedItem(chart.title);
        categoryCombo.setSelectedItem(chart.category);
        // Must run before the field is selected, since the field list depends on the category.
        fillFields();
        fieldCombo.setSelectedItem(chart.defaultRange);
        typeCombo.setSelectedItem(chart.type);
        daysField.setText(chart.metric);
        ReportsPanel.setDate(dateBoxes, 0, chart.startData);
        ReportsPanel.setDate(dateBoxes, 3, chart.endData);
        gridVisible = !"Y".equals(chart.fillColor);
        labelsVisible = !"Y".equals(chart.lineStyle);
        normalized = false;
        (gridVisible ? gridOnButton : gridOffButton).setSelected(true);
        (labelsVisible ? labelsOnButton : labelsOffButton).setSelected(true);
        ("Y".equals(chart.footer) ? filterOnButton : filterOffButton).setSelected(true);
        showing = false;
    }

    /** The fields of the chart's category, named as the reports name them. */
    private void fillFields() {
        CalendarDate today = CalendarUtil.today();
        Vector fields = new Vector();
        // A one-day report for today is built only for its statistics keys, with no filter.
        Enumeration keys = new ReportBuilder(frame, dataHub, frame.currentProfile, today, today,
            null).statistics.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            // Keys are category and field joined, e.g. "NutritionTotal Calories" under "Nutrition"
            // gives "Total Calories".
            if (key.startsWith(chart.category)) {
                fields.add(key.substring(chart.category.length()));
            }
        }
        // Sorted as strings, so the fields appear in alphabetical order.
        Collections.sort(fields);
        fieldCombo.setModel(new DefaultComboBoxModel(fields));
    }

    /** Copies the controls into the chart; a new category lists its fields, the first chosen. */
    final void apply() {
        if (showing) {
            return;
        }
        String category = (String) categoryCombo.getSelectedItem();
        // Refilled only when the category really changes; the new model selects its first field,
        // which the next lines read.
        if (!category.equals(chart.category)) {
            chart.category = category;
            fillFields();
        }
        chart.title = (String) rangeCombo.getSelectedItem();
        chart.type = (String) typeCombo.getSelectedItem();
        chart.defaultRange = (String) fieldCombo.getSelectedItem();
        // An empty string means shown and "Y" means hidden.
        chart.fillColor = gridVisible ? "" : "Y";
        chart.lineStyle = labelsVisible ? "" : "Y";
        // Also cleans up the days field and chart.metric before the chart is drawn.
        readDays();
        // Only "Range Below" takes its dates from the boxes; any other range ends today, and the
        // boxes are set to show the computed span.
        if ("Range Below".equals(chart.title)) {
            chart.startData = ReportsPanel.readDate(dateBoxes, 0, calendarUtil);
            chart.endData = ReportsPanel.readDate(dateBoxes, 3, calendarUtil);
        } else {
            chart.endData = CalendarUtil.today();
            chart.startData = ReportsPanel.rangeStart(chart.title, chart.endData, calendarUtil);
            ReportsPanel.setDate(dateBoxes, 0, chart.startData);
            ReportsPanel.setDate(dateBoxes, 3, chart.endData);
        }
        refresh();
    }

    /** Reads the chart's values from the journal, one per day of the range, and redraws. */
    public void refresh() {
        // The filter is used only while the cardio filter is turned on.
        CategoryFilter filter = "Y".equals(chart.footer) ? chart.filter : null;
        // The same category-plus-field joining that fillFields strips off.
        String key = chart.category + chart.defaultRange;
        Vector points = new Vector();
        Vector found = new Vector();
        CalendarDate day = chart.startData;
        // Both ends are included; a start after the end gives no days, and updateView then paints
        // a blank chart.
        while (day.toKey().compareTo(chart.endData.toKey()) <= 0) {
            // The report's rules give the day's value: codes and times parsed, entries summed.
            MetricStats stats = (MetricStats) new ReportBuilder(frame, dataHub,
                frame.currentProfile, day, day, filter).statistics.get(key);
            points.add(day);
            // null when the report has no such key or no data for the day.
            found.add(stats != null && stats.hasData ? Double.valueOf(stats.total) : null);
            day = calendarUtil.addDays(day, 1);
        }
        double[] values = new double[found.size()];
        for (int i = 0; i < values.length; i++) {
            // NaN marks a day without a value; draw, line and the averages skip it.
            values[i] = found.get(i) == null ? Double.NaN : ((Double) found.get(i)).doubleValue();
        }
        series = new ChartSeries(chart.defaultRange, chart.category, values, points, 0, true,
            false, null, null);
        updateView();
    }

    /** The days of the moving average, from the days field; a bad entry keeps the last one. */
    private int readDays() {
        // The cast truncates, so a parsed 7.9 becomes 7.
        int days = (int) valueParser.parse(daysField.getText());
        // Zero or a negative number keeps the previous metric.
        if (days > 0) {
            chart.metric = Integer.toString(days);
        }
        daysField.setText(chart.metric);
        // Never below 1, even when the stored metric does not parse to a positive number.
        return Math.max(1, (int) valueParser.parse(chart.metric));
    }

    /**
     * The mean of the values of the last days up to each day, days without a value left out;
     * NaN where none of them has one.
     */
    static double[] movingAverage(double[] values, int days) {
        double[] average = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            double sum = 0.0;
            int count = 0;
            // The window starts at i - days + 1 or at 0. E.g. [2, NaN, 4, 6] over 3 days gives 2,
            // 2, (2+4)/2 = 3 and (4+6)/2 = 5.
            for (int j = Math.max(0, i - days + 1); j <= i; j++) {
                if (!Double.isNaN(values[j])) {
                    sum += values[j];
                    count++;
                }
            }
            average[i] = count == 0 ? Double.NaN : sum / count;
        }
        return average;
    }

    /** Each value as a percentage of the largest size among them; unchanged when all are 0. */
    static double[] normalized(double[] values) {
        double largest = 0.0;
        for (int i = 0; i < values.length; i++) {
            if (!Double.isNaN(values[i])) {
                // Sizes are absolute values, so e.g. [-50, 25, NaN] gives largest 50 and the
                // result [-100, 50, NaN].
                largest = Math.max(largest, Math.abs(values[i]));
            }
        }
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = largest == 0.0 ? values[i] : values[i] / largest * 100.0;
        }
        return result;
    }

    private double[] shownValues() {
        // Normalizing comes first, so a moving average is taken of the percentages.
        return normalized ? normalized(series.values) : series.values;
    }

    /** The moving average when the chart type has one, else null. */
    private double[] shownAverage(double[] values) {
        // readDays runs on every call, so each redraw also rewrites the days field and
        // chart.metric.
        return chart.type.startsWith("Moving") ? movingAverage(values, readDays()) : null;
    }

    /** Redraws the chart from the values already read. */
    final void updateView() {
        // Falls back to 720 x 400 while the label is 100 pixels or less in either size, e.g.
        // before it has been laid out.
        int width = view.getWidth() > 100 ? view.getWidth() : 720;
        int height = view.getHeight() > 100 ? view.getHeight() : 400;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        // With no series or no days the image stays plain white.
        if (series != null && series.values.length > 0) {
            draw(g, width, height);
        }
        g.dispose();
        view.setIcon(new ImageIcon(image));
    }

    private void draw(Graphics2D g, int width, int height) {
        double[] values = shownValues();
        double[] average = shownAverage(values);
        int n = values.length;
        // 0 is always on the scale, so bars and areas start from it.
        double top = 0.0;
        double bottom = 0.0;
        for (int i = 0; i < n; i++) {
            for (int k = 0; k < 2; k++) {
                // The average is included, so its line always fits inside the scale too.
                double v = k == 0 ? values[i] : average == null ? Double.NaN : average[i];
                if (!Double.isNaN(v)) {
                    top = Math.max(top, v);
                    bottom = Math.min(bottom, v);
                }
            }
        }
        // Happens only when every value is 0 or none exists; the scale then runs from 0 to 1 so y
        // never divides by zero.
        if (top == bottom) {
            top = bottom + 1.0;
        }
        // Labels need room at the left, top and bottom; without them each margin is 15, as is the
        // right one.
        int left = labelsVisible ? 70 : 15;
        int upper = labelsVisible ? 35 : 15;
        int plotWidth = width - left - 15;
        int plotHeight = height - upper - (labelsVisible ? 40 : 15);
        // Each day gets an equal slot and is plotted at its centre, i + 0.5 slots from the left.
        double step = plotWidth / (double) n;
        // Rounded-up n / 10, so at most 10 date labels and grid lines: 30 days gives every 3rd
        // day, 31 gives every 4th.
        int labelEvery = (n + 9) / 10;

        if (gridVisible) {
            g.setColor(new Color(225, 225, 225));
            // Three lines at the inner quarters; the frame drawn last gives the outer edges.
            for (int k = 1; k < 4; k++) {
                int y = upper + plotHeight * k / 4;
                g.drawLine(left, y, left + plotWidth, y);
            }
            for (int i = 0; i < n; i += labelEvery) {
                int x = (int) (left + step * (i + 0.5));
                g.drawLine(x, upper, x, upper + plotHeight);
            }
        }
        if (labelsVisible) {
            g.setColor(Color.black);
            g.drawString(chart.category + ": " + chart.defaultRange + (normalized ? " (% of largest)" : ""),
                left, upper - 15);
            // Five scale values from bottom to top at each quarter, right-aligned 8 pixels left of
            // the plot; the +5 lowers each baseline beside its grid line.
            for (int k = 0; k <= 4; k++) {
                String text = DoubleParser.formatValue(bottom + (top - bottom) * k / 4, 1);
                g.drawString(text, left - 8 - g.getFontMetrics().stringWidth(text),
                    upper + plotHeight - plotHeight * k / 4 + 5);
            }
            for (int i = 0; i < n; i += labelEvery) {
                CalendarDate day = (CalendarDate) series.points.get(i);
                // Month and day only; the year is not shown.
                String text = day.month + "/" + day.day;
                g.drawString(text, (int) (left + step * (i + 0.5)) - g.getFontMetrics().stringWidth(text) / 2,
                    upper + plotHeight + 18);
            }
        }

        // The pixel row of 0, where bars and areas start.
        int base = y(0.0, bottom, top, upper, plotHeight);
        if (chart.type.equals("Bar") || chart.type.equals("Moving Avg. II")) {
            g.setColor(new Color(70, 130, 180));
            // Bars take 70% of a slot and are at least 1 pixel wide.
            int barWidth = Math.max(1, (int) (step * 0.7));
            for (int i = 0; i < n; i++) {
                if (!Double.isNaN(values[i])) {
                    int y = y(values[i], bottom, top, upper, plotHeight);
                    // The top is the higher of the value and 0, so negative values hang below the
                    // base; height is at least 1 so a zero shows.
                    g.fillRect((int) (left + step * (i + 0.5)) - barWidth / 2, Math.min(y, base),
                        barWidth, Math.max(1, Math.abs(base - y)));
                }
            }
        }
        if (chart.type.equals("Line") || chart.type.equals("Area")) {
            GeneralPath path = line(values, left, step, bottom, top, upper, plotHeight);
            if (path != null && chart.type.equals("Area")) {
                // The outline is cloned so that the drawn line is not closed down to the base.
                GeneralPath area = (GeneralPath) path.clone();
                area.lineTo((float) path.getCurrentPoint().getX(), base);
                // The path's smallest x is its first point, since days go from left to right.
                area.lineTo((float) path.getBounds2D().getMinX(), base);
                area.closePath();
                g.setColor(new Color(70, 130, 180, 110));
                g.fill(area);
            }
            drawLine(g, path, new Color(70, 130, 180));
        }
        if (average != null) {
            // Drawn after the values so the average lies on top.
            drawLine(g, line(average, left, step, bottom, top, upper, plotHeight), new Color(230, 120, 20));
        }
        g.setColor(Color.gray);
        g.drawRect(left, upper, plotWidth, plotHeight);
    }

    private static int y(double value, double bottom, double top, int upper, int plotHeight) {
        // Maps bottom to the plot's lower edge and top to its upper one, e.g. bottom 0, top 200,
        // upper 35, height 320: 50 gives 35 + 320 - 80 = 275.
        return (int) Math.round(upper + plotHeight - (value - bottom) / (top - bottom) * plotHeight);
    }

    /** A line through the days that have a value, or null when none has one. */
    private static GeneralPath line(double[] values, int left, double step, double bottom,
        double top, int upper, int plotHeight) {
        GeneralPath path = null;
        for (int i = 0; i < values.length; i++) {
            // Days without a value are skipped, so the line joins the days on either side
            // directly.
            if (!Double.isNaN(values[i])) {
                float x = (float) (left + step * (i + 0.5));
                float y = y(values[i], bottom, top, upper, plotHeight);
                if (path == null) {
                    path = new GeneralPath();
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
        }
        return path;
    }

    private static void drawLine(Graphics2D g, GeneralPath path, Color color) {
        if (path != null) {
            g.setColor(color);
            g.setStroke(new BasicStroke(2.0f));
            g.draw(path);
            // The stroke goes back to 1 so the frame and later drawing stay thin.
            g.setStroke(new BasicStroke(1.0f));
        }
    }

    /** Empties the chart until the next Apply or Refresh. */
    final void clear() {
        series = null;
        updateView();
    }

    final void close() {
        frame.closeSelectedTab();
    }

    /** Writes the chart's values, as shown, to a CSV file the user chooses. */
    final void export() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new CsvFileFilter("csv", "CSV Files"));
        chooser.setDialogTitle("Export Chart Data");
        if (chooser.showDialog(frame, "Export") != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = chooser.getSelectedFile().getPath();
        if (!path.toLowerCase().endsWith(".csv")) {
            // The extension is added unless it is already there, in any case.
            path = path + ".csv";
        }
        try {
            // Only opening the file can raise the IOException caught below, since PrintWriter does
            // not throw it from println.
            PrintWriter writer = new PrintWriter(new FileWriter(path));
            // Without a series only the header is written, and the loop never reads series.points.
            double[] values = series == null ? new double[0] : shownValues();
            double[] average = shownAverage(values);
            writer.println("Date," + chart.defaultRange + (average == null ? "" : ",Moving Average"));
            for (int i = 0; i < values.length; i++) {
                writer.println(CalendarUtil.formatDate((CalendarDate) series.points.get(i)) + ","
                    + csvValue(values[i]) + (average == null ? "" : "," + csvValue(average[i])));
            }
            writer.close();
        } catch (IOException e) {
            new ConfirmDialog2(frame, "Error Message", false,
                "<html><b>The chart data could not be written to " + path + ".</b></html>").setVisible(true);
        }
    }

    private static String csvValue(double value) {
        return Double.isNaN(value) ? "" : DoubleParser.formatValue(value, 2);
    }

    /** Shows the values as percentages of the largest, or as they are again. */
    final void normalize() {
        // Only redraws; the journal is not read again.
        normalized = !normalized;
        updateView();
    }

    final void openOptions() {
        CardioFilterDialog dialog = new CardioFilterDialog(frame, dataHub, chart.filter, "Cardio Filter Settings");
        dialog.setVisible(true);
        // The filter is replaced with what the dialog returns, and refresh uses it only while the
        // cardio filter is on.
        chart.filter = dialog.getFilter();
        refresh();
    }

    final void print() {
        // Prints the label that holds the drawn chart image.
        PrintHelper.printComponent(view, true, true);
    }

    /** Back to the default chart (the one a new profile has). */
    final void reset() {
        // Only the working chart changes; nothing is stored until Save.
        chart = copy((TrendChart) new ChallengeList().trends.firstElement());
        showChart();
        apply();
    }

    /** Grid and labels on, values as they are. */
    final void resetView() {
        gridVisible = true;
        labelsVisible = true;
        normalized = false;
        gridOnButton.setSelected(true);
        labelsOnButton.setSelected(true);
        updateView();
    }

    /** Applies the controls and keeps the chart in the profile, which is stored at once. */
    final void save() {
        // apply first, so the saved chart matches the controls and the view.
        apply();
        Vector trends = profile.userPreferences.challengeList.trends;
        if (trends.isEmpty()) {
            // A copy is stored, so later edits to the working chart do not change the saved one.
            trends.add(copy(chart));
        } else {
            trends.set(0, copy(chart));
        }
        frame.writeDatabase(frame.currentProfile, "profile", "privateDataTable",
            "<record>" + profile.toXml() + "</record>");
    }

    /** Turns the cardio filter on or off. */
    final void setActive(boolean on) {
        // Also used from the popup menu, so the radio buttons are set to match.
        chart.footer = on ? "Y" : "";
        (on ? filterOnButton : filterOffButton).setSelected(true);
        refresh();
    }

    static void onFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    final void onFocusLost(FocusEvent e) {
        // Redraws with the new number of days without reading the journal again.
        readDays();
        updateView();
    }

    final void handleToolbarMouse(Component toolbar, MouseEvent e) {
        if (MouseUtil.isPopupTrigger(e)) {
            // The menu opens where the mouse was clicked, in the toolbar's coordinates.
            popup.show(toolbar, e.getX(), e.getY());
        }
    }
}
