/*
 * Builds the Math and Conversion Calculator dialog: a Math row of two number fields, an operator
 * box and an = button that runs calculate, above a TextCycler that holds the unit conversions and
 * reads its value back through this dialog's input field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Math and Conversion Calculator (Tools menu): a two-number arithmetic line and the unit
 * conversions of a TextCycler.
 */
public final class ToolsPanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    JTextField firstField;
    JComboBox<String> operatorBox;
    JTextField secondField;
    JLabel resultLabel;
    TextCycler input;

    public ToolsPanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        JPanel mathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        mathPanel.setBorder(BorderFactory.createTitledBorder("Math"));
        firstField = new JTextField(7);
        // calculate maps the selected index to the operation, so this order (0 +, 1 -, 2 x, 3 /)
        // must stay as it is.
        operatorBox = new JComboBox<String>(new String[] { "+", "-", "x", "/" });
        secondField = new JTextField(7);
        JButton equalsButton = new JButton("=");
        equalsButton.addActionListener(new MathCalculateListener(this));
        resultLabel = new JLabel(" ");
        mathPanel.add(firstField);
        mathPanel.add(operatorBox);
        mathPanel.add(secondField);
        mathPanel.add(equalsButton);
        mathPanel.add(resultLabel);
        // TextCycler keeps this dialog as its view and reaches its value text through view.input,
        // so input must be this same instance.
        input = new TextCycler(this);
        JPanel formPanel = new JPanel(new BorderLayout(6, 6));
        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        formPanel.add(mathPanel, BorderLayout.NORTH);
        formPanel.add(input, BorderLayout.CENTER);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 450, 320, "Math and Conversion Calculator");
    }

    /** Arithmetic: first number +, -, x or / second number. */
    final void calculate() {
        double first = CalculatorInput.read(frame, firstField, "the first number", -1e12, 1e12);
        double second = Double.isNaN(first) ? first : CalculatorInput.read(frame, secondField, "the second number", -1e12, 1e12);
        int operator = operatorBox.getSelectedIndex();
        // The old result is cleared first, so a refused input or a division by zero leaves the
        // label blank.
        resultLabel.setText(" ");
        // second is NaN whenever first is, since it copies first then, so this one check covers
        // both fields.
        if (Double.isNaN(second)) {
            return;
        }
        if (operator == 3 && second == 0) {
            CalculatorInput.message(frame, "You cannot divide by zero.");
            return;
        }
        // For 7 and 2 the four operators give 9, 5, 14 and 3.5.
        double result = operator == 0 ? first + second : operator == 1 ? first - second
                : operator == 2 ? first * second : first / second;
        resultLabel.setText(CalculatorInput.format(result, 6));
    }
}
