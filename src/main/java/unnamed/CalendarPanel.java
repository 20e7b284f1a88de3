package unnamed;


import javax.swing.JPanel;

/**
 * The Calendar tab: a month of the journal. Filled by the calendars' issue.
 */
public final class CalendarPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;

    public CalendarPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
    }

    public void refresh() {
    }
}
