package unnamed;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The unit conversion part of the Math and Conversion Calculator (ToolsPanel): the arrows step
 * through the conversions, and the value text (view.input.text, kept by the value field) is
 * converted by the one shown.
 */
final class TextCycler extends JPanel {

    static final String[] CONVERSIONS = { "Pounds to kilograms", "Kilograms to pounds", "Inches to centimeters",
            "Centimeters to inches", "Feet to meters", "Meters to feet", "Miles to kilometers", "Kilometers to miles",
            "Ounces to grams", "Grams to ounces", "Fahrenheit to Celsius", "Celsius to Fahrenheit",
            "Calories to kilojoules", "Kilojoules to calories" };
    /** result = value x factor + offset for each conversion. */
    static final double[] FACTORS = { 0.45359237, 1 / 0.45359237, 2.54, 1 / 2.54, 0.3048, 1 / 0.3048, 1.609344,
            1 / 1.609344, 28.349523125, 1 / 28.349523125, 5.0 / 9, 9.0 / 5, 4.184, 1 / 4.184 };
    static final double[] OFFSETS = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -160.0 / 9, 32, 0, 0 };

    ToolsPanel view;
    String[] texts = CONVERSIONS;
    int index;
    JTextField textField;
    JTextField valueField;
    JLabel resultLabel;
    /** The value text to convert, as the value field holds it. */
    String text = "";

    TextCycler(ToolsPanel view) {
        super(new GridLayout(0, 1, 4, 4));
        this.view = view;
        setBorder(BorderFactory.createTitledBorder("Conversion"));
        JPanel choicePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton previousButton = new JButton("<");
        previousButton.addActionListener(new PreviousTextListener(this));
        textField = new JTextField(texts[0], 16);
        textField.setEditable(false);
        JButton nextButton = new JButton(">");
        nextButton.addActionListener(new NextTextListener(this));
        choicePanel.add(previousButton);
        choicePanel.add(textField);
        choicePanel.add(nextButton);
        JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        valueField = new JTextField(8);
        valueField.getDocument().addDocumentListener(new ConversionValueListener(this));
        JButton convertButton = new JButton("Convert");
        convertButton.addActionListener(new ConvertListener(this));
        JButton clearButton = new JButton("Clear");
        clearButton.addActionListener(new ClearTextListener(this));
        valuePanel.add(new JLabel("Value:"));
        valuePanel.add(valueField);
        valuePanel.add(convertButton);
        valuePanel.add(clearButton);
        resultLabel = new JLabel(" ");
        add(choicePanel);
        add(valuePanel);
        add(resultLabel);
    }

    /** Shows view.input.text converted by the current conversion; an empty text shows nothing. */
    final void update() {
        String value = view.input.text.trim();
        if (!valueField.getText().equals(view.input.text)) {
            valueField.setText(view.input.text);
        }
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            resultLabel.setText(" ");
            return;
        }
        resultLabel.setText(value + " = " + CalculatorInput.format(number * FACTORS[index] + OFFSETS[index], 4)
                + "  (" + texts[index] + ")");
    }

    /** Convert: refuses an empty or non-numeric value with a message. */
    final void convert() {
        if (Double.isNaN(CalculatorInput.read(view.frame, valueField, "the conversion", -1e12, 1e12))) {
            resultLabel.setText(" ");
            return;
        }
        update();
    }
}
