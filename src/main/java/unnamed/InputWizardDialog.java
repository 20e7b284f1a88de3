/*
 * Builds a modeless dialog for entering a course, a distance, a time and a pace, and shows a
 * read-only speed. The constructor lays out nested panels and gives each text field its own
 * limited document, input verifier and focus listener. It then wires the course combo and the
 * Calculate, Clear and Apply & Close buttons to listener objects that each receive this dialog.
 * The widgets those listeners need are package-private fields, as are the calculator, route store,
 * session and changed flag. After packing, the constructor recolors the dialog from the owner's
 * theme, fills the course list with a blank first entry, copies in the passed entry's values and
 * centers itself over the main window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

// Dialog to enter or modify course, distance, time, pace and speed
public final class InputWizardDialog extends JDialog
{
    // Constructor
    public InputWizardDialog (AppFrame mainWindow, RouteDatabase routeStore, EntryView session, EntryData entry)
    {
        // The owner is the AppFrame's frame field, not the AppFrame itself. Passing false makes
        // the dialog modeless, so the main window stays usable while it is open. Positioning at
        // the end of the constructor still uses mainWindow.getBounds(), not the owner frame.
        super(mainWindow.frame, false);

        // Variables
        this.mainWindow = mainWindow;   // Used for locating window
        // The route store is read once below to fill the course combo. Like session, it is
        // package-private, so classes in this package that are handed the dialog can reach it.
        this.routeStore = routeStore;
        this.session = session;
        // Each new dialog starts with the flag false, and nothing in this class sets it true. The
        // field is package-private, so the listener classes handed this dialog can read and update
        // it.
        changed = false;
        calculator = new PaceCalculator();

        // Build UI
        contentPanel = new JPanel();
        instructionPanel = new JPanel();
        instructionLabel = new JLabel();
        coursePanel = new JPanel();
        courseCombo = new JComboBox();
        inputPanel = new JPanel();
        distancePanel = new JPanel();
        distanceLabelPanel = new JPanel();
        distanceLabel = new JLabel();
        distanceField = new JTextField();
        timePanel = new JPanel();
        timeLabelPanel = new JPanel();
        timeLabel = new JLabel();
        timeFieldsPanel = new JPanel();
        timeHoursField = new JTextField();
        timeSeparatorOne = new JLabel();
        timeMinutesField = new JTextField();
        timeSeparatorTwo = new JLabel();
        timeSecondsField = new JTextField();
        pacePanel = new JPanel();
        paceLabelPanel = new JPanel();
        paceLabel = new JLabel();
        paceFieldsPanel = new JPanel();
        paceHoursField = new JTextField();
        paceSeparatorOne = new JLabel();
        paceMinutesField = new JTextField();
        paceSeparatorTwo = new JLabel();
        paceSecondsField = new JTextField();
        speedPanel = new JPanel();
        speedLabelPanel = new JPanel();
        speedLabel = new JLabel();
        speedField = new JTextField();
        buttonRowPanel = new JPanel();
        buttonPanel = new JPanel();
        calculateButton = new JButton();
        calculateSpacer = new JPanel();
        clearButton = new JButton();
        applySpacer = new JPanel();
        applyButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle ("Input Wizard");
        // The hard-coded blue backgrounds here and throughout the layout blocks are overwritten by
        // the theme colors after pack(). Editing these literals therefore has no visible effect on
        // backgrounds; foreground colors are not rethemed and do keep their literals.
        setBackground(new Color(143, 186, 228));
        //======== Panel to hold course select, input fields and buttons ========
        {
            contentPanel.setBackground(new Color(143, 186, 228));
            contentPanel.setMaximumSize(new Dimension(350, 125));
            contentPanel.setMinimumSize(new Dimension(350, 125));
            contentPanel.setPreferredSize(new Dimension(350, 125));
            // The vertical BoxLayout stacks four rows top to bottom: the instruction, the course
            // selector, the input columns and the button row.
            contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

            //======== Panel and label to hold instruction line ========
            {
                instructionPanel.setBackground(new Color(143, 186, 228));
                instructionPanel.setMaximumSize(new Dimension(395, 50));
                instructionPanel.setMinimumSize(new Dimension(395, 50));
                instructionPanel.setPreferredSize(new Dimension(395, 50));
                instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                //---- instructionLabel ----
                instructionLabel.setBackground(new Color(143, 186, 228));
                instructionLabel.setForeground(new Color(51, 51, 51));
                // HTML text lets the instruction wrap inside the fixed 395x50 label, where a plain
                // string would stay on one line and be clipped.
                instructionLabel.setText("<html>Use this tool to enter or modify distance, time, pace, speed and routes on the form below. When finished, select <b>Apply</b>.</html>\n");
                instructionLabel.setVerticalAlignment(SwingConstants.TOP);
                instructionLabel.setMaximumSize(new Dimension(395, 50));
                instructionLabel.setMinimumSize(new Dimension(395, 50));
                instructionLabel.setPreferredSize(new Dimension(395, 50));
                instructionPanel.add (instructionLabel);
            }
            contentPanel.add (instructionPanel);

            //======== Panel and combo box for course select ========
            {
                coursePanel.setBackground(new Color(143, 186, 228));
                // This border is built again with theme colors near the end of the constructor. A
                // TitledBorder fixes its line and title colors when it is created, so a change to
                // the title text or font has to be made in both places.
                coursePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "1. Select Course/Route:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
                coursePanel.setMaximumSize(new Dimension(395, 50));
                coursePanel.setMinimumSize(new Dimension(395, 50));
                coursePanel.setPreferredSize(new Dimension(395, 50));
                coursePanel.setLayout(new BoxLayout(coursePanel, BoxLayout.X_AXIS));

                //---- courseCombo ----
                courseCombo.setForeground(new Color(51, 51, 51));
                // The 32767 maximum width lets the horizontal BoxLayout stretch the combo across
                // the whole course row. The 29 px height stays fixed.
                courseCombo.setMaximumSize(new Dimension(32767, 29));
                courseCombo.setMinimumSize(new Dimension(10, 29));
                courseCombo.setPreferredSize(new Dimension(75, 29));
                // The listener is added before the model is set. setModel fires no action event,
                // but setSelectedItem at the end of the constructor does. This listener therefore
                // runs once during construction, after the entry's values are already in the
                // fields.
                courseCombo.addActionListener(new ProgramSelectAction(this));
                coursePanel.add (courseCombo);
            }
            contentPanel.add (coursePanel);

            //======== Panel and fields for the input fields ========
            {
                inputPanel.setBackground(new Color(143, 186, 228));
                inputPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "2. Enter Distance, Time or Pace (Any Two):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
                inputPanel.setMaximumSize(new Dimension(395, 70));
                inputPanel.setMinimumSize(new Dimension(395, 70));
                inputPanel.setPreferredSize(new Dimension(395, 70));
                // The four columns need 60 + 115 + 115 + 60 = 350 px, plus five 5 px FlowLayout
                // gaps, for 375 px. That fits inside the 395 px panel less its border insets.
                // Widening a column past that makes FlowLayout wrap the last column onto a second
                // row.
                inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

                //======== distancePanel ========
                {
                    distancePanel.setBackground(new Color(143, 186, 228));
                    distancePanel.setMaximumSize(new Dimension(60, 45));
                    distancePanel.setMinimumSize(new Dimension(60, 45));
                    distancePanel.setPreferredSize(new Dimension(60, 45));
                    // Each column is a vertical box with a 16 px label row over a 28 px field, 44
                    // px in all, which fits the 45 px column height.
                    distancePanel.setLayout(new BoxLayout(distancePanel, BoxLayout.Y_AXIS));

                    //======== distanceLabelPanel ========
                    {
                        distanceLabelPanel.setBackground(new Color(143, 186, 228));
                        distanceLabelPanel.setMaximumSize(new Dimension(53, 16));
                        distanceLabelPanel.setMinimumSize(new Dimension(53, 16));
                        distanceLabelPanel.setPreferredSize(new Dimension(53, 16));
                        distanceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- distanceLabel ----
                        distanceLabel.setBackground(new Color(143, 186, 228));
                        distanceLabel.setForeground(new Color(51, 51, 51));
                        distanceLabel.setText("Distance:");
                        distanceLabel.setMaximumSize(new Dimension(75, 16));
                        distanceLabel.setMinimumSize(new Dimension(75, 16));
                        distanceLabel.setPreferredSize(new Dimension(75, 16));
                        distanceLabelPanel.add (distanceLabel);
                    }
                    distancePanel.add (distanceLabelPanel);

                    //---- distanceField ----
                    distanceField.setColumns(6);
                    // The document is installed before the entry's text is set further down, so
                    // the passed distance goes through this document like typed input. Setting
                    // text first would lose it when the document is replaced.
                    distanceField.setDocument (new LimitedTextDocument("NUMBER",true,true,8));
                    distanceField.setForeground(new Color(51, 51, 51));
                    // Swing consults an InputVerifier before focus leaves the field, and focus
                    // stays in the field if the verifier rejects the text. Distance uses the range
                    // verifier with bounds 0.0 and 999999.0; the H:M:S fields use the time
                    // verifier instead.
                    distanceField.setInputVerifier (new RangeInputVerifier (0.0,999999.0,6,2));
                    distanceField.setMaximumSize(new Dimension(60, 28));
                    distanceField.setMinimumSize(new Dimension(60, 28));
                    distanceField.setPreferredSize(new Dimension(60, 28));
                    // Each text field gets its own FieldFocusListener built on this dialog. The
                    // static helpers below accept a FocusEvent coming from any of these fields.
                    distanceField.addFocusListener(new FieldFocusListener(this));
                    distancePanel.add (distanceField);
                }
                inputPanel.add (distancePanel);

                //======== timePanel ========
                {
                    timePanel.setBackground(new Color(143, 186, 228));
                    timePanel.setMaximumSize(new Dimension(115, 45));
                    timePanel.setMinimumSize(new Dimension(115, 45));
                    timePanel.setPreferredSize(new Dimension(115, 45));
                    timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.Y_AXIS));

                    //======== timeLabelPanel ========
                    {
                        timeLabelPanel.setBackground(new Color(143, 186, 228));
                        timeLabelPanel.setMaximumSize(new Dimension(80, 16));
                        timeLabelPanel.setMinimumSize(new Dimension(80, 16));
                        timeLabelPanel.setPreferredSize(new Dimension(80, 16));
                        timeLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- timeLabel ----
                        timeLabel.setBackground(new Color(143, 186, 228));
                        timeLabel.setForeground(new Color(51, 51, 51));
                        timeLabel.setText("Time H:M:S:");
                        timeLabel.setToolTipText("Time in format hours:minutes:seconds");
                        timeLabel.setMaximumSize(new Dimension(80, 16));
                        timeLabel.setMinimumSize(new Dimension(80, 16));
                        timeLabel.setPreferredSize(new Dimension(80, 16));
                        timeLabelPanel.add (timeLabel);
                    }
                    timePanel.add (timeLabelPanel);

                    //======== timeFieldsPanel ========
                    {
                        timeFieldsPanel.setBackground(new Color(143, 186, 228));
                        // The 115 px width is three 35 px fields plus two 5 px colon labels, with
                        // zero FlowLayout gaps, so all five sit on one row. Enlarging any piece
                        // without widening this panel pushes the last pieces onto a second row.
                        timeFieldsPanel.setMaximumSize(new Dimension(115, 28));
                        timeFieldsPanel.setMinimumSize(new Dimension(115, 28));
                        timeFieldsPanel.setPreferredSize(new Dimension(115, 28));
                        timeFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- timeHoursField ----
                        timeHoursField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        timeHoursField.setForeground(new Color(51, 51, 51));
                        // The hours verifier has an upper argument of 99, while the minutes and
                        // seconds verifiers below are bounded at 59.
                        timeHoursField.setInputVerifier (new TimeFieldVerifier (0,99,2,true));
                        timeHoursField.setMaximumSize(new Dimension(35, 28));
                        timeHoursField.setMinimumSize(new Dimension(35, 28));
                        timeHoursField.setPreferredSize(new Dimension(35, 28));
                        timeHoursField.addFocusListener(new FieldFocusListener(this));
                        timeFieldsPanel.add (timeHoursField);

                        //---- timeSeparatorOne ----
                        timeSeparatorOne.setBackground(new Color(143, 186, 228));
                        timeSeparatorOne.setHorizontalAlignment(SwingConstants.CENTER);
                        timeSeparatorOne.setText(":");
                        timeSeparatorOne.setMaximumSize(new Dimension(5, 28));
                        timeSeparatorOne.setMinimumSize(new Dimension(5, 28));
                        timeSeparatorOne.setPreferredSize(new Dimension(5, 28));
                        // A click on the colon label does not request focus, so focus stays with
                        // whichever time field had it.
                        timeSeparatorOne.setRequestFocusEnabled(false);
                        timeFieldsPanel.add (timeSeparatorOne);

                        //---- timeMinutesField ----
                        timeMinutesField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        timeMinutesField.setForeground(new Color(51, 51, 51));
                        timeMinutesField.setInputVerifier (new TimeFieldVerifier (0,59,2,true));
                        timeMinutesField.setMaximumSize(new Dimension(35, 28));
                        timeMinutesField.setMinimumSize(new Dimension(35, 28));
                        timeMinutesField.setPreferredSize(new Dimension(35, 28));
                        timeMinutesField.addFocusListener(new FieldFocusListener(this));
                        timeFieldsPanel.add (timeMinutesField);

                        //---- timeSeparatorTwo ----
                        timeSeparatorTwo.setBackground(new Color(143, 186, 228));
                        timeSeparatorTwo.setHorizontalAlignment(SwingConstants.CENTER);
                        timeSeparatorTwo.setText(":");
                        timeSeparatorTwo.setMaximumSize(new Dimension(5, 28));
                        timeSeparatorTwo.setMinimumSize(new Dimension(5, 28));
                        timeSeparatorTwo.setPreferredSize(new Dimension(5, 28));
                        timeSeparatorTwo.setRequestFocusEnabled(false);
                        timeFieldsPanel.add (timeSeparatorTwo);

                        //---- timeSecondsField ----
                        timeSecondsField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        timeSecondsField.setForeground(new Color(51, 51, 51));
                        timeSecondsField.setInputVerifier (new TimeFieldVerifier (0,59,2,true));
                        timeSecondsField.setMaximumSize(new Dimension(35, 28));
                        timeSecondsField.setMinimumSize(new Dimension(35, 28));
                        timeSecondsField.setPreferredSize(new Dimension(35, 28));
                        timeSecondsField.addFocusListener(new FieldFocusListener(this));
                        timeFieldsPanel.add (timeSecondsField);
                    }
                    timePanel.add (timeFieldsPanel);
                }
                inputPanel.add (timePanel);

                //======== pacePanel ========
                {
                    // The pace column mirrors the time column widget for widget, with the same
                    // sizes, documents, verifier bounds and placeholders. Keep the two columns
                    // parallel when editing either one.
                    pacePanel.setBackground(new Color(143, 186, 228));
                    pacePanel.setMaximumSize(new Dimension(115, 45));
                    pacePanel.setMinimumSize(new Dimension(115, 45));
                    pacePanel.setPreferredSize(new Dimension(115, 45));
                    pacePanel.setLayout(new BoxLayout(pacePanel, BoxLayout.Y_AXIS));

                    //======== paceLabelPanel ========
                    {
                        paceLabelPanel.setBackground(new Color(143, 186, 228));
                        paceLabelPanel.setMaximumSize(new Dimension(80, 16));
                        paceLabelPanel.setMinimumSize(new Dimension(80, 16));
                        paceLabelPanel.setPreferredSize(new Dimension(80, 16));
                        paceLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- paceLabel ----
                        paceLabel.setBackground(new Color(143, 186, 228));
                        paceLabel.setForeground(new Color(51, 51, 51));
                        paceLabel.setText("Pace H:M:S:");
                        paceLabel.setMaximumSize(new Dimension(80, 16));
                        paceLabel.setMinimumSize(new Dimension(80, 16));
                        paceLabel.setPreferredSize(new Dimension(80, 16));
                        paceLabelPanel.add (paceLabel);
                    }
                    pacePanel.add (paceLabelPanel);

                    //======== paceFieldsPanel ========
                    {
                        paceFieldsPanel.setBackground(new Color(143, 186, 228));
                        paceFieldsPanel.setMaximumSize(new Dimension(115, 28));
                        paceFieldsPanel.setMinimumSize(new Dimension(115, 28));
                        paceFieldsPanel.setPreferredSize(new Dimension(115, 28));
                        paceFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- paceHoursField ----
                        paceHoursField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        paceHoursField.setForeground(new Color(51, 51, 51));
                        paceHoursField.setInputVerifier (new TimeFieldVerifier (0,99,2,true));
                        paceHoursField.setMaximumSize(new Dimension(35, 28));
                        paceHoursField.setMinimumSize(new Dimension(35, 28));
                        paceHoursField.setPreferredSize(new Dimension(35, 28));
                        paceHoursField.addFocusListener(new FieldFocusListener(this));
                        paceFieldsPanel.add (paceHoursField);

                        //---- paceSeparatorOne ----
                        paceSeparatorOne.setBackground(new Color(143, 186, 228));
                        paceSeparatorOne.setHorizontalAlignment(SwingConstants.CENTER);
                        paceSeparatorOne.setText(":");
                        paceSeparatorOne.setMaximumSize(new Dimension(5, 28));
                        paceSeparatorOne.setMinimumSize(new Dimension(5, 28));
                        paceSeparatorOne.setPreferredSize(new Dimension(5, 28));
                        paceSeparatorOne.setRequestFocusEnabled(false);
                        paceFieldsPanel.add (paceSeparatorOne);

                        //---- paceMinutesField ----
                        paceMinutesField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        paceMinutesField.setForeground(new Color(51, 51, 51));
                        paceMinutesField.setInputVerifier (new TimeFieldVerifier (0,59,2,true));
                        paceMinutesField.setMaximumSize(new Dimension(35, 28));
                        paceMinutesField.setMinimumSize(new Dimension(35, 28));
                        paceMinutesField.setPreferredSize(new Dimension(35, 28));
                        paceMinutesField.addFocusListener(new FieldFocusListener(this));
                        paceFieldsPanel.add (paceMinutesField);

                        //---- paceSeparatorTwo ----
                        paceSeparatorTwo.setBackground(new Color(143, 186, 228));
                        paceSeparatorTwo.setHorizontalAlignment(SwingConstants.CENTER);
                        paceSeparatorTwo.setText(":");
                        paceSeparatorTwo.setMaximumSize(new Dimension(5, 28));
                        paceSeparatorTwo.setMinimumSize(new Dimension(5, 28));
                        paceSeparatorTwo.setPreferredSize(new Dimension(5, 28));
                        paceSeparatorTwo.setRequestFocusEnabled(false);
                        paceFieldsPanel.add (paceSeparatorTwo);

                        //---- paceSecondsField ----
                        paceSecondsField.setDocument (new LimitedTextDocument("NUMBER",false,true,2));
                        paceSecondsField.setForeground(new Color(51, 51, 51));
                        paceSecondsField.setInputVerifier (new TimeFieldVerifier (0,59,2,true));
                        paceSecondsField.setMaximumSize(new Dimension(35, 28));
                        paceSecondsField.setMinimumSize(new Dimension(35, 28));
                        paceSecondsField.setPreferredSize(new Dimension(35, 28));
                        paceSecondsField.addFocusListener(new FieldFocusListener(this));
                        paceFieldsPanel.add (paceSecondsField);
                    }
                    pacePanel.add (paceFieldsPanel);
                }
                inputPanel.add (pacePanel);

                //======== speedPanel ========
                {
                    speedPanel.setBackground(new Color(143, 186, 228));
                    speedPanel.setMaximumSize(new Dimension(60, 45));
                    speedPanel.setMinimumSize(new Dimension(60, 45));
                    speedPanel.setPreferredSize(new Dimension(60, 45));
                    speedPanel.setLayout(new BoxLayout(speedPanel, BoxLayout.Y_AXIS));

                    //======== speedLabelPanel ========
                    {
                        speedLabelPanel.setBackground(new Color(143, 186, 228));
                        speedLabelPanel.setMaximumSize(new Dimension(53, 16));
                        speedLabelPanel.setMinimumSize(new Dimension(53, 16));
                        speedLabelPanel.setPreferredSize(new Dimension(53, 16));
                        speedLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

                        //---- speedLabel ----
                        speedLabel.setBackground(new Color(143, 186, 228));
                        speedLabel.setForeground(new Color(51, 51, 51));
                        speedLabel.setText("Speed:");
                        speedLabel.setMaximumSize(new Dimension(75, 16));
                        speedLabel.setMinimumSize(new Dimension(75, 16));
                        speedLabel.setPreferredSize(new Dimension(75, 16));
                        speedLabelPanel.add (speedLabel);
                    }
                    speedPanel.add (speedLabelPanel);

                    //---- speedField ----
                    speedField.setEditable(false);
                    speedField.setBackground(new Color(143, 186, 228));
                    speedField.setForeground(new Color(51, 51, 51));
                    speedField.setMaximumSize(new Dimension(60, 28));
                    speedField.setMinimumSize(new Dimension(60, 28));
                    speedField.setPreferredSize(new Dimension(60, 28));
                    speedPanel.add (speedField);
                }
                inputPanel.add (speedPanel);
            }
            contentPanel.add (inputPanel);

            //======== Panel and buttons ========
            {
                buttonRowPanel.setBackground(new Color(143, 186, 228));
                buttonRowPanel.setMinimumSize(new Dimension(350, 40));
                buttonRowPanel.setPreferredSize(new Dimension(350, 40));
                // The button row holds 105 + 10 + 80 + 10 + 135 = 340 px of buttons and spacers
                // inside its 350 px preferred width. The 5 px vertical gap keeps the buttons off
                // the input panel's border.
                buttonRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

                //======== buttonPanel ========
                {
                    buttonPanel.setBackground(new Color(143, 186, 228));
                    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

                    //---- calculateButton ----
                    calculateButton.setBackground(new Color(143, 186, 228));
                    calculateButton.setForeground(new Color(51, 51, 51));
                    calculateButton.setText("Calculate");
                    calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
                    calculateButton.setMaximumSize(new Dimension(105, 29));
                    calculateButton.setMinimumSize(new Dimension(105, 29));
                    calculateButton.setPreferredSize(new Dimension(105, 29));
                    // Calculate, Clear and Apply & Close each get a listener object built with
                    // this dialog. That is how the listeners reach the package-private fields and
                    // the calculator.
                    calculateButton.addActionListener(new CalculateListener(this));
                    buttonPanel.add (calculateButton);

                    //---- calculateSpacer ----
                    calculateSpacer.setBackground(new Color(143, 186, 228));
                    // The spacers are empty panels capped at 10x10, which gives fixed gaps between
                    // the buttons in the horizontal BoxLayout.
                    calculateSpacer.setMaximumSize(new Dimension(10, 10));
                    buttonPanel.add (calculateSpacer);

                    //---- clearButton ----
                    clearButton.setBackground(new Color(143, 186, 228));
                    clearButton.setForeground(new Color(51, 51, 51));
                    clearButton.setText("Clear");
                    clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
                    clearButton.setMaximumSize(new Dimension(80, 29));
                    clearButton.setMinimumSize(new Dimension(80, 29));
                    clearButton.setPreferredSize(new Dimension(80, 29));
                    clearButton.addActionListener(new ClearFormAction(this));
                    buttonPanel.add (clearButton);

                    //---- applySpacer ----
                    applySpacer.setBackground(new Color(143, 186, 228));
                    applySpacer.setMaximumSize(new Dimension(10, 10));
                    buttonPanel.add (applySpacer);

                    //---- applyButton ----
                    applyButton.setBackground(new Color(143, 186, 228));
                    applyButton.setForeground(new Color(51, 51, 51));
                    applyButton.setText("Apply & Close");
                    applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
                    applyButton.setMaximumSize(new Dimension(135, 29));
                    applyButton.setMinimumSize(new Dimension(135, 29));
                    applyButton.setPreferredSize(new Dimension(135, 29));
                    applyButton.addActionListener(new SaveEntryAction(this));
                    buttonPanel.add (applyButton);
                }
                buttonRowPanel.add (buttonPanel);
            }
            contentPanel.add (buttonRowPanel);
        }
        // The whole form goes into the center of the content pane's default BorderLayout.
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        // pack() makes the dialog displayable and lays out its children. The size it computes is
        // replaced by the fixed 428x245 bounds set at the end of the constructor.
        pack();
        // The placeholder hints are look-and-feel client properties. They show only under a look
        // and feel that reads the "JTextField.placeholderText" key; under any other they are
        // ignored.
        timeHoursField.putClientProperty("JTextField.placeholderText", " H");
        timeMinutesField.putClientProperty("JTextField.placeholderText", " M");
        timeSecondsField.putClientProperty("JTextField.placeholderText", " S");
        paceHoursField.putClientProperty("JTextField.placeholderText", " H");
        paceMinutesField.putClientProperty("JTextField.placeholderText", " M");
        paceSecondsField.putClientProperty("JTextField.placeholderText", " S");

        // After the initial build, apply the colors of the current color theme
        ThemeColors colorTheme = this.mainWindow.frame.theme;
        Color background = colorTheme.panelBackground;
        Color buttonColor = colorTheme.buttonBackground;
        Color border = colorTheme.borderColor;
        Color titleColor = colorTheme.labelForeground;
        // Both titled borders are rebuilt because their line and title colors were fixed when the
        // first borders were created. The titles and font repeat the ones set in the layout
        // blocks.
        coursePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(border),"1. Select Course/Route:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        inputPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(border),"2. Enter Distance, Time or Pace (Any Two):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
        // Only backgrounds are rethemed here; foregrounds keep the gray set above. Buttons take
        // the theme's button color, and the spacers take the panel background, so the gaps between
        // buttons blend into the row.
        setBackground(background);
        contentPanel.setBackground(background);
        instructionPanel.setBackground(background);
        instructionLabel.setBackground(background);
        coursePanel.setBackground(background);
        inputPanel.setBackground(background);
        distancePanel.setBackground(background);
        distanceLabelPanel.setBackground(background);
        distanceLabel.setBackground(background);
        timePanel.setBackground(background);
        timeLabelPanel.setBackground(background);
        timeLabel.setBackground(background);
        timeFieldsPanel.setBackground(background);
        timeSeparatorOne.setBackground(background);
        timeSeparatorTwo.setBackground(background);
        pacePanel.setBackground(background);
        paceLabelPanel.setBackground(background);
        paceLabel.setBackground(background);
        paceFieldsPanel.setBackground(background);
        paceSeparatorOne.setBackground(background);
        paceSeparatorTwo.setBackground(background);
        speedPanel.setBackground(background);
        speedLabelPanel.setBackground(background);
        speedLabel.setBackground(background);
        speedField.setBackground(background);
        buttonRowPanel.setBackground(background);
        buttonPanel.setBackground(background);
        calculateButton.setBackground(buttonColor);
        calculateSpacer.setBackground(background);
        clearButton.setBackground(buttonColor);
        applySpacer.setBackground(background);
        applyButton.setBackground(buttonColor);

        // Populate course selector combobox with stored courses, preceded by a blank entry
        courseNames = this.routeStore.courses.getNames();
        // Index 0 holds a single space, and the stored course names follow from index 1. A
        // DefaultComboBoxModel built from a non-empty Vector selects its first element, so the
        // blank is the initial selection.
        courseNames.insertElementAt(" ",0);
        // DefaultComboBoxModel wraps the given Vector rather than copying it. Index i in the combo
        // is therefore index i in courseNames, but direct edits to courseNames do not notify the
        // combo.
        courseCombo.setModel (new DefaultComboBoxModel(courseNames));

        // Populate form with passed entry data
        distanceField.setText(entry.courseDistance);
        timeHoursField.setText(entry.courseTimeHours);
        timeMinutesField.setText(entry.courseTimeMinutes);
        timeSecondsField.setText(entry.courseTimeSeconds);
        paceHoursField.setText(entry.coursePaceHours);
        paceMinutesField.setText(entry.coursePaceMinutes);
        paceSecondsField.setText(entry.coursePaceSeconds);
        // The selection is made last, after every field is filled. JComboBox.setSelectedItem
        // notifies the combo's action listeners, so the course-select listener sees the entry's
        // values already in place.
        courseCombo.setSelectedItem(entry.course);

        // Center over main window
        Rectangle parentFrame = mainWindow.getBounds();
        setBounds(parentFrame.x + parentFrame.width/2 - 428/2, parentFrame.y+parentFrame.height/2 - 245/2, 428, 245);
    }

    // Utility methods
    static void selectAllOnFocus (FocusEvent event) {
          final JTextField textField = (JTextField)event.getComponent();
          textField.selectAll();
    }
    /**
     * select(0,0) leaves no selection and puts the caret at the start of the text. It casts the
     * event's source the same way as selectAllOnFocus, so only JTextField sources are accepted.
     */
    static void clearSelectionOnFocus (FocusEvent event) {
          final JTextField textField = (JTextField)event.getComponent();
          textField.select(0,0);
    }

	// Instance variables
    // Logic variables
    AppFrame mainWindow;
    RouteDatabase routeStore;
    EntryView session;
    PaceCalculator calculator;
    boolean changed;
    private final double defaultLimit = 2000.0;

    /**
     * Set in the constructor to the same Vector the combo model wraps, with the blank element at
     * index 0.
     */
    private Vector courseNames = null;

    // UI variables
    private JPanel contentPanel;
    private JPanel instructionPanel;
    private JLabel instructionLabel;
    private JPanel coursePanel;
    /**
     * The input widgets and speedField are package-private so the listener classes can read and
     * write them. Layout panels, labels and buttons stay private.
     */
    JComboBox courseCombo;
    private JPanel inputPanel;
    private JPanel distancePanel;
    private JPanel distanceLabelPanel;
    private JLabel distanceLabel;
    JTextField distanceField;
    private JPanel timePanel;
    private JPanel timeLabelPanel;
    private JLabel timeLabel;
    private JPanel timeFieldsPanel;
    JTextField timeHoursField;
    private JLabel timeSeparatorOne;
    JTextField timeMinutesField;
    private JLabel timeSeparatorTwo;
    JTextField timeSecondsField;
    private JPanel pacePanel;
    private JPanel paceLabelPanel;
    private JLabel paceLabel;
    private JPanel paceFieldsPanel;
    JTextField paceHoursField;
    private JLabel paceSeparatorOne;
    JTextField paceMinutesField;
    private JLabel paceSeparatorTwo;
    JTextField paceSecondsField;
    private JPanel speedPanel;
    private JPanel speedLabelPanel;
    private JLabel speedLabel;
    JTextField speedField;
    private JPanel buttonRowPanel;
    private JPanel buttonPanel;
    private JButton calculateButton;
    private JPanel calculateSpacer;
    private JButton clearButton;
    private JPanel applySpacer;
    private JButton applyButton;
 }
