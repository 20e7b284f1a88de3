package unnamed;

import javax.swing.JTextField;

/**
 * The input wizard's arithmetic: from any two of distance, time and pace it works out the third,
 * and the speed (distance per hour, two decimals).
 */
public final class PaceCalculator {

    /** The distance typed, 0 when blank or not a number. */
    static double parseDistance(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Seconds of an h, m, s triple; blank parts count 0. */
    static int toSeconds(String hours, String minutes, String seconds) {
        return (int) (parseDistance(hours) * 3600 + parseDistance(minutes) * 60 + parseDistance(seconds));
    }

    private static void show(long seconds, JTextField hours, JTextField minutes, JTextField secondsField) {
        hours.setText(String.valueOf(seconds / 3600));
        minutes.setText(String.format("%02d", (seconds / 60) % 60));
        secondsField.setText(String.format("%02d", seconds % 60));
    }

    /** Fills the wizard's missing value and the speed; returns false when fewer than two are given. */
    boolean calculate(InputWizardDialog w) {
        double distance = parseDistance(w.distanceField.getText());
        double time = toSeconds(w.timeHoursField.getText(), w.timeMinutesField.getText(), w.timeSecondsField.getText());
        double pace = toSeconds(w.paceHoursField.getText(), w.paceMinutesField.getText(), w.paceSecondsField.getText());
        if (distance > 0 && time > 0) {
            pace = time / distance;
        } else if (distance > 0 && pace > 0) {
            time = pace * distance;
        } else if (time > 0 && pace > 0) {
            distance = time / pace;
            w.distanceField.setText(String.valueOf(Math.round(distance * 100.0) / 100.0));
        } else {
            return false;
        }
        show(Math.round(time), w.timeHoursField, w.timeMinutesField, w.timeSecondsField);
        show(Math.round(pace), w.paceHoursField, w.paceMinutesField, w.paceSecondsField);
        w.speedField.setText(String.valueOf(Math.round(distance / (time / 3600.0) * 100.0) / 100.0));
        return true;
    }
}
