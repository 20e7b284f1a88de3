package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The predefined meals (programs) editor, a modal dialog over dataHub.mealProgramTable (Edit
 * menu). Filled by the journal's issue.
 */
public final class MainPanel extends JDialog {

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;

    public MainPanel(MainFrame2 frame, String title, DataManager dataHub, NutritionProfile profile) {
        super(frame, true);
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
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
