package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.time.LocalDate;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * The navigation window: a small month calendar in the upper left of the main window. It follows
 * the journal's day, moves the journal to a day clicked, and tells the panel below it
 * (MiniCalendarInfoPanel) which day to summarise.
 */
public final class SmallCalendarPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    MiniCalendarInfoPanel info;
    /** The journal's day, marked in the calendar and summarised below it. */
    CalendarDate selectedDate;
    /** The month shown, as its first day. */
    CalendarDate month;
    JLabel monthLabel;
    JPanel dayGrid;
    private JPanel headerPanel;

    public SmallCalendarPanel(MainFrame2 frame, DataManager dataHub, MiniCalendarInfoPanel info) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.info = info;
        initComponents();
        showDate(CalendarUtil.today());
    }

    private void initComponents() {
        JButton previousButton = smallButton("<", "Previous Month");
        previousButton.addActionListener(new SmallCalendarStepListener(this, -1));
        JButton nextButton = smallButton(">", "Next Month");
        nextButton.addActionListener(new SmallCalendarStepListener(this, 1));
        JButton hideButton = smallButton("x", "Hide the Navigation Window");
        hideButton.addActionListener(new SmallCalendarHideListener(this));
        monthLabel = new JLabel("", SwingConstants.CENTER);
        monthLabel.setFont(monthLabel.getFont().deriveFont(Font.BOLD, 11f));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPanel.setOpaque(false);
        buttonPanel.add(nextButton);
        buttonPanel.add(hideButton);
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(previousButton, BorderLayout.WEST);
        headerPanel.add(monthLabel, BorderLayout.CENTER);
        headerPanel.add(buttonPanel, BorderLayout.EAST);
        dayGrid = new JPanel(new GridLayout(0, 7, 1, 1));
        dayGrid.setOpaque(false);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
        add(headerPanel, BorderLayout.NORTH);
        add(dayGrid, BorderLayout.CENTER);
    }

    private JButton smallButton(String text, String tip) {
        JButton button = new JButton(text);
        button.setToolTipText(tip);
        button.setMargin(new Insets(0, 4, 0, 4));
        button.setFocusable(false);
        return button;
    }

    /** Moves to the month of the date and selects it; a null date (no journal open) changes nothing. */
    public void showDate(CalendarDate date) {
        if (date == null) {
            return;
        }
        selectedDate = new CalendarDate(date);
        month = new CalendarDate(date.year, date.month, 1);
        refresh();
    }

    /** Rebuilds the month from the journal and summarises the selected day again. */
    public void refresh() {
        buildMonth();
        info.showDay(selectedDate);
    }

    /** Drops the day cells, so that the next refresh takes the theme's colours anew. */
    public void clear() {
        dayGrid.removeAll();
        monthLabel.setText("");
    }

    private void buildMonth() {
        ThemeColors theme = frame.theme;
        setBackground(theme.panelBackground);
        headerPanel.setBackground(theme.panelBackground);
        monthLabel.setText(CalendarPanel.monthNames[month.month - 1].substring(0, 3) + " " + month.year);
        dayGrid.removeAll();
        String[] dayNames = { "S", "M", "T", "W", "T", "F", "S" };
        for (int i = 0; i < dayNames.length; i++) {
            dayGrid.add(new JLabel(dayNames[i], SwingConstants.CENTER));
        }
        int blanks = LocalDate.of(month.year, month.month, 1).getDayOfWeek().getValue() % 7;
        for (int i = 0; i < blanks; i++) {
            dayGrid.add(new JLabel());
        }
        int days = new CalendarUtil().daysInMonth(month);
        String today = CalendarUtil.today().toKey();
        for (int day = 1; day <= days; day++) {
            CalendarDate date = new CalendarDate(month.year, month.month, day);
            JLabel cell = new JLabel(Integer.toString(day), SwingConstants.CENTER);
            cell.setFont(cell.getFont().deriveFont(11f));
            // Days that hold journal entries are bold on the info colour.
            if (dataHub.profileTable.getEntry(date) != null) {
                cell.setFont(cell.getFont().deriveFont(Font.BOLD));
                cell.setOpaque(true);
                cell.setBackground(theme.infoColor);
            }
            if (date.toKey().equals(selectedDate.toKey())) {
                cell.setOpaque(true);
                cell.setBackground(theme.selectionBackground);
                cell.setForeground(Color.white);
            }
            if (date.toKey().equals(today)) {
                cell.setBorder(new LineBorder(theme.accentColor, 1));
            }
            cell.addMouseListener(new SmallCalendarDayListener(this, date));
            dayGrid.add(cell);
        }
        for (int i = blanks + days; i < 42; i++) {
            dayGrid.add(new JLabel());
        }
        dayGrid.revalidate();
        dayGrid.repaint();
    }

    /** Moves the month shown; the selected day stays. */
    void moveMonths(int months) {
        month = CalendarPanel.monthAfter(month, months);
        buildMonth();
    }

    /** A day clicked: selects it and moves the journal there. */
    void selectDay(CalendarDate date) {
        showDate(date);
        frame.forwardToJournal(date);
    }

    /** Hides the navigation window and the day summary; the View menu can show them again. */
    void hideWindow() {
        setVisible(false);
        info.setVisible(false);
        frame.setToolEnabled("Small Calendar", true);
    }
}
