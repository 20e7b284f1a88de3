package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The Nutrition tab (the nutrition tool); content.getComponent() is what File > Print prints.
 * Filled by the nutrition tool's issue.
 */
public final class NutritionPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionPanel content = this;

    public NutritionPanel(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
    }

    public Component getComponent() {
        return this;
    }

    public void showChartWindow() {
    }
}
