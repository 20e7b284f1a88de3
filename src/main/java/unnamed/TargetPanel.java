/*
 * Builds the target heart rate dialog: four fields, the age prefilled from the profile and the
 * intensities defaulting to 50 and 85 percent, and a result label; the Calculate button runs
 * calculate, which reads the fields in order and shows a low-to-high range.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The target heart rate calculator (Tools menu).
 */
public final class TargetPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JTextField ageField;
    JTextField restingField;
    JTextField lowField;
    JTextField highField;
    JLabel resultLabel;

    public TargetPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel formPanel = CalculatorInput.form();
        ageField = new JTextField(CalculatorInput.age(profile));
        restingField = new JTextField(profile.fatHeight);
        lowField = new JTextField("50");
        highField = new JTextField("85");
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Age (years):"));
        formPanel.add(ageField);
        formPanel.add(new JLabel("Resting heart rate (bpm):"));
        formPanel.add(restingField);
        formPanel.add(new JLabel("Lowest intensity (%):"));
        formPanel.add(lowField);
        formPanel.add(new JLabel("Highest intensity (%):"));
        formPanel.add(highField);
        formPanel.add(new JLabel("Target heart rate (bpm):"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 300, "Target Heart Rate Calculator",
                CalculatorInput.button("Calculate", new TargetHeartRateCalculateListener(this)));
    }

    /** Karvonen target heart rate: (220 - age - resting rate) x intensity + resting rate. */
    final void calculate() {
        double age = CalculatorInput.read(frame, ageField, "age", 1, 120);
        // Each field is read only if the one before gave a number, so after a NaN the later fields
        // are skipped and NaN carries through to high.
        double resting = Double.isNaN(age) ? age : CalculatorInput.read(frame, restingField, "resting heart rate", 20, 150);
        double low = Double.isNaN(resting) ? resting : CalculatorInput.read(frame, lowField, "lowest intensity", 1, 100);
        // The low intensity just read is passed as the lower bound for the highest intensity.
        double high = Double.isNaN(low) ? low : CalculatorInput.read(frame, highField, "highest intensity", low, 100);
        if (Double.isNaN(high)) {
            resultLabel.setText(" ");
            return;
        }
        // Heart rate reserve: age 40 and rest 60 give 120, so 50% gives 120 x 0.5 + 60 = 120 and
        // 85% gives 120 x 0.85 + 60 = 162, shown as 120 - 162.
        double reserve = 220 - age - resting;
        resultLabel.setText(CalculatorInput.format(reserve * low / 100 + resting, 0) + " - "
                + CalculatorInput.format(reserve * high / 100 + resting, 0));
    }
}
