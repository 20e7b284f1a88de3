/*
 * Modal Yes/No/Cancel dialog that shows a message and records the button that ended it in the
 * public result field. Each constructor stores the owning MainFrame2, builds the components with
 * buildUi, recolours them with applyTheme from the owner's theme, sizes the dialog to 391 by 188
 * and then sets the caller's title. Only the byte-argument constructor shows itself, by queuing a
 * ShowDialogTask on the event thread; the other two leave showing to the caller. The confirm,
 * decline and cancel methods set result and then hide the dialog, which lets a caller blocked in
 * the modal setVisible continue and read result.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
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

/**
 * CONFIRM DIALOG
 *
 * Pop-up confirmation dialog window.
 **/
public final class ConfirmDialog extends JDialog {
  // result values.
  /** confirmed */
  private final int RESULT_YES = 1;
  /** declined */
  private final int RESULT_NO = 0;
  /** cancelled, undefined */
  private final int RESULT_CANCEL = -1;

  /** main form. */
  private MainFrame2 owner = null;

  /*
   * FIELDS
   */
  // main panel
  private JPanel mainPanel;
  // panels to hold message and buttons
  private JPanel innerPanel, messagePanel, buttonPanel;
  /** message label */
  public JLabel messageLabel;
  // buttons
  private JButton yesButton, noButton, cancelButton;
  // message text, e.g. 'Are you sure...?'
  private String message;
  /** result returned by the user: yes, no, or cancel. */
  public int result;

  /** Dialog centered on the owner frame, shown later on the event thread. */
  public ConfirmDialog(final MainFrame2 mainFrame2, final String title, final String messageText, final byte centerOnOwner) {
    // The JDialog is modal, so a setVisible(true) call blocks its caller until the dialog is
    // hidden.
    super(mainFrame2, true);
    // Starts as RESULT_CANCEL, so result is -1 unless confirm or decline runs before the dialog is
    // hidden.
    this.result = RESULT_CANCEL;
    this.owner = mainFrame2;
    this.message = messageText;
    // buildUi must run before applyTheme, because applyTheme recolours panels that exist only
    // after buildUi has created them.
    this.buildUi();
    this.applyTheme();
    Rectangle rectangle;
    // Centres the 391 by 188 dialog on the owner: for an owner at x 100 with width 800, the left
    // edge is 100 + 400 - 195 = 305; y works the same way with half-height 94.
    this.setBounds((rectangle = mainFrame2.getBounds()).x + rectangle.width / 2 - 195, rectangle.y + rectangle.height / 2 - 94, 391, 188);
    DialogUtils.center(this);
    // Runs after buildUi, replacing the default "Confirmation" title that buildUi sets.
    this.setTitle(title);
    final ShowDialogTask showdialogthread = new ShowDialogTask(this);
    try {
      // The constructor returns before the dialog appears because the task runs later on the event
      // thread; if queuing throws, the dialog is left built but not shown.
      SwingUtilities.invokeLater(showdialogthread);
    } catch (final Exception exception) {
      return;
    }
  }

  public ConfirmDialog(final MainFrame2 mainFrame2, final String title, final String messageText) {
    // The dialog is owned by the frame's mainWindow rather than by the MainFrame2, while the owner
    // field still keeps the MainFrame2 so applyTheme can read its theme.
    super(mainFrame2.mainWindow, true);
    this.result = RESULT_CANCEL;
    this.owner = mainFrame2;
    this.message = messageText;
    this.buildUi();
    this.applyTheme();
    final Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres on the screen instead of on the owner: on a 1920 by 1080 screen the dialog goes to
    // 960 - 195 = 765 and 540 - 94 = 446.
    this.setBounds(dimension.width / 2 - 195, dimension.height / 2 - 94, 391, 188);
    DialogUtils.center(this);
    // The dialog is not shown here; the caller must call setVisible(true), which blocks until the
    // dialog is hidden.
    this.setTitle(title);
  }

  public ConfirmDialog(final Dialog dialog, final MainFrame2 mainFrame2, final String title, final String messageText) {
    // Owned by another dialog so it can sit modal over that dialog; its colours still come from
    // mainFrame2's theme.
    super(dialog, true);
    this.result = RESULT_CANCEL;
    this.owner = mainFrame2;
    this.message = messageText;
    this.buildUi();
    this.applyTheme();
    final Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    this.setBounds(dimension.width / 2 - 195, dimension.height / 2 - 94, 391, 188);
    DialogUtils.center(this);
    this.setTitle(title);
  }

  /**
   * Build the UI
   */
  private void buildUi() {
    this.mainPanel = new JPanel();
    this.innerPanel = new JPanel();
    this.messagePanel = new JPanel();
    this.messageLabel = new JLabel();
    this.buttonPanel = new JPanel();
    this.yesButton = new JButton();
    this.noButton = new JButton();
    this.cancelButton = new JButton();

    // Closing from the title bar disposes the dialog rather than only hiding it.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Confirmation");
    setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
    addWindowListener(new WindowCloseListener(this));

    // These fixed colours are replaced by the theme's panel colour when applyTheme runs right
    // after buildUi.
    this.mainPanel.setBackground(new Color(143, 186, 228));
    this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));

    this.innerPanel.setBackground(new Color(143, 186, 228));
    // A maximum width of 32767 lets the vertical BoxLayout stretch the panel across the dialog
    // while its height stays at 100.
    this.innerPanel.setMaximumSize(new Dimension(32767, 100));
    this.innerPanel.setMinimumSize(new Dimension(350, 100));
    this.innerPanel.setPreferredSize(new Dimension(350, 100));
    this.innerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

    this.messagePanel.setBackground(new Color(198, 226, 255));
    // This rounded white border is later swapped for a RoundedLineBorder in the theme's border
    // colour.
    this.messagePanel.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
    this.messagePanel.setForeground(new Color(51, 51, 51));
    this.messagePanel.setMaximumSize(new Dimension(32767, 90));
    this.messagePanel.setMinimumSize(new Dimension(350, 90));
    this.messagePanel.setPreferredSize(new Dimension(350, 90));
    this.messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

    this.messageLabel.setBackground(new Color(153, 204, 255));
    this.messageLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
    this.messageLabel.setForeground(new Color(51, 51, 51));
    this.messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.messageLabel.setDoubleBuffered(true);
    this.messageLabel.setMaximumSize(new Dimension(330, 65));
    this.messageLabel.setMinimumSize(new Dimension(330, 65));
    this.messageLabel.setPreferredSize(new Dimension(330, 65));
    // The text is set only once, here; later changes have to go through the public messageLabel.
    this.messageLabel.setText(this.message);

    this.messagePanel.add(this.messageLabel);
    this.innerPanel.add(this.messagePanel);
    this.mainPanel.add(this.innerPanel);

    this.buttonPanel.setBackground(new Color(143, 186, 228));
    this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
    this.buttonPanel.setMinimumSize(new Dimension(100, 50));
    // A preferred width of 32767 makes the row as wide as the layout allows, and the centred
    // FlowLayout keeps the three buttons together in the middle.
    this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
    this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 15));

    this.yesButton.setForeground(new Color(51, 51, 51));
    this.yesButton.setText("Yes");
    this.yesButton.setHorizontalTextPosition(SwingConstants.CENTER);
    this.yesButton.setMaximumSize(new Dimension(80, 29));
    this.yesButton.setMinimumSize(new Dimension(80, 29));
    this.yesButton.setPreferredSize(new Dimension(80, 29));
    // Each button gets both an action listener and a key listener, each constructed with this
    // dialog.
    this.yesButton.addActionListener(new YesActionListener(this));
    this.yesButton.addKeyListener(new YesKeyListener(this));

    this.buttonPanel.add(this.yesButton);

    this.noButton.setForeground(new Color(51, 51, 51));
    this.noButton.setText("No");
    this.noButton.setHorizontalTextPosition(SwingConstants.CENTER);
    this.noButton.setMaximumSize(new Dimension(80, 29));
    this.noButton.setMinimumSize(new Dimension(80, 29));
    this.noButton.setPreferredSize(new Dimension(80, 29));
    this.noButton.addActionListener(new NoActionListener(this));
    this.noButton.addKeyListener(new NoKeyListener(this));

    this.buttonPanel.add(this.noButton);

    this.cancelButton.setForeground(new Color(51, 51, 51));
    this.cancelButton.setText("Cancel");
    this.cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
    this.cancelButton.setMaximumSize(new Dimension(90, 29));
    this.cancelButton.setMinimumSize(new Dimension(90, 29));
    this.cancelButton.setPreferredSize(new Dimension(90, 29));
    this.cancelButton.addActionListener(new CancelActionListener(this));
    this.cancelButton.addKeyListener(new CancelKeyListener(this));

    this.buttonPanel.add(this.cancelButton);
    this.mainPanel.add(this.buttonPanel);

    getContentPane().add(this.mainPanel, BorderLayout.CENTER);
  }

  /**
   * Close the dialog and return the RESULT_YES value.
   */
  final void confirm() {
    // result is set before hiding, because hiding releases a caller blocked in setVisible(true),
    // which then reads result.
    this.result = RESULT_YES;
    this.setVisible(false);
  }

  /**
   * Close the dialog and return the RESULT_NO value.
   */
  final void decline() {
    // As in confirm, result changes first; the value 0 marks a No answer.
    this.result = RESULT_NO;
    this.setVisible(false);
  }

  /**
   * Close the dialog and return the RESULT_CANCEL value.
   */
  final void cancel() {
    // An explicit cancel resets result to -1, even if an earlier choice had set another value.
    this.result = RESULT_CANCEL;
    this.setVisible(false);
  }

  /**
   * Apply the current theme to the dialog.
   */
  private void applyTheme() {
    // The theme is read through owner, so owner must be set before this runs, as each constructor
    // does.
    final ThemeColors theme = this.owner.theme;
    final Color panelColor = theme.panelBackground;
    final Color borderColor = theme.borderColor;
    // Replaces the white border from buildUi with a rounded border in the theme's border colour.
    this.messagePanel.setBorder(new RoundedLineBorder(borderColor, 1));
    // All panels and the label share the one panel colour, overriding the shades that buildUi set.
    this.mainPanel.setBackground(panelColor);
    this.innerPanel.setBackground(panelColor);
    this.messagePanel.setBackground(panelColor);
    this.messageLabel.setBackground(panelColor);
    this.buttonPanel.setBackground(panelColor);
  }
}
