/*
 * Builds a dialog with one labelled text field, seeded with the given description and capped by a
 * LimitedTextDocument of 300. OK and Cancel close it through their listeners, and only OK marks it
 * accepted. The caller reads descriptionField once setVisible returns. Colours come from the
 * frame's theme, and the window is sized to its contents and kept on screen.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modal dialog that edits one line of description text; accepted is true only after OK.
 */
public final class DescriptionDialog extends JDialog {

  /**
   * Stays false on Cancel or on closing the window, so a caller that checks it ignores the text.
   */
  public boolean accepted = false;
  public JTextField descriptionField;
  private JPanel contentPanel;
  private JPanel fieldPanel;
  private JLabel descriptionLabel;
  private JPanel buttonPanel;
  private JButton okButton;
  private JButton cancelButton;

  public DescriptionDialog(MainFrame2 frame, String title, String description) {

    // The second argument makes the dialog modal on the frame's main window.
    super(frame.mainWindow, true);

    contentPanel = new JPanel();
    fieldPanel = new JPanel();
    descriptionLabel = new JLabel();
    descriptionField = new JTextField();
    buttonPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle(title);
    setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    fieldPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));
    descriptionLabel.setForeground(new Color(51, 51, 51));
    descriptionLabel.setText("Description:");
    fieldPanel.add(descriptionLabel);
    // The limited document must be installed before setText, because setDocument replaces the text
    // and the description has to go into the capped document.
    descriptionField.setDocument(new LimitedTextDocument("TEXT", true, false, 300));
    descriptionField.setText(description);
    descriptionField.setForeground(new Color(51, 51, 51));
    descriptionField.setPreferredSize(new Dimension(260, 28));
    fieldPanel.add(descriptionField);
    contentPanel.add(fieldPanel);

    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 10));
    okButton.setText("OK");
    okButton.setPreferredSize(new Dimension(80, 29));
    // DescriptionOkListener sets accepted before it disposes the dialog, and Cancel closes through
    // DialogCloseListener without touching the flag.
    okButton.addActionListener(new DescriptionOkListener(this));
    buttonPanel.add(okButton);
    cancelButton.setText("Cancel");
    cancelButton.setPreferredSize(new Dimension(80, 29));
    cancelButton.addActionListener(new DialogCloseListener(this));
    buttonPanel.add(cancelButton);
    contentPanel.add(buttonPanel);
    getContentPane().add(contentPanel, BorderLayout.CENTER);
    // Enter anywhere in the dialog presses OK.
    getRootPane().setDefaultButton(okButton);

    // Set theme specific colors.
    Color panelBG = frame.theme.panelBackground;
    // Each panel gets the theme colour, so no default background shows between them.
    setBackground(panelBG);
    contentPanel.setBackground(panelBG);
    fieldPanel.setBackground(panelBG);
    buttonPanel.setBackground(panelBG);
    descriptionLabel.setForeground(frame.theme.labelForeground);

    // pack must run first so that the size used for centring is final; DialogUtils.center then
    // pulls the window back inside the screen.
    pack();
    setLocationRelativeTo(frame);
    DialogUtils.center(this);

  } // Constructor.

} // DescriptionDialog class.
