package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The distance, time, pace and speed calculator (Tools menu); its fields are a FieldFocusHelper.
 */
public final class MessagePanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    FieldFocusHelper form;

    public MessagePanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        form = new FieldFocusHelper(frame, profile);
        getContentPane().add(form, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton calculateButton = new JButton("Calculate");
        calculateButton.addActionListener(new PaceCalculateListener(form));
        buttonPanel.add(calculateButton);
        JButton resetButton = new JButton("Reset");
        resetButton.addActionListener(new FocusCommandListener(form));
        buttonPanel.add(resetButton);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 200, bounds.y + bounds.height / 2 - 120, 400, 240);
        DialogUtils.center(this);
        setTitle("Distance, Time, Pace, Speed Calculator");
    }
}
