package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The exercises and muscle groups editor, a modal dialog over dataHub.exerciseTable (Edit menu,
 * cardio form); initialSelection names the exercise or group to select first. Filled by the
 * managers' issue.
 */
public final class ExerciseEditor extends JDialog {

    MainFrame2 frame;
    DataManager dataHub;
    String initialSelection;

    public ExerciseEditor(MainFrame2 frame, String title, DataManager dataHub, String initialSelection) {
        super(frame, true);
        this.frame = frame;
        this.dataHub = dataHub;
        this.initialSelection = initialSelection;
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 300, bounds.y + bounds.height / 2 - 225, 600, 450);
        DialogUtils.center(this);
        setTitle(title);
    }
}
