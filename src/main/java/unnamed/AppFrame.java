package unnamed;

import javax.swing.JPanel;

/**
 * The Maps tab (courses and routes); a panel despite its name. Filled by the maps' issue.
 */
public final class AppFrame extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;

    public AppFrame(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
    }

    public void refresh() {
    }
}
