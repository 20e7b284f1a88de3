/*
 * Times a pulse count and turns beats and seconds into beats per minute. Start and Stop toggle a
 * one-second Swing timer whose ticks write the elapsed seconds into the seconds field. Calculate
 * checks both fields through CalculatorInput and, when an owner was given, passes the rounded rate
 * to its setContactField.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * The heart rate timer and calculator (Tools menu and the profile editor's heart rate buttons);
 * a non-null owner takes the result. Start counts seconds while the user counts beats.
 */
public final class AccessDialog extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    JTextField secondsField;
    JTextField beatsField;
    JButton timerButton;
    JLabel resultLabel;
    Timer timer;
    int seconds;

    public AccessDialog(MainFrame2 frame, boolean modal, ProfileDataSource owner) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        // Fires every 1000 ms on the event thread, and each firing calls tick(), so the seconds
        // field counts up while the timer runs.
        timer = new Timer(1000, new HeartRateTickListener(this));
        JPanel formPanel = CalculatorInput.form();
        timerButton = new JButton("Start");
        timerButton.addActionListener(new HeartRateTimerListener(this));
        // Starts at 15 so a count can be calculated without using the timer.
        secondsField = new JTextField("15");
        beatsField = new JTextField();
        resultLabel = new JLabel(" ");
        formPanel.add(new JLabel("Timer:"));
        formPanel.add(timerButton);
        formPanel.add(new JLabel("Seconds counted:"));
        formPanel.add(secondsField);
        formPanel.add(new JLabel("Beats counted:"));
        formPanel.add(beatsField);
        formPanel.add(new JLabel("Heart rate (bpm):"));
        formPanel.add(resultLabel);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        CalculatorInput.finish(this, frame, 400, 240, "Heart Rate Timer and Calculator",
                CalculatorInput.button("Calculate", new HeartRateCalculateListener(this)));
    }

    final void toggleTimer() {
        if (timer.isRunning()) {
            timer.stop();
            timerButton.setText("Start");
        } else {
            // A restart counts from zero instead of adding to the last run.
            seconds = 0;
            secondsField.setText("0");
            timerButton.setText("Stop");
            timer.start();
        }
    }

    final void tick() {
        seconds++;
        secondsField.setText(String.valueOf(seconds));
    }

    /** Heart rate: beats counted x 60 / seconds counted. */
    final void calculate() {
        double time = CalculatorInput.read(frame, secondsField, "seconds counted", 5, 300);
        // Beats are read only when the time was valid, so at most one error message shows; a NaN
        // time passes straight into beats and ends the method.
        double beats = Double.isNaN(time) ? time : CalculatorInput.read(frame, beatsField, "beats counted", 1, 1000);
        if (Double.isNaN(beats)) {
            resultLabel.setText(" ");
            return;
        }
        // For example 18 beats in 15 seconds gives 18 x 60 / 15 = 72, shown with no decimals.
        String rate = CalculatorInput.format(beats * 60 / time, 0);
        resultLabel.setText(rate);
        if (owner != null) {
            owner.setContactField(rate);
        }
    }

    @Override
    public final void dispose() {
        // Stops the timer so it no longer ticks into the closed dialog's field.
        timer.stop();
        super.dispose();
    }
}
