/*
 * Builds a sign-in panel with a name field, a ProfileList over the same names vector, a password
 * field and a button, each given listener objects that hold this panel. Key handling goes through
 * handleKey: Enter calls submit, and other keys in the name field queue LoginRefreshTask on the
 * event thread. submit picks the profile, reads its record through the frame, checks the password
 * when the profile requires one, and then opens the main window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The sign-in screen of a group account: the list of its profiles. Typing a name selects it in the
 * list; a profile with password protection asks for its password.
 */
public final class ProfileListView extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    Vector names;
    JTextField nameField = new JTextField();
    ProfileList profileList;
    JPasswordField passwordField = new JPasswordField();
    JButton signInButton = new JButton();

    public ProfileListView(MainFrame2 frame, DataManager dataHub, Vector names) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.names = names;
        // Must follow the names assignment, because ProfileList builds its list from panel.names.
        this.profileList = new ProfileList(this);

        ThemeColors theme = frame.theme;
        Color background = theme.panelBackground;
        Color textColor = theme.labelForeground;
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 40));
        this.setBackground(background);

        JPanel formPanel = new JPanel();
        formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));
        formPanel.setBackground(background);
        formPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(theme.borderColor),
                "Select your profile:", 0, 0, new Font("Helvetica Neue", Font.BOLD, 13), textColor));

        nameField.setPreferredSize(new Dimension(250, 28));
        nameField.addKeyListener(new LoginKeyListener(this));
        formPanel.add(ProfileChooser.labelledRow("Name:", nameField, background, textColor));

        profileList.addKeyListener(new LoginKeyListener(this));
        JScrollPane listScroll = new JScrollPane(profileList);
        listScroll.setPreferredSize(new Dimension(250, 200));
        formPanel.add(ProfileChooser.labelledRow("", listScroll, background, textColor));

        passwordField.setDocument(new LimitedTextDocument("TEXT", false, true, 20));
        passwordField.setPreferredSize(new Dimension(250, 28));
        passwordField.addKeyListener(new LoginKeyListener(this));
        formPanel.add(ProfileChooser.labelledRow("Password:", passwordField, background, textColor));

        signInButton.setText("Sign In");
        signInButton.setBackground(theme.buttonBackground);
        signInButton.setPreferredSize(new Dimension(90, 29));
        signInButton.addActionListener(new LoginActionListener(this));
        formPanel.add(ProfileChooser.labelledRow("", signInButton, background, textColor));
        this.add(formPanel);

        // Preselects the first name so submit has a choice even when nothing is typed. With an
        // empty list, submit asks the user to pick one.
        if (!names.isEmpty()) {
            profileList.setSelectedIndex(0);
        }
        new Thread(new LoginFocusRequestTask(this)).start();
    }

    /** The profile whose name is typed in full, else the one selected in the list. */
    public String getSelectedProfile() {
        // For example, with names Anna and Bob, typing "anna" returns "Anna". Typing "an" matches
        // no name in full and falls back to the list selection.
        String typed = nameField.getText().trim();
        for (int i = 0; i < names.size(); i++) {
            if (((String) names.elementAt(i)).equalsIgnoreCase(typed)) {
                return (String) names.elementAt(i);
            }
        }
        // Null when nothing is selected, which submit turns into a prompt.
        return (String) profileList.getSelectedValue();
    }

    /** Opens the main window on the chosen profile once its password, where it has one, is given. */
    void submit() {
        String name = getSelectedProfile();
        if (name == null) {
            new ConfirmDialog2(frame, "Sign In", true, "<html><b>Please select your profile.</b></html>").setVisible(true);
            return;
        }
        String record = frame.readDatabase(name, "profile", "privateDataTable", true);
        NutritionProfile profile = (NutritionProfile) dataHub.profileIndex.createRecord(record);
        // The password is checked only when urineProteinFlag is exactly "Y", and the stored
        // password must match the typed one exactly.
        if (profile.userPreferences.urineProteinFlag.equals("Y")
                && !profile.userPreferences.password.equals(new String(passwordField.getPassword()))) {
            new ConfirmDialog2(frame, "Sign In", true,
                    "<html><b>This profile is password protected. Please enter its password.</b></html>").setVisible(true);
            // Clearing and refocusing the field lets the user retype at once; the profile stays
            // chosen.
            passwordField.setText("");
            passwordField.requestFocus();
            return;
        }
        // The profile read here is used only for the password check; this panel stores nothing
        // before showMainUi.
        frame.showMainUi();
    }

    /** Enter signs in; other keys typed in the name select the matching profile once the text has changed. */
    void handleKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            submit();
        }
        else if (e.getSource() == nameField) {
            // Deferred with invokeLater so the refresh runs after the current key event has been
            // handled.
            SwingUtilities.invokeLater(new LoginRefreshTask(this));
        }
    }
}
