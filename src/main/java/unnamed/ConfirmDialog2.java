/*
 * Builds a modal message dialog of fixed size 441 by 193 with a single OK button, positions it,
 * and schedules it to be shown on the Swing event thread. Each constructor stores the frame and
 * the message before initComponents runs, because initComponents copies the message into the label
 * and applyColors reads the frame's theme. initComponents stacks a message panel above a button
 * panel using hard-coded colours. applyColors then overwrites those backgrounds and the inner
 * border with theme colours. The two constructors differ in the owner window and in how the dialog
 * is placed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;

 public final class ConfirmDialog2 extends JDialog
{
    private JPanel buttonPanel;
    private JPanel contentPanel;
    private JLabel messageLabel;
    private JPanel innerPanel;
    private JPanel messagePanel;
    JButton okButton;
    /**
     * Source of the theme read by applyColors, so it must be assigned before applyColors runs.
     */
    private MainFrame2 mainFrame = null;
    /**
     * Copied into the label once by initComponents, so changing it later does not change the text
     * on screen.
     */
    private String message;
    /**
     * Owned by the frame's mainWindow. When center is true the dialog is placed relative to the
     * screen, otherwise relative to the centre of the frame. DialogUtils.center is then called in
     * both branches, so the final position also depends on that helper.
     */
    public ConfirmDialog2(MainFrame2 frame, String
        title, boolean center, String msg)
    {
        super(frame.mainWindow, true);
        mainFrame = frame;
        message = msg;
        initComponents();
        applyColors();
        Dimension d;
        if (center)
        {
            d = Toolkit.getDefaultToolkit().getScreenSize();
            // Integer halves are 220 and 96, so on a 1920 by 1080 screen the top-left corner is
            // (960 - 220, 540 - 96) = (740, 444).
            setBounds(d.width / 2 - 441 / 2, d.height / 2 - 193 / 2, 441, 193);
            DialogUtils.center(this);
        }
        else
        {
            Rectangle r = frame.getBounds();
            // For a frame at (100, 50) sized 800 by 600, the centre is (500, 350) and the dialog's
            // top-left corner becomes (280, 254).
            int mx = r.x + r.width / 2;
            int my = r.y + r.height / 2;
            setBounds(mx - 441 / 2, my - 193 / 2, 441, 193);
            DialogUtils.center(this);
        }
        // Set after initComponents, which assigns its own default title, so the caller's title
        // replaces it.
        setTitle(title);
        // Display is handed to ShowDialogRunnable through invokeLater, so the constructor returns
        // before the dialog appears. Any exception thrown while scheduling is caught and dropped.
        ShowDialogRunnable r = new ShowDialogRunnable(this);
        try {
            SwingUtilities.invokeLater(r);
        }
        catch (Exception ex) {
        }
    }
    /**
     * Variant owned by a SetupDialog rather than the main window. It always places itself relative
     * to the screen and schedules display with ShowDialogRunnable2. The frame is still needed
     * because applyColors reads its theme.
     */
    public ConfirmDialog2(SetupDialog login, MainFrame2
        frame, String title, String msg)
    {
        super(login, true);
        mainFrame = frame;
        message = msg;
        initComponents();
        applyColors();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(d.width / 2 - 441 / 2, d.height / 2 - 193 / 2, 441, 193);
        DialogUtils.center(this);
        setTitle(title);
        ShowDialogRunnable2 r = new ShowDialogRunnable2(this);
        try {
            SwingUtilities.invokeLater(r);
        }
        catch (Exception ex) {
        }
    }
    /**
     * Creates every component first, then nests messageLabel inside innerPanel inside
     * messagePanel, stacked above buttonPanel in a Y-axis BoxLayout. Widths of 32767 let the
     * panels stretch horizontally, while the heights stay fixed at 150 for the content, 105 for
     * the message area and 50 for the buttons.
     */
    private void initComponents()
    {
        contentPanel = new JPanel();
        messagePanel = new JPanel();
        innerPanel = new JPanel();
        messageLabel = new JLabel();
        buttonPanel = new JPanel();
        okButton = new JButton();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Confirmation");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        setForeground(new Color(143, 186, 228));
        setModal(true);
        // Closing is handled by DismissWindowListener, in addition to DISPOSE_ON_CLOSE.
        addWindowListener(new DismissWindowListener(this));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setMaximumSize(new Dimension(32767, 150));
        contentPanel.setPreferredSize(new Dimension(32767, 150));
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        messagePanel.setBackground(new Color(143, 186, 228));
        messagePanel.setMaximumSize(new Dimension(32767, 105));
        messagePanel.setMinimumSize(new Dimension(350, 105));
        messagePanel.setPreferredSize(new Dimension(350, 105));
        messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10,
                10));
        // This border and the backgrounds set in this method are replaced by applyColors, which
        // runs after it.
        innerPanel.setBackground(new Color(198, 226, 255));
        innerPanel.setBorder(new LineBorder(new Color(255, 255, 255),
            1, true));
        innerPanel.setForeground(new Color(51, 51, 51));
        innerPanel.setMaximumSize(new Dimension(32767, 95));
        innerPanel.setMinimumSize(new Dimension(400, 95));
        innerPanel.setPreferredSize(new Dimension(400, 95));
        innerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10,
                10));
        messageLabel.setBackground(new Color(153, 204, 255));
        messageLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        messageLabel.setForeground(new Color(51, 51, 51));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setMaximumSize(new Dimension(380, 70));
        messageLabel.setMinimumSize(new Dimension(380, 70));
        messageLabel.setPreferredSize(new Dimension(380, 70));
        // Callers pass HTML such as <html><b>…</b></html>, which JLabel renders as bold formatted
        // text.
        messageLabel.setText(message);
        innerPanel.add(messageLabel);
        messagePanel.add(innerPanel);
        contentPanel.add(messagePanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 50));
        buttonPanel.setMinimumSize(new Dimension(100, 50));
        buttonPanel.setPreferredSize(new Dimension(32767, 50));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20,
                15));
        okButton.setForeground(new Color(51, 51, 51));
        okButton.setText("OK");
        okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        // Clicks and key presses on OK go to separate listeners, and each of them receives this
        // dialog.
        okButton.addActionListener(new HideWindowListener(this));
        okButton.addKeyListener(new OkKeyListener(this));
        buttonPanel.add(okButton);
        contentPanel.add(buttonPanel);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }
    /**
     * Must run after initComponents because it dereferences every panel. It swaps the line border
     * for a RoundedLineBorder in the theme's border colour and applies the single panelBackground
     * colour to the dialog and to all its panels.
     */
    private void applyColors()
    {
        ThemeColors theme = mainFrame.theme;
        Color panel = theme.panelBackground;
        Color border = theme.borderColor;
        innerPanel.setBorder(new RoundedLineBorder(border, 1));
        setBackground(panel);
        setForeground(panel);
        contentPanel.setBackground(panel);
        messagePanel.setBackground(panel);
        innerPanel.setBackground(panel);
        messageLabel.setBackground(panel);
        buttonPanel.setBackground(panel);
    }
}
