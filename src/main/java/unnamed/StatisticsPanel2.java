package unnamed;

import javax.swing.JPanel;

/**
 * The Statistics tab. Filled by the charts' issue.
 */
public final class StatisticsPanel2 extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;

    public StatisticsPanel2(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
    }

    public void refresh() {
    }
}
