package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * What the calculator dialogs share: reading a number that must lie in a range (refused with a
 * message otherwise), the starting values taken from a profile, and the frame of their window.
 */
final class CalculatorInput {

    private static final String MONTHS = "JANFEBMARAPRMAYJUNJULAUGSEPOCTNOVDEC";

    private CalculatorInput() {
    }

    /** The number in the field, or NaN after a message when it is empty or outside min to max. */
    static double read(MainFrame2 frame, JTextField field, String name, double min, double max) {
        double value = Double.NaN;
        try {
            value = Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
        }
        if (Double.isNaN(value) || value < min || value > max) {
            message(frame, Double.isNaN(value) ? "You must enter a value for " + name + "."
                    : "The value for " + name + " must be from " + format(min, 2) + " to " + format(max, 2) + ".");
            field.requestFocus();
            return Double.NaN;
        }
        return value;
    }

    /** A weight in the profile's unit (kg, or lb when not metric), returned in kg; NaN after a message. */
    static double readKg(MainFrame2 frame, JTextField field, boolean metric) {
        double weight = read(frame, field, "weight", metric ? 20 : 44, metric ? 350 : 770);
        return metric ? weight : weight * 0.45359237;
    }

    /** A height or girth in the profile's unit (cm, or in when not metric), returned in cm; NaN after a message. */
    static double readCm(MainFrame2 frame, JTextField field, String name, boolean metric) {
        double length = read(frame, field, name, metric ? 10 : 4, metric ? 250 : 100);
        return metric ? length : length * 2.54;
    }

    /** Seconds in "h:mm:ss", "m:ss" or "s", or -1 after a message when it is empty or not such a time. */
    static int readTime(MainFrame2 frame, JTextField field, String name) {
        int seconds = 0;
        String[] parts = field.getText().trim().split(":");
        try {
            for (int i = 0; i < parts.length && parts.length <= 3; i++) {
                int part = Integer.parseInt(parts[i].trim());
                if (part < 0 || (i > 0 && part > 59)) {
                    seconds = -1;
                    break;
                }
                seconds = seconds * 60 + part;
            }
        } catch (NumberFormatException e) {
            seconds = -1;
        }
        if (seconds <= 0 || parts.length > 3) {
            message(frame, "You must enter a time for " + name + " as h:mm:ss.");
            field.requestFocus();
            return -1;
        }
        return seconds;
    }

    static void message(MainFrame2 frame, String text) {
        new ConfirmDialog2(frame, "Message", false, "<html><b>" + text + "</b></html>").setVisible(true);
    }

    static String format(double value, int decimals) {
        return DoubleParser.formatValue(value, decimals);
    }

    /** Seconds as h:mm:ss, or m:ss under an hour. */
    static String formatTime(double seconds) {
        long s = Math.round(seconds);
        DoubleParser numbers = new DoubleParser();
        String text = numbers.pad((int) (s % 60), 2);
        if (s >= 3600) {
            return s / 3600 + ":" + numbers.pad((int) (s / 60 % 60), 2) + ":" + text;
        }
        return s / 60 + ":" + text;
    }

    static boolean isMetric(NutritionProfile profile) {
        return "Y".equals(profile.userPreferences.usesMetric);
    }

    static boolean isFemale(NutritionProfile profile) {
        return "Female".equals(profile.gender);
    }

    /** Whole years since the birth date, "" when the profile has no birth year. */
    static String age(NutritionProfile profile) {
        DoubleParser numbers = new DoubleParser();
        int year = numbers.parseComponent(profile.birthYear);
        if (year <= 0) {
            return "";
        }
        CalendarDate today = CalendarUtil.today();
        int month = MONTHS.indexOf(profile.birthMonth) / 3 + 1;
        int years = today.year - year;
        if (today.month * 100 + today.day < month * 100 + numbers.parseComponent(profile.birthDay)) {
            years--;
        }
        return String.valueOf(years);
    }

    /** The height in cm, or in inches (feet and inches) when the profile is not metric. */
    static String height(NutritionProfile profile) {
        if (isMetric(profile)) {
            return profile.heightCm;
        }
        DoubleParser numbers = new DoubleParser();
        double inches = numbers.parse(profile.heightFeet) * 12 + numbers.parse(profile.heightInches);
        return inches > 0 ? format(inches, 1) : "";
    }

    /** The weight unit and the height or length unit of the profile. */
    static String weightUnit(NutritionProfile profile) {
        return isMetric(profile) ? "kg" : "lb";
    }

    static String heightUnit(NutritionProfile profile) {
        return isMetric(profile) ? "cm" : "in";
    }

    static String distanceUnit(NutritionProfile profile) {
        return isMetric(profile) ? "km" : "mi";
    }

    /** Mifflin-St Jeor BMR in calories per day from kg, cm and years. */
    static double bmr(boolean female, double kg, double cm, double years) {
        return 10 * kg + 6.25 * cm - 5 * years + (female ? -161 : 5);
    }

    /** The rows of the sex, age, height and weight that a BMR is read from, in the profile's units. */
    static void addBmrRows(JPanel formPanel, NutritionProfile profile, JComboBox<String> sexBox, JTextField ageField,
            JTextField heightField, JTextField weightField) {
        formPanel.add(new JLabel("Sex:"));
        formPanel.add(sexBox);
        formPanel.add(new JLabel("Age (years):"));
        formPanel.add(ageField);
        formPanel.add(new JLabel("Height (" + heightUnit(profile) + "):"));
        formPanel.add(heightField);
        formPanel.add(new JLabel("Weight (" + weightUnit(profile) + "):"));
        formPanel.add(weightField);
    }

    /** Mifflin-St Jeor BMR from a form's sex, age, height and weight; NaN after a message. */
    static double readBmr(MainFrame2 frame, NutritionProfile profile, JComboBox<String> sexBox, JTextField ageField,
            JTextField heightField, JTextField weightField) {
        boolean metric = isMetric(profile);
        double age = read(frame, ageField, "age", 1, 120);
        double cm = Double.isNaN(age) ? age : readCm(frame, heightField, "height", metric);
        double kg = Double.isNaN(cm) ? cm : readKg(frame, weightField, metric);
        return Double.isNaN(kg) ? kg : bmr(sexBox.getSelectedIndex() == 1, kg, cm, age);
    }

    /** Male or Female, set to the profile's sex. */
    static JComboBox<String> sexBox(NutritionProfile profile) {
        JComboBox<String> sexBox = new JComboBox<String>(new String[] { "Male", "Female" });
        sexBox.setSelectedIndex(isFemale(profile) ? 1 : 0);
        return sexBox;
    }

    /** The form of a calculator: a label and its field on each row. */
    static JPanel form() {
        JPanel formPanel = new JPanel(new GridLayout(0, 2, 6, 6));
        formPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        return formPanel;
    }

    static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /**
     * Puts the buttons and a Close button in a row under the calculator's form, and the window, at the
     * given size, in the middle of the frame.
     */
    static void finish(JDialog dialog, MainFrame2 frame, int width, int height, String title, JButton... buttons) {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (int i = 0; i < buttons.length; i++) {
            buttonPanel.add(buttons[i]);
        }
        buttonPanel.add(button("Close", new DialogCloseListener(dialog)));
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        dialog.setBounds(bounds.x + bounds.width / 2 - width / 2, bounds.y + bounds.height / 2 - height / 2, width, height);
        DialogUtils.center(dialog);
        dialog.setTitle(title);
    }
}
