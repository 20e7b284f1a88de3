package unnamed;

import javax.swing.JPanel;

/**
 * The Reports (raw data) tab. Filled by the charts' issue.
 */
public final class ReportsPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;

    public ReportsPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
    }

    public void refresh() {
    }
}
