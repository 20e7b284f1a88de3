/*
 * Holds the four fields of a distance, time, pace and speed calculator and solves for the missing
 * values. Each field gets its own focus handler, FocusHandlerE to FocusHandlerH; the static
 * helpers select all of a focused field's text or clear its selection. calculate reads what is
 * filled in, settles a pace in seconds per distance unit (3600 / pace is the speed), then rewrites
 * all four fields. reset empties them and puts focus back on distance.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The four fields of the distance, time, pace and speed calculator (MessagePanel). Any two of
 * distance, time and pace (or speed) give the others.
 */
final class FieldFocusHelper extends JPanel {

    MainFrame2 frame;
    JTextField distanceField;
    JTextField timeField;
    JTextField paceField;
    JTextField speedField;

    FieldFocusHelper(MainFrame2 frame, NutritionProfile profile) {
        super(new GridLayout(0, 2, 6, 6));
        this.frame = frame;
        String unit = CalculatorInput.distanceUnit(profile);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        distanceField = new JTextField();
        distanceField.addFocusListener(new FocusHandlerE(this));
        timeField = new JTextField();
        timeField.addFocusListener(new FocusHandlerF(this));
        paceField = new JTextField();
        paceField.addFocusListener(new FocusHandlerG(this));
        speedField = new JTextField();
        speedField.addFocusListener(new FocusHandlerH(this));
        add(new JLabel("Distance (" + unit + "):"));
        add(distanceField);
        add(new JLabel("Time (h:mm:ss):"));
        add(timeField);
        add(new JLabel("Pace (m:ss per " + unit + "):"));
        add(paceField);
        // Any unit other than "km" is labelled mph.
        add(new JLabel("Speed (" + (unit.equals("km") ? "km/h" : "mph") + "):"));
        add(speedField);
    }

    static void selectAllOnFocus(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    static void clearSelectionOnFocus(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }

    final void reset() {
        distanceField.setText("");
        timeField.setText("");
        paceField.setText("");
        speedField.setText("");
        distanceField.requestFocus();
    }

    /** Pace = time / distance, speed = distance / time (3600 / pace); time = distance x pace; distance = time / pace. */
    final void calculate() {
        // Blank fields count as absent and are not read, so they cause no complaint.
        boolean hasDistance = distanceField.getText().trim().length() > 0;
        boolean hasTime = timeField.getText().trim().length() > 0;
        double distance = hasDistance ? CalculatorInput.read(frame, distanceField, "distance", 0.01, 10000) : 0;
        // Time is read only when the distance read did not fail. A negative result from readTime
        // marks a rejected time, as the check below assumes.
        double time = hasTime && !Double.isNaN(distance) ? CalculatorInput.readTime(frame, timeField, "time") : 0;
        double pace = 0;
        if (time < 0 || Double.isNaN(distance)) {
            return;
        }
        if (paceField.getText().trim().length() > 0) {
            pace = CalculatorInput.readTime(frame, paceField, "pace");
        } else if (speedField.getText().trim().length() > 0) {
            // Speed is used only when pace is blank. Example: 12 km/h becomes 3600 / 12 = 300 s, a
            // 5:00 pace.
            pace = 3600 / CalculatorInput.read(frame, speedField, "speed", 0.1, 200);
        }
        if (pace < 0 || Double.isNaN(pace)) {
            return;
        }
        // Distance and time together take priority: any pace or speed typed in is replaced by one
        // computed from them, not checked. Example: 10 km in 50:00 (3000 s) gives a pace of 300 s
        // (5:00) and a speed of 12.00.
        if (hasDistance && hasTime) {
            pace = time / distance;
        } else if (hasDistance && pace > 0) {
            time = distance * pace;
        } else if (hasTime && pace > 0) {
            distance = time / pace;
        } else {
            // Reached with fewer than two values. A zero pace, meaning a blank pace and speed,
            // also lands here, and the fields are left unchanged.
            CalculatorInput.message(frame, "You must enter two of distance, time and pace or speed.");
            return;
        }
        distanceField.setText(CalculatorInput.format(distance, 2));
        timeField.setText(CalculatorInput.formatTime(time));
        paceField.setText(CalculatorInput.formatTime(pace));
        // Speed is always derived from the final pace, so a speed that was typed in comes back
        // reformatted or recomputed.
        speedField.setText(CalculatorInput.format(3600 / pace, 2));
    }
}
