package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * Tool for exchanging internal mail messages.
 */
public final class MailDialog extends JDialog
{
    /**
     * Mail is delivered one recipient per timer step, and each step reserves the recipient's mail
     * table through a timestamp in its lock record before appending the new record.
     */
    private JButton clearButton;
    private JPanel buttonPanel;
    private JPanel composePanel;
    private JPanel bodyPanel;
    private JScrollPane bodyScroll;
    JTextArea bodyArea;
    private JButton deleteAllButton;
    private JButton deleteButton;
    private JPanel actionPanel;
    private JSplitPane inboxSplitPane;
    private JLabel infoLabel;
    private JPanel headerPanel;
    private JTabbedPane tabbedPane;
    private JButton markUnreadButton;
    JList             inboxList;
    private JPanel             inboxPanel;
    private JScrollPane        inboxScroll;
    private JScrollPane        messageScroll;
    JPanel             progressPanel;
    private JPanel             messagePanel;
    JTextArea  messageArea;
    private JButton replyButton;
    JButton            sendButton;
    private JComboBox  recipientBox;
    private JPanel             recipientPanel;
    private JButton stopButton;
    private JPanel             subjectPanel;
    JTextField         subjectField;
    private JPanel             spacerPanel;

    /** Default limit on total messages in each mailbox. */
    private int maxMessages = 5000;


    /** Main application window. */
    MainFrame2 app     = null;

    /** Data manager for the current user. */
    DataManager user        = null;

    private NutritionProfile         options     = null;

    /** General purpose formatter object. */
    private DoubleParser                formatter   = null;

    /** Access to date manipulation methods. */
    private CalendarUtil            directory   = null;

    /** Calendar representing today's date. */
    private CalendarDate          dateStamp;

    /** Collection of received mail items. */
    Vector            receivedMessages  = null;

    /** Names of the selected recipients. */
    private Vector            recipients              = null;

    /** Graphical progress bar. */
    ProgressBar          progressBar     = null;


    /**
     * Parsing tool for lock database handling.
     */
    private TagParser       lockManager    = null;

    /**
     * Utility for comparing messages.
     */
    private MailDateComparator    messageComparator   = null;

    /**
     * Message currently being sent.
     */
    private ListItem     outgoingMail     = null;

    /**
     * Timer used to control mail delivery rate.
     */
    private Timer                 sendTimer        = null;

    /**
     * Task that sends mail to the next recipient at a fixed rate.
     */
    private SendStepListener    sendStepListener    = null;

    /**
     * Identifies the index of the current recipient.
     */
    private int currentIndex  = 0;

    /**
     * Total number of recipients for the message currently being sent.
     */
    private int recipientCount = 0;

    /**
     * Total number of messages that have been delivered.
     */
    private int deliveredCount = 0;

    /**
     * Flag used to stop sending mail.
     */
    boolean   sending           = true;

    /** Color used for drawing container borders. */
    private Color     borderColor         = null;

    /** Color for titled border text. */
    private Color     titleColor          = null;

    /**
     * Initialize the graphical interface for sending and receiving
     * internal mail.
     *
     * @param    app    main application window and current user information
     * @param    title  dialog window title
     * @param    user   data manager for the current user
     * @param    options   nutrition information preferences
     */
    public MailDialog (MainFrame2 app,
                                    String title,
                                    DataManager user,
                                    NutritionProfile options)
    {
        // The dialog is modal, so the owner window is blocked while mail is read or sent.
        super(app.mainWindow, true);

        this.app = app;
        this.user = user;
        this.options = options;

        // create a tag parser for lock processing
        lockManager = new TagParser();

        // control the order messages appear in the inbox
        messageComparator = new MailDateComparator();

        // create a general purpose formatter
        formatter = new DoubleParser();

        // calendar calculation tool
        directory = new CalendarUtil();

        // get today's date
        dateStamp = directory.today();

        // initialize dialog graphics
        initComponents();

        // load the inbox if mail is available
        if (user.mailTable.loaded)
            refreshInbox();

        // update button status
        updateButtons();

        // update send button
        updateSendButton();

        // customize dialog dimensions
        int width = 795;
        int height = 515;
        Rectangle bounds = app.getBounds();
        // Centers the dialog over the main window. For example, an owner at x = 100 with width
        // 1200 gives x = 100 + 600 - 397 = 303.
        setBounds(bounds.x + bounds.width / 2 - width / 2, bounds.y + bounds.height / 2 - height / 2, width, height);

        // apply shared dialog settings
        DialogUtils.center(this);

        setTitle(title);
    }

    /**
     * Programmatically initialize components for the dialog.
     */
    private void initComponents ()
    {
        // instantiate components
        headerPanel = new JPanel();
        infoLabel = new JLabel();
        tabbedPane = new JTabbedPane();
        inboxSplitPane = new JSplitPane();
        inboxPanel = new JPanel();
        inboxScroll = new JScrollPane();
        inboxList = new JList();
        messagePanel = new JPanel();
        messageScroll = new JScrollPane();
        messageArea = new JTextArea();
        actionPanel = new JPanel();
        replyButton = new JButton();
        deleteButton = new JButton();
        deleteAllButton = new JButton();
        markUnreadButton = new JButton();
        composePanel = new JPanel();
        recipientPanel = new JPanel();
        recipientBox = new JComboBox();
        subjectPanel = new JPanel();
        subjectField = new JTextField();
        bodyPanel = new JPanel();
        bodyScroll = new JScrollPane();
        bodyArea = new JTextArea();
        progressPanel = new JPanel();
        spacerPanel = new JPanel();
        buttonPanel = new JPanel();
        sendButton = new JButton();
        clearButton = new JButton();
        stopButton = new JButton();

        // customize dialog size and behavior
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // These fixed colors are defaults only. The theme colors applied at the end of this method
        // replace them.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        addComponentListener(new FrameResizeListener(this));

        // assign vertical layout to main window panel
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        // customize header panel
        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setMaximumSize(new java.awt.Dimension(32767, 45));
        headerPanel.setMinimumSize(new java.awt.Dimension(300, 45));
        headerPanel.setPreferredSize(new java.awt.Dimension(32767, 45));
        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        infoLabel.setBackground(new Color(143, 186, 228));
        infoLabel.setForeground(new Color(51, 51, 51));
        infoLabel.setText("<html><body>Use this tool to send and receive internal mail. Administrators can send messages to individuals or groups. Non-administrators can only send mail to administrators. Messages in your inbox are automatically deleted after 15 days.</body></html>");
        infoLabel.setVerticalAlignment(SwingConstants.TOP);
        infoLabel.setMaximumSize(new java.awt.Dimension(32767, 40));
        infoLabel.setMinimumSize(new java.awt.Dimension(720, 40));
        infoLabel.setPreferredSize(new java.awt.Dimension(720, 40));
        headerPanel.add(infoLabel);
        getContentPane().add(headerPanel);

        // customize tabbed pane
        tabbedPane.setForeground(new Color(51, 51, 51));

        // customize message display panel
        inboxSplitPane.setDividerLocation(150);
        inboxSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A weight of 1.0 gives all extra height on resize to the inbox list above the divider.
        inboxSplitPane.setResizeWeight(1.0);
        inboxSplitPane.setLastDividerLocation(150);
        inboxSplitPane.setMaximumSize(new java.awt.Dimension(32767, 32767));
        inboxSplitPane.setMinimumSize(new java.awt.Dimension(32767, 100));
        inboxSplitPane.setPreferredSize(new java.awt.Dimension(32767, 32767));

        // customize inbox item panel
        inboxPanel.setBackground(new Color(143, 186, 228));
        inboxPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 1), "Inbox:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        inboxPanel.setMinimumSize(new java.awt.Dimension(100, 25));
        inboxPanel.setPreferredSize(new java.awt.Dimension(32767, 100));
        inboxPanel.setLayout(new BorderLayout());

        // customize inbox message list
        inboxScroll.setBackground(new Color(153, 204, 255));
        inboxScroll.setMaximumSize(new java.awt.Dimension(32767, 100));
        inboxScroll.setMinimumSize(new java.awt.Dimension(100, 100));
        inboxScroll.setPreferredSize(new java.awt.Dimension(32767, 100));

        inboxList.setForeground(new Color(51, 51, 51));
        // Single selection keeps reply and delete working on one message at a time.
        inboxList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        inboxList.addListSelectionListener(new SelectionChangeListener(this));
        inboxScroll.setViewportView(inboxList);
        inboxPanel.add(inboxScroll, BorderLayout.CENTER);

        // add inbox panel to upper portion of split pane
        inboxSplitPane.setTopComponent(inboxPanel);

        // customize message panel
        messagePanel.setBackground(new Color(143, 186, 228));
        messagePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 1), "Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        messagePanel.setMinimumSize(new java.awt.Dimension(100, 245));
        messagePanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        messageScroll.setPreferredSize(new java.awt.Dimension(32771, 200));

        messageArea.setEditable(false);
        // The message view accepts at most 1500 characters, matching the limit on the compose
        // body, so a received body fits.
        messageArea.setDocument(new LimitedTextDocument("TEXT", true, false, 1500));
        messageArea.setForeground(new Color(51, 51, 51));
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        messageArea.setCaretColor(new Color(51, 51, 51));
        messageArea.setMaximumSize(new java.awt.Dimension(32767, 400));
        messageArea.setMinimumSize(new java.awt.Dimension(100, 100));
        messageArea.setPreferredSize(new java.awt.Dimension(32767, 400));
        messageArea.addFocusListener(new MessageFocusHandler(this));
        messageScroll.setViewportView(messageArea);
        messagePanel.add(messageScroll);

        // customize button action panel
        actionPanel.setBackground(new Color(143, 186, 228));
        actionPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        actionPanel.setMinimumSize(new java.awt.Dimension(400, 30));
        actionPanel.setPreferredSize(new java.awt.Dimension(400, 30));
        actionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

        replyButton.setBackground(new Color(143, 186, 228));
        replyButton.setForeground(new Color(51, 51, 51));
        replyButton.setText("Reply");
        replyButton.setToolTipText("Delete selected workout program.");
        replyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        replyButton.setMaximumSize(new java.awt.Dimension(85, 29));
        replyButton.setMinimumSize(new java.awt.Dimension(85, 29));
        replyButton.setPreferredSize(new java.awt.Dimension(85, 29));
        replyButton.addActionListener(new ReplyAction(this));
        actionPanel.add(replyButton);

        deleteButton.setBackground(new Color(143, 186, 228));
        deleteButton.setForeground(new Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setToolTipText("Delete selected workout program.");
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMaximumSize(new java.awt.Dimension(85, 29));
        deleteButton.setMinimumSize(new java.awt.Dimension(85, 29));
        deleteButton.setPreferredSize(new java.awt.Dimension(85, 29));
        deleteButton.addActionListener(new DeleteAction(this));
        actionPanel.add(deleteButton);

        deleteAllButton.setBackground(new Color(143, 186, 228));
        deleteAllButton.setForeground(new Color(51, 51, 51));
        deleteAllButton.setText("Delete All");
        deleteAllButton.setToolTipText("Delete selected workout program.");
        deleteAllButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteAllButton.setMaximumSize(new java.awt.Dimension(100, 29));
        deleteAllButton.setMinimumSize(new java.awt.Dimension(100, 29));
        deleteAllButton.setPreferredSize(new java.awt.Dimension(100, 29));
        deleteAllButton.addActionListener(new DeleteAllAction(this));
        actionPanel.add(deleteAllButton);

        markUnreadButton.setBackground(new Color(143, 186, 228));
        markUnreadButton.setForeground(new Color(51, 51, 51));
        markUnreadButton.setText("Mark Unread");
        markUnreadButton.setToolTipText("Delete selected workout program.");
        markUnreadButton.setHorizontalTextPosition(SwingConstants.CENTER);
        markUnreadButton.setMaximumSize(new java.awt.Dimension(120, 29));
        markUnreadButton.setMinimumSize(new java.awt.Dimension(120, 29));
        markUnreadButton.setPreferredSize(new java.awt.Dimension(120, 29));
        markUnreadButton.addActionListener(new MarkUnreadAction(this));
        actionPanel.add(markUnreadButton);
        messagePanel.add(actionPanel);

        // add message panel to lower portion of split pane
        inboxSplitPane.setBottomComponent(messagePanel);

        // The Inbox tab is index 0 and Compose is index 1, which replyToSelected relies on.
        tabbedPane.addTab("Inbox", inboxSplitPane);

        // customize compose message panel
        composePanel.setBackground(new Color(143, 186, 228));
        composePanel.setMaximumSize(new java.awt.Dimension(32767, 200));
        composePanel.setPreferredSize(new java.awt.Dimension(32767, 200));
        composePanel.setLayout(new BoxLayout(composePanel, BoxLayout.Y_AXIS));

        recipientPanel.setBackground(new Color(143, 186, 228));
        recipientPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 1), "Send To:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        recipientPanel.setMaximumSize(new java.awt.Dimension(32767, 55));
        recipientPanel.setMinimumSize(new java.awt.Dimension(400, 55));
        recipientPanel.setPreferredSize(new java.awt.Dimension(32767, 55));
        recipientPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        recipientBox.setMaximumRowCount(16);
        recipientBox.setMaximumSize(new java.awt.Dimension(300, 28));
        recipientBox.setMinimumSize(new java.awt.Dimension(300, 28));
        recipientBox.setPreferredSize(new java.awt.Dimension(300, 28));
        recipientPanel.add(recipientBox);
        composePanel.add(recipientPanel);

        subjectPanel.setBackground(new Color(143, 186, 228));
        subjectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 1), "Subject:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        subjectPanel.setMaximumSize(new java.awt.Dimension(32767, 55));
        subjectPanel.setMinimumSize(new java.awt.Dimension(400, 55));
        subjectPanel.setPreferredSize(new java.awt.Dimension(32767, 55));
        subjectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        // The 80 character limit here is the same one replyToSelected trims to.
        subjectField.setDocument(new LimitedTextDocument("TEXT", true, false, 80));
        subjectField.setMaximumSize(new java.awt.Dimension(400, 28));
        subjectField.setMinimumSize(new java.awt.Dimension(400, 28));
        subjectField.setPreferredSize(new java.awt.Dimension(400, 28));
        subjectField.addFocusListener(new SubjectFocusHandler(this));
        subjectPanel.add(subjectField);
        composePanel.add(subjectPanel);

        bodyPanel.setBackground(new Color(143, 186, 228));
        bodyPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 1), "Enter Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
        bodyPanel.setMinimumSize(new java.awt.Dimension(400, 200));
        bodyPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        bodyPanel.setRequestFocusEnabled(false);
        bodyPanel.setLayout(new BorderLayout());
        bodyScroll.setPreferredSize(new java.awt.Dimension(32771, 200));

        bodyArea.setDocument(new LimitedTextDocument("TEXT", true, false, 1500));
        bodyArea.setForeground(new Color(51, 51, 51));
        bodyArea.setLineWrap(true);
        bodyArea.setWrapStyleWord(true);
        bodyArea.setCaretColor(new Color(51, 51, 51));
        bodyArea.setMaximumSize(new java.awt.Dimension(32767, 400));
        bodyArea.setMinimumSize(new java.awt.Dimension(100, 100));
        bodyArea.setPreferredSize(new java.awt.Dimension(32767, 400));
        bodyArea.addFocusListener(new BodyFocusHandler(this));
        bodyArea.addKeyListener(new BodyKeyHandler(this));
        bodyScroll.setViewportView(bodyArea);

        bodyPanel.add(bodyScroll, BorderLayout.CENTER);

        progressPanel.setBackground(new Color(143, 186, 228));
        progressPanel.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressPanel.setMinimumSize(new java.awt.Dimension(100, 15));
        progressPanel.setPreferredSize(new java.awt.Dimension(32767, 15));
        progressPanel.setLayout(new BorderLayout());
        bodyPanel.add(progressPanel, BorderLayout.SOUTH);
        composePanel.add(bodyPanel);

        spacerPanel.setBackground(new Color(143, 186, 228));
        spacerPanel.setMaximumSize(new java.awt.Dimension(10, 10));
        composePanel.add(spacerPanel);

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        buttonPanel.setMinimumSize(new java.awt.Dimension(100, 30));
        buttonPanel.setPreferredSize(new java.awt.Dimension(32767, 30));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

        sendButton.setBackground(new Color(143, 186, 228));
        sendButton.setText("Send");
        sendButton.setHorizontalTextPosition(SwingConstants.CENTER);
        sendButton.setMaximumSize(new java.awt.Dimension(80, 29));
        sendButton.setMinimumSize(new java.awt.Dimension(80, 29));
        sendButton.setPreferredSize(new java.awt.Dimension(80, 29));
        // Send goes through sendMessage, which starts the timed delivery to each recipient.
        sendButton.addActionListener(new FrameActionListener1(this));
        buttonPanel.add(sendButton);

        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setText("Clear");
        clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
        clearButton.addActionListener(new ClearFieldsListener(this));
        buttonPanel.add(clearButton);

        stopButton.setBackground(new Color(143, 186, 228));
        stopButton.setText("Stop");
        stopButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stopButton.setMaximumSize(new java.awt.Dimension(80, 29));
        stopButton.setMinimumSize(new java.awt.Dimension(80, 29));
        stopButton.setPreferredSize(new java.awt.Dimension(80, 29));
        // Stop clears the sending flag, and sendNext then ends at its next step.
        stopButton.addActionListener(new ClearFlagListener(this));
        buttonPanel.add(stopButton);
        composePanel.add(buttonPanel);

        tabbedPane.addTab("Compose", composePanel);
        getContentPane().add(tabbedPane);

        // customize color appearance
        Color panelBackground = app.theme.panelBackground;
        Color fieldBackground = app.theme.fieldBackground;
        Color buttonBackground = app.theme.buttonBackground;
        borderColor = app.theme.borderColor;
        titleColor = app.theme.labelForeground;
        // The titled borders are rebuilt because a border's colors cannot be changed after it is
        // created, so this is how the theme's border and title colors take effect.
        inboxPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Inbox:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        messagePanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        recipientPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Send To:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        subjectPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Subject:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        bodyPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Enter Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

        setBackground(panelBackground);
        getContentPane().setBackground(panelBackground);
        inboxSplitPane.setBackground(panelBackground);
        headerPanel.setBackground(panelBackground);
        infoLabel.setBackground(panelBackground);
        inboxPanel.setBackground(panelBackground);
        inboxScroll.setBackground(panelBackground);
        messagePanel.setBackground(panelBackground);
        actionPanel.setBackground(panelBackground);

        replyButton.setBackground(buttonBackground);
        deleteButton.setBackground(buttonBackground);
        deleteAllButton.setBackground(buttonBackground);
        markUnreadButton.setBackground(buttonBackground);
        inboxList.setBackground(fieldBackground);

        tabbedPane.setBackground(panelBackground);
        composePanel.setBackground(panelBackground);
        subjectPanel.setBackground(panelBackground);
        recipientPanel.setBackground(panelBackground);
        bodyPanel.setBackground(panelBackground);
        spacerPanel.setBackground(panelBackground);
        progressPanel.setBackground(panelBackground);
        buttonPanel.setBackground(panelBackground);

        sendButton.setBackground(buttonBackground);
        clearButton.setBackground(buttonBackground);
        stopButton.setBackground(buttonBackground);

        // assemble list of possible recipients
        Vector recipientNames;

        // administrators can send messages to user groups and users
        if (app.groupMode == true)
        {
            // add a reference to group names
            Vector groups = user.profileIndex.getGroupNames();

            // list members of all groups
            Vector adminGroups = user.profileIndex.loadGroups("All Groups", "", false);

            // estimate the total number of items
            recipientNames = new Vector(groups.size() + adminGroups.size());

            // copy groups
            final Enumeration keys = groups.elements();
            while(keys.hasMoreElements())
            {
                // The "Group::" prefix, 7 characters long, is what sendMessage uses to tell group
                // entries apart from individual users. It is removed by substring(7) there.
                String key = "Group::" + (String) keys.nextElement();
                recipientNames.add(key);
            }

            // add group members
            recipientNames.addAll(adminGroups);
        }

        // non-administrators can only send mail to administrators
        else
        {
            // For non-administrators the only choices are administrators, so no "Group::" entries
            // appear in this list.
            recipientNames = user.profileIndex.getGroupChoices(false);
        }

        // trim unused space
        recipientNames.trimToSize();

        // The combo box shows group entries first and then the individual members, in the order
        // built above.
        recipientBox.setModel(new DefaultComboBoxModel(recipientNames));

        messageArea.setText("");
        subjectField.setText("");
        bodyArea.setText("");

        // create graphical progress bar
        progressBar = new ProgressBar();

        // reset progress bar
        progressBar.reset();

        // add progress bar to panel
        progressPanel.add(progressBar, BorderLayout.CENTER);

        // create event task
        sendStepListener = new SendStepListener(this);
    }

    /**
	 * Selects all text contained in the text area passed as a parameter.
	 * @param    evt    a focus event associated with a focus gained event
	 */
	static void selectAllArea(FocusEvent evt)
	{
         ((JTextArea) evt.getComponent()).selectAll();
	}

	/**
	 * Clears any selected text in the text area passed as a parameter.
	 * @param    evt    a focus event for the text area
	 */
	static void clearAreaSelection(FocusEvent evt)
	{
        // Moving the caret to position 0 with an empty selection drops any selection left from
        // focus gain. The component must be a JTextArea, or the cast throws.
        JTextArea callingField = (JTextArea) evt.getComponent();
        int position = 0;
        callingField.select(position, position);
	}

	/**
	 * Prepare the outgoing message and start delivering it to the selected
	 * recipients.
	 */
	final void sendMessage ()
	{
        // Resets the flag that Stop clears, so a new send is not cut short by an earlier stop.
        sending = true;

        // get the selected recipient
        String recipient = (String) recipientBox.getSelectedItem();

        // get the current date and time
        Calendar now = Calendar.getInstance();

        // round minutes to the nearest 5 minute interval
        int minute = (int) Math.rint(now.get(Calendar.MINUTE) / 5.0);
        // Rounds to the nearest five minutes. For example, 7:12 gives rint(2.4) = 2, which becomes
        // minute 10.
        minute = minute * 5;
        now.add(Calendar.MINUTE, minute - now.get(Calendar.MINUTE));
        minute = now.get(Calendar.MINUTE);

        // retrieve the hour and use 12 in place of 0
        int    hour = now.get(Calendar.HOUR);
        // Calendar.HOUR runs from 0 to 11, so noon and midnight would otherwise show as 00.
        if (hour == 0)
            hour = 12;

        // prepare a time stamp
        String stamp = formatter.pad(hour, 2);
        // The display form splits the stamp at fixed offsets 2 and 4, so each pad must yield
        // exactly two characters. For example, 7:12 PM gives "0710PM", then "07:10PM".
        stamp += formatter.pad(minute, 2);
        if (now.get(Calendar.AM_PM) == Calendar.AM)
            stamp += "AM";
        else
            stamp += "PM";

        // break apart the time stamp for display
        String stamp2 = stamp.substring(0, 2) + ":" + stamp.substring(2, 4)
            + stamp.substring(4);

		// format the date
		dateStamp = directory.today();
		String date = directory.formatDate(dateStamp);

        // assemble the mail item
        outgoingMail = new ListItem();

        // identify sender
        outgoingMail.sender = app.currentProfile;

        // get the subject
        outgoingMail.subject = subjectField.getText();

        // assemble the header info
        outgoingMail.time = date + " " + stamp2 + " ";

        // message not viewed yet
        outgoingMail.status = "N";

        // get the text of the message
        outgoingMail.body = bodyArea.getText();

        // assemble the complete list of recipients
        if (recipient.startsWith("Group::") == true)
        {
            // extract the group name
            String group = recipient.substring(7);

            // create a list of users associated with the group
            recipients = user.profileIndex.loadGroups(group, "", false);
        }
        else
        {
            // create a recipient list containing a single individual
            recipients = new Vector(1);
            // An individual recipient is sent as-is. Group names were given a "Group::" prefix
            // when the list was built, and that prefix is stripped before the group's members are
            // looked up.
            recipients.add(recipient);
        }

        // reset user fields
        subjectField.setText("");
        // The fields are cleared only after the subject and body have been copied into
        // outgoingMail, so delivery still has the text.
        bodyArea.setText("");

        // update send button
        updateSendButton();

        currentIndex = 0;
        deliveredCount = 0;
        // Takes a snapshot of the recipient count, which bounds the delivery loop and the progress
        // bar.
        recipientCount = recipients.size();

        // start the timer
        startSendTimer();
	}

	/**
	 * Selects all text contained in the text field passed as a parameter.
	 * @param    evt    a focus event associated with a focus gained event
	 */
	static void selectAllField(FocusEvent evt)
	{
         ((JTextField) evt.getComponent()).selectAll();
	}

	/**
	 * Clears any selected text in the text field passed as a parameter.
	 * @param    evt    a focus event for the text field
	 */
	static void clearFieldSelection(FocusEvent evt)
	{
        // Same as clearAreaSelection, but the component must be a JTextField.
        JTextField callingField = (JTextField) evt.getComponent();
        int position = 0;
        callingField.select(position, position);
	}

	/**
	 * Respond to the currently selected message.
	 */
	final void replyToSelected ()
	{
	    // get the selected message
        final ListItem currentItem = (ListItem) inboxList.getSelectedValue();
        // With no message selected this does nothing, although the reply button is normally
        // disabled then by updateButtons.
        if (currentItem != null)
        {
    	    // switch to compose panel
            tabbedPane.setSelectedIndex(1);

    	    // select the recipient
    	    recipientBox.setSelectedItem(currentItem.sender);

    	    // prepend "Re: " to the subject line
    	    String subject = "Re: " + currentItem.subject;
    	    // 80 matches the subject field's document limit, so a long "Re: " subject is cut to
    	    // fit rather than left to the document to handle.
    	    if (subject.length() > 80)
    	    {
         	    // trim to the subject line to fit the maximum field size
        	    subject = subject.substring(0, 80);
    	    }
    	    // JComboBox ignores an item that is not in its list when the box is not editable. A
    	    // sender absent from the recipient list leaves the previous selection in place.
    	    subjectField.setText(subject);

    	    // prepend a quote from the original message
    	    String message = "On " + currentItem.time + " " + currentItem.sender
    	        + " wrote:\n" + currentItem.body.replaceAll("\n", "\n> ");
    	    // The two leading newlines leave room above the quote for the reply. Only lines after
    	    // the first original line get the "> " prefix.
    	    bodyArea.setText("\n\n" + message);

    	    // schedule a new focus assignment
    	    FocusFieldRunnable doFocus = new FocusFieldRunnable(this);

            try
            {
                // The focus change is deferred until after the tab switch has been processed on
                // the event thread.
                SwingUtilities.invokeLater(doFocus);
            }
            catch (Exception e)
            {
                // ignore scheduling failures
            }
        }
	}


	/**
	 * Enable reply and delete buttons if a message is selected, and the
	 * delete all button if any messages exist.
	 */
	final void updateButtons ()
	{
	    // Reply and delete need a single selected message, and -1 means nothing is selected.
	    if (inboxList.getSelectedIndex() >= 0)
	    {
	        replyButton.setEnabled(true);
	        deleteButton.setEnabled(true);
	    }
	    else
	    {
	        replyButton.setEnabled(false);
	        deleteButton.setEnabled(false);
	    }

	    // Before the first inbox load the list is null, and Delete All keeps whatever state it
	    // had.
	    if (receivedMessages != null)
	        deleteAllButton.setEnabled(receivedMessages.size() > 0);
	}

	/**
	 * Enable send button if non-empty message body exists.
	 */
	final void updateSendButton ()
	{
	    String bodyText = bodyArea.getText();
	    bodyText = bodyText.trim();

	    // A body made only of whitespace keeps Send disabled.
	    sendButton.setEnabled(!bodyText.equals(""));
	}

	/**
	 * Refresh the contents of the current user's inbox.
	 */
	final void refreshInbox ()
	{
	    // deselect inbox
	    inboxList.setSelectedIndex(-1);

        // reload the mail table
        user.mailTable.reload();

        // create a list of received inbox items
	    receivedMessages = new Vector(user.mailTable.records.size());
        // Copies the reloaded table into a new vector, so sorting for display does not reorder the
        // mail table itself.
        final Enumeration elements = user.mailTable.records.elements();
        while(elements.hasMoreElements())
        {
            final ListItem item = (ListItem) elements.nextElement();
            receivedMessages.add(item);
        }
        // Removes spare capacity once the exact message count is known.
        receivedMessages.trimToSize();

        updateInboxView();
	}

	/**
	 * Transmit mail to the next recipient.
	 */
    public final void sendNext ()
    {
        // send the next message to recipient in the list
        if (currentIndex < recipientCount && sending == true)
        {
    	    // This branch is also skipped once sending is cleared by Stop. The remaining
    	    // recipients are then dropped, and the inbox refresh in the else branch runs at once.
    	    String recipient = (String) recipients.get(currentIndex);

    	    // Every recipient receives the same mail item, which was built once in sendMessage.
    	    ListItem item = outgoingMail;

            // initialize database retrieval objects
            int failureCount = 0;
            long reservedTime = 0;

    	    // Each pass either reserves the recipient's table or, once its own reservation is
    	    // seen, delivers. The loop ends only on delivery, on a full mailbox, or after the
    	    // eleventh failed pass.
    	    while(true)
    	    {
        	    // default to no recent reservation
        	    boolean isLocked = false;

        	    // Reads the recipient's lock record fresh on every pass, so a reservation written
        	    // on the previous pass is visible here.
        	    String table = app.readDatabase(recipient, "databaselock", "privateDataTable", true);

                // identify the upload time field
                KeyValueStore ti = new KeyValueStore(table);

        	    // check if the table holds a reservation from the last 15 minutes
        	    long keyValue = ti.getLong("mail");
        	    long currentTime = app.getServerTimestamp();
        	    // A stamp written by this step counts as its reservation and leads to delivery. A
        	    // stamp from another sender under 900 seconds old (15 * 60, in the units returned
        	    // by getServerTimestamp) is left in place. An older or
        	    // zero stamp is overwritten with the current time, so the next pass of this loop
        	    // reads that fresh stamp and delivers.
        	    if (keyValue != 0 && keyValue == reservedTime)
        	    {
        	        isLocked = true;
                }

                // reserve table for upload
        	    else if (keyValue == 0 || (currentTime - keyValue) >= 15 * 60)
        	    {
            	    // store tracking information
            	    ti.setLong("mail", currentTime);
            	    reservedTime = currentTime;

            	    // update database with upload time
            	    app.writeDatabase(recipient, "databaselock", "privateDataTable", ti.serialize());
        	    }

        	    // deliver once a reservation is present
        	    if (isLocked == true)
        	    {
            	    // retrieve the current table
            	    String savedTable = app.readDatabase(recipient, "mail", "privateDataTable", true);

            	    // check how many mail items exist in this table
            	    int recordCount = 0;
            	    int pos = 0;
            	    // Counts existing records by scanning for each "<record>" tag, so a table with
            	    // no records gives zero and appends the first one.
            	    while((pos = savedTable.indexOf("<record>", pos)) >= 0)
            	    {
                	    recordCount = recordCount + 1;
                	    // Skips past the matched tag, which is 8 characters long, so the same
                	    // occurrence is not counted twice.
                	    pos = pos + 8;
            	    }

            	    // table is too large
            	    if (recordCount > maxMessages)
            	    {
                	    // release the lock
                	    releaseMailLock(recipient);

                	    // notify user
                	    new ConfirmDialog2 (app, "Warning Inbox Full", true, "<html><b>" + recipient + "'s mailbox is full. Message was not sent.</b></html>").setVisible(true);
                	    // A full mailbox releases the lock and stops retrying for this recipient
                	    // without counting a delivery. The send then moves on to the next
                	    // recipient.
                	    break;
            	    }
            	    else
            	    {
                	    // send mail if within acceptable mailbox size constraints
                	    savedTable = savedTable + "<record>" + item.toXml() + "</record>";

                	    // send out mail
                	    app.writeDatabase(recipient, "mail", "privateDataTable", savedTable);

                	    // release the lock
                	    releaseMailLock(recipient);

                        // Counts only real deliveries, so the final confirmation reports fewer
                        // users than selected when some mailboxes were full or unreachable.
                        deliveredCount += 1;

                	    // Leaves before the sleep and the failure count, so a successful delivery
                	    // never triggers the error dialog.
                	    break;
            	    }
        	    }

        	    // pause 1/100th of a second before checking again
        	    try
        	    {
            	    Thread.sleep(10L);
        	    }
        	    catch (InterruptedException e)
        	    {
            	    // take no action if the thread is interrupted
        	    }

        	    // give up after repeated attempts
        	    if (++failureCount > 10)
        	    {
            	    // Reached after 11 passes, each followed by a 10 ms sleep. The failure is
            	    // reported for this recipient only, and sending continues with the next one.
            	    new ConfirmDialog2 (app, "Warning", true, "<html><b>Error sending mail to " + recipient + ". Please try again later.</b></html>").setVisible(true);
            	    break;
        	    }
    	    }

            // repeat step
            startSendTimer();
            // The next step is already scheduled but fires no sooner than 100 ms later. Swing
            // Timer actions run on the event dispatch thread, so when this step also runs there,
            // the index and progress update finish before the next step reads them.
            currentIndex += 1;
            // Progress is reported as recipients processed, whether or not delivery succeeded. For
            // example, 3 of 12 after the third step.
            progressBar.setProgress(currentIndex, recipientCount);
        }

        // finished
        else
        {
            // update inbox
            refreshInbox();

            // hide progress bar
            progressBar.reset();

            // let user confirm message sent
            if (deliveredCount > 0)
            {
        	    String message;
        	    // The wording depends on how many recipients were selected, while the number shown
        	    // is how many actually received the message.
        	    if (recipientCount == 1)
        	        message = "<html><b>Your message has been sent.</b></html>";
        	    else
        	        message = "<html><b>Your message has been sent to " + deliveredCount + " users.</b></html>";

        	    // The confirmation is modal, so the step that reports completion blocks until the
        	    // user dismisses it. When nothing was delivered, no confirmation appears.
        	    ConfirmDialog2 dialog = new ConfirmDialog2(app, "Confirmation", true, message);
        	    dialog.setVisible(true);
            }
        }
    }

	/**
	 * Update visual display of the message list.
	 */
	private void updateInboxView ()
	{
        // order the messages
        Collections.sort(receivedMessages, messageComparator);

	    // display the message count
        inboxPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createLineBorder(borderColor, 1), "Received Messages (" + receivedMessages.size() + " Items):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

		// The renderer and the model are rebuilt around the freshly sorted vector, so each row
		// index matches the sorted order.
		InboxCellRenderer renderer = new InboxCellRenderer(receivedMessages);
		inboxList.setCellRenderer(renderer);

		// update message box
		inboxList.setModel(new FrameListModel(this));
	}

	/**
	 * Remove existing mail lock.
	 *
	 * <p>Locks are used to prevent multiple users from
	 * simultaneously accessing a user's mail record.
	 *
	 * @param    recipient    release the lock for this user
	 */
    private void releaseMailLock (String recipient)
    {
        // Reads, clears and writes back the lock record in three separate calls, so other keys
        // held in the same record are preserved.
        String table = app.readDatabase(recipient, "databaselock", "privateDataTable", true);

        // reset upload time field
        KeyValueStore ti = new KeyValueStore(table);

        // Zero is the value the reservation check in sendNext treats as "no reservation", so the
        // next sender can reserve immediately.
        ti.setLong("mail", 0);

        app.writeDatabase(recipient, "databaselock", "privateDataTable", ti.serialize());
    }

	/**
	 * Transmit next piece of mail after a fixed interval.
	 * Runs a single step after 100 msec.
	 */
    private void startSendTimer ()
    {
        // A new one-shot timer is created for every step, so steps never overlap, and each
        // recipient is processed at most once per 100 ms.
        sendTimer = new Timer(100, sendStepListener);
        sendTimer.setRepeats(false);
        sendTimer.start();
    }
}
