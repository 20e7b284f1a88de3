package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Charts tab; view is the chart that File > Print prints. Filled by the charts' issue.
 */
public final class ChartsPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    JLabel view = new JLabel();

    public ChartsPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        add(this.view);
    }

    public void refresh() {
    }
}
