/*
 * Shows one month as a grid of day cells that summarize the journal entries from dataHub's
 * profileTable. The month field is the only navigation state. Step buttons reach moveMonths
 * through CalendarStepListener, which shifts the month with monthAfter and calls refresh, and each
 * day cell reaches openDay through CalendarDayListener. refresh discards and rebuilds every cell,
 * so it must follow initComponents, which creates the label and grid it fills.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.time.LocalDate;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * The Calendar tab: a month of the journal. Each day lists what the journal holds for it, and a
 * click on a day opens the journal on that day.
 */
public final class CalendarPanel extends JPanel {

    /**
     * Indexed by month - 1, since CalendarDate months start at 1.
     */
    static final String[] monthNames = { "January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December" };

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    /** The month shown, as its first day. */
    CalendarDate month;
    JLabel monthLabel;
    JPanel dayGrid;
    private JPanel headerPanel;

    public CalendarPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        CalendarDate today = CalendarUtil.today();
        // Day 1 here; refresh reads only the year and month of this field.
        this.month = new CalendarDate(today.year, today.month, 1);
        initComponents();
        refresh();
    }

    private void initComponents() {
        JPanel stepPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 4));
        stepPanel.setOpaque(false);
        // Step sizes are in months, negative for back, so a year step is 12.
        stepPanel.add(stepButton("Previous Year", -12));
        stepPanel.add(stepButton("Previous Month", -1));
        monthLabel = new JLabel("", SwingConstants.CENTER);
        monthLabel.setFont(monthLabel.getFont().deriveFont(Font.BOLD, 15f));
        monthLabel.setPreferredSize(new Dimension(170, 24));
        stepPanel.add(monthLabel);
        stepPanel.add(stepButton("Next Month", 1));
        stepPanel.add(stepButton("Next Year", 12));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new CalendarCloseListener(frame));
        JPanel closePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 4));
        closePanel.setOpaque(false);
        closePanel.add(closeButton);
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(stepPanel, BorderLayout.CENTER);
        headerPanel.add(closePanel, BorderLayout.EAST);
        JPanel weekPanel = new JPanel(new GridLayout(1, 7, 3, 3));
        weekPanel.setOpaque(false);
        String[] dayNames = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
        for (int i = 0; i < dayNames.length; i++) {
            weekPanel.add(new JLabel(dayNames[i], SwingConstants.CENTER));
        }
        // Six rows of seven always suffice: at most 6 leading blanks plus 31 days fill 37 of the
        // 42 cells.
        dayGrid = new JPanel(new GridLayout(6, 7, 3, 3));
        dayGrid.setOpaque(false);
        JPanel monthPanel = new JPanel(new BorderLayout(0, 4));
        monthPanel.setOpaque(false);
        monthPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 8, 8));
        monthPanel.add(weekPanel, BorderLayout.NORTH);
        monthPanel.add(dayGrid, BorderLayout.CENTER);
        setLayout(new BorderLayout());
        add(headerPanel, BorderLayout.NORTH);
        add(monthPanel, BorderLayout.CENTER);
    }

    private JButton stepButton(String text, int months) {
        JButton button = new JButton(text);
        button.addActionListener(new CalendarStepListener(this, months));
        return button;
    }

    /** Rebuilds the month from the journal; days that hold entries are marked and list them. */
    public void refresh() {
        ThemeColors theme = frame.theme;
        setBackground(theme.panelBackground);
        headerPanel.setBackground(theme.panelBackground);
        monthLabel.setText(monthNames[month.month - 1] + " " + month.year);
        dayGrid.removeAll();
        // Sunday is the first column.
        int blanks = LocalDate.of(month.year, month.month, 1).getDayOfWeek().getValue() % 7;
        // getValue is 1 for Monday up to 7 for Sunday, so % 7 gives the Sunday-first column: a
        // month starting on Sunday gets 0 blanks, one starting on Wednesday gets 3.
        for (int i = 0; i < blanks; i++) {
            dayGrid.add(new JLabel());
        }
        int days = new CalendarUtil().daysInMonth(month);
        // Dates are compared by their toKey strings, such as "20240307", to mark today's cell.
        String today = CalendarUtil.today().toKey();
        for (int day = 1; day <= days; day++) {
            CalendarDate date = new CalendarDate(month.year, month.month, day);
            // contents treats a null entry as a day without entries.
            String contents = contents(dataHub.profileTable.getEntry(date));
            JLabel cell = new JLabel("<html><b>" + day + "</b>" + contents + "</html>");
            cell.setVerticalAlignment(SwingConstants.TOP);
            cell.setOpaque(true);
            // An empty summary marks a day that holds nothing, so it keeps the plain table
            // background.
            cell.setBackground(contents.length() > 0 ? theme.infoColor : theme.tableBackground);
            if (date.toKey().equals(today)) {
                // Today's cell has a 2-pixel line and 1 pixel less inner padding than other cells,
                // so every cell keeps a total inset of 3 and 5.
                cell.setBorder(BorderFactory.createCompoundBorder(new LineBorder(theme.accentColor, 2),
                    BorderFactory.createEmptyBorder(1, 3, 1, 3)));
            } else {
                cell.setBorder(BorderFactory.createCompoundBorder(new LineBorder(theme.borderColor, 1),
                    BorderFactory.createEmptyBorder(2, 4, 2, 4)));
            }
            // Each cell gets its own listener holding its own date, so a click opens exactly that
            // day.
            cell.addMouseListener(new CalendarDayListener(this, date));
            dayGrid.add(cell);
        }
        // Six weeks always, so the rows keep their height from month to month.
        for (int i = blanks + days; i < 42; i++) {
            // Fills the cells after the last day up to 42; for example, 5 blanks and 31 days leave
            // 6 trailing labels.
            dayGrid.add(new JLabel());
        }
        dayGrid.revalidate();
        dayGrid.repaint();
    }

    /** One line for each kind of entry the day holds; "" for a day without any. */
    private static String contents(DayEntry entry) {
        // Each type equal to "A" counts as cardio and every other type as weight training, so
        // types A, A, W give Cardio: 2 and Weight Training: 1. A non-null entry must have types,
        // nutrition and photos.items set, since they are used without checks.
        String text = "";
        if (entry == null) {
            return text;
        }
        int cardio = 0;
        for (int i = 0; i < entry.types.size(); i++) {
            if (entry.types.elementAt(i).equals("A")) {
                cardio++;
            }
        }
        if (cardio > 0) {
            text += "<br>Cardio: " + cardio;
        }
        if (entry.types.size() > cardio) {
            text += "<br>Weight Training: " + (entry.types.size() - cardio);
        }
        if (entry.nutrition.foodGrid != null && entry.nutrition.foodGrid.length > 0) {
            text += "<br>Nutrition";
        }
        if (entry.measurements != null) {
            text += "<br>Measurements";
        }
        if (entry.medical != null) {
            text += "<br>Medical";
        }
        if (entry.general != null) {
            text += "<br>General";
        }
        if (!entry.photos.items.isEmpty()) {
            text += "<br>Photos: " + entry.photos.items.size();
        }
        return text;
    }

    /** Moves the month shown by a number of months (12 for a year). */
    void moveMonths(int months) {
        month = monthAfter(month, months);
        refresh();
    }

    /** The first day of the month that lies a number of months after the month of the date. */
    static CalendarDate monthAfter(CalendarDate date, int months) {
        // Counts months from year 0 so one division and one remainder carry across years: December
        // 2024 plus 1 gives 2024*12 + 11 + 1 = 24300, which is year 2025, month 0 + 1, January.
        int index = date.year * 12 + date.month - 1 + months;
        return new CalendarDate(index / 12, index % 12 + 1, 1);
    }

    /** Opens the journal on the day; the navigation window follows. */
    void openDay(CalendarDate date) {
        frame.showJournalTab();
        frame.forwardToJournal(date);
        frame.forwardToSmallCalendar(date);
    }
}
