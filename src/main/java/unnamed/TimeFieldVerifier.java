package unnamed;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Accepts an empty field, or a whole number from min to max with at most the given digits. For a
 * clock field (hours, minutes, seconds) an accepted value is padded with zeros to the digits.
 */
public final class TimeFieldVerifier extends InputVerifier {

    private int min;
    private int max;
    private int digits;
    private boolean pad;

    public TimeFieldVerifier(int min, int max, int digits, boolean pad) {
        this.min = min;
        this.max = max;
        this.digits = digits;
        this.pad = pad;
    }

    @Override
    public final boolean verify(JComponent input) {
        String text = ((JTextComponent) input).getText().trim();
        if (text.length() == 0) {
            return true;
        }
        if (text.length() > this.digits) {
            return false;
        }
        try {
            int value = Integer.parseInt(text);
            return value >= this.min && value <= this.max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final boolean shouldYieldFocus(JComponent source, JComponent target) {
        if (!verify(source)) {
            return false;
        }
        JTextComponent field = (JTextComponent) source;
        String text = field.getText().trim();
        if (this.pad && text.length() > 0) {
            // "5" becomes "05" in a two-digit field.
            while (text.length() < this.digits) {
                text = "0" + text;
            }
            field.setText(text);
        }
        return true;
    }
}
