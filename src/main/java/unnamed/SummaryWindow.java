/*
 * Shows a non-modal, read-only text summary of one cardio workout: the constructor composes the
 * text from the WorkoutSummary fields and the journal's selected date, themes the area, and adds a
 * Close button that only hides the window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the summary of a cardio workout form (its "Summary..." button) as plain text that can be
 * selected and copied. Built once per form.
 */
public final class SummaryWindow extends JDialog {

    JTextArea summaryArea = new JTextArea(10, 36);

    public SummaryWindow(MainFrame2 frame, DataManager dataHub, EditorPanel form, WorkoutSummary summary) {
        super(frame, "Workout Summary", false);
        // The text is composed once, here; since Close only hides the window, showing it again
        // shows these same values, and the date is the journal's selected date at construction
        // time.
        String text = "Workout: " + summary.title + "\n"
                + "Subtype: " + summary.subtype + "\n"
                + "Date: " + CalendarUtil.formatDate(frame.journalPanel.selectedDate) + "\n"
                + "Distance: " + summary.distance + "\n"
                + "Time: " + summary.duration + "\n"
                + "Speed: " + summary.speed + "\n"
                + "Average Heart Rate: " + summary.heartRate + "\n"
                + "Calories Burned: " + summary.calories + "\n"
                + "Notes: " + summary.notes + "\n";
        summaryArea.setText(text);
        summaryArea.setEditable(false);
        summaryArea.setLineWrap(true);
        summaryArea.setWrapStyleWord(true);
        summaryArea.setBackground(frame.theme.panelBackground);
        summaryArea.setForeground(frame.theme.labelForeground);
        getContentPane().add(new JScrollPane(summaryArea), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setBackground(frame.theme.panelBackground);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new SummaryCloseListener(this));
        buttons.add(closeButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the window from the 10-row, 36-column area and the button row, so the size is
        // known before it is centered.
        pack();
        DialogUtils.center(this);
    }
}
