/*
 * Computes basal metabolic rate in a dialog prefilled from a NutritionProfile. CalculatorInput
 * supplies the sex, age, height and weight rows and the readBmr step that reads them and returns
 * the rate or NaN. The Calculate button's BmrCalculateListener calls calculate, which shows the
 * rounded result and passes it to the owner's setAddressField when an owner is set.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The basal metabolic rate (BMR) calculator (Tools menu and the profile editor's BMR button); a
 * non-null owner takes the result.
 */
public final class ExerciseListPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JComboBox<String> sexBox;
    JTextField ageField;
    JTextField heightField;
    JTextField weightField;
    JLabel resultLabel;

    public ExerciseListPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel formPanel = CalculatorInput.form();
        sexBox = CalculatorInput.sexBox(profile);
        ageField = new JTextField(CalculatorInput.age(profile));
        heightField = new JTextField(CalculatorInput.height(profile));
        weightField = new JTextField(profile.fitnessWeight);
        resultLabel = new JLabel(" ");
        CalculatorInput.addBmrRows(formPanel, profile, sexBox, ageField, heightField, weightField);
        formPanel.add(new JLabel("BMR (calories per day):"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 300, "Basal Metabolic Rate (BMR) Calculator",
                CalculatorInput.button("Calculate", new BmrCalculateListener(this)));
    }

    /** Mifflin-St Jeor BMR: 10 x kg + 6.25 x cm - 5 x age, + 5 for men or - 161 for women. */
    final void calculate() {
        double bmr = CalculatorInput.readBmr(frame, profile, sexBox, ageField, heightField, weightField);
        // NaN means an input was rejected, so the old result is cleared rather than left showing.
        if (Double.isNaN(bmr)) {
            resultLabel.setText(" ");
            return;
        }
        // Example, in metric units: a 30-year-old man of 80 kg and 180 cm gives 800 + 1125 - 150 +
        // 5 = 1780.
        String text = CalculatorInput.format(bmr, 0);
        resultLabel.setText(text);
        // With a null owner the value is only displayed.
        if (owner != null) {
            owner.setAddressField(text);
        }
    }
}
