package unnamed;

import javax.swing.JPanel;

/**
 * The navigation window: a small month calendar in the upper left of the main window. Filled by
 * the calendars' issue.
 */
public final class SmallCalendarPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    MiniCalendarInfoPanel info;
    CalendarDate selectedDate = CalendarUtil.today();

    public SmallCalendarPanel(MainFrame2 frame, DataManager dataHub, MiniCalendarInfoPanel info) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.info = info;
    }

    public void showDate(CalendarDate date) {
        this.selectedDate = date;
    }

    public void refresh() {
    }

    public void clear() {
    }
}
