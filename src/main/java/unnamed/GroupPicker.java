/*
 * Shows a modal combo box over a list of names and records which one the user confirms. The OK and
 * Cancel listeners call accept() or cancel(), and each of these only stores the result and hides
 * the dialog. The caller reads selectedGroup after its setVisible(true) call returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal chooser for one entry of a list, used by the profile editor's bulk group and admin
 * assignments. selectedGroup holds the chosen entry after OK, and stays null after Cancel or close.
 */
public final class GroupPicker extends JDialog
{
    String selectedGroup = null;
    JComboBox groupCombo;

    public GroupPicker(MainFrame2 frame, Vector groups, String title)
    {
        super(frame.mainWindow, true);
        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 8, 12));
        content.setBackground(frame.theme.panelBackground);
        // DefaultComboBoxModel wraps the caller's Vector and selects its first entry when the list
        // is not empty.
        groupCombo = new JComboBox(new DefaultComboBoxModel(groups));
        content.add(groupCombo, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBackground(frame.theme.panelBackground);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new GroupPickerOkListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new GroupPickerCancelListener(this));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        content.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(content);
        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(okButton);
        Rectangle r = frame.getBounds();
        // Places a 320 by 120 box at the frame's centre.
        setBounds(r.x + r.width / 2 - 160, r.y + r.height / 2 - 60, 320, 120);
        DialogUtils.center(this);
        setTitle(title);
    }

    final void accept()
    {
        // getSelectedItem is null when the list is empty, so OK then leaves selectedGroup null,
        // just as Cancel does.
        selectedGroup = (String) groupCombo.getSelectedItem();
        setVisible(false);
    }

    final void cancel()
    {
        // Reset explicitly, so a picker shown again after an earlier OK still reports a cancel.
        selectedGroup = null;
        setVisible(false);
    }
}
