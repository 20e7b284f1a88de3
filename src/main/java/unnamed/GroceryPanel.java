/*
 * Builds a dialog form for activity, body weight and duration, and on Calculate turns them into
 * calories burned from the activity's MET value. The Calculate button's listener calls
 * calculate(). That method reads both fields through CalculatorInput and shows the rounded result
 * in resultLabel. When an owner was passed, it also hands the same text to owner.setDetailField.
 * The weight field starts from the profile's fitnessWeight, and its label names the profile's
 * unit.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The calories burned calculator (Tools menu and the cardio workout form); a non-null owner
 * takes the result.
 */
public final class GroceryPanel extends JDialog {

    /** Activities and their metabolic equivalents (MET). */
    static final String[] ACTIVITIES = { "Walking, 3 mph (4.8 km/h)", "Walking, 4 mph (6.4 km/h)",
            "Running, 5 mph (8 km/h)", "Running, 6 mph (9.7 km/h)", "Running, 8 mph (12.9 km/h)",
            "Cycling, 12-14 mph (19-22 km/h)", "Swimming, freestyle, moderate", "Rowing machine, moderate",
            "Elliptical trainer, moderate", "Aerobics, low impact", "Weight training, vigorous" };
    /**
     * METS runs in step with ACTIVITIES: the combo box index picks from both, so adding or
     * reordering an activity needs the same change here.
     */
    static final double[] METS = { 3.5, 5.0, 8.3, 9.8, 11.8, 8.0, 5.8, 7.0, 5.0, 5.0, 6.0 };

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JComboBox<String> activityBox;
    JTextField weightField;
    JTextField minutesField;
    JLabel resultLabel;

    public GroceryPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel formPanel = CalculatorInput.form();
        activityBox = new JComboBox<String>(ACTIVITIES);
        weightField = new JTextField(profile.fitnessWeight);
        minutesField = new JTextField();
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Activity:"));
        formPanel.add(activityBox);
        formPanel.add(new JLabel("Weight (" + CalculatorInput.weightUnit(profile) + "):"));
        formPanel.add(weightField);
        formPanel.add(new JLabel("Duration (minutes):"));
        formPanel.add(minutesField);
        formPanel.add(new JLabel("Calories burned:"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 560, 240, "Calories Burned Calculator",
                CalculatorInput.button("Calculate", new CaloriesBurnedCalculateListener(this)));
    }

    /** Calories burned: MET x weight in kg x hours. */
    final void calculate() {
        // readKg is told whether the profile is metric and returns kilograms; a NaN result marks
        // input it rejected.
        double kg = CalculatorInput.readKg(frame, weightField, CalculatorInput.isMetric(profile));
        // When the weight is already NaN the duration field is not read at all; otherwise the
        // duration is read with the bounds 1 and 1440 minutes.
        double minutes = Double.isNaN(kg) ? kg : CalculatorInput.read(frame, minutesField, "duration", 1, 1440);
        if (Double.isNaN(minutes)) {
            resultLabel.setText(" ");
            return;
        }
        // Example: Running 5 mph (MET 8.3) at 70 kg for 30 minutes gives 8.3 × 70 × 30 / 60 =
        // 290.5, formatted with no decimal places.
        String calories = CalculatorInput.format(METS[activityBox.getSelectedIndex()] * kg * minutes / 60, 0);
        resultLabel.setText(calories);
        if (owner != null) {
            owner.setDetailField(calories);
        }
    }
}
