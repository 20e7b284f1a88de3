/*
 * Builds a modal dialog that asks for a route folder, a route name and a description, pre-filled
 * from the constructor arguments and colored from the parent frame's theme. The OK and Cancel
 * buttons hand control to OkButtonListener and CancelButtonListener, and both of them hide the
 * dialog. OK first rejects a blank route name and sets the public confirmed flag. Because the
 * dialog is modal, showing it blocks until it is hidden; confirmed, getName() and the
 * package-visible folderCombo and descriptionField then hold what was entered. The route name
 * field's focus listener uses the static selection helpers at the bottom of the class.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class ProgramInsertDialog extends JDialog
{
  /**
   * Owning frame: its mainWindow is the modal owner, its theme colors the widgets, its bounds
   * place the dialog, and OkButtonListener parents its warning message on it.
   */
  MainFrame2 parent = null;
  private JPanel mainPanel;
  private JPanel buttonPanel;
  private JButton cancelButton;
  private JPanel bodyPanel;
  private JLabel descriptionLabel;
  private JPanel descriptionPanel;
  /**
   * Package-visible, like folderCombo, so classes in this package can read the field directly.
   */
  JTextField descriptionField;
  private JPanel routePanel;
  private JLabel saveInLabel;
  JComboBox folderCombo;
  private JPanel saveInPanel;
  private ButtonGroup radioGroup;
  private ButtonGroup secondRadioGroup;
  private JLabel infoLabel;
  private JPanel infoPanel;
  private JLabel routeNameLabel;
  private JPanel routeNamePanel;
  private JTextField routeNameField;
  private JButton okButton;
  private JPanel spacerPanel;
  /**
   * Only OkButtonListener sets this to true, after a non-blank route name; Cancel and closing the
   * window leave it as it is.
   */
  public boolean confirmed = false;

  public ProgramInsertDialog(MainFrame2 paramMainFrame, Vector foldersVector
          ,String title, String folder, String routeName, String description)
  {
    // Modal, with the parent's mainWindow as owner, so setVisible(true) blocks until a listener
    // hides the dialog; a null paramMainFrame throws here, before parent is assigned.
    super(paramMainFrame.mainWindow, true);
    parent = paramMainFrame;
    this.secondRadioGroup = new ButtonGroup();
    this.radioGroup = new ButtonGroup();
    this.mainPanel = new JPanel();
    this.bodyPanel = new JPanel();
    this.infoPanel = new JPanel();
    this.infoLabel = new JLabel();
    this.routePanel = new JPanel();
    this.saveInPanel = new JPanel();
    this.saveInLabel = new JLabel();
    this.folderCombo = new JComboBox();
    this.routeNamePanel = new JPanel();
    this.routeNameLabel = new JLabel();
    this.routeNameField = new JTextField();
    this.descriptionPanel = new JPanel();
    this.descriptionLabel = new JLabel();
    this.descriptionField = new JTextField();
    this.buttonPanel = new JPanel();
    this.okButton = new JButton();
    this.cancelButton = new JButton();
    this.spacerPanel = new JPanel();
    // setTitle(title) at the end of the constructor replaces this, so the argument is the title
    // that shows.
    setTitle("Insert Meal Program");
    // Every fixed blue background set in this constructor is later replaced by a theme color in
    // the block further down.
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Helvetica Neue", 0, 13));
    // Axis 1 is BoxLayout.Y_AXIS: the info text, route box, buttons and spacer stack top to bottom
    // in the order they are added.
    this.bodyPanel.setLayout(new BoxLayout(this.bodyPanel, 1));
    this.infoPanel.setBackground(new Color(143, 186, 228));
    this.infoPanel.setMaximumSize(new Dimension(350, 45));
    this.infoPanel.setMinimumSize(new Dimension(350, 45));
    this.infoPanel.setPreferredSize(new Dimension(350, 45));
    // FlowLayout(0) aligns the label to the left.
    this.infoPanel.setLayout(new FlowLayout(0));
    this.infoLabel.setBackground(new Color(143, 186, 228));
    this.infoLabel.setForeground(new Color(51, 51, 51));
    this.infoLabel.setText("<html>To manage and edit the route database, select \"Course and Route Manager\" under the main Tools menu.</html>");
    // 1 is SwingConstants.TOP, so the wrapped text starts at the top of its 40-pixel-high box.
    this.infoLabel.setVerticalAlignment(1);
    this.infoLabel.setIconTextGap(8);
    this.infoLabel.setMaximumSize(new Dimension(350, 40));
    this.infoLabel.setMinimumSize(new Dimension(350, 40));
    this.infoLabel.setPreferredSize(new Dimension(350, 40));
    this.infoPanel.add(this.infoLabel);
    this.bodyPanel.add(this.infoPanel);
    this.routePanel.setBackground(new Color(143, 186, 228));
    // Font style 1 is bold; the theme block below builds this border again with the theme's
    // colors.
    this.routePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Route Folder and Name:", 0, 0, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51)));
    this.routePanel.setMaximumSize(new Dimension(350, 125));
    this.routePanel.setMinimumSize(new Dimension(350, 125));
    this.routePanel.setPreferredSize(new Dimension(350, 125));
    // Stacks the Save In, Route Name and Description rows vertically.
    this.routePanel.setLayout(new BoxLayout(this.routePanel, 1));
    this.saveInPanel.setBackground(new Color(143, 186, 228));
    this.saveInPanel.setMaximumSize(new Dimension(325, 30));
    this.saveInPanel.setMinimumSize(new Dimension(325, 30));
    this.saveInPanel.setPreferredSize(new Dimension(325, 30));
    // Axis 2 is BoxLayout.LINE_AXIS; the other two rows use 0, X_AXIS, which lays out the same way
    // for left-to-right text.
    this.saveInPanel.setLayout(new BoxLayout(this.saveInPanel, 2));
    this.saveInLabel.setBackground(new Color(143, 186, 228));
    this.saveInLabel.setForeground(new Color(51, 51, 51));
    // 0 is SwingConstants.CENTER; the other two row labels use the same setting.
    this.saveInLabel.setHorizontalAlignment(0);
    this.saveInLabel.setText("Save In:");
    this.saveInLabel.setMaximumSize(new Dimension(85, 21));
    this.saveInLabel.setMinimumSize(new Dimension(85, 21));
    this.saveInLabel.setPreferredSize(new Dimension(85, 21));
    this.saveInPanel.add(this.saveInLabel);
    this.folderCombo.setForeground(new Color(51, 51, 51));
    this.folderCombo.setToolTipText("Specifies the category or categories to be included in the report.");
    this.folderCombo.setMaximumSize(new Dimension(200, 28));
    this.folderCombo.setMinimumSize(new Dimension(200, 28));

    this.folderCombo.setPreferredSize(new Dimension(200, 28));
    this.saveInPanel.add(this.folderCombo);
    this.routePanel.add(this.saveInPanel);
    this.routeNamePanel.setBackground(new Color(143, 186, 228));
    this.routeNamePanel.setMaximumSize(new Dimension(325, 30));
    this.routeNamePanel.setMinimumSize(new Dimension(325, 30));
    this.routeNamePanel.setPreferredSize(new Dimension(325, 30));
    this.routeNamePanel.setLayout(new BoxLayout(this.routeNamePanel, 0));
    this.routeNameLabel.setBackground(new Color(143, 186, 228));
    this.routeNameLabel.setForeground(new Color(51, 51, 51));
    this.routeNameLabel.setHorizontalAlignment(0);
    this.routeNameLabel.setText("Route Name:");
    this.routeNameLabel.setMaximumSize(new Dimension(85, 21));
    this.routeNameLabel.setMinimumSize(new Dimension(85, 21));
    this.routeNameLabel.setPreferredSize(new Dimension(85, 21));
    this.routeNamePanel.add(this.routeNameLabel);
    // Installed before the routeName argument is set further down, so that initial text is
    // inserted into this document as well.
    this.routeNameField.setDocument(new LimitedTextDocument("TEXT", true, false, 40));
    this.routeNameField.setForeground(new Color(51, 51, 51));
    this.routeNameField.setMaximumSize(new Dimension(200, 28));
    this.routeNameField.setMinimumSize(new Dimension(200, 28));
    this.routeNameField.setPreferredSize(new Dimension(200, 28));
    // Selects all text when focus arrives and clears the selection when it leaves.
    this.routeNameField.addFocusListener(new RouteNameFocusListener(this));



    this.routeNamePanel.add(this.routeNameField);
    this.routePanel.add(this.routeNamePanel);
    this.descriptionPanel.setBackground(new Color(143, 186, 228));
    this.descriptionPanel.setMaximumSize(new Dimension(325, 30));
    this.descriptionPanel.setMinimumSize(new Dimension(325, 30));
    this.descriptionPanel.setPreferredSize(new Dimension(325, 30));
    this.descriptionPanel.setLayout(new BoxLayout(this.descriptionPanel, 0));
    this.descriptionLabel.setBackground(new Color(143, 186, 228));
    this.descriptionLabel.setForeground(new Color(51, 51, 51));
    this.descriptionLabel.setHorizontalAlignment(0);
    this.descriptionLabel.setText("Description:");
    this.descriptionLabel.setMaximumSize(new Dimension(85, 21));
    this.descriptionLabel.setMinimumSize(new Dimension(85, 21));
    this.descriptionLabel.setPreferredSize(new Dimension(85, 21));
    this.descriptionPanel.add(this.descriptionLabel);
    // Same document type as the route name field, with 300 in place of 40.
    this.descriptionField.setDocument(new LimitedTextDocument("TEXT", true, false, 300));
    this.descriptionField.setForeground(new Color(51, 51, 51));
    this.descriptionField.setMaximumSize(new Dimension(245, 28));
    this.descriptionField.setMinimumSize(new Dimension(245, 28));
    this.descriptionField.setPreferredSize(new Dimension(245, 28));
    // This listener's focus methods are empty, so the description's selection is left as it is.
    this.descriptionField.addFocusListener(new DescriptionFocusListener(this));


    this.descriptionPanel.add(this.descriptionField);
    this.routePanel.add(this.descriptionPanel);
    this.bodyPanel.add(this.routePanel);
    this.buttonPanel.setBackground(new Color(143, 186, 228));
    this.buttonPanel.setMaximumSize(new Dimension(350, 30));
    this.buttonPanel.setMinimumSize(new Dimension(350, 30));
    this.buttonPanel.setPreferredSize(new Dimension(350, 30));
    // FlowLayout(1, 10, 5) centers the buttons with 10-pixel horizontal and 5-pixel vertical gaps.
    this.buttonPanel.setLayout(new FlowLayout(1, 10, 5));
    this.okButton.setBackground(new Color(143, 186, 228));
    this.okButton.setForeground(new Color(51, 51, 51));
    this.okButton.setText("OK");
    this.okButton.setHorizontalTextPosition(0);
    this.okButton.setMargin(new Insets(0, 0, 0, 0));
    this.okButton.setMaximumSize(new Dimension(80, 29));
    this.okButton.setMinimumSize(new Dimension(80, 29));
    this.okButton.setPreferredSize(new Dimension(80, 29));
    // Hides the dialog only when the route name is not blank.
    this.okButton.addActionListener(new OkButtonListener(this));

    this.buttonPanel.add(this.okButton);
    this.cancelButton.setBackground(new Color(143, 186, 228));
    this.cancelButton.setForeground(new Color(51, 51, 51));
    this.cancelButton.setText("Cancel");
    this.cancelButton.setHorizontalTextPosition(0);
    this.cancelButton.setMargin(new Insets(0, 0, 0, 0));
    this.cancelButton.setMaximumSize(new Dimension(85, 29));
    this.cancelButton.setMinimumSize(new Dimension(85, 29));
    this.cancelButton.setPreferredSize(new Dimension(85, 29));
    // Hides the dialog without touching confirmed.
    this.cancelButton.addActionListener(new CancelButtonListener(this));

    this.buttonPanel.add(this.cancelButton);
    this.bodyPanel.add(this.buttonPanel);
    this.spacerPanel.setBackground(new Color(255, 255, 255));
    this.spacerPanel.setMinimumSize(new Dimension(32767, 10));
    this.spacerPanel.setPreferredSize(new Dimension(32767, 10));
    this.spacerPanel.setLayout(new FlowLayout(0, 10, 5));
    this.bodyPanel.add(this.spacerPanel);
    this.mainPanel.add(this.bodyPanel);
    // mainPanel keeps JPanel's default FlowLayout, so bodyPanel is shown at its preferred size,
    // centered.
    getContentPane().add(this.mainPanel, "Center");
    // Already false from the field initializer; only OkButtonListener sets it to true.
    confirmed = false;
//    apply the parent's theme colors
    {
      ThemeColors theme;
      // Requires parent.theme to be non-null. The theme is read after every widget exists, so its
      // colors overwrite the fixed colors set above.
      Color panelBackground = (theme = parent.theme).panelBackground;
      Color buttonBackground = theme.buttonBackground;
      Color borderColor = theme.borderColor;
      Color labelForeground = theme.labelForeground;
      // Rebuilt with the theme's border and label colors in place of the white line and dark gray
      // title.
      this.routePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Route Folder and Name:", 0, 0, new Font("Helvetica Neue", 1, 13), labelForeground));
      setBackground(panelBackground);
      this.mainPanel.setBackground(panelBackground);
      this.bodyPanel.setBackground(panelBackground);
      this.saveInLabel.setBackground(panelBackground);
      this.routeNameLabel.setBackground(panelBackground);
      this.buttonPanel.setBackground(panelBackground);
      this.infoPanel.setBackground(panelBackground);
      this.infoLabel.setBackground(panelBackground);
      this.routePanel.setBackground(panelBackground);
      this.saveInPanel.setBackground(panelBackground);
      this.saveInLabel.setBackground(panelBackground);
      this.routeNamePanel.setBackground(panelBackground);
      this.routeNameLabel.setBackground(panelBackground);
      this.descriptionPanel.setBackground(panelBackground);
      this.descriptionLabel.setBackground(panelBackground);
      // The buttons take the theme's button color; every other background in this block takes the
      // panel color.
      this.okButton.setBackground(buttonBackground);
      this.cancelButton.setBackground(buttonBackground);
      this.spacerPanel.setBackground(panelBackground);
    }

    // The combo lists the given folder names in vector order.
    this.folderCombo.setModel(new DefaultComboBoxModel(foldersVector));

    // An empty folder with a "Training" entry preselects "Training" and leaves the combo enabled.
    // In every other case the given folder is selected and the combo is disabled, so the folder
    // cannot be changed. For example, folder "" with no "Training" entry falls to the else branch
    // and disables the combo. A null folder throws NullPointerException here.
    if ((folder.equals("")) && (foldersVector.contains("Training")))
    {
      this.folderCombo.setSelectedItem("Training");
    }
    else
    {
      this.folderCombo.setSelectedItem(folder);
      this.folderCombo.setEnabled(false);
    }

    // Fills the text fields after their documents and focus listeners are in place.
    this.routeNameField.setText(routeName);
    this.descriptionField.setText(description);


    // Dialog size in pixels; half of each value is subtracted below to center the dialog on the
    // parent's bounds.
    final int width = 391;
    final int height = 259;
    Rectangle bounds = parent.getBounds();
    // Integer division: a parent at (100, 50) sized 800x600 gives x = 100 + 400 - 195 = 305 and y
    // = 50 + 300 - 129 = 221.
    int x = bounds.x + bounds.width/2 - width/2;
    int y = bounds.y + bounds.height/2 - height/2;
    setBounds(x, y, width, height);
    // Runs after setBounds, so it sees the 391x259 size set there.
    DialogUtils.center(this);
    // The title from the argument replaces the one set at the start of the constructor.
    setTitle(title);
  }

  /**
   * Overrides Component.getName to return the route name text, so it no longer reports a component
   * name; OkButtonListener checks this value for blank input.
   */
  @Override
  public final String getName()
  {
    return routeNameField.getText();
  }
  /**
   * Static so the focus listeners can share it. It throws ClassCastException if the event's
   * component is not a JTextField.
   */
  static void selectAll2(FocusEvent paramFocusEvent)
  {
    ((JTextField)paramFocusEvent.getComponent()).selectAll();
  }
  /**
   * select(0, 0) moves the caret to the start and leaves nothing selected; the cast has the same
   * JTextField requirement as selectAll2.
   */
  static void clearSelection(FocusEvent paramFocusEvent)
  {
    ((JTextField)paramFocusEvent.getComponent()).select(0, 0);
  }
}
