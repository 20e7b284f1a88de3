/*
 * Shows a modal form that maps one LabelEntry onto widgets and back. The label picks a location
 * from a list loaded through dataStore.profileTable, the value marks equipment items, the unit
 * picks a wind category, and the note fills an optional text area. The constructor builds the
 * components with initializeComponent before loading any data, and getWorkoutData builds a new
 * LabelEntry from whatever the widgets hold. Package-level fields let separate listeners work on
 * the dialog: LocationAddListener edits locationList, EquipmentClickListener toggles items in
 * equipmentList, and EquipmentManagerListener calls refreshEquipment.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

// ========================================================================================
// Modal dialog for editing a workout's location, equipment used, wind speed and
// (optionally) notes. The caller reads the result back through getWorkoutData().
// ========================================================================================
   public final class WorkoutEditorDialog extends JDialog {
   // =======================================================================================
   // create the dialog; consists of lots of subpanels as we intend to align elements like
   // the edit field and the associated select-button.
   // =====================================================================================
   private JPanel mainPanel, locationPanel, equipmentPanel, windPanel, notesPanel;
   /**
    * LocationAddListener installs a new DefaultComboBoxModel built from locationList after its
    * editor closes, so edits made there show up in this combo.
    */
   JComboBox locationBox; // shared w/ LocationAddListener
   private JButton addLocationButton;
   private JScrollPane equipmentScroll;
   /**
    * Rows are the NamedChoice objects of equipmentItems, and clicks toggle their selected flag
    * directly; the list's own selection model plays no part in getWorkoutData.
    */
   JList equipmentList; // shared with EquipmentClickListener
   private JButton equipmentManagerButton;
   private JComboBox windBox;
   private JScrollPane notesScroll;
   private JTextArea notesArea;
   private JPanel buttonPanel, spacerPanel;
   private JButton okButton;
   // ======================================================================================
   // codes stored for the wind setting, in the same order as the entries of windBox
   // ======================================================================================
   private String[] windCodes = {
      "WCA", "WLA", "WLB", "WGB", "WMB", "WFB", "WSB", "WNG"
   };
   // ---- other member variables ----
   MainFrame2 frame = null; // package-level access shared with LocationAddListener
   /**
    * Supplies the location list (profileTable) and the equipment options (equipmentTable); it is
    * kept for refreshEquipment, which reloads the equipment later.
    */
   private DataManager dataStore = null;
   /**
    * Array behind the equipment list model; getWorkoutData reads each item's selected flag from
    * it, and every loadEquipment call replaces it.
    */
   private NamedChoice[] equipmentItems = null;
   /**
    * Location entries loaded in the constructor; LocationAddListener passes this Vector to
    * GroupEditorDialog for editing and then rebuilds locationBox's model from it.
    */
   Vector locationList = null;
  /**
   * Created on the first loadEquipment call only, so later calls can see that a listener is
   * already attached.
   */
  private EquipmentClickListener equipmentClickListener = null;
   /**
    * Fixed at construction; when false, the notes panel is removed, no note is loaded, and
    * getWorkoutData leaves note untouched.
    */
   private boolean showNotes = false;
   /**
    * Builds and themes the widgets, loads both lists, restores the old entry's location,
    * equipment, wind and (if shown) note, then sizes and places the dialog. oldEntry and its unit
    * must be non-null, since both are dereferenced.
    */
   public WorkoutEditorDialog(MainFrame2 frame, DataManager dataStore,
      LabelEntry oldEntry, boolean showNotes, String dialogTitle) {
      // Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is
      // hidden, for example by the OK button; after that, getWorkoutData can be read.
      super(frame.mainWindow, true); // true makes modal
      // Assigned before initializeComponent, which reads frame.theme for its colors; running that
      // call first would throw a NullPointerException.
      this.frame = frame;
      this.dataStore = dataStore;
      this.showNotes = showNotes;
      // Every component is created here; the model and selection calls below would fail on null
      // fields if they ran first.
      initializeComponent();
      // ---- perform custom operations ----
      locationList = this.dataStore.profileTable.loadList("locationList");
      locationBox.setModel(new DefaultComboBoxModel(locationList));
      // JComboBox ignores a setSelectedItem for an item that is not in an uneditable list, so an
      // old label missing from the list leaves the model's first entry selected.
      locationBox.setSelectedItem(oldEntry.label);
      // ---- call routine to load equipment list ----
      loadEquipment(oldEntry.value);
      // ---- restore wind setting ----
      for (int windCode = 0; windCode < windCodes.length; windCode ++) {
         // Matches by position: if unit equals windCodes[3], windBox entry 3 (the fourth) is
         // selected and the loop stops. With no match, windBox keeps its first entry, which a new
         // DefaultComboBoxModel selects by default.
         if (oldEntry.unit.equals(windCodes[windCode])) {
            windBox.setSelectedIndex(windCode); break;
         }
      }
      if (this.showNotes) {
         notesArea.setText(oldEntry.note);
         // Moving the caret to 0 makes the area open at the start of a long note.
         notesArea.setCaretPosition(0);
      }
      // ---- make sure the dialog gets centered on its parent ----
      int dialogWidth = 475, dialogHeight = 408;
      // Centering example with the notes shown (475 by 408): a parent at x=100, y=50 sized 1000 by
      // 700 gives x=100+500-237=363 and y=50+350-204=196, because integer division rounds 475/2
      // down to 237.
      Rectangle parentRectangle = frame.getBounds();
      // Hiding the notes drops the 100-pixel notes panel, so the height becomes 408-100=308, and
      // mainPanel is pinned to 475 by 308 to match.
      if (!showNotes) {
         mainPanel.remove(notesPanel);
         dialogHeight -= 100;
         mainPanel.setMaximumSize(new Dimension(475, 308));
         mainPanel.setMinimumSize(new Dimension(475, 308));
         mainPanel.setPreferredSize(new Dimension(475, 308));
      }
      // ---- try to center the dialog on its parent ----
      setBounds(
         parentRectangle.x + parentRectangle.width / 2 - dialogWidth / 2,
         parentRectangle.y + parentRectangle.height / 2 - dialogHeight / 2,
         dialogWidth, dialogHeight
      );
      // Runs after setBounds, so it receives the dialog already at its final size.
      DialogUtils.center(this);
      // ---- set the title ----
      setTitle(dialogTitle);
   }
   /**
    * Opens the equipment manager through the frame, then rebuilds the list. The current marks are
    * first encoded with getWorkoutData, so choices made in this dialog are passed to the reload
    * instead of being lost with the old model.
    */
   final void refreshEquipment() {
      // ---- open the dialog ----
      frame.openEquipmentManager();
      // ---- and now reload the parent's internal list ----
      String tempValue = getWorkoutData().value;
      // The same call the constructor makes with oldEntry.value, here fed the tilde-separated
      // string that getWorkoutData just built.
      loadEquipment(tempValue);
   }
   /**
    * Returns a new LabelEntry on each call and never writes into oldEntry. Fields it does not set
    * (unit with no wind selection, note with the notes hidden) keep LabelEntry's defaults.
    */
   public final LabelEntry getWorkoutData() {
      LabelEntry tempEntry = new LabelEntry();
      tempEntry.label = (String) locationBox.getSelectedItem();
      // An empty location list gives a null selection, which is stored as "" instead.
      if (tempEntry.label == null) tempEntry.label = "";
      // ---- now assemble the selected equipment ---
      int totalItems = equipmentItems.length;
      // With no equipment items at all the value is "", not "~".
      if (totalItems <= 0)
         tempEntry.value = "";
      else {
         // Each selected item adds its value and a closing tilde: items valued 3, 5 and 8 with
         // only 3 and 8 selected yield "~3~8~", and items with none selected yield "~".
         tempEntry.value = "~";
         for (int currIndex = 0; currIndex < totalItems; currIndex ++) {
            if (equipmentItems[currIndex].selected)
               tempEntry.value += equipmentItems[currIndex].value + "~";
         }
      }
      // ---- set wind value if appropriate ----
      int windIndex = windBox.getSelectedIndex();
      // getSelectedIndex returns -1 when nothing is selected, and the guard keeps windCodes from
      // being indexed with it; index i maps to windCodes[i] because the two share one order.
      if (windIndex >= 0) tempEntry.unit = windCodes[windIndex];
      // ---- set note text if in-use ----
      if (showNotes) {
         // Read only when the notes panel is part of the form.
         tempEntry.note = notesArea.getText();
      }
      return tempEntry;
   }
   /**
    * Called from the constructor and from refreshEquipment. Each call asks equipmentTable for a
    * new NamedChoice array built from keyData and puts it into a new list model, so the items'
    * selected states come from that array.
    */
   private void loadEquipment(String keyData) {
      // Set on every call, and each call simply replaces the previous renderer.
      equipmentList.setCellRenderer(new ExportListRenderer());
      // ---- register a click-listener so that the user can toggle equipment items ----
      if (equipmentClickListener == null) {
         equipmentClickListener = new EquipmentClickListener(this);
         equipmentList.addMouseListener(equipmentClickListener);
      }
      // ---- now actually load the parent member variable ----
      equipmentItems = dataStore.equipmentTable.getEquipmentOptions(keyData);
      // The model holds the same NamedChoice objects as equipmentItems, which is why a toggle made
      // through the list is seen when getWorkoutData reads the array.
      equipmentList.setModel(new DefaultComboBoxModel(equipmentItems));
   }
   /**
    * Creates every component first, then configures and nests them in the order they appear in the
    * form. The fixed background and border colors set along the way are replaced at the end by the
    * frame's theme, while foreground colors stay as written.
    */
   private void initializeComponent() {
      mainPanel = new JPanel();
      locationPanel = new JPanel();
      locationBox = new JComboBox();
      addLocationButton = new JButton();
      equipmentPanel = new JPanel();
      equipmentScroll = new JScrollPane();
      equipmentList = new JList();
      windPanel = new JPanel();
      windBox = new JComboBox();
      notesPanel = new JPanel();
      notesScroll = new JScrollPane();
      notesArea = new JTextArea();
      buttonPanel = new JPanel();
      equipmentManagerButton = new JButton();
      spacerPanel = new JPanel();
      okButton = new JButton();
      // ---- set global attributes, then take it from the top ----
      setBackground(new Color(143, 186, 228));
      setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
      // ---- main-panel ----
      mainPanel.setBackground(new Color(143, 186, 228));
      mainPanel.setMaximumSize(new Dimension(445, 400));
      mainPanel.setMinimumSize(new Dimension(445, 400));
      mainPanel.setPreferredSize(new Dimension(445, 400));
      // BoxLayout stacks the sub-panels top to bottom in the order they are added: location,
      // equipment, wind, notes, buttons; removing notesPanel later lets the buttons follow the
      // wind panel directly.
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
      // ---- location panel and its sub-items ----
      locationPanel.setBackground(new Color(143, 186, 228));
      locationPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(255, 255, 255), 1, true), "Location:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
      locationPanel.setAlignmentY(0.5F);
      // Equal maximum, minimum and preferred sizes give each row a fixed size under BoxLayout.
      locationPanel.setMaximumSize(new Dimension(440, 55));
      locationPanel.setMinimumSize(new Dimension(440, 55));
      locationPanel.setPreferredSize(new Dimension(440, 55));
      locationPanel.setLayout(new BoxLayout(locationPanel, BoxLayout.LINE_AXIS));
      locationBox.setForeground(new Color(51, 51, 51));
      // Lets the drop-down show up to 100 locations before it needs a scroll bar.
      locationBox.setMaximumRowCount(100);
      locationBox.setToolTipText("Enter the location (such as the gym) where you did this workout.");
      locationBox.setMaximumSize(new Dimension(300, 28));
      locationBox.setMinimumSize(new Dimension(300, 28));
      locationBox.setPreferredSize(new Dimension(300, 28));
      locationPanel.add(locationBox);
      // ---- just a spacer ----
      locationSpace.setMaximumSize(new Dimension(5, 5));
      // locationSpace is a field initialized where it is declared, so it already exists here even
      // though initializeComponent never creates it.
      locationSpace.setMinimumSize(new Dimension(5, 5));
      locationSpace.setPreferredSize(new Dimension(5, 5));
      locationPanel.add(locationSpace);
      addLocationButton.setBackground(new Color(143, 186, 228));
      addLocationButton.setForeground(new Color(51, 51, 51));
      addLocationButton.setText("Add...");
      addLocationButton.setToolTipText("Add location (gym).");
      addLocationButton.setHorizontalTextPosition(SwingConstants.CENTER);
      addLocationButton.setMargin(new Insets(0, 0, 0, 0));
      addLocationButton.setMaximumSize(new Dimension(65, 28));
      addLocationButton.setMinimumSize(new Dimension(65, 28));
      addLocationButton.setPreferredSize(new Dimension(65, 28));
      // The Add button opens the location editor; LocationAddListener refreshes this combo once
      // that editor closes.
      addLocationButton.addActionListener(new LocationAddListener(this));
      locationPanel.add(addLocationButton);
      mainPanel.add(locationPanel);
      // ---- equipment panel and its sub-items ----
      equipmentPanel.setBackground(new Color(143, 186, 228));
      equipmentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Equipment Used:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
      equipmentPanel.setForeground(new Color(51, 51, 51));
      equipmentPanel.setMaximumSize(new Dimension(440, 125));
      equipmentPanel.setMinimumSize(new Dimension(440, 125));
      equipmentPanel.setPreferredSize(new Dimension(440, 125));
      equipmentPanel.setLayout(new BorderLayout());
      equipmentList.setForeground(new Color(51, 51, 51));
      equipmentList.setToolTipText("<html><body>Select equipment used during this workout. Use the Equipment Manager<br>under the main Tools menu to create a list of equipment. The Statistics tool<br>displays total mileage, use-time and other information.</body></html>");
      equipmentScroll.setViewportView(equipmentList);
      // BorderLayout CENTER lets the scroll pane fill the panel inside its titled border.
      equipmentPanel.add(equipmentScroll, BorderLayout.CENTER);
      mainPanel.add(equipmentPanel);
      // ---- wind panel and its sub-items ----
      windPanel.setBackground(new Color(143, 186, 228));
      windPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Wind Speed:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
      windPanel.setForeground(new Color(51, 51, 51));
      windPanel.setMaximumSize(new Dimension(440, 55));
      windPanel.setMinimumSize(new Dimension(440, 55));
      windPanel.setPreferredSize(new Dimension(440, 55));
      // A left-aligned flow with no horizontal gap and 3 pixels above and below keeps the combo
      // against the border's left inset.
      windPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 3));
      windBox.setForeground(new Color(51, 51, 51));
      // Entry i here corresponds to windCodes[i]; adding or reordering an entry without the same
      // change in windCodes would save and restore the wrong code.
      windBox.setModel(new DefaultComboBoxModel(new String[] {"Calm (0 mph; 0 kmh)", "Light Air (1-3 mph; 1-6 kmh)", "Light Breeze (4-7 mph; 7-11 kmh)", "Gentle Breeze (8-12 mph; 12-19 kmh)", "Mod. Breeze (13-18 mph; 20-29 kmh)", "Fresh Breeze (19-24 mph; 30-39 kmh)", "Strong Breeze (25-31 mph; 40-50 kmh)", "Near Gale (32-38 mph; 51-62 kmh)"}));
      windBox.setMaximumSize(new Dimension(300, 28));
      windBox.setMinimumSize(new Dimension(300, 28));
      windBox.setPreferredSize(new Dimension(300, 28));
      windPanel.add(windBox);
      mainPanel.add(windPanel);
      // ---- notes panel and its sub-items ----
      notesPanel.setBackground(new Color(143, 186, 228));
      notesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
      notesPanel.setMaximumSize(new Dimension(440, 100));
      notesPanel.setMinimumSize(new Dimension(440, 100));
      notesPanel.setPreferredSize(new Dimension(440, 100));
      notesPanel.setLayout(new BorderLayout(5, 0));
      notesScroll.setBackground(new Color(143, 186, 228));
      // The document is replaced before the constructor's setText runs, so a loaded note also
      // passes through LimitedTextDocument.
      notesArea.setDocument(new LimitedTextDocument("TEXT", true, false, 500));
      notesArea.setForeground(new Color(51, 51, 51));
      notesArea.setLineWrap(true);
      // Long lines wrap at word boundaries rather than mid-word.
      notesArea.setWrapStyleWord(true);
      notesArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      notesArea.setCaretColor(new Color(51, 51, 51));
      notesArea.setMaximumSize(new Dimension(415, 200));
      notesArea.setMinimumSize(new Dimension(415, 200));
      notesArea.setPreferredSize(new Dimension(415, 200));
      notesScroll.setViewportView(notesArea);
      notesPanel.add(notesScroll, BorderLayout.CENTER);
      mainPanel.add(notesPanel);
      // ---- finally the button-panel ----
      buttonPanel.setBackground(new Color(143, 186, 228));
      buttonPanel.setMaximumSize(new Dimension(445, 35));
      buttonPanel.setMinimumSize(new Dimension(445, 35));
      buttonPanel.setPreferredSize(new Dimension(445, 35));
      // A right-aligned flow puts the manager button, the spacer and OK, in that order, against
      // the panel's right edge.
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
      equipmentManagerButton.setBackground(new Color(143, 186, 228));
      equipmentManagerButton.setForeground(new Color(51, 51, 51));
      equipmentManagerButton.setText("Equipment Manager...");
      equipmentManagerButton.setHorizontalTextPosition(SwingConstants.CENTER);
      equipmentManagerButton.setMargin(new Insets(0, 0, 0, 0));
      equipmentManagerButton.setMaximumSize(new Dimension(185, 29));
      equipmentManagerButton.setMinimumSize(new Dimension(185, 29));
      equipmentManagerButton.setPreferredSize(new Dimension(185, 29));
      // Pressing it runs refreshEquipment, which opens the manager and reloads the list.
      equipmentManagerButton.addActionListener(new EquipmentManagerListener(this));
      buttonPanel.add(equipmentManagerButton);
      // ---- just a spacer ----
      spacerPanel.setBackground(new Color(143, 186, 228));
      spacerPanel.setMaximumSize(new Dimension(10, 10));
      buttonPanel.add(spacerPanel);
      // ---- okay-button ----
      okButton.setBackground(new Color(143, 186, 228));
      okButton.setForeground(new Color(51, 51, 51));
      okButton.setHorizontalTextPosition(SwingConstants.CENTER);
      okButton.setLabel("OK");
      okButton.setMargin(new Insets(0, 0, 0, 0));
      okButton.setMaximumSize(new Dimension(80, 29));
      okButton.setMinimumSize(new Dimension(80, 29));
      okButton.setPreferredSize(new Dimension(80, 29));
      // OK only hides the dialog; it neither saves nor disposes it, so the caller reads the result
      // through getWorkoutData afterwards.
      okButton.addActionListener(new CloseDialogListener(this));
      buttonPanel.add(okButton);
      // ---- add the main-panel to the whole thing ----
      mainPanel.add(buttonPanel);
      getContentPane().add(mainPanel, BorderLayout.CENTER);
      // ---- re-establish colors based on current theme ----
      ThemeColors currentTheme = frame.theme;
      // Theme roles: the panel background for containers, the button background for the three
      // buttons, the border color for the titled-border lines and the label foreground for their
      // titles.
      Color mainColor = currentTheme.panelBackground;
      Color trimColor = currentTheme.buttonBackground;
      Color lineColor = currentTheme.borderColor;
      Color fontColor = currentTheme.labelForeground;
      // ---- update titled border colors with current theme ----
      locationPanel.setBorder(BorderFactory.createTitledBorder(
         new LineBorder(lineColor, 1, true), "Location:", TitledBorder.DEFAULT_JUSTIFICATION,
         TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13),
         fontColor)
      );
      // Like the location border above, each border is built anew with the same title and font;
      // only its line and title colors come from the theme.
      equipmentPanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createLineBorder(lineColor), "Equipment Used:",
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
         new Font("Helvetica Neue", Font.BOLD, 13), fontColor)
      );
      windPanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createLineBorder(lineColor), "Wind Speed:", 
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
         new Font("Helvetica Neue", Font.BOLD, 13), fontColor)
      );
     notesPanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createLineBorder(lineColor), "Notes:",
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
         new Font("Helvetica Neue", Font.BOLD, 13), fontColor)
      );
      // ---- set background colors based on current theme ----
      setBackground(mainColor);
      // Containers take mainColor and the three buttons take trimColor, overriding the fixed RGB
      // values set earlier.
      mainPanel.setBackground(mainColor);
      locationPanel.setBackground(mainColor);
      locationSpace.setBackground(mainColor);
      addLocationButton.setBackground(trimColor);
      equipmentPanel.setBackground(mainColor);
      windPanel.setBackground(mainColor);
      notesPanel.setBackground(mainColor);
      notesScroll.setBackground(mainColor);
      buttonPanel.setBackground(mainColor);
      equipmentManagerButton.setBackground(trimColor);
      spacerPanel.setBackground(mainColor);
      okButton.setBackground(trimColor);
   }
    /**
     * Java runs field initializers before the constructor body, so initializeComponent can use
     * this panel although it is declared last.
     */
    private JPanel locationSpace = new JPanel();
}
