/*
 * Estimates a one-repetition maximum from a weight lifted and a repetition count, in a dialog
 * whose weight labels use the profile's unit. The Calculate button's OneRepMaxCalculateListener
 * calls calculate. It reads both fields through CalculatorInput and blanks the result label when
 * either read gives NaN.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The one-repetition maximum weight calculator (Tools menu).
 */
public final class ExerciseEditorPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JTextField weightField;
    JTextField repsField;
    JLabel resultLabel;

    public ExerciseEditorPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        String unit = " (" + CalculatorInput.weightUnit(profile) + "):";
        JPanel formPanel = CalculatorInput.form();
        weightField = new JTextField();
        repsField = new JTextField();
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Weight lifted" + unit));
        formPanel.add(weightField);
        formPanel.add(new JLabel("Repetitions:"));
        formPanel.add(repsField);
        formPanel.add(new JLabel("One-rep. max." + unit));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 220, "One-Rep. Max. Weight Calculator",
                CalculatorInput.button("Calculate", new OneRepMaxCalculateListener(this)));
    }

    /** Epley one-rep max: weight x (1 + repetitions / 30); one repetition is the weight itself. */
    final void calculate() {
        // Weight is accepted from 1 to 2000. Repetitions are accepted from 1 to 30 and are read
        // only after the weight is valid.
        double weight = CalculatorInput.read(frame, weightField, "weight lifted", 1, 2000);
        double reps = Double.isNaN(weight) ? weight : CalculatorInput.read(frame, repsField, "repetitions", 1, 30);
        if (Double.isNaN(reps)) {
            resultLabel.setText(" ");
            return;
        }
        // Example: 100 for 10 reps gives 100 x (1 + 10/30) = 133.3. A single rep returns the
        // weight itself, not the 103.3 the formula would give.
        resultLabel.setText(CalculatorInput.format(reps == 1 ? weight : weight * (1 + reps / 30), 1));
    }
}
