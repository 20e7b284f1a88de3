package unnamed;

import javax.swing.JPanel;

/**
 * The side panel under the small calendar: a summary of the selected day. Filled by the
 * calendars' issue.
 */
public final class MiniCalendarInfoPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;

    public MiniCalendarInfoPanel(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
    }

    public void refresh() {
    }

    public void clear() {
    }
}
