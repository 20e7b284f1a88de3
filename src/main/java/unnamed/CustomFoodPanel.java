/*
 * Builds a small form from the CalculatorInput helpers: height and weight fields prefilled from
 * the profile in its units, a result label and a Calculate button wired to BmiCalculateListener.
 * calculate reads both values back as centimetres and kilograms. It shows the BMI to one decimal
 * and passes the same text to the owner, if there is one.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Body Mass Index (BMI) calculator (Tools menu and the profile editor's BMI buttons); a
 * non-null owner takes the result.
 */
public final class CustomFoodPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JTextField heightField;
    JTextField weightField;
    JLabel resultLabel;

    public CustomFoodPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel formPanel = CalculatorInput.form();
        heightField = new JTextField(CalculatorInput.height(profile));
        weightField = new JTextField(profile.fitnessWeight);
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Height (" + CalculatorInput.heightUnit(profile) + "):"));
        formPanel.add(heightField);
        formPanel.add(new JLabel("Weight (" + CalculatorInput.weightUnit(profile) + "):"));
        formPanel.add(weightField);
        formPanel.add(new JLabel("BMI:"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 220, "Body Mass Index (BMI) Calculator",
                CalculatorInput.button("Calculate", new BmiCalculateListener(this)));
    }

    /** BMI: weight in kg / (height in m)^2. */
    final void calculate() {
        boolean metric = CalculatorInput.isMetric(profile);
        double cm = CalculatorInput.readCm(frame, heightField, "height", metric);
        // A NaN height is carried over into kg, so the weight field is not read and one check
        // below covers both failures.
        double kg = Double.isNaN(cm) ? cm : CalculatorInput.readKg(frame, weightField, metric);
        if (Double.isNaN(kg)) {
            // A single space clears the result but keeps the label's height.
            resultLabel.setText(" ");
            return;
        }
        // cm / 100 * cm / 100 is the height in metres squared: 180 cm and 81 kg give 81 / (1.8 *
        // 1.8) = 25.0.
        String bmi = CalculatorInput.format(kg / (cm / 100 * cm / 100), 1);
        resultLabel.setText(bmi);
        if (owner != null) {
            owner.setPrimaryField(bmi);
        }
    }
}
