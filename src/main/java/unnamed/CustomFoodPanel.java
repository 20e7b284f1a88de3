package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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
        JPanel formPanel = new JPanel(new GridLayout(0, 2, 6, 6));
        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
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
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton calculateButton = new JButton("Calculate");
        calculateButton.addActionListener(new BmiCalculateListener(this));
        buttonPanel.add(calculateButton);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 200, bounds.y + bounds.height / 2 - 110, 400, 220);
        DialogUtils.center(this);
        setTitle("Body Mass Index (BMI) Calculator");
    }

    /** BMI: weight in kg / (height in m)^2. */
    final void calculate() {
        boolean metric = CalculatorInput.isMetric(profile);
        double cm = CalculatorInput.readCm(frame, heightField, "height", metric);
        double kg = Double.isNaN(cm) ? cm : CalculatorInput.readKg(frame, weightField, metric);
        if (Double.isNaN(kg)) {
            resultLabel.setText(" ");
            return;
        }
        String bmi = CalculatorInput.format(kg / (cm / 100 * cm / 100), 1);
        resultLabel.setText(bmi);
        if (owner != null) {
            owner.setPrimaryField(bmi);
        }
    }
}
