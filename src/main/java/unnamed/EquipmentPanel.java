/*
 * Calculates daily calories and a target weight in a dialog whose inputs are prefilled from a
 * NutritionProfile. The constructor lays out the form with CalculatorInput helpers and wires two
 * buttons whose listeners call calculateCalories and calculateTargetWeight. Both methods read
 * their fields through CalculatorInput, treat a NaN result as a rejected entry, and then blank
 * their result label. Calories also go to the owner's setDetailField when an owner was given.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The calories required and target weight calculator (both Tools items and the profile editor's
 * calories and target weight buttons); a non-null owner takes the calories.
 */
public final class EquipmentPanel extends JDialog {

    /**
     * Parallel to ACTIVITY_FACTORS: the combo's selected index picks the factor, so both arrays
     * must keep the same length and order.
     */
    static final String[] ACTIVITY_LEVELS = { "Sedentary", "Lightly active (1-3 days/week)",
            "Moderately active (3-5 days/week)", "Very active (6-7 days/week)", "Extra active (twice a day)" };
    /**
     * Example: Sedentary is index 0 with factor 1.2, so a BMR of 1500 gives 1800 calories per day.
     */
    static final double[] ACTIVITY_FACTORS = { 1.2, 1.375, 1.55, 1.725, 1.9 };

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JComboBox<String> sexBox;
    JTextField ageField;
    JTextField heightField;
    JTextField weightField;
    JComboBox<String> activityBox;
    JTextField bodyFatField;
    JTextField goalBodyFatField;
    JLabel caloriesLabel;
    JLabel targetWeightLabel;

    public EquipmentPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel formPanel = CalculatorInput.form();
        sexBox = CalculatorInput.sexBox(profile);
        ageField = new JTextField(CalculatorInput.age(profile));
        heightField = new JTextField(CalculatorInput.height(profile));
        weightField = new JTextField(profile.fitnessWeight);
        activityBox = new JComboBox<String>(ACTIVITY_LEVELS);
        bodyFatField = new JTextField(profile.fatBodyFat);
        goalBodyFatField = new JTextField(profile.goalBodyFat);
        caloriesLabel = new JLabel(" ");
        targetWeightLabel = new JLabel(" ");
        CalculatorInput.addBmrRows(formPanel, profile, sexBox, ageField, heightField, weightField);
        formPanel.add(new JLabel("Activity level:"));
        formPanel.add(activityBox);
        formPanel.add(new JLabel("Calories required per day:"));
        formPanel.add(caloriesLabel);
        formPanel.add(new JLabel("Body fat (%):"));
        formPanel.add(bodyFatField);
        formPanel.add(new JLabel("Goal body fat (%):"));
        formPanel.add(goalBodyFatField);
        formPanel.add(new JLabel("Target weight (" + CalculatorInput.weightUnit(profile) + "):"));
        formPanel.add(targetWeightLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 560, 420, "Calories Required and Target Weight Calculator",
                CalculatorInput.button("Calories Required", new CaloriesRequiredCalculateListener(this)),
                CalculatorInput.button("Target Weight", new TargetWeightCalculateListener(this)));
    }

    /** Calories required: Mifflin-St Jeor BMR x activity factor (1.2 sedentary to 1.9 extra active). */
    final void calculateCalories() {
        double bmr = CalculatorInput.readBmr(frame, profile, sexBox, ageField, heightField, weightField);
        // NaN means one of the four BMR inputs was rejected; the label is blanked so an earlier
        // result is not left showing.
        if (Double.isNaN(bmr)) {
            caloriesLabel.setText(" ");
            return;
        }
        // The combo is built from a non-empty array, so it starts with index 0 selected. Example:
        // BMR 1600 at Moderately active (1.55) gives 2480, formatted with no decimals.
        String calories = CalculatorInput.format(bmr * ACTIVITY_FACTORS[activityBox.getSelectedIndex()], 0);
        caloriesLabel.setText(calories);
        // With a null owner the result is only shown in the label.
        if (owner != null) {
            owner.setDetailField(calories);
        }
    }

    /** Target weight: lean mass kept, weight x (100 - body fat) / (100 - goal body fat). */
    final void calculateTargetWeight() {
        boolean metric = CalculatorInput.isMetric(profile);
        // The weight limits follow the unit: 20 to 350 when metric, 44 to 770 otherwise, roughly
        // the same range in pounds.
        double weight = CalculatorInput.read(frame, weightField, "weight", metric ? 20 : 44, metric ? 350 : 770);
        // Each later field is read only if the one before it succeeded, so after a rejected value
        // nothing more is read and NaN carries through to goal.
        double fat = Double.isNaN(weight) ? weight : CalculatorInput.read(frame, bodyFatField, "body fat", 2, 70);
        double goal = Double.isNaN(fat) ? fat : CalculatorInput.read(frame, goalBodyFatField, "goal body fat", 2, 70);
        if (Double.isNaN(goal)) {
            targetWeightLabel.setText(" ");
            return;
        }
        // Example: 80 at 25% fat with a 15% goal gives 80 x 75 / 85 = 70.6. Goal is capped at 70,
        // so the divisor stays at least 30.
        targetWeightLabel.setText(CalculatorInput.format(weight * (100 - fat) / (100 - goal), 1));
    }
}
