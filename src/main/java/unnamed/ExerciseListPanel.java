package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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
        JPanel formPanel = new JPanel(new GridLayout(0, 2, 6, 6));
        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        sexBox = new JComboBox<String>(new String[] { "Male", "Female" });
        sexBox.setSelectedIndex(CalculatorInput.isFemale(profile) ? 1 : 0);
        ageField = new JTextField(CalculatorInput.age(profile));
        heightField = new JTextField(CalculatorInput.height(profile));
        weightField = new JTextField(profile.fitnessWeight);
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Sex:"));
        formPanel.add(sexBox);
        formPanel.add(new JLabel("Age (years):"));
        formPanel.add(ageField);
        formPanel.add(new JLabel("Height (" + CalculatorInput.heightUnit(profile) + "):"));
        formPanel.add(heightField);
        formPanel.add(new JLabel("Weight (" + CalculatorInput.weightUnit(profile) + "):"));
        formPanel.add(weightField);
        formPanel.add(new JLabel("BMR (calories per day):"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton calculateButton = new JButton("Calculate");
        calculateButton.addActionListener(new BmrCalculateListener(this));
        buttonPanel.add(calculateButton);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 200, bounds.y + bounds.height / 2 - 150, 400, 300);
        DialogUtils.center(this);
        setTitle("Basal Metabolic Rate (BMR) Calculator");
    }

    /** Mifflin-St Jeor BMR: 10 x kg + 6.25 x cm - 5 x age, + 5 for men or - 161 for women. */
    final void calculate() {
        boolean metric = CalculatorInput.isMetric(profile);
        double age = CalculatorInput.read(frame, ageField, "age", 1, 120);
        double cm = Double.isNaN(age) ? age : CalculatorInput.readCm(frame, heightField, "height", metric);
        double kg = Double.isNaN(cm) ? cm : CalculatorInput.readKg(frame, weightField, metric);
        if (Double.isNaN(kg)) {
            resultLabel.setText(" ");
            return;
        }
        String bmr = CalculatorInput.format(CalculatorInput.bmr(sexBox.getSelectedIndex() == 1, kg, cm, age), 0);
        resultLabel.setText(bmr);
        if (owner != null) {
            owner.setAddressField(bmr);
        }
    }
}
