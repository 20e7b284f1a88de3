/*
 * Renders a small HTML table of the profile's current figures beside its goals, and refresh
 * rebuilds it at construction and whenever a caller asks. The weight row scans every journal day
 * up to today and takes the latest one that has a body weight, together with that day's body fat;
 * the five nutrient rows sum columns of today's food grid. The hide button reaches hideWindow
 * through a listener, and hideWindow hands the tool back to the frame.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The summary window in the lower left of the main window: the profile's figures against its
 * goals. Weight and body fat are the latest the journal holds (else the profile's); the
 * nutrients are today's totals from the journal.
 */
public final class SpecialInfoPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    JLabel summaryLabel;
    private JPanel headerPanel;

    public SpecialInfoPanel(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
        JLabel titleLabel = new JLabel("Summary");
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 11f));
        JButton hideButton = new JButton("x");
        hideButton.setToolTipText("Hide the Summary Window");
        hideButton.setMargin(new Insets(0, 4, 0, 4));
        hideButton.setFocusable(false);
        hideButton.addActionListener(new SpecialInfoHideListener(this));
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(titleLabel, BorderLayout.CENTER);
        headerPanel.add(hideButton, BorderLayout.EAST);
        summaryLabel = new JLabel();
        summaryLabel.setVerticalAlignment(SwingConstants.TOP);
        summaryLabel.setFont(summaryLabel.getFont().deriveFont(11f));
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 3));
        add(headerPanel, BorderLayout.NORTH);
        add(summaryLabel, BorderLayout.CENTER);
        // Runs only after the header and label exist, because refresh writes to both.
        refresh();
    }

    public void refresh() {
        // Theme colours are applied again on every refresh, so a theme change shows after the next
        // call.
        setBackground(frame.theme.panelBackground);
        headerPanel.setBackground(frame.theme.panelBackground);
        NutritionProfile p = frame.profile;
        // With no profile loaded, the label is blanked but the background colours are still
        // applied.
        if (p == null) {
            clear();
            return;
        }
        String weight = p.fitnessWeight;
        String bodyFat = p.fatBodyFat;
        String weighed = "";
        String today = CalendarUtil.today().toKey();
        Enumeration keys = dataHub.profileTable.days.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            BodyMeasures m = ((DayEntry) dataHub.profileTable.days.get(key)).measurements;
            // Keys are compared as strings against the best so far and against today's key, so the
            // latest qualifying day wins whatever order the table enumerates them in.
            if (m != null && m.bodyWeight.length() > 0 && key.compareTo(weighed) > 0 && key.compareTo(today) <= 0) {
                weighed = key;
                weight = m.bodyWeight;
                // chest holds the body fat percentage (<f>)
                bodyFat = m.chest;
            }
        }
        String text = "<html><table cellpadding=1><tr><td></td><td><b>Now</b></td><td><b>Goal</b></td></tr>"
            + row("Weight", weight, p.goalWeight) + row("Body Fat (%)", bodyFat, p.goalBodyFat);
        String[] labels = { "Calories", "Fat (g)", "Carbs (g)", "Protein (g)", "Water" };
        // Food grid column indexes, matched by position with labels and goals; for example,
        // Protein (g) sums column 14 of every row.
        int[] columns = { 7, 8, 11, 14, 15 };
        String[] goals = { p.goalCalories, p.goalFat, p.goalCarbs, p.goalProtein, p.goalWater };
        DayEntry entry = (DayEntry) dataHub.profileTable.days.get(today);
        // With no journal entry for today, food stays null and every nutrient total is 0.
        String[][] food = entry == null ? null : entry.nutrition.foodGrid;
        DoubleParser parser = new DoubleParser();
        for (int i = 0; i < labels.length; i++) {
            double sum = 0.0;
            for (int r = 0; food != null && r < food.length; r++) {
                sum += parser.parse(food[r][columns[i]]);
            }
            // Totals are formatted with 0 decimal places; the goal text goes in as stored.
            text += row(labels[i], DoubleParser.formatValue(sum, 0), goals[i]);
        }
        summaryLabel.setText(text + "</table>Nutrients: today's totals</html>");
    }

    private static String row(String label, String value, String goal) {
        return "<tr><td>" + label + "</td><td>" + value + "</td><td>" + goal + "</td></tr>";
    }

    public void clear() {
        summaryLabel.setText("");
    }

    /** Hides the summary window; the View menu can show it again. */
    void hideWindow() {
        setVisible(false);
        // Tells the frame that the Special Info tool is available again while this panel is
        // hidden.
        frame.setToolEnabled("Special Info", true);
    }
}
