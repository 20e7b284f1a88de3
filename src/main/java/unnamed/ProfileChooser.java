/*
 * Builds a vertical sign-in panel from the frame's theme and the branding settings, and gives
 * every input a listener object that holds this panel. A sign-in attempt goes through onConfirm,
 * which asks the frame to authenticate the typed user and password, reloads the list of profile
 * names, and accepts only a returned name found in that list. On success it loads that profile's
 * record into selectedProfile and selectedName and queues SaveAccountTask on the event thread.
 * When the account file's remember value is set, the constructor fills in both fields before it
 * starts the focus task.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The sign-in screen of a group account whose profiles have user names: the group's branding, user
 * name and password, "remember me", and the links to create a profile and to erase the stored ID.
 */
public final class ProfileChooser extends JPanel {

    MainFrame2 frame;
    DataManager session;
    BrandingConfig brandingConfig;
    /**
     * Replaced by a freshly loaded list on each sign-in attempt, so the constructor's argument is
     * only the starting value.
     */
    Vector names;
    /** The account file (remember-me user and password). */
    AccountStore account;
    JCheckBox rememberBox = new JCheckBox();
    JTextField idField = new JTextField();
    JPasswordField passwordField = new JPasswordField();
    JButton signInButton = new JButton();
    JLabel createProfileLink = new JLabel();
    JLabel eraseIdLink = new JLabel();
    /** The signed-in profile, read by MainFrame2.showMainUi. */
    NutritionProfile selectedProfile = null;
    /**
     * Stays null until a sign-in succeeds; getSelectedProfile returns it as is.
     */
    private String selectedName = null;

    public ProfileChooser(MainFrame2 frame, DataManager session, BrandingConfig brandingConfig, Vector names) {
        this.frame = frame;
        this.session = session;
        this.brandingConfig = brandingConfig;
        this.names = names;
        // Read from the frame here and needed again at the remember-me check at the end of the
        // constructor, so the frame must already hold an account store.
        this.account = frame.accountStore;

        ThemeColors theme = frame.theme;
        Color background = theme.panelBackground;
        Color textColor = theme.labelForeground;
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBackground(background);
        this.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));

        // An empty branding heading falls back to "Sign In"; heading must not be null, since
        // equals is called on it.
        JLabel headingLabel = new JLabel(brandingConfig.heading.equals("") ? "Sign In" : brandingConfig.heading);
        headingLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 22));
        headingLabel.setForeground(textColor);
        this.add(row(headingLabel, background));
        if (!brandingConfig.welcomeMessage.equals("")) {
            // Wrapping the message in html lets the label wrap long text and render any markup in
            // the message.
            JLabel messageLabel = new JLabel("<html>" + brandingConfig.welcomeMessage + "</html>");
            messageLabel.setForeground(textColor);
            this.add(row(messageLabel, background));
        }
        // The image row is added only if addImage put at least one picture into it, so blank or
        // unloadable image names leave no empty row.
        JPanel imagePanel = row(null, background);
        addImage(imagePanel, brandingConfig.welcomeImage1);
        addImage(imagePanel, brandingConfig.welcomeImage2);
        if (imagePanel.getComponentCount() > 0) {
            this.add(imagePanel);
        }

        JPanel fieldsPanel = new JPanel();
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
        fieldsPanel.setBackground(background);
        fieldsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(theme.borderColor),
                "Sign in to your profile:", 0, 0, new Font("Helvetica Neue", Font.BOLD, 13), textColor));
        // Caps the form's size inside the vertical BoxLayout, which would otherwise stretch it to
        // the panel's width.
        fieldsPanel.setMaximumSize(new Dimension(420, 190));

        idField.setDocument(new LimitedTextDocument("TEXT", false, true, 50));
        idField.setPreferredSize(new Dimension(200, 28));
        idField.addKeyListener(new AccountKeyListener(this));
        idField.addFocusListener(new AccountFieldFocusListener(this));
        fieldsPanel.add(labelledRow("Username:", idField, background, textColor));

        passwordField.setDocument(new LimitedTextDocument("TEXT", false, true, 20));
        passwordField.setPreferredSize(new Dimension(200, 28));
        passwordField.addActionListener(new AccountSubmitListener(this));
        passwordField.addKeyListener(new AccountKeyPressListener(this));
        passwordField.addFocusListener(new AccountFocusListener(this));
        fieldsPanel.add(labelledRow("Password:", passwordField, background, textColor));

        rememberBox.setText("Remember me on this computer");
        rememberBox.setBackground(background);
        rememberBox.setForeground(textColor);
        rememberBox.addKeyListener(new AccountKeyPressListener2(this));
        // An empty label still takes the 80-wide slot in labelledRow, so the box lines up under
        // the fields.
        fieldsPanel.add(labelledRow("", rememberBox, background, textColor));

        signInButton.setText("Sign In");
        signInButton.setBackground(theme.buttonBackground);
        signInButton.setPreferredSize(new Dimension(90, 29));
        signInButton.addActionListener(new AccountActionListener(this));
        signInButton.addKeyListener(new AccountEnterKeyListener(this));
        fieldsPanel.add(labelledRow("", signInButton, background, textColor));
        this.add(fieldsPanel);

        JPanel linkPanel = row(null, background);
        createProfileLink.setText("<html><u>Create new profile</u></html>");
        createProfileLink.setForeground(textColor);
        createProfileLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
        createProfileLink.addMouseListener(new CreateProfileMouseListener(this));
        // Only the create link depends on the branding; the erase link is always shown.
        createProfileLink.setVisible(brandingConfig.showCreateProfileLink);
        linkPanel.add(createProfileLink);
        eraseIdLink.setText("<html><u>Erase ID</u></html>");
        eraseIdLink.setForeground(textColor);
        eraseIdLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
        eraseIdLink.addMouseListener(new EraseIdMouseListener(this));
        linkPanel.add(eraseIdLink);
        this.add(linkPanel);

        // "remember me" fills the fields from the account file
        if (account.remember.equals("true")) {
            // Reached only when remember is exactly the string "true". The fields get the stored
            // encryptedUser and encryptedPassword values as they stand.
            rememberBox.setSelected(true);
            idField.setText(account.encryptedUser);
            passwordField.setText(account.encryptedPassword);
        }
        // Started after every component has been added, on a separate thread that runs
        // AccountFocusRequestTask with this panel.
        new Thread(new AccountFocusRequestTask(this)).start();
    }

    private static JPanel row(JLabel label, Color background) {
        // A centred row; with a null label it stays empty for the caller to fill.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 5));
        panel.setBackground(background);
        if (label != null) {
            panel.add(label);
        }
        return panel;
    }

    /** A row of a sign-in form: the label, 80 wide, then the field. */
    static JPanel labelledRow(String text, java.awt.Component field, Color background, Color textColor) {
        // Shared with ProfileListView, so changing its spacing or label width changes both sign-in
        // screens.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        panel.setBackground(background);
        JLabel label = new JLabel(text);
        label.setForeground(textColor);
        label.setPreferredSize(new Dimension(80, 21));
        panel.add(label);
        panel.add(field);
        return panel;
    }

    /** A welcome image of the branding, kept on the server beside the group's splash picture. */
    private static void addImage(JPanel panel, String fileName) {
        // A blank name skips the image; fileName must not be null.
        if (fileName.equals("")) {
            return;
        }
        // Any exception while building the URL or loading the icon is caught, and that image is
        // left out.
        try {
            ImageIcon icon = new ImageIcon(new URL(MainFrame2.SERVER_URL + "splashScreen/" + fileName));
            // ImageIcon reports a width of -1 when loading fails, so only a loaded picture gets a
            // label.
            if (icon.getIconWidth() > 0) {
                panel.add(new JLabel(icon));
            }
        }
        catch (Exception e) {
        }
    }

    /** The name of the signed-in profile. */
    public String getSelectedProfile() {
        // Returns null until onConfirm has succeeded.
        return selectedName;
    }

    /** Signs in through the server; on success the account file is updated and the main window opens. */
    void onConfirm() {
        // The user name is trimmed but the password is not, so spaces in a password count.
        String user = idField.getText().trim();
        String password = new String(passwordField.getPassword());
        String name = "";
        // With either field empty the server is not asked and name stays empty, so the list check
        // below rejects it unless the list holds an empty name.
        if (!user.equals("") && !password.equals("")) {
            name = frame.authenticateUser("TypeA", user, password);
        }
        // the answer names the profile; the account's own list, read afresh, holds profiles made since the start
        names = session.profileIndex.loadGroups("All Groups", "", false);
        // Whatever authenticateUser returned, a name missing from the list shows the error, clears
        // only the password and leaves the selection as it was.
        if (!names.contains(name)) {
            new ConfirmDialog2(frame, "Sign In", true,
                    "<html><b>Invalid username or password. Please try again.</b></html>").setVisible(true);
            passwordField.setText("");
            return;
        }
        String record = frame.readDatabase(name, "profile", "privateDataTable", true);
        // The cast requires createRecord to return a NutritionProfile for a record read from the
        // private data table.
        selectedProfile = (NutritionProfile) session.profileIndex.createRecord(record);
        selectedName = name;
        // Saving the account file is deferred to a later event-thread turn, after both selection
        // fields are set, and gets the user and password as typed.
        SwingUtilities.invokeLater(new SaveAccountTask(this, user, password));
    }

    void onSave() {
        // Delegates to onConfirm, so both entry points behave the same.
        onConfirm();
    }

    /** Enter or the down arrow in the user name moves on to the password. */
    void handleIdKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN) {
            passwordField.requestFocus();
        }
    }

    /** The up arrow in the password goes back to the user name. */
    void handleEditKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            idField.requestFocus();
        }
    }

    /** Enter on the "remember me" box signs in. */
    void handleKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            onConfirm();
        }
    }

    static void selectOnFocus(FocusEvent focusEvent) {
        ((JTextField) focusEvent.getComponent()).selectAll();
    }

    static void deselectOnFocus(FocusEvent focusEvent) {
        ((JTextField) focusEvent.getComponent()).select(0, 0);
    }
}
