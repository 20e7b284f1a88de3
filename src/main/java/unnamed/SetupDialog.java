/*
 * Collects a name and an ID in a modal dialog, checks them locally, then asks the owning
 * MainFrame2 to verify the ID. The constructor builds the nested panel tree, attaches custom
 * documents and focus listeners, applies theme colors from app.theme, sizes and centers the
 * window, and prefills the name from the OS account name. submit() reads the trimmed fields and
 * shows a ConfirmDialog2 for the first problem it finds. It hides the dialog only when
 * verification succeeds, leaving fullName for callers to read after the modal call returns.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class SetupDialog
extends JDialog {
    /**
     * Owner of this dialog: it supplies the parent window, the theme colors and the subscription
     * check.
     */
    MainFrame2 app = null;
    private JTextField defaultField;
    private JPanel mainPanel;
    private JPanel instructionPanel;
    private JLabel instructionLabel;
    private JPanel namePanel;
    private JPanel firstNamePanel;
    private JPanel firstLabelPanel;
    private JLabel firstLabel;
    private JTextField firstNameField;
    private JPanel middleInitialPanel;
    private JPanel middleInitialLabelPanel;
    private JLabel middleInitialLabel;
    private JTextField middleInitialField;
    private JPanel lastNamePanel;
    private JPanel lastLabelPanel;
    private JLabel lastLabel;
    private JTextField lastNameField;
    private JPanel idRowPanel;
    private JPanel idPanel;
    private JPanel idLabelPanel;
    private JLabel idLabel;
    private JTextField idField;
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Result of the last submit: the formatted name, or null when the name check failed. It is
     * package-visible so a caller can read it once the dialog is hidden.
     */
    String fullName = null;
    /**
     * Trimmed ID read by the last submit that passed the name check.
     */
    private String userId = null;

    public SetupDialog(MainFrame2 app) {
        // Passing true makes the dialog modal to app.mainWindow, so setVisible(true) blocks the
        // caller until the dialog is hidden.
        super(app.mainWindow, true);
        this.app = app;
        SetupDialog setupDialog = this;
        setupDialog.defaultField = new JTextField();
        setupDialog.mainPanel = new JPanel();
        setupDialog.instructionPanel = new JPanel();
        setupDialog.instructionLabel = new JLabel();
        setupDialog.namePanel = new JPanel();
        setupDialog.firstNamePanel = new JPanel();
        setupDialog.firstLabelPanel = new JPanel();
        setupDialog.firstLabel = new JLabel();
        setupDialog.firstNameField = new JTextField();
        setupDialog.middleInitialPanel = new JPanel();
        setupDialog.middleInitialLabelPanel = new JPanel();
        setupDialog.middleInitialLabel = new JLabel();
        setupDialog.middleInitialField = new JTextField();
        setupDialog.lastNamePanel = new JPanel();
        setupDialog.lastLabelPanel = new JPanel();
        setupDialog.lastLabel = new JLabel();
        setupDialog.lastNameField = new JTextField();
        setupDialog.idRowPanel = new JPanel();
        setupDialog.idPanel = new JPanel();
        setupDialog.idLabelPanel = new JPanel();
        setupDialog.idLabel = new JLabel();
        setupDialog.idField = new JTextField();
        setupDialog.buttonPanel = new JPanel();
        setupDialog.okButton = new JButton();
        setupDialog.cancelButton = new JButton();
        this.defaultField.setText("jTextField1");
        this.setTitle("Setup and Configuration");
        this.setBackground(new Color(200, 200, 200));
        // Style 0 is Font.PLAIN.
        this.setFont(new Font("Helvetica Neue", 0, 13));
        this.setForeground(new Color(143, 186, 228));
        this.setModal(true);
        // Window events go to SetupDialogCloseListener. Because the default close operation is set
        // to do nothing further below, what that listener does decides the close button's effect.
        this.addWindowListener(new SetupDialogCloseListener(this));
        this.mainPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 150));
        this.mainPanel.setPreferredSize(new Dimension(Short.MAX_VALUE, 150));
        // Axis 1 is Y_AXIS, so the rows stack vertically in the order they are added:
        // instructions, names, ID, buttons.
        this.mainPanel.setLayout(new BoxLayout(this.mainPanel, 1));
        setupDialog.instructionPanel.setMaximumSize(new Dimension(400, 64));
        setupDialog.instructionPanel.setMinimumSize(new Dimension(400, 64));
        setupDialog.instructionPanel.setPreferredSize(new Dimension(400, 64));
        setupDialog.instructionLabel.setForeground(new Color(51, 51, 51));
        // Alignment 0 is SwingConstants.CENTER.
        setupDialog.instructionLabel.setHorizontalAlignment(0);
        // The HTML body lets the label wrap this text inside its fixed 400x50 size.
        setupDialog.instructionLabel.setText("<html><body>Enter full name and ID. For groups, enter your group ID (this can be obtained from your administrator). Otherwise, enter your subscription email address.</body></html> ");
        setupDialog.instructionLabel.setMaximumSize(new Dimension(400, 50));
        setupDialog.instructionLabel.setMinimumSize(new Dimension(400, 50));
        setupDialog.instructionLabel.setPreferredSize(new Dimension(400, 50));
        setupDialog.instructionPanel.add(setupDialog.instructionLabel);
        this.mainPanel.add(setupDialog.instructionPanel);
        setupDialog.namePanel.setMaximumSize(new Dimension(400, 65));
        setupDialog.namePanel.setMinimumSize(new Dimension(400, 65));
        setupDialog.namePanel.setPreferredSize(new Dimension(400, 65));
        // FlowLayout(1, 5, 2) centers the row with 5 px horizontal and 2 px vertical gaps. The
        // columns are 100 + 30 + 180 = 310 px wide, plus 20 px of gaps, which fits the 400 px row.
        setupDialog.namePanel.setLayout(new FlowLayout(1, 5, 2));
        setupDialog.firstNamePanel.setMaximumSize(new Dimension(100, 60));
        setupDialog.firstNamePanel.setMinimumSize(new Dimension(100, 60));
        setupDialog.firstNamePanel.setPreferredSize(new Dimension(100, 60));
        // Each name column is a vertical box with a label row above its field.
        setupDialog.firstNamePanel.setLayout(new BoxLayout(setupDialog.firstNamePanel, 1));
        setupDialog.firstLabelPanel.setMaximumSize(new Dimension(100, 21));
        setupDialog.firstLabelPanel.setMinimumSize(new Dimension(100, 21));
        setupDialog.firstLabelPanel.setPreferredSize(new Dimension(100, 21));
        // FlowLayout(0, 0, 5) left-aligns the label with no horizontal gap and 5 px above it.
        setupDialog.firstLabelPanel.setLayout(new FlowLayout(0, 0, 5));
        setupDialog.firstLabel.setForeground(new Color(51, 51, 51));
        setupDialog.firstLabel.setText("First:");
        setupDialog.firstLabel.setMaximumSize(new Dimension(35, 16));
        setupDialog.firstLabel.setMinimumSize(new Dimension(35, 16));
        setupDialog.firstLabel.setPreferredSize(new Dimension(35, 16));
        setupDialog.firstLabelPanel.add(setupDialog.firstLabel);
        setupDialog.firstNamePanel.add(setupDialog.firstLabelPanel);
        setupDialog.firstNameField.setColumns(6);
        // setDocument replaces the field's default document, so MaxLengthDocument(15) holds the
        // text and handles every insert, typed or set.
        setupDialog.firstNameField.setDocument(new MaxLengthDocument(15));
        setupDialog.firstNameField.setForeground(new Color(51, 51, 51));
        setupDialog.firstNameField.setCaretColor(new Color(51, 51, 51));
        setupDialog.firstNameField.setMaximumSize(new Dimension(100, 28));
        setupDialog.firstNameField.setMinimumSize(new Dimension(100, 28));
        setupDialog.firstNameField.setPreferredSize(new Dimension(100, 28));
        // Gaining focus selects the whole field, so typing replaces the prefilled value.
        setupDialog.firstNameField.addFocusListener(new SelectOnFocusListener(this));
        setupDialog.firstNamePanel.add(setupDialog.firstNameField);
        setupDialog.namePanel.add(setupDialog.firstNamePanel);
        setupDialog.middleInitialPanel.setAlignmentX(0.0f);
        setupDialog.middleInitialPanel.setMaximumSize(new Dimension(30, 60));
        setupDialog.middleInitialPanel.setMinimumSize(new Dimension(30, 60));
        setupDialog.middleInitialPanel.setPreferredSize(new Dimension(30, 60));
        setupDialog.middleInitialPanel.setLayout(new BoxLayout(setupDialog.middleInitialPanel, 1));
        setupDialog.middleInitialLabelPanel.setMaximumSize(new Dimension(30, 21));
        setupDialog.middleInitialLabelPanel.setMinimumSize(new Dimension(30, 21));
        setupDialog.middleInitialLabelPanel.setPreferredSize(new Dimension(30, 21));
        setupDialog.middleInitialLabelPanel.setLayout(new FlowLayout(0, 0, 5));
        setupDialog.middleInitialLabel.setForeground(new Color(51, 51, 51));
        setupDialog.middleInitialLabel.setHorizontalAlignment(0);
        setupDialog.middleInitialLabel.setText("MI:");
        setupDialog.middleInitialLabel.setMaximumSize(new Dimension(30, 16));
        setupDialog.middleInitialLabel.setMinimumSize(new Dimension(30, 16));
        setupDialog.middleInitialLabel.setPreferredSize(new Dimension(30, 16));
        setupDialog.middleInitialLabelPanel.add(setupDialog.middleInitialLabel);
        setupDialog.middleInitialPanel.add(setupDialog.middleInitialLabelPanel);
        setupDialog.middleInitialField.setColumns(6);
        // The middle-initial field gets a limit argument of 1, matching the single letter the
        // prefill puts here.
        setupDialog.middleInitialField.setDocument(new MaxLengthDocument(1));
        setupDialog.middleInitialField.setForeground(new Color(51, 51, 51));
        setupDialog.middleInitialField.setCaretColor(new Color(51, 51, 51));
        setupDialog.middleInitialField.setMaximumSize(new Dimension(30, 28));
        setupDialog.middleInitialField.setMinimumSize(new Dimension(30, 28));
        setupDialog.middleInitialField.setPreferredSize(new Dimension(30, 28));
        setupDialog.middleInitialField.addFocusListener(new MiddleInitialFocusListener(this));
        setupDialog.middleInitialPanel.add(setupDialog.middleInitialField);
        setupDialog.namePanel.add(setupDialog.middleInitialPanel);
        setupDialog.lastNamePanel.setMaximumSize(new Dimension(180, 60));
        setupDialog.lastNamePanel.setMinimumSize(new Dimension(180, 60));
        setupDialog.lastNamePanel.setPreferredSize(new Dimension(180, 60));
        setupDialog.lastNamePanel.setLayout(new BoxLayout(setupDialog.lastNamePanel, 1));
        setupDialog.lastLabelPanel.setMaximumSize(new Dimension(180, 21));
        setupDialog.lastLabelPanel.setMinimumSize(new Dimension(180, 21));
        setupDialog.lastLabelPanel.setPreferredSize(new Dimension(180, 21));
        setupDialog.lastLabelPanel.setLayout(new FlowLayout(0, 0, 5));
        setupDialog.lastLabel.setForeground(new Color(51, 51, 51));
        setupDialog.lastLabel.setText("Last:");
        setupDialog.lastLabel.setMaximumSize(new Dimension(35, 16));
        setupDialog.lastLabel.setMinimumSize(new Dimension(35, 16));
        setupDialog.lastLabel.setPreferredSize(new Dimension(35, 16));
        setupDialog.lastLabelPanel.add(setupDialog.lastLabel);
        setupDialog.lastNamePanel.add(setupDialog.lastLabelPanel);
        setupDialog.lastNameField.setColumns(6);
        setupDialog.lastNameField.setDocument(new MaxLengthDocument(15));
        setupDialog.lastNameField.setForeground(new Color(51, 51, 51));
        setupDialog.lastNameField.setCaretColor(new Color(51, 51, 51));
        setupDialog.lastNameField.setMaximumSize(new Dimension(180, 28));
        setupDialog.lastNameField.setMinimumSize(new Dimension(180, 28));
        setupDialog.lastNameField.setPreferredSize(new Dimension(180, 28));
        setupDialog.lastNameField.addFocusListener(new LastNameFocusListener(this));
        setupDialog.lastNamePanel.add(setupDialog.lastNameField);
        setupDialog.namePanel.add(setupDialog.lastNamePanel);
        this.mainPanel.add(setupDialog.namePanel);
        setupDialog.idRowPanel.setMaximumSize(new Dimension(400, 65));
        setupDialog.idRowPanel.setMinimumSize(new Dimension(400, 65));
        setupDialog.idRowPanel.setPreferredSize(new Dimension(400, 65));
        setupDialog.idRowPanel.setLayout(new FlowLayout(1, 5, 2));
        setupDialog.idPanel.setMaximumSize(new Dimension(230, 60));
        setupDialog.idPanel.setMinimumSize(new Dimension(230, 60));
        setupDialog.idPanel.setPreferredSize(new Dimension(230, 60));
        setupDialog.idPanel.setLayout(new BoxLayout(setupDialog.idPanel, 1));
        setupDialog.idLabelPanel.setMaximumSize(new Dimension(230, 21));
        setupDialog.idLabelPanel.setMinimumSize(new Dimension(230, 21));
        setupDialog.idLabelPanel.setPreferredSize(new Dimension(230, 21));
        setupDialog.idLabelPanel.setLayout(new FlowLayout(0, 0, 5));
        setupDialog.idLabel.setForeground(new Color(51, 51, 51));
        setupDialog.idLabel.setText("ID:");
        setupDialog.idLabel.setMaximumSize(new Dimension(35, 16));
        setupDialog.idLabel.setMinimumSize(new Dimension(35, 16));
        setupDialog.idLabel.setPreferredSize(new Dimension(35, 16));
        setupDialog.idLabelPanel.add(setupDialog.idLabel);
        // Assistive technology announces this label as "Registration Number" instead of its
        // visible text.
        setupDialog.idLabel.getAccessibleContext().setAccessibleName("Registration Number");
        setupDialog.idPanel.add(setupDialog.idLabelPanel);
        // The ID field uses a different document class with its own arguments. getUserId reads
        // whatever text it holds, trimmed.
        setupDialog.idField.setDocument(new LimitedTextDocument("TEXT", true, false, 70));
        setupDialog.idField.setForeground(new Color(51, 51, 51));
        setupDialog.idField.setCaretColor(new Color(51, 51, 51));
        setupDialog.idField.setMaximumSize(new Dimension(230, 28));
        setupDialog.idField.setMinimumSize(new Dimension(230, 28));
        setupDialog.idField.setPreferredSize(new Dimension(230, 28));
        setupDialog.idField.addFocusListener(new IdFocusListener(this));
        setupDialog.idPanel.add(setupDialog.idField);
        setupDialog.idRowPanel.add(setupDialog.idPanel);
        this.mainPanel.add(setupDialog.idRowPanel);
        setupDialog.buttonPanel.setMaximumSize(new Dimension(400, Short.MAX_VALUE));
        setupDialog.buttonPanel.setMinimumSize(new Dimension(400, Short.MAX_VALUE));
        // A height of Short.MAX_VALUE lets this last row absorb any leftover height in the
        // vertical box.
        setupDialog.buttonPanel.setPreferredSize(new Dimension(400, Short.MAX_VALUE));
        // Centers the buttons with 20 px gaps around them.
        setupDialog.buttonPanel.setLayout(new FlowLayout(1, 20, 20));
        setupDialog.okButton.setForeground(new Color(51, 51, 51));
        setupDialog.okButton.setText("OK");
        setupDialog.okButton.setMaximumSize(new Dimension(80, 29));
        setupDialog.okButton.setMinimumSize(new Dimension(80, 29));
        setupDialog.okButton.setPreferredSize(new Dimension(80, 29));
        // OK and Cancel are handled by separate listener classes that each receive this dialog.
        setupDialog.okButton.addActionListener(new SetupDialogOkListener(this));
        setupDialog.buttonPanel.add(setupDialog.okButton);
        setupDialog.cancelButton.setForeground(new Color(51, 51, 51));
        setupDialog.cancelButton.setText("Cancel");
        setupDialog.cancelButton.setMaximumSize(new Dimension(87, 29));
        setupDialog.cancelButton.setMinimumSize(new Dimension(87, 29));
        setupDialog.cancelButton.setPreferredSize(new Dimension(87, 29));
        setupDialog.cancelButton.addActionListener(new SetupDialogCancelListener(this));
        setupDialog.buttonPanel.add(setupDialog.cancelButton);
        this.mainPanel.add(setupDialog.buttonPanel);
        // "Center" is BorderLayout.CENTER of the content pane.
        this.getContentPane().add(this.mainPanel, "Center");
        // 0 is WindowConstants.DO_NOTHING_ON_CLOSE: the close control does not hide the dialog by
        // itself.
        this.setDefaultCloseOperation(0);
        // Containers and labels get the panel color, and the four text fields get the field color.
        ThemeColors themeColors = this.app.theme;
        Color panelColor = themeColors.panelBackground;
        Color fieldColor = themeColors.fieldBackground;
        this.mainPanel.setBackground(panelColor);
        this.instructionPanel.setBackground(panelColor);
        this.instructionLabel.setBackground(panelColor);
        this.namePanel.setBackground(panelColor);
        this.firstNamePanel.setBackground(panelColor);
        this.firstLabelPanel.setBackground(panelColor);
        this.firstLabel.setBackground(panelColor);
        this.firstNameField.setBackground(fieldColor);
        this.middleInitialPanel.setBackground(panelColor);
        this.middleInitialLabelPanel.setBackground(panelColor);
        this.middleInitialLabel.setBackground(panelColor);
        this.middleInitialField.setBackground(fieldColor);
        this.lastNamePanel.setBackground(panelColor);
        this.lastLabelPanel.setBackground(panelColor);
        this.lastLabel.setBackground(panelColor);
        this.lastNameField.setBackground(fieldColor);
        this.idRowPanel.setBackground(panelColor);
        this.idPanel.setBackground(panelColor);
        this.idLabelPanel.setBackground(panelColor);
        this.idLabel.setBackground(panelColor);
        this.idField.setBackground(fieldColor);
        this.buttonPanel.setBackground(panelColor);
        this.app.getBounds();
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = dimension.width;
        int screenHeight = dimension.height;
        // Centers a 430x287 window on the screen using integer division. On a 1920x1080 screen the
        // origin is (960 - 215, 540 - 143) = (745, 397). DialogUtils.center then positions the
        // dialog again.
        this.setBounds(screenWidth / 2 - 430 / 2, screenHeight / 2 - 287 / 2, 430, 287);
        DialogUtils.center(this);
        setupDialog = this;
        // Prefill the name fields from the OS account name
        String userName = System.getProperty("user.name");
        // These defaults mean that any part the account name does not supply is left empty in its
        // field.
        int tokenCount = 1;
        String lastName = "";
        String middleInitial = "";
        String firstName = "";
        // Prefill runs only when user.name is set. An empty or all-space value has zero tokens,
        // and nextToken then throws NoSuchElementException out of the constructor.
        if (userName != null) {
            StringTokenizer stringTokenizer = new StringTokenizer(userName, " ");
            tokenCount = stringTokenizer.countTokens();
            firstName = stringTokenizer.nextToken();
            // "Ann Lee" fills first and last. "Ann Marie Lee" fills first, MI "M" and last Lee.
            // One token, or four or more such as "A B C D", fills only the first name.
            if (tokenCount == 2) {
                lastName = stringTokenizer.nextToken();
            } else if (tokenCount == 3) {
                // substring(0, 1) cannot fail here, because StringTokenizer never returns an empty
                // token.
                middleInitial = stringTokenizer.nextToken().substring(0, 1);
                lastName = stringTokenizer.nextToken();
            }
            // setText goes through each field's document, so the prefilled values get the same
            // insert handling as typed text.
            setupDialog.firstNameField.setText(firstName);
            setupDialog.middleInitialField.setText(middleInitial);
            setupDialog.lastNameField.setText(lastName);
        }
    }

    /**
     * Checks run in order: name, then ID, then the remote check. Each failure shows one
     * ConfirmDialog2 and skips the later checks.
     */
    final void submit() {
        String name = null;
        SetupDialog setupDialog = this;
        String first = this.firstNameField.getText().trim();
        String middle = this.middleInitialField.getText().trim();
        String last = this.lastNameField.getText().trim();
        // Both trimmed parts must be non-empty, otherwise the "incomplete" message appears. When
        // both are present, each needs at least 2 characters: "Jo"/"Li" passes, "J"/"Lee" fails.
        if (!(first.compareTo("") == 0 || last.compareTo("") == 0)) {
            if (first.length() < 2 || last.length() < 2) {
                new ConfirmDialog2(setupDialog, setupDialog.app, "Error", "<html><b>Please enter a complete first and last name</b></html>").setVisible(true);
            } else {
                // "Ann", "M", "Lee" becomes "Ann M. Lee", and an empty middle gives "Ann Lee". The
                // middle part has no length check here.
                name = middle.compareTo("") != 0 ? first + " " + middle + ". " + last : first + " " + last;
            }
        } else {
            new ConfirmDialog2(setupDialog, setupDialog.app, "Error", "<html><b>The name entered is incomplete. Please enter a first and last name.</b></html>").setVisible(true);
        }
        // Assigned on every call, so a failed name check clears an earlier successful result.
        this.fullName = name;
        if (name != null) {
            // Stored before the empty check, so an empty ID is kept in userId when the method
            // returns early.
            this.userId = this.getUserId();
            if (this.userId.equals("")) {
                new ConfirmDialog2(setupDialog, setupDialog.app, "Error", "<html><b>Please enter a user ID.</b></html>").setVisible(true);
                return;
            }
            // The reply is matched in order. Text starting with "valid" is accepted. Text
            // containing "invalid" or "cancelled" picks a specific message. Anything else, for
            // example "", keeps the connection message. "invalid" never passes the first test
            // because the match is anchored at the start.
            String status = this.app.verifySubscription(this.userId);
            String message = "<html><b>Cannot connect to server. This application requires an active Internet connection. On some computers, you may need to configure your firewall to allow access.</b></html>";
            boolean valid = false;
            if (status.startsWith("valid")) {
                valid = true;
            } else if (status.indexOf("invalid") >= 0) {
                message = "<html><b>Invalid ID. Please re-enter. <u>Note</u>: This is the email used to subscribe or group ID (for group accounts).</b></html>";
            } else if (status.indexOf("cancelled") >= 0) {
                message = "<html><b>This account is no longer active. Please renew your subscription or contact an administrator.</b></html>";
            }
            if (!valid) {
                new ConfirmDialog2(setupDialog, setupDialog.app, "Error", message).setVisible(true);
            }
            // The dialog hides only on a valid reply. On any failure it stays open so the user can
            // correct the fields and press OK again.
            if (valid) {
                this.setVisible(false);
            }
        }
    }

    /**
     * Casts the event source, so registering this on a component that is not a JTextField throws
     * ClassCastException.
     */
    static void selectAllOnFocus(FocusEvent focusEvent) {
        JTextField jTextField = (JTextField)focusEvent.getComponent();
        jTextField.selectAll();
    }

    static void deselectOnFocus(FocusEvent focusEvent) {
        JTextField jTextField = (JTextField)focusEvent.getComponent();
        // select(0, 0) collapses the selection and puts the caret at the start of the text.
        jTextField.select(0, 0);
    }

    public final String getUserId() {
        // Trimmed, so an ID made only of spaces counts as empty in submit.
        return this.idField.getText().trim();
    }
}
