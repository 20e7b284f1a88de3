package unnamed;

import javax.swing.JPanel;

/**
 * The summary window in the lower left of the main window. Filled by the calendars' issue.
 */
public final class SpecialInfoPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;

    public SpecialInfoPanel(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
    }

    public void refresh() {
    }

    public void clear() {
    }
}
