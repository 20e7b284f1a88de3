/*
 * Shows a dialog that reads sex, height, neck, waist and hip, converts each to centimetres through
 * CalculatorInput, and estimates body fat with the formula documented on calculate. The
 * constructor lays out the form and wires the Calculate button through BodyFatCalculateListener. A
 * result is shown in resultLabel and, when an owner was given, also passed to that owner as its
 * secondary field.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The body fat calculator (Tools menu and the profile editor's body fat buttons); a non-null
 * owner takes the result.
 */
public final class MealPlanPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JComboBox<String> sexBox;
    JTextField heightField;
    JTextField neckField;
    JTextField waistField;
    JTextField hipField;
    JLabel resultLabel;

    public MealPlanPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile,
            Object extra) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        // One unit label, taken from the profile, is shared by all four length fields.
        String unit = " (" + CalculatorInput.heightUnit(profile) + "):";
        JPanel formPanel = CalculatorInput.form();
        sexBox = CalculatorInput.sexBox(profile);
        heightField = new JTextField(CalculatorInput.height(profile));
        neckField = new JTextField();
        waistField = new JTextField();
        hipField = new JTextField();
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Sex:"));
        formPanel.add(sexBox);
        formPanel.add(new JLabel("Height" + unit));
        formPanel.add(heightField);
        formPanel.add(new JLabel("Neck" + unit));
        formPanel.add(neckField);
        formPanel.add(new JLabel("Waist (at the navel)" + unit));
        formPanel.add(waistField);
        formPanel.add(new JLabel("Hip (women only)" + unit));
        formPanel.add(hipField);
        formPanel.add(new JLabel("Body fat (%):"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 300, "Body Fat Calculator",
                CalculatorInput.button("Calculate", new BodyFatCalculateListener(this)));
    }

    /**
     * U.S. Navy body fat (cm): men 495 / (1.0324 - 0.19077 log10(waist - neck) + 0.15456 log10(height)) - 450,
     * women 495 / (1.29579 - 0.35004 log10(waist + hip - neck) + 0.22100 log10(height)) - 450.
     */
    final void calculate() {
        boolean metric = CalculatorInput.isMetric(profile);
        // Selection index 1 is taken as female; any other index uses the male formula.
        boolean female = sexBox.getSelectedIndex() == 1;
        double height = CalculatorInput.readCm(frame, heightField, "height", metric);
        // Each field is read only when the previous one gave a number, so the first NaN stops the
        // remaining reads.
        double neck = Double.isNaN(height) ? height : CalculatorInput.readCm(frame, neckField, "neck", metric);
        double waist = Double.isNaN(neck) ? neck : CalculatorInput.readCm(frame, waistField, "waist", metric);
        // Men skip the hip field; 0 lets the shared checks below work for both sexes.
        double hip = Double.isNaN(waist) || !female ? 0 : CalculatorInput.readCm(frame, hipField, "hip", metric);
        // The old result is cleared first, so a failed run leaves no stale figure.
        resultLabel.setText(" ");
        if (Double.isNaN(waist) || Double.isNaN(hip)) {
            return;
        }
        // For men hip is 0, so this is waist <= neck; it keeps the log10 argument above zero.
        if (waist + hip <= neck) {
            CalculatorInput.message(frame, "The waist must be larger than the neck.");
            return;
        }
        double fat;
        if (female) {
            fat = 495 / (1.29579 - 0.35004 * Math.log10(waist + hip - neck) + 0.22100 * Math.log10(height)) - 450;
        } else {
            // Example: a man 180 cm tall with a 40 cm neck and 90 cm waist gives 495 / (1.0324 -
            // 0.3241 + 0.3486) - 450, about 18.4.
            fat = 495 / (1.0324 - 0.19077 * Math.log10(waist - neck) + 0.15456 * Math.log10(height)) - 450;
        }
        // Negative estimates are shown as 0.
        String result = CalculatorInput.format(Math.max(fat, 0), 1);
        resultLabel.setText(result);
        if (owner != null) {
            owner.setSecondaryField(result);
        }
    }
}
