/*
 * Shows the profile's current and goal figures as an HTML table inside one label. refresh rebuilds
 * that table from the owner window's profile, and clear empties it. openCalculator hands a tool
 * name on to the owner's frame.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The home page's summary of the profile's current figures and goals. It also opens the tools
 * that the home page's tiles name.
 */
public final class ResultsPanel
extends JPanel {
    private MainWindow owner;
    private JLabel summaryLabel;

    public ResultsPanel(MainWindow owner) {
        this.owner = owner;
        this.summaryLabel = new JLabel();
        this.summaryLabel.setForeground(new Color(51, 51, 51));
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        this.add(this.summaryLabel);
    }

    final void refresh() {
        NutritionProfile p = this.owner.profile;
        // With no profile loaded, the label is blanked so that figures from an earlier profile do
        // not stay on screen.
        if (p == null) {
            this.clear();
            return;
        }
        // Each value is joined in its default string form. The calories row has only a goal, so
        // its Current cell stays empty.
        this.summaryLabel.setText("<html><table cellpadding=2><tr><td></td><td><b>Current</b></td><td><b>Goal</b></td></tr>"
            + "<tr><td><b>Weight</b></td><td>" + p.fitnessWeight + "</td><td>" + p.goalWeight + "</td></tr>"
            + "<tr><td><b>Body Fat (%)</b></td><td>" + p.fatBodyFat + "</td><td>" + p.goalBodyFat + "</td></tr>"
            + "<tr><td><b>BMI</b></td><td>" + p.fatBmi + "</td><td>" + p.goalBmi + "</td></tr>"
            + "<tr><td><b>Calories per Day</b></td><td></td><td>" + p.goalCalories + "</td></tr></table></html>");
    }

    final void clear() {
        this.summaryLabel.setText("");
    }

    final void openCalculator(String name) {
        this.owner.frame.openToolByName(name);
    }
}
