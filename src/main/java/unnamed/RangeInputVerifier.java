package unnamed;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Accepts an empty field, or a number from min to max with at most the given digits before and
 * after the decimal point. A rejected value keeps the focus in the field.
 */
public final class RangeInputVerifier extends InputVerifier {

    private double min;
    private double max;
    private int integerDigits;
    private int fractionDigits;

    public RangeInputVerifier(double min, double max, int integerDigits, int fractionDigits) {
        this.min = min;
        this.max = max;
        this.integerDigits = integerDigits;
        this.fractionDigits = fractionDigits;
    }

    @Override
    public final boolean verify(JComponent input) {
        String text = ((JTextComponent) input).getText().trim();
        if (text.length() == 0) {
            return true;
        }
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? "" : text.substring(point + 1);
        if (whole.length() > this.integerDigits || fraction.length() > this.fractionDigits) {
            return false;
        }
        try {
            double value = Double.parseDouble(text);
            return value >= this.min && value <= this.max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
