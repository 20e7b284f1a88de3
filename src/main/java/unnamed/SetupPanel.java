/*
 * Dialog that reads a distance, a finish time and a split length, then lists every split with its
 * running distance, split time and elapsed time in a read-only area. Both lengths are in the
 * profile's distance unit. The Calculate button's listener calls calculate. calculate reads the
 * fields in order and skips each later read once an earlier one has been rejected.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The splits calculator (Tools menu).
 */
public final class SetupPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JTextField distanceField;
    JTextField timeField;
    JTextField splitField;
    JTextArea splitsArea;

    public SetupPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        String unit = " (" + CalculatorInput.distanceUnit(profile) + "):";
        JPanel formPanel = CalculatorInput.form();
        distanceField = new JTextField();
        timeField = new JTextField();
        // The split length starts at one unit, so only distance and time must be typed.
        splitField = new JTextField("1");
        formPanel.add(new JLabel("Distance" + unit));
        formPanel.add(distanceField);
        formPanel.add(new JLabel("Finish time (h:mm:ss):"));
        formPanel.add(timeField);
        formPanel.add(new JLabel("Split length" + unit));
        formPanel.add(splitField);
        getContentPane().add(formPanel, BorderLayout.NORTH);
        splitsArea = new JTextArea();
        splitsArea.setEditable(false);
        getContentPane().add(new JScrollPane(splitsArea), BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 400, "Splits Calculator",
                CalculatorInput.button("Calculate", new SplitsCalculateListener(this)));
    }

    /** Equal splits: each split takes finish time x split length / distance; a shorter last split takes its share. */
    final void calculate() {
        double distance = CalculatorInput.read(frame, distanceField, "distance", 0.01, 1000);
        int seconds = Double.isNaN(distance) ? -1 : CalculatorInput.readTime(frame, timeField, "finish time");
        // Passing the distance as the upper bound keeps a split no longer than the whole course.
        // NaN here, or from either earlier step, means a field was rejected.
        double split = seconds < 0 ? Double.NaN : CalculatorInput.read(frame, splitField, "split length", 0.01, distance);
        // The area is cleared before any check, so a rejected input leaves no old table behind.
        splitsArea.setText("");
        if (Double.isNaN(split)) {
            return;
        }
        // Caps the number of rows. For example, distance 26.2 with split 0.01 gives 2620 splits
        // and is refused.
        if (distance / split > 1000) {
            CalculatorInput.message(frame, "The distance must be at most 1000 split lengths.");
            return;
        }
        StringBuilder text = new StringBuilder("Split\tDistance\tSplit time\tElapsed\n");
        double covered = 0;
        // The 1e-9 slack stops rounding from adding a near-zero final split. Example: distance 5,
        // split 2, 1500 s gives splits 2, 2 and 1 with times 600, 600 and 300 s, and elapsed 600,
        // 1200 and 1500.
        for (int i = 1; covered < distance - 1e-9; i++) {
            double length = Math.min(split, distance - covered);
            covered += length;
            text.append(i).append('\t').append(CalculatorInput.format(covered, 2)).append('\t')
                    .append(CalculatorInput.formatTime(seconds * length / distance)).append('\t')
                    .append(CalculatorInput.formatTime(seconds * covered / distance)).append('\n');
        }
        splitsArea.setText(text.toString());
        // Puts the caret at the start so the table shows from its top.
        splitsArea.setCaretPosition(0);
    }
}
