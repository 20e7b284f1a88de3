/*
 * Builds the non-modal help dialog: a read-only HTML page of the guide's sections in a scroll
 * pane, a themed Close button wired to DialogCloseListener, and a 600 by 500 size set around the
 * main frame's middle.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The help guide (Help > Contents...). It stays open beside the main window.
 */
public final class TrainingPanel extends JDialog {

    MainFrame2 frame;
    JEditorPane displayPanel;

    public TrainingPanel(MainFrame2 frame) {
        super(frame, false);
        this.frame = frame;
        // The text/html type makes the pane render the markup, so headings and bold menu paths
        // appear formatted instead of as tags, and &gt; shows as >.
        displayPanel = new JEditorPane("text/html", "<html><body style='font-family:sans-serif; margin:10px'>"
            + "<h2>Help Contents</h2>"
            + "<h3>Getting started</h3><p>Your profile holds your basic information, goals and preferences. "
            + "Edit it with <b>Edit &gt; Setup...</b>. The home page (<b>View &gt; Home Page...</b> or the <b>Home</b> button) "
            + "shows a summary of your profile and opens every tool with one click.</p>"
            + "<h3>Journal</h3><p>Record meals, cardio and weight-training workouts, body measurements, medical readings "
            + "and general notes for each day. Choose the day in the navigation calendar. Save with <b>File &gt; Save</b>.</p>"
            + "<h3>Calendar, Charts and Statistics</h3><p>The calendar shows the month at a glance. Charts and statistics "
            + "show your progress over any range of days. <b>Reports &gt; Raw Data...</b> lists the recorded values.</p>"
            + "<h3>Nutrition and Maps</h3><p>The nutrition tool looks up foods and totals the day's nutrients. "
            + "The maps tool draws and measures routes.</p>"
            + "<h3>Calculators</h3><p>The <b>Tools</b> menu and the home page's <b>Calculators</b> tile hold calculators for "
            + "body fat, body mass index, calories, heart rate, pace, splits and more.</p>"
            + "<h3>Printing and export</h3><p><b>File &gt; Print...</b> prints the current tool; <b>File &gt; Export Data...</b> "
            + "writes your data to a file.</p>"
            + "<h3>Your ID</h3><p>Your data is kept on the server under your ID. On a shared computer, use "
            + "<b>File &gt; Erase ID on This Computer</b> before you leave.</p>"
            + "</body></html>");
        // Read-only so the guide cannot be changed, while its text can still be selected and
        // copied.
        displayPanel.setEditable(false);
        // Moves the caret back to the start so the scroll pane opens at the top of the guide
        // rather than wherever setting the text left the caret.
        displayPanel.setCaretPosition(0);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        buttonPanel.setBackground(frame.theme.panelBackground);
        getContentPane().add(new JScrollPane(displayPanel), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        // Half the size up and left of the frame's middle: a frame at y 50 and 700 high gives y 50
        // + 350 - 250 = 150.
        setBounds(bounds.x + bounds.width / 2 - 300, bounds.y + bounds.height / 2 - 250, 600, 500);
        DialogUtils.center(this);
        setTitle("Help Contents");
    }
}
