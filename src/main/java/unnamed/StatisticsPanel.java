/*
 * Builds a Swing panel that compares one statistic across every profile of a chosen group in a
 * seven-column table of entries, minimum, maximum, average, total and percent change. The
 * constructor lays out the filter bar, the date boxes, the table and the bottom bar. It applies
 * theme colors and restores the last category, range, dates and cardio filter setting from the
 * shared status section. calculate resolves the date range, loads the group's profile names,
 * disables the main controls and hands the per-profile work to ProcessNextAction through a
 * one-shot timer. buildTable turns the gathered ReportBuilder statistics into rows through
 * sortSelection, which also writes the current choices back to the status section. printTable lays
 * out the rows and rowCount that buildTable leaves behind as fixed-width text pages, and
 * copySelectedRows copies the model's rows to the clipboard as an HTML table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The combo boxes and the run-state fields are package-visible, while the layout-only panels and
 * labels are private to this class.
 */
public final class StatisticsPanel extends JPanel {
   
   private ButtonGroup filterGroup;
   
   private JLabel cardioFilterLabel;
   private JPanel iconPanel;
   private JButton infoButton;
   JComboBox categoryBox;
   JComboBox fieldBox;
   private JPanel topBar;
   private JLabel toLabel;
   private JPanel dateRangePanel;
   JComboBox rangeBox;
   JComboBox endDayBox;
   JComboBox endMonthBox;
   JComboBox endYearBox;
   private JRadioButton offButton;
   JRadioButton onButton;
   private JPanel cardioFilterPanel;
   private JButton settingsButton;
   private JPanel bottomBar;
   JButton goButton;
   JComboBox profileBox;
   private JLabel noteLabel;
   private JPanel noteBar;
   private JPanel filterBar;
   private JPanel progressHolder;
   private JPanel stopPanel;
   JComboBox startDayBox;
   JComboBox startMonthBox;
   JComboBox startYearBox;
   private JPanel tablePanel;
   JComboBox sortBox;
   private JPanel headerPanel;
   private JScrollPane tableScroll;
   private JButton stopButton;
   
   /**
    * Bounds the row array that buildTable allocates on each call; its loop stops at MAX_ROWS - 2
    * so a blank line and the group total always fit after the last profile row.
    */
   private final int MAX_ROWS = 1000;
   /**
    * Cells per row: name, entries, minimum, maximum, average, total and percent change. This is
    * the same order as the print header and the widths array in printTable.
    */
   private final int COLUMN_COUNT = 7;
   private final int ROW_HEIGHT = 17;
   /**
    * Counts printed lines per page including the two header lines, so each printed page carries at
    * most 62 table rows.
    */
   private final int ROWS_PER_PAGE = 64;
   /**
    * PAGE_WIDTH and PAGE_HEIGHT are the bounds given to each JTextArea that printTable builds, one
    * per page.
    */
   private final int PAGE_WIDTH = 612;
   private final int PAGE_HEIGHT = 792;
   
   /**
    * Unlike the other field arrays, this one is not sorted by the constructor; updateFieldList
    * copies it into the Weight Training list and sorts that list as a whole.
    */
   private String[] workoutFields = {
      "Start Time", "Total Time", "Workout Rating", "Difficulty",
      "Total Calories", "Total Water", "Temperature" };
   /**
    * The constructor sorts this array and the four below it in place, and updateFieldList hands
    * them straight to a combo box model, so users see them alphabetically rather than in the order
    * written here.
    */
   private String[] cardioFields = {
      "Start Time", "Total Time", "Distance", "Laps/Steps",
      "Pace", "Average Speed", "Maximum Speed",
      "Average Heart Rate", "Maximum Heart Rate", "Incline",
      "Cadence", "Total Calories", "Total Water",
      "Weather", "Wind Speed", "Temperature", "Workout Rating",
      "Difficulty", "Competition Count" };
   private String[] nutritionFields = {
      "Total Calories", "Total Calories (Net)", "Total Calories (Burned)",
      "Total Protein", "Total Carbs", "Total Fat", "Total Sugar",
      "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points",
      "Total Water" };
   private String[] measurementFields = {
      "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate",
      "Neck", "Chest", "Mid-Section",
      "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm",
      "Left Thigh", "Right Thigh", "Left Calf", "Right Calf",
      "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary",
      "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep" };
   private String[] medicalFields = {
      "Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", 
      "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides",
      "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "Injury Count" };
   private String[] generalFields = {
      "Weather" };
   
   MainFrame2 mainFrame = null;
   DataManager dataManager = null;
   StatusSection statusSection = null;
   CalendarUtil calendarUtil = null;
   private DoubleParser numberFormat = null;
   /**
    * Holds the table from the last buildTable call; printTable reads rows and rowCount directly,
    * so a printout shows the last build even if the combo boxes have changed since.
    */
   private String[][] rows = null;
   private int rowCount = 0;
   StatisticsTable table;
   StatisticsTableModel tableModel = null;
   /**
    * Maps a field name followed by an integer code, with no separator, to display text; buildTable
    * looks up the minimum, maximum and average of coded fields this way.
    */
   private Hashtable valueLabels = null;
   CategoryFilter categoryFilter = null;
   /**
    * One ReportBuilder per processed profile; calculate replaces it with an empty Vector sized to
    * the group, and sortSelection reads only each report's statistics map.
    */
   Vector profiles = null;
   /**
    * Rebuilt by every sortSelection call; it holds only the MetricStats found for the chosen
    * category and field, in the chosen sort order.
    */
   private Vector selectedStats = null;
   /**
    * profileNames, profileCount and index describe the group of the current run; calculate resets
    * index to 0 before scheduling the first timer step.
    */
   Vector profileNames = null;
   CalendarDate anchorDate = null;
   /**
    * startDate and endDate are set by calculate, saved to statusSection by sortSelection, and
    * printed in the first table row.
    */
   CalendarDate startDate = null;
   CalendarDate endDate = null;
   private String category = null;
   private String field = null;
   ProgressBar progressBar = null;
   /**
    * Only the most recent one-shot timer made by scheduleRefresh is kept here.
    */
   private Timer refreshTimer = null;
   private ProcessNextAction refreshListener = null;
   int profileCount = 0;
   int index = 0;
   /**
    * running is set when calculate starts a run; ready is cleared at the same time, and buildTable
    * does nothing while ready is false.
    */
   boolean running = false;
   boolean cardioOn = false;
   boolean sortEnabled = true;
   boolean ready = false;
   
   /**
    * Builds the components, wires listeners, applies theme colors, then restores saved choices;
    * the restore steps at the end depend on the combo box models created before them.
    */
   public StatisticsPanel(MainFrame2 mainFrame, DataManager dataManager, NutritionProfile profile) {
      this.mainFrame = mainFrame;
      this.dataManager = dataManager;
      numberFormat = new DoubleParser();
      calendarUtil = new CalendarUtil();
      // Values written by sortSelection into this status section are the ones a later constructor
      // restores, so the panel reopens with the last category, dates and cardio setting.
      statusSection = profile.userPreferences.statusSection;
      valueLabels = new Hashtable();
      // buildTable forms lookup keys as field + (int) value, so a new label needs the exact field
      // text followed by its code, e.g. "Difficulty" and 3 give "Difficulty3".
      valueLabels.put("Difficulty1", "Easy");
      valueLabels.put("Difficulty2", "Moderate");
      valueLabels.put("Difficulty3", "Hard");
      valueLabels.put("Workout Rating1", "Poor");
      valueLabels.put("Workout Rating2", "Good");
      valueLabels.put("Workout Rating3", "Excellent");
      valueLabels.put("Competition1", "No");
      valueLabels.put("Competition2", "Yes");
      // Weather codes run downward from 5 to 1, so code 5 maps to the first entry listed here.
      valueLabels.put("Weather5", "Sunny");
      valueLabels.put("Weather4", "Partly Sunny");
      valueLabels.put("Weather3", "Cloudy");
      valueLabels.put("Weather2", "Rain");
      valueLabels.put("Weather1", "Snow");
      valueLabels.put("Wind Speed1", "Calm");
      valueLabels.put("Wind Speed2", "L. Air");
      valueLabels.put("Wind Speed3", "L. Breeze");
      valueLabels.put("Wind Speed4", "G. Breeze");
      valueLabels.put("Wind Speed5", "M. Breeze");
      valueLabels.put("Wind Speed6", "F. Breeze");
      valueLabels.put("Wind Speed7", "S. Breeze");
      valueLabels.put("Wind Speed8", "N. Gale");
      valueLabels.put("Injuries1", "No");
      valueLabels.put("Injuries2", "Yes");
      
      filterGroup = new ButtonGroup();
      headerPanel = new JPanel();
      topBar = new JPanel();
      filterBar = new JPanel();
      rangeBox = new JComboBox();
      categoryBox = new JComboBox();
      fieldBox = new JComboBox();
      profileBox = new JComboBox();
      sortBox = new JComboBox();
      goButton = new JButton();
      iconPanel = new JPanel();
      infoButton = new JButton();
      dateRangePanel = new JPanel();
      startMonthBox = new JComboBox();
      startDayBox = new JComboBox();
      startYearBox = new JComboBox();
      toLabel = new JLabel();
      endMonthBox = new JComboBox();
      endDayBox = new JComboBox();
      endYearBox = new JComboBox();
      tablePanel = new JPanel();
      tableScroll = new JScrollPane();
      bottomBar = new JPanel();
      noteBar = new JPanel();
      noteLabel = new JLabel();
      stopPanel = new JPanel();
      progressHolder = new JPanel();
      stopButton = new JButton();
      cardioFilterPanel = new JPanel();
      cardioFilterLabel = new JLabel();
      onButton = new JRadioButton();
      offButton = new JRadioButton();
      settingsButton = new JButton();
      
      setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      // The 32767 preferred size lets BoxLayout give this panel all the room available; the header
      // and bottom bars cap their height with maximum sizes so the table panel takes the rest.
      setPreferredSize(new Dimension(32767, 32767));
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      
      headerPanel.setBackground(new Color(153, 204, 255));
      headerPanel.setMaximumSize(new Dimension(32767, 60));
      headerPanel.setMinimumSize(new Dimension(10, 60));
      headerPanel.setPreferredSize(new Dimension(32767, 60));
      // Two grid rows: topBar holds the filters and the info icon, and dateRangePanel holds the
      // start and end date boxes.
      headerPanel.setLayout(new GridLayout(2, 1));
      
      topBar.setBackground(new Color(143, 186, 228));
      topBar.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      topBar.setMaximumSize(new Dimension(32767, 28));
      topBar.setMinimumSize(new Dimension(10, 28));
      topBar.setPreferredSize(new Dimension(32767, 28));
      topBar.setLayout(new BorderLayout());
      
      filterBar.setForeground(new Color(51, 51, 51));
      filterBar.setMaximumSize(new Dimension(32767, 30));
      filterBar.setMinimumSize(new Dimension(545, 30));
      filterBar.setPreferredSize(new Dimension(545, 30));
      filterBar.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      
      rangeBox.setForeground(new Color(51, 51, 51));
      // resolveDateRange and allDataRange compare these item strings by text, so renaming an item
      // here changes which branch those methods take.
      rangeBox.setModel(new DefaultComboBoxModel(new String[] {
         "Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months",
         "Last 6 Months", "Last Year", "Range Below" }));
      rangeBox.setToolTipText("Specifies date range to include in table.");
      rangeBox.setMaximumSize(new Dimension(125, 28));
      rangeBox.setMinimumSize(new Dimension(125, 28));
      rangeBox.setPreferredSize(new Dimension(125, 28));
      rangeBox.addActionListener(new RangeToggleListener(this));
      filterBar.add(rangeBox);
      
      categoryBox.setForeground(new Color(51, 51, 51));
      categoryBox.setModel(new DefaultComboBoxModel(new String[] {
         "Nutrition", "Weight Training", "Cardiovascular", "Measurements",
         "Medical", "General" }));
      // Index 3 is "Measurements", matching the measurementFields model that fieldBox receives
      // later in this constructor.
      categoryBox.setSelectedIndex(3);
      categoryBox.setToolTipText("Specifies the category or categories to be included in the statistics table.");
      categoryBox.setMaximumSize(new Dimension(135, 28));
      categoryBox.setMinimumSize(new Dimension(135, 28));
      categoryBox.setPreferredSize(new Dimension(135, 28));
      categoryBox.addActionListener(new HelpActionListener(this));
      filterBar.add(categoryBox);
      
      fieldBox.setForeground(new Color(51, 51, 51));
      fieldBox.setToolTipText("Specifies data field to graph.");
      fieldBox.setAutoscrolls(true);
      fieldBox.setMaximumSize(new Dimension(165, 28));
      fieldBox.setMinimumSize(new Dimension(165, 28));
      fieldBox.setPreferredSize(new Dimension(165, 28));
      fieldBox.addActionListener(new FieldChangeListener(this));
      filterBar.add(fieldBox);
      
      profileBox.setForeground(new Color(51, 51, 51));
      profileBox.setMaximumRowCount(16);
      profileBox.setMaximumSize(new Dimension(150, 28));
      profileBox.setMinimumSize(new Dimension(150, 28));
      profileBox.setPreferredSize(new Dimension(150, 28));
      filterBar.add(profileBox);
      
      sortBox.setForeground(new Color(51, 51, 51));
      // In sortSelection both "Sort by % Change" and the blank last item fall through to
      // ChangeComparator.
      sortBox.setModel(new DefaultComboBoxModel(new String[] {
         "Sort by Total", "Sort by % Change", "Sort by Minimum", "Sort by Maximum",
         "Sort by Average", "Sort by # Entries", " " }));
      sortBox.setToolTipText("Specifies the category or categories to be included in the statistics table.");
      sortBox.setMaximumSize(new Dimension(150, 28));
      sortBox.setMinimumSize(new Dimension(150, 28));
      sortBox.setPreferredSize(new Dimension(150, 28));
      sortBox.addActionListener(new SortChangeListener(this));
      filterBar.add(sortBox);
      
      goButton.setBackground(new Color(143, 186, 228));
      goButton.setForeground(new Color(51, 51, 51));
      goButton.setText("Go");
      goButton.setToolTipText("Start process to calculate group statistics.");
      goButton.setAlignmentX(0.5F);
      goButton.setHorizontalTextPosition(SwingConstants.CENTER);
      goButton.setMargin(new Insets(0, 0, 0, 0));
      goButton.setMaximumSize(new Dimension(65, 28));
      goButton.setMinimumSize(new Dimension(65, 28));
      goButton.setPreferredSize(new Dimension(65, 28));
      goButton.addActionListener(new ButtonActionListener(this));
      filterBar.add(goButton);
      
      topBar.add(filterBar, BorderLayout.CENTER);
      
      iconPanel.setBackground(new Color(143, 186, 228));
      iconPanel.setMaximumSize(new Dimension(16, 30));
      iconPanel.setMinimumSize(new Dimension(16, 30));
      iconPanel.setPreferredSize(new Dimension(16, 30));
      iconPanel.setLayout(new BorderLayout());
      
      infoButton.setBackground(new Color(143, 186, 228));
      infoButton.setIcon(new InfoButtonIcon());
      infoButton.setBorder(null);
      infoButton.setBorderPainted(false);
      infoButton.setContentAreaFilled(false);
      infoButton.setFocusPainted(false);
      infoButton.setMargin(new Insets(0, 0, 0, 0));
      infoButton.setPressedIcon(new InfoButtonActiveIcon());
      infoButton.setRequestFocusEnabled(false);
      infoButton.setRolloverIcon(new InfoButtonActiveIcon());
      infoButton.setVerticalAlignment(SwingConstants.TOP);
      infoButton.addActionListener(new InfoActionListener(this));
      iconPanel.add(infoButton, BorderLayout.CENTER);
      
      topBar.add(iconPanel, BorderLayout.EAST);
      
      headerPanel.add(topBar);
      
      dateRangePanel.setBackground(new Color(143, 186, 228));
      dateRangePanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      dateRangePanel.setForeground(new Color(51, 51, 51));
      dateRangePanel.setMaximumSize(new Dimension(32767, 30));
      dateRangePanel.setMinimumSize(new Dimension(180, 30));
      dateRangePanel.setPreferredSize(new Dimension(180, 30));
      dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      
      startMonthBox.setForeground(new Color(51, 51, 51));
      startMonthBox.setModel(new DefaultComboBoxModel(new String[] {
         "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      startMonthBox.setToolTipText("Specifies starting date.");
      startMonthBox.setMaximumSize(new Dimension(75, 28));
      startMonthBox.setMinimumSize(new Dimension(75, 28));
      startMonthBox.setPreferredSize(new Dimension(75, 28));
      startMonthBox.addActionListener(new StartMonthChangeListener(this));
      dateRangePanel.add(startMonthBox);
      
      startDayBox.setForeground(new Color(51, 51, 51));
      startDayBox.setToolTipText("Specifies starting date.");
      startDayBox.setMaximumSize(new Dimension(65, 28));
      startDayBox.setMinimumSize(new Dimension(65, 28));
      startDayBox.setPreferredSize(new Dimension(65, 28));
      startDayBox.addActionListener(new NoOpActionListener(this));
      dateRangePanel.add(startDayBox);
      
      startYearBox.setForeground(new Color(51, 51, 51));
      startYearBox.setToolTipText("Specifies starting date.");
      startYearBox.setMaximumSize(new Dimension(80, 28));
      startYearBox.setMinimumSize(new Dimension(80, 28));
      startYearBox.setPreferredSize(new Dimension(80, 28));
      startYearBox.addActionListener(new StartYearChangeListener(this));
      dateRangePanel.add(startYearBox);
      
      toLabel.setBackground(new Color(143, 186, 228));
      toLabel.setForeground(new Color(51, 51, 51));
      toLabel.setHorizontalAlignment(SwingConstants.CENTER);
      toLabel.setText("To:");
      toLabel.setMaximumSize(new Dimension(80, 16));
      toLabel.setMinimumSize(new Dimension(80, 16));
      toLabel.setPreferredSize(new Dimension(80, 16));
      dateRangePanel.add(toLabel);
      
      endMonthBox.setForeground(new Color(51, 51, 51));
      endMonthBox.setModel(new DefaultComboBoxModel(new String[] {
         "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      endMonthBox.setToolTipText("Specifies ending date.");
      endMonthBox.setMaximumSize(new Dimension(75, 28));
      endMonthBox.setMinimumSize(new Dimension(75, 28));
      endMonthBox.setPreferredSize(new Dimension(75, 28));
      endMonthBox.addActionListener(new EditActionListener(this));
      dateRangePanel.add(endMonthBox);
      
      endDayBox.setForeground(new Color(51, 51, 51));
      endDayBox.setToolTipText("Specifies ending date.");
      endDayBox.setMaximumSize(new Dimension(65, 28));
      endDayBox.setMinimumSize(new Dimension(65, 28));
      endDayBox.setPreferredSize(new Dimension(65, 28));
      endDayBox.addActionListener(new NoOpActionListener(this));
      dateRangePanel.add(endDayBox);
      
      endYearBox.setForeground(new Color(51, 51, 51));
      endYearBox.setToolTipText("Specifies ending date.");
      endYearBox.setMaximumSize(new Dimension(80, 28));
      endYearBox.setMinimumSize(new Dimension(80, 28));
      endYearBox.setPreferredSize(new Dimension(80, 28));
      endYearBox.addActionListener(new DeleteActionListener(this));
      dateRangePanel.add(endYearBox);
      
      headerPanel.add(dateRangePanel);
      
      add(headerPanel);
      
      tablePanel.setBackground(new Color(153, 204, 255));
      tablePanel.setMinimumSize(new Dimension(100, 50));
      tablePanel.setPreferredSize(new Dimension(32767, 32767));
      tablePanel.setLayout(new BorderLayout());
      
      tableScroll.setBackground(new Color(143, 186, 228));
      tableScroll.setBorder(null);
      tableScroll.setForeground(new Color(51, 51, 51));
      
      tablePanel.add(tableScroll, BorderLayout.CENTER);
      
      add(tablePanel);
      
      bottomBar.setBackground(new Color(143, 186, 228));
      bottomBar.setMaximumSize(new Dimension(32767, 30));
      bottomBar.setMinimumSize(new Dimension(100, 30));
      bottomBar.setPreferredSize(new Dimension(32767, 30));
      bottomBar.setLayout(new BorderLayout());
      
      noteBar.setBackground(new Color(143, 186, 228));
      noteBar.setMaximumSize(new Dimension(360, 21));
      noteBar.setMinimumSize(new Dimension(360, 21));
      noteBar.setPreferredSize(new Dimension(360, 21));
      noteBar.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 8));
      
      noteLabel.setBackground(new Color(143, 186, 228));
      noteLabel.setForeground(new Color(51, 51, 51));
      noteLabel.setIcon(new InfoIcon(14, 14, -2));
      noteLabel.setText("Table only includes users who recorded specified data.\n\n\n\n\n");
      noteLabel.setVerticalAlignment(SwingConstants.TOP);
      noteLabel.setIconTextGap(6);
      noteLabel.setMaximumSize(new Dimension(365, 16));
      noteLabel.setMinimumSize(new Dimension(365, 16));
      noteLabel.setPreferredSize(new Dimension(365, 16));
      noteBar.add(noteLabel);
      
      bottomBar.add(noteBar, BorderLayout.WEST);
      
      stopPanel.setBackground(new Color(143, 186, 228));
      stopPanel.setMaximumSize(new Dimension(500, 30));
      stopPanel.setMinimumSize(new Dimension(50, 30));
      stopPanel.setPreferredSize(new Dimension(150, 30));
      stopPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 1));
      
      progressHolder.setForeground(new Color(51, 51, 51));
      progressHolder.setMaximumSize(new Dimension(500, 28));
      progressHolder.setMinimumSize(new Dimension(30, 28));
      progressHolder.setPreferredSize(new Dimension(150, 28));
      progressHolder.setLayout(new BorderLayout());
      stopPanel.add(progressHolder);
      
      stopButton.setBackground(new Color(143, 186, 228));
      stopButton.setForeground(new Color(51, 51, 51));
      stopButton.setText("Stop");
      stopButton.setToolTipText("Stop process to calculate group statistics.");
      stopButton.setHorizontalTextPosition(SwingConstants.CENTER);
      stopButton.setMargin(new Insets(0, 0, 0, 0));
      stopButton.setMaximumSize(new Dimension(65, 29));
      stopButton.setMinimumSize(new Dimension(65, 29));
      stopButton.setPreferredSize(new Dimension(65, 29));
      stopButton.addActionListener(new StopActionListener(this));
      stopPanel.add(stopButton);
      
      bottomBar.add(stopPanel, BorderLayout.CENTER);
      
      cardioFilterPanel.setBackground(new Color(143, 186, 228));
      cardioFilterPanel.setMaximumSize(new Dimension(300, 30));
      cardioFilterPanel.setMinimumSize(new Dimension(100, 30));
      cardioFilterPanel.setPreferredSize(new Dimension(300, 30));
      cardioFilterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
      
      cardioFilterLabel.setBackground(new Color(143, 186, 228));
      cardioFilterLabel.setForeground(new Color(51, 51, 51));
      cardioFilterLabel.setHorizontalAlignment(SwingConstants.CENTER);
      cardioFilterLabel.setText("Cardio. Filter:");
      cardioFilterLabel.setMaximumSize(new Dimension(95, 16));
      cardioFilterLabel.setMinimumSize(new Dimension(95, 16));
      cardioFilterLabel.setPreferredSize(new Dimension(95, 16));
      cardioFilterPanel.add(cardioFilterLabel);
      
      onButton.setBackground(new Color(143, 186, 228));
      filterGroup.add(onButton);
      onButton.setForeground(new Color(51, 51, 51));
      onButton.setText("On");
      onButton.setMaximumSize(new Dimension(50, 21));
      onButton.setMinimumSize(new Dimension(50, 21));
      onButton.setPreferredSize(new Dimension(50, 21));
      onButton.addActionListener(new BackActionListener(this));
      cardioFilterPanel.add(onButton);
      
      offButton.setBackground(new Color(143, 186, 228));
      filterGroup.add(offButton);
      offButton.setForeground(new Color(51, 51, 51));
      // Off is only the initial state; the saved footer value decides which radio button ends up
      // selected.
      offButton.setSelected(true);
      offButton.setText("Off");
      offButton.setMaximumSize(new Dimension(55, 21));
      offButton.setMinimumSize(new Dimension(55, 21));
      offButton.setPreferredSize(new Dimension(55, 21));
      offButton.addActionListener(new StartActionListener(this));
      cardioFilterPanel.add(offButton);
      
      settingsButton.setBackground(new Color(143, 186, 228));
      settingsButton.setForeground(new Color(51, 51, 51));
      settingsButton.setText("Settings...");
      settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
      settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
      settingsButton.setMaximumSize(new Dimension(100, 29));
      settingsButton.setMinimumSize(new Dimension(100, 29));
      settingsButton.setPreferredSize(new Dimension(100, 29));
      settingsButton.addActionListener(new ClearActionListener(this));
      cardioFilterPanel.add(settingsButton);
      
      bottomBar.add(cardioFilterPanel, BorderLayout.EAST);
      
      add(bottomBar);
      
      
      
      table = new StatisticsTable();
      tableScroll.setViewportView(table);
      table.addMouseListener(new CursorMouseListener(this));
      
      // The theme colors replace the fixed colors set above, so the final backgrounds come only
      // from the theme: fields get fieldBackground and the Settings, Go and Stop buttons get
      // buttonBackground.
      ThemeColors theme = mainFrame.theme;
      Color panelBackground = theme.panelBackground;
      Color fieldBackground = theme.fieldBackground;
      Color buttonBackground = theme.buttonBackground;
      
      this.setBackground(panelBackground);
      headerPanel.setBackground(panelBackground);
      topBar.setBackground(panelBackground);
      rangeBox.setBackground(fieldBackground);
      categoryBox.setBackground(fieldBackground);
      iconPanel.setBackground(panelBackground);
      infoButton.setBackground(panelBackground);
      dateRangePanel.setBackground(panelBackground);
      startMonthBox.setBackground(fieldBackground);
      startDayBox.setBackground(fieldBackground);
      startYearBox.setBackground(fieldBackground);
      toLabel.setBackground(panelBackground);
      endMonthBox.setBackground(fieldBackground);
      endDayBox.setBackground(fieldBackground);
      endYearBox.setBackground(fieldBackground);
      tablePanel.setBackground(panelBackground);
      tableScroll.setBackground(panelBackground);
      bottomBar.setBackground(panelBackground);
      noteBar.setBackground(panelBackground);
      noteLabel.setBackground(panelBackground);
      cardioFilterPanel.setBackground(panelBackground);
      cardioFilterLabel.setBackground(panelBackground);
      onButton.setBackground(panelBackground);
      offButton.setBackground(panelBackground);
      settingsButton.setBackground(buttonBackground);
      goButton.setBackground(buttonBackground);
      stopButton.setBackground(buttonBackground);
      filterBar.setBackground(panelBackground);
      stopPanel.setBackground(panelBackground);
      progressHolder.setBackground(panelBackground);
      
      table.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
      
      // This in-place sort happens once, so these field lists stay alphabetical for the life of
      // the panel; workoutFields keeps its declared order.
      Arrays.sort(cardioFields);
      Arrays.sort(nutritionFields);
      Arrays.sort(measurementFields);
      Arrays.sort(medicalFields);
      Arrays.sort(generalFields);
      
      // Years run from maxYear down to minYear, so index i holds year maxYear - i; the date code
      // below selects index maxYear - date.year for that reason. Example: with maxYear M, year M -
      // 2 sits at index 2.
      int yearCount = calendarUtil.maxYear - calendarUtil.minYear + 1;
      String[] years = new String[yearCount];
      for (int i = 0; i < yearCount; i++) {
         years[i] = Integer.toString(calendarUtil.maxYear - i);
      } // Generate list of years.
      startYearBox.setModel(new DefaultComboBoxModel(years));
      endYearBox.setModel(new DefaultComboBoxModel(years));
      // Gives fieldBox the list for "Measurements", the category selected above, so field and
      // category agree.
      fieldBox.setModel(new DefaultComboBoxModel(measurementFields));
      // RangeToggleListener stores every range selection in statusSection, so the saved range is
      // read before the default is selected.
      String savedRange = statusSection.defaultRange;
      // Index 2 is "Last 30 Days". It stays the default until the saved range is restored further
      // down.
      rangeBox.setSelectedIndex(2);
      categoryBox.setSelectedIndex(3);
      fieldBox.setSelectedIndex(0);
      
      // Synchronize date fields.
      CalendarDate date = statusSection.endData;
      // Month and year are selected before populateEndDays so the day list has the right length
      // for that month, and the day index is set only after the list exists; date.day must not
      // exceed the days in that month or setSelectedIndex throws IllegalArgumentException.
      endMonthBox.setSelectedIndex(date.month - 1);
      endYearBox.setSelectedIndex(calendarUtil.maxYear - date.year);
      populateEndDays();
      endDayBox.setSelectedIndex(date.day - 1);
      date = statusSection.startData;
      startMonthBox.setSelectedIndex(date.month - 1);
      startYearBox.setSelectedIndex(calendarUtil.maxYear - date.year);
      populateStartDays();
      startDayBox.setSelectedIndex(date.day - 1);
      
      // profileBox lists the group names known to the profile index; calculate loads the profiles
      // of whichever group is selected here.
      Vector names = this.dataManager.profileIndex.getGroupNames();
      profileBox.setModel(new DefaultComboBoxModel(names));
      // JComboBox.setSelectedItem ignores a value that is not in the list of a non-editable box,
      // so an unknown saved category or range keeps the defaults chosen above.
      categoryBox.setSelectedItem(statusSection.category);
      rangeBox.setSelectedItem(savedRange);
      // sortSelection writes "Y" when the cardio filter is on and an empty string when it is off,
      // so any other value also selects Off.
      if ("Y".equals(statusSection.footer)) {
         onButton.setSelected(true);
      } else {
         offButton.setSelected(true);
      }
      
      // Fetch category filter settings from profile.
      categoryFilter = statusSection.categoryFilter;
      // Create progress bar.
      progressBar = new ProgressBar();
      progressBar.start();
      progressHolder.add(progressBar, BorderLayout.CENTER);
      
      // Initialize refresh listener.
      refreshListener = new ProcessNextAction(this);
      
      // Initialize table info.
      table.setRowHeight(ROW_HEIGHT);
      tableModel = new StatisticsTableModel();
      table.setModel(tableModel);
      int col_count = tableModel.getColumnCount();
      TableColumnModel col_model = table.getColumnModel();
      TableColumn col = col_model.getColumn(col_count - 1);
      // Each column gets its own StatisticsCellRenderer instance.
      for (int i = 0; i < col_count; i++) {
         col = col_model.getColumn(i);
         col.setCellRenderer(new StatisticsCellRenderer());
      }
      // Column 0 carries the profile names and the two title rows, so it gets a wider fixed
      // minimum of 230.
      col = col_model.getColumn(0);
      col.setMinWidth(230);
      col.setPreferredWidth(230);
      // The table starts empty; only buildTable fills the model, after a run has gathered
      // profiles.
      tableModel.setRows(null, 0);
   } // End of StatisticsPanel constructor.
   
   /**
    * Like onFieldChanged, onCategoryChanged and onSortChanged, this only reruns buildTable on
    * profiles already gathered; it never starts a new run and does nothing while ready is false or
    * before calculate has created profiles.
    */
   final void onFilterChanged() {
      buildTable();
   }
   
   final void onFieldChanged() {
      buildTable();
   }
   
   /**
    * The filter returned by the dialog replaces categoryFilter once setVisible returns; it reaches
    * statusSection only when buildTable passes its guard and calls sortSelection.
    */
   final void editCardioFilter() {
      String title = "Cardio Filter";
      CardioFilterDialog fd = new CardioFilterDialog(mainFrame,
         dataManager, categoryFilter, title);
      fd.setVisible(true);
      // Save new filter settings.
      categoryFilter = fd.getFilter();
      buildTable();
   }
   
   /**
    * The four month and year handlers rebuild the matching day list, and a new
    * DefaultComboBoxModel selects its first item, so the day resets to 1 after any month or year
    * change.
    */
   final void onEndYearChanged() {
      populateEndDays();
   }
   
   final void onEndMonthChanged() {
      populateEndDays();
   }
   
   final void onStartYearChanged() {
      populateStartDays();
   }
   
   final void onStartMonthChanged() {
      populateStartDays();
   }
   
   /**
    * Rebuilds fieldBox from the selected category: Weight Training derives its list from the
    * exercise table on each call, while the other categories reuse the sorted arrays, with any
    * unmatched name falling back to generalFields.
    */
   final void updateFieldList() {
      String cat = (String) categoryBox.getSelectedItem();
      String[] list;
      if (cat.compareTo("Weight Training") == 0) {
         Vector names = dataManager.exerciseTable.getChildGroups(null, true);
         Vector muscles = dataManager.exerciseTable.getMuscleGroups();
         // Sized for every candidate, then cut to count once blank entries and entries containing
         // "--" are skipped. Example: 3 muscle groups, one of them a "--" line, plus 5 exercise
         // names give 7 + 2 + 5 = 14 fields.
         String[] fields = new String[muscles.size() + names.size()
            + workoutFields.length];
         int count = 0;
         for (int i = 0; i < workoutFields.length; i++, count++) {
            fields[count] = workoutFields[i];
         }
         Enumeration enumr = muscles.elements();
         while (enumr.hasMoreElements()) {
            String entry = enumr.nextElement().toString();
            entry = entry.trim();
            if ((entry.compareTo("") !=0) && (entry.indexOf("--") < 0)) {
               // The "MG. Total: " prefix marks a muscle-group total; the "E. Max: " prefix below
               // marks an exercise maximum, which buildTable keeps out of the total column.
               fields[count] = "MG. Total: " + entry;
               count++;
            }
         }
         for (enumr = names.elements(); enumr.hasMoreElements();) {
            String entry = enumr.nextElement().toString();
            entry = entry.trim();
            if ((entry.compareTo("")==0) || (entry.indexOf("--") >= 0))
               continue; // Ignore non-exercises.
            fields[count] = "E. Max: " + entry;
            count++;
         } // Maximum weight on exercise.
         list = new String[count];
         System.arraycopy(fields, 0, list, 0, count);
         Arrays.sort(list);
      } else {
         if (cat.compareTo("Cardiovascular") == 0) {
            list = cardioFields;
         } else if (cat.compareTo("Nutrition") ==0) {
            list = nutritionFields;
         } else if (cat.compareTo("Measurements") ==0) {
            list = measurementFields;
         } else if (cat.compareTo("Medical") ==0) {
            list = medicalFields;
         } else {
            list = generalFields;
         }
         // Sorting these arrays again leaves their order unchanged, because the constructor
         // already sorted them in place.
         Arrays.sort(list);
      }
     
      // Update field list.
      fieldBox.setModel(new DefaultComboBoxModel(list));
      // Every list here has at least one entry (generalFields has one, and workoutFields alone
      // gives seven), so index 0 always exists.
      fieldBox.setSelectedIndex(0);
   }
   
   final void onCategoryChanged() {
      buildTable();
   }
   
   final void onSortChanged() {
      buildTable();
   }
   
   /**
    * Each call makes a new 10 ms one-shot Timer that fires refreshListener once on the Swing event
    * thread; another step needs another call to this method.
    */
   final void scheduleRefresh() {
      refreshTimer = new Timer(10, refreshListener);

      refreshTimer.setRepeats(false);
      refreshTimer.start();
   }
   
   /**
    * Starts building one report per profile of the group chosen in profileBox. ProcessNextAction
    * builds one profile per timer step and enables the controls again when it is done.
    */
   final void calculate() {
      // today anchors both ends: the start comes from the range box, and the end is today unless
      // "Range Below" supplies an end date from the end boxes.
      CalendarDate today = CalendarUtil.today();
      startDate = resolveDateRange(today);
      endDate = allDataRange(today);
      // The group named in profileBox is loaded together with the main frame's current profile;
      // its size decides how many timer steps the run needs.
      profileNames = dataManager.profileIndex.loadGroups((String) profileBox.getSelectedItem(), mainFrame.currentProfile, false);
      profileCount = profileNames.size();
      index = 0;
      // ProcessNextAction reads the first name at once, so an empty group starts nothing.
      if (profileCount == 0) {
         return;
      }
      profiles = new Vector(profileCount);
      // Clearing ready makes every listener-driven buildTable call return early until the run sets
      // it again, so a half-filled profiles vector is never tabulated.
      ready = false;
      running = true;
      // Only the range, category, field, profile, sort and Go controls are disabled; the date
      // boxes, the cardio radio buttons, Settings and Stop stay usable during a run.
      rangeBox.setEnabled(false);
      categoryBox.setEnabled(false);
      fieldBox.setEnabled(false);
      profileBox.setEnabled(false);
      sortBox.setEnabled(false);
      goButton.setEnabled(false);
      scheduleRefresh();
   }
   
   /**
    * Saves the current category, dates, cardio choice and categoryFilter into statusSection, then
    * gathers one MetricStats per profile whose statistics map has the chosen key. A profile
    * without that key gets no row, which is what the note label at the bottom of the panel states.
    */
   private void sortSelection() {
      category = (String) categoryBox.getSelectedItem();
      field = (String) fieldBox.getSelectedItem();
      String sort = (String) sortBox.getSelectedItem();
      cardioOn = onButton.isSelected();
      statusSection.category = category;
      statusSection.startData = startDate;
      statusSection.endData = endDate;
      statusSection.footer = cardioOn ? "Y" : "";
      statusSection.categoryFilter = categoryFilter;
      selectedStats = new Vector(profiles.size());
      for (Enumeration enumr = profiles.elements(); enumr.hasMoreElements(); ) {
         ReportBuilder report = (ReportBuilder) enumr.nextElement();
         // The key joins the two names with no separator, e.g. "Nutrition" and "Total Fat" give
         // "NutritionTotal Fat".
         String key = category + field;
         MetricStats stats = (MetricStats) report.statistics.get(key);
         if (stats != null) selectedStats.add(stats);
      }
      selectedStats.trimToSize();
      
      // Sort characteristics by specified order.
      if (sort.equals("Sort by # Entries")) {
         Collections.sort(selectedStats, new CountComparator());
      } else if (sort.equals("Sort by Minimum")) {
         Collections.sort(selectedStats, new MinComparator());
      } else if (sort.equals("Sort by Maximum")) {
         Collections.sort(selectedStats, new MaxComparator());
      } else if (sort.equals("Sort by Average")) {
         Collections.sort(selectedStats, new AverageComparator());
      } else if (sort.equals("Sort by Total")) {
         Collections.sort(selectedStats, new TotalComparator());
      } else {
         Collections.sort(selectedStats, new ChangeComparator());
      }
   }
   
   /**
    * Produces two title rows, then one row per MetricStats that has data, then an optional blank
    * row and a "Group Total:" row. The local rowCount shadows the field and is copied to it only
    * at the end.
    */
   final void buildTable() {
      if (ready != true || profiles == null) {
         return;
      }
      sortSelection();
      // Place table in top, left corner.
      tableScroll.getHorizontalScrollBar().setValue(0);
      tableScroll.getVerticalScrollBar().setValue(0);
      // A fresh array on every call means the model and printTable never see cells from an earlier
      // build; cells left unset stay null, as column 6 does outside the general numeric branch.
      rows = new String[MAX_ROWS][];
      for (int i = 0; i < MAX_ROWS; i++) {
         rows[i] = new String[COLUMN_COUNT];
      }
      int rowCount = 0;
      clearRow(rows[0]);
      String[] strings = rows[0];
      CalendarUtil calendarUtil = this.calendarUtil;
      String string = CalendarUtil.formatDate(startDate);
      // Row 0 shows the range as the start date, " to ", then the end date, both through
      // formatDate.
      strings[0] = string + " to " + CalendarUtil.formatDate(endDate);
      rowCount++;
      clearRow(rows[1]);
      String[] strings2 = rows[1];
      String category = this.category + "::" + field;
      // Row 1 shows the category and field in capitals, e.g. "NUTRITION::TOTAL FAT".
      strings2[0] = category.toUpperCase();
      rowCount++;
      // "-" fills columns 1 to 5 so a shown row marks every cell its field's branch leaves unset;
      // column 6 is not prefilled.
      String value = "-";
      double groupTotal = 0.0;

      for (Enumeration enumr = selectedStats.elements(); enumr
         .hasMoreElements();) { // For each data set from each profile,
         MetricStats stats = (MetricStats) enumr.nextElement();
         rows[rowCount][0] = stats.name;
         rows[rowCount][1] = value;
         rows[rowCount][2] = value;
         rows[rowCount][3] = value;
         rows[rowCount][4] = value;
         rows[rowCount][5] = value;
         if (stats == null)
            continue; // If not, continue with next profile.
         // A profile without data does not advance rowCount, so the next profile overwrites these
         // "-" cells and no row appears for the empty one.
         if (stats.hasData != true) continue;
         
         // Column 1 is the entry count, shown with two decimal places like the other numbers.
         rows[rowCount][1] = DoubleParser.formatValue(
            stats.count, 2);
         // Duration fields show all four values through formatTime with false, and each total is
         // added to groupTotal.
         if (field.equals("Total Time")
            || field.startsWith("Equipment (Time)")) {
            rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, false);
            rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, false);
            rows[rowCount][4] = calendarUtil.formatTime(stats.average, false);
            rows[rowCount][5] = calendarUtil.formatTime(stats.total, false);
            groupTotal += stats.total;
         } else if (field.equals("Pace")) { // Convert value seconds to minutes and seconds format.
            rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, false);
            rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, false);
            rows[rowCount][4] = calendarUtil.formatTime(stats.average, false);
         } else if (field.equals("Start Time")) {
            rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, true);
            rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, true);
            rows[rowCount][4] = calendarUtil.formatTime(stats.average, true);
         } else if (field.equals("Difficulty")
            || field.equals("Workout Rating")
            || field.equals("Weather")
            || field.equals("Wind Speed")) {
            rows[rowCount][2] = (String) valueLabels.get(field
               + (int) stats.minimum);
            rows[rowCount][3] = (String) valueLabels.get(field
               + (int) stats.maximum);
            rows[rowCount][4] = (String) valueLabels.get(field
               + (int) stats.average);
         } else if (field.indexOf("Count") >= 0) {
            rows[rowCount][5] = DoubleParser.formatValue(
               stats.total, 2);
            groupTotal += stats.total;
         } else {
            rows[rowCount][2] = DoubleParser.formatValue(
               stats.minimum, 2);
            rows[rowCount][3] = DoubleParser.formatValue(
               stats.maximum, 2);
            rows[rowCount][4] = DoubleParser.formatValue(
               stats.average, 2);
            rows[rowCount][6] = DoubleParser.formatValue(
               stats.percentChange, 2);
            // The total column is filled only outside Measurements and Medical and for field names
            // that do not start with Average, Maximum, E. Max, Temperature, Incline or Cadence.
            // Example: Nutrition "Total Protein" gets a total, while Measurements "Weight" does
            // not.
            if (!(this.category.equals("Measurements")
               || this.category.equals("Medical")
               || field.startsWith("Average")
               || field.startsWith("Maximum")
               || field.startsWith("E. Max")
               || field.startsWith("Temperature")
               || field.startsWith("Incline") || field
               .startsWith("Cadence"))) {
               rows[rowCount][5] = DoubleParser
                  .formatValue(stats.total, 2);
               groupTotal += stats.total;
            }
         }
         rowCount++;
         // Trace with MAX_ROWS 1000: the loop stops once rowCount reaches 998, leaving index 998
         // for the blank row and 999 for the group total, so writes stay inside the array.
         if (rowCount >= MAX_ROWS - 2) {
            break;
         } // Limit rows, making room for total.
      } // Get data for each profile.
      // A group total of zero or less adds no rows; Pace, Start Time and coded fields never add to
      // groupTotal, so they never get a total row.
      if (groupTotal > 0.0) {
         clearRow(rows[rowCount]);
         rowCount++;
         rows[rowCount][0] = "Group Total:";
         // A field with "Time" in its name shows the sum as a time; of these, only the Total Time
         // and Equipment (Time) branches add to groupTotal.
         if (field.indexOf("Time") >= 0) {
            rows[rowCount][5] = calendarUtil.formatTime(groupTotal,
               false);
         } else {
            rows[rowCount][5] = DoubleParser.formatValue(
               groupTotal, 2);
         }
         rowCount++;
      }
      this.rowCount = rowCount;
      // The model receives the whole array along with the count of filled rows, and the same array
      // stays in rows for printTable.
      tableModel.setRows(rows, rowCount);
   }
   
   /**
    * Sets every cell to an empty string so the title rows and the blank separator show nothing
    * instead of null.
    */
   private static void clearRow(String[] row) {
      for (int j = 0; j < row.length; j++) {
         row[j] = "";
      }
   } // End of clearRow.
   
   /**
    * Each fixed range subtracts one less than its length so today is included: "Last 7 Days"
    * starts at today minus 6, seven days in all. Text that matches no branch keeps the 30-day
    * default.
    */
   final CalendarDate resolveDateRange(CalendarDate today) {
      CalendarDate start = calendarUtil.minusDays(today, 29); // 30 days.
      String range = (String) rangeBox.getSelectedItem();
      if (range.compareTo("Last 7 Days") ==0) { // 7 days.
         start = calendarUtil.minusDays(today, 6);
      } else if (range.compareTo("Last 14 Days") ==0) {
         start = calendarUtil.minusDays(today, 13);
      } else if (range.compareTo("Last 30 Days") ==0) {
         start = calendarUtil.minusDays(today, 29);
      } else if (range.compareTo("Last 3 Months") ==0) {
         start = calendarUtil.minusDays(today, 89);
      } else if (range.compareTo("Last 6 Months") ==0) {
         start = calendarUtil.minusDays(today, 179);
      } else if (range.compareTo("Last Year") ==0) {
         start = calendarUtil.minusDays(today, 364);
      } else if (range.compareTo("Range Below") ==0) { // Start date.
         int month = startMonthBox.getSelectedIndex() + 1;
         int day = startDayBox.getSelectedIndex() + 1;
         // Integer.parseInt throws NumberFormatException on null as well as on bad text, so an
         // empty year box falls back to the current year.
         int year = calendarUtil.currentYear;
         try {
            year = Integer.parseInt((String) startYearBox
               .getSelectedItem());
         } catch (NumberFormatException nfe) {
         }
         // Month and day come from list indexes, and the day list was built for that month and
         // year by populateStartDays, so the day is within that month if the year box has not
         // changed since.
         start = calendarUtil.makeDate(month, day, year);
      }
      return start;
   }
   
   /**
    * Returns the end of the range: a new CalendarDate copied from the given date for the fixed
    * ranges, or a date built from the end boxes for "Range Below".
    */
   final CalendarDate allDataRange(CalendarDate date) {
      CalendarDate start = new CalendarDate(date);
      String range = (String) rangeBox.getSelectedItem();
      if (range.compareTo("All Data") ==0) { // All days.
         String string = dataManager.profileTable.getEarliestDate();
         if (string != null) {
            start = calendarUtil.parseDate(string);
         }
      } else if (range.compareTo("Range Below") ==0) { // End date.
         int month = endMonthBox.getSelectedIndex() + 1;
         int day = endDayBox.getSelectedIndex() + 1;
         // The end year follows the same fallback to the current year as the start year.
         int year = calendarUtil.currentYear;
         try {
            year = Integer.parseInt((String) endYearBox.getSelectedItem());
         } catch (NumberFormatException nfe) {}
         start = calendarUtil.makeDate(month, day, year);
      }
      return start;
   }
   
   /**
    * Fills startDayBox with "1" up to the day count calendarUtil.dayCount gives for the first of
    * the selected month and year. The new model selects "1", so callers that restore a saved day
    * must set it after this call, as the constructor does.
    */
   private void populateStartDays() {
      int month = startMonthBox.getSelectedIndex() + 1;
      int year = calendarUtil.currentYear;
      try {
         year = Integer.parseInt((String) startYearBox.getSelectedItem());
      } catch (NumberFormatException nfe) {
      }
      CalendarDate date = calendarUtil.makeDate(month, 1, year);
      // The current year stands in whenever the year box has no parseable selection, so the list
      // still gets a valid length.
      int dayCount = calendarUtil.dayCount(date);
      String[] days = new String[dayCount];
      for (int i = 0; i < dayCount; i++) {
         days[i] = new String("" + (i + 1));
      } // Generate list of days.
      startDayBox.setModel(new DefaultComboBoxModel(days));
   }
   
   /**
    * Mirrors populateStartDays for the end boxes, with the same reset of the selected day to "1".
    */
   private void populateEndDays() {
      int month = endMonthBox.getSelectedIndex() + 1;
      int year = calendarUtil.currentYear;
      try {
         year = Integer.parseInt((String) endYearBox.getSelectedItem());
      } catch (NumberFormatException nfe) {
      }
      CalendarDate date = calendarUtil.makeDate(month, 1, year);
      int dayCount = calendarUtil.dayCount(date);
      String[] days = new String[dayCount];
      for (int i = 0; i < dayCount; i++) {
         days[i] = new String("" + (i + 1));
      } // Generate list of days.
      endDayBox.setModel(new DefaultComboBoxModel(days));
   }
   
   /** Copy selected rows in table to clipboard, using HTML
    * table format. */
   public final void copySelectedRows() {
      // The selected view row indexes are used directly as indexes into the copied rows.
      int[] indexes = table.getSelectedRows();
      if (indexes.length <= 0) {
         return;
      }
      
      int columnCount = tableModel.getColumnCount();
      String[][] displayed = null;
      StatisticsTableModel model = tableModel;
      // Copies the model's rows cell by cell into displayed, casting each cell to String; nothing
      // is copied when the model has no rows.
      if (model.rows != null) {
         displayed = new String[model.rows.length][];
         int columnCount2 = model.getColumnCount();
         for (int i = 0; i < model.rows.length; i++) {
            displayed[i] = new String[columnCount2];
            for (int j = 0; j < columnCount2; j++) {
               displayed[i][j] = (String) model.rows[i][j];
            }
         }
      }
      if (displayed != null) {
         // A new SettingsStore labelled "Statistics Table Rows" replaces mainFrame.settings, and
         // the paste menu item is renamed from that label further down.
         mainFrame.settings = new SettingsStore();
         mainFrame.settings.label = "Statistics Table Rows";
         
         // Step 1: Declare table.
         String output = "<html><body><table COLS=" + columnCount + ">";
         
         // Step 2: Copy column names.
         output = output + "<tr>";
         // The header row takes its cell text from the model's column names, so it matches the
         // table the user sees.
         for (int j = 0; j < columnCount; j++) {
            output = output + "<td>"
               + tableModel.getColumnName(j) + "</td>";
         }
         output = output + "</tr>";
         
         // Step 3: Copy data.
         for (int i = 0; i < indexes.length; i++) {
            output = output + "<tr>";
            for (int j = 0; j < columnCount; j++) {
               // Each selected row is written in full, every column from the model in order, one
               // HTML cell per column.
               output = output + "<td>"
                  + displayed[indexes[i]][j] + "</td>";
            }
            output = output + "</tr>";
         }
         
         // Step 4: Close table.
         output = output + "</table></body></html>";
         mainFrame.updatePasteItem("Paste "
            + mainFrame.settings.label, true, false);
      
         // Send selection text to clipboard.
         Clipboard clipboard = Toolkit.getDefaultToolkit()
            .getSystemClipboard();
         // StringSelection offers the HTML markup as plain string data, not under an HTML data
         // flavor.
         StringSelection contents = new StringSelection(output);
         try {
            // Any exception from setContents is caught and dropped, so a failed copy shows no
            // message.
            clipboard.setContents(contents, null);
         } catch (Exception e) {
         }
      }
   }
   
   /** Print contents of table. */
   public final void printTable() {
      // Column widths for printing are fixed.
      int[] widths = new int[] {
         35, 10, 15, 15, 15, 15, 15
      };
      // rowIndex runs on across pages, so each page picks up at the first row the previous page
      // did not print.
      int rowIndex = 0;
      // Each page holds two header lines before the rows.
      int pageCount = Math.max(1, (rowCount + ROWS_PER_PAGE - 3) / (ROWS_PER_PAGE - 2));
      // Worked example: 130 rows give 3 pages and 124 rows give 2. With no rows there is still one page
      // holding just the header, and rows is never read.
      JTextArea[] pages = new JTextArea[pageCount];
      
      // Create column header that gets reprinted on each page.
      String header = "PROFILE                            ENTRIES"
         + "   MIN.           MAX.           AVG.           TOTAL          % CHANGE\n\n";
      // Print pages.
      for (int pageNum = 0; pageNum < pageCount; pageNum++) {
         int lineCount = 0;
         // One JTextArea per page, with fixed page bounds and a 9-point Courier font; the
         // monospaced font keeps the padded columns lined up.
         pages[pageNum] = new JTextArea();
         pages[pageNum].setBounds(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
         pages[pageNum].setFont(new Font("Courier", Font.PLAIN, 9));
         String text = header;
         lineCount = 2;
         
         // Format text for display and print.
         for (; (lineCount < ROWS_PER_PAGE) && (rowIndex < rowCount);
            lineCount++, rowIndex++) {
            // Line up columns.
            for (int col = 0; col < COLUMN_COUNT; col++) {
               // Null cells, such as column 6 in most rows, print as blanks.
               String output = rows[rowIndex][col];
               if (output == null) {
                  output = "";
               }
               for (int i = output.length(); i < widths[col]; i++) {
                  output = output + " ";
               }
               // Each cell is padded to its column width, cut to width - 2, then followed by two
               // spaces, so every column takes exactly its width and the seven widths total 120
               // characters. Example: a 40-character name in the 35-wide column keeps its first 33
               // characters.
               text = text + output.substring(0, widths[col] - 2) + "  ";
            }
            text = text + "\n";
         }
         // Blank lines fill the page up to ROWS_PER_PAGE lines, so the page number falls at the
         // same place on every page, the last one included.
         for (int n = lineCount; n < ROWS_PER_PAGE; n++) {
            text = text + "\n";
         }
         text = text + "\n                                                     "
            + "Page " + (pageNum + 1) + "\n";
         pages[pageNum].setText(text);
      }
      
      // Print targets.
      ComponentPagePrinter printTarget = new ComponentPagePrinter(pages, pageCount);
      // Both wrappers receive the same page count as the pages array, so the print job sees one
      // page per text area.
      PageableDocument pageableTarget = new PageableDocument(printTarget, pageCount);
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setJobName("D1");
      try {
         // A NullPointerException from setPageable is caught, and the print dialog still opens
         // afterwards.
         job.setPageable(pageableTarget);
      } catch (NullPointerException npe) { }
      // Nothing prints if the dialog is cancelled, and print failures are reported in a message.
      if (job.printDialog()) {
         try {
            job.print();
         } catch (PrinterException pe) {
            new ConfirmDialog2(mainFrame, "Error Message", false, "<html><b>" + pe + "</b></html>").setVisible(true);
         }
      }
   }
   
   /**
    * Builds the menu only when MouseUtil reports a popup trigger; it has one item, "Copy Selected
    * Rows", and opens at the point MouseUtil returns, relative to the table.
    */
   final void showPopup(MouseEvent e) {
      JPopupMenu popup = new JPopupMenu();
      if (MouseUtil.isPopupTrigger(e)) {
         Point pt = MouseUtil.getPoint(e);
         JMenuItem mi;
         mi = new JMenuItem("Copy Selected Rows");
         mi.addActionListener(new MenuActionListener(this));
         mi.setEnabled(true);
         popup.add(mi);
         
         // Set theme colors.
         Color menuBackground = mainFrame.theme.panelBackground;
         // The popup and its item take the theme's panel color so the menu matches the rest of the
         // panel.
         popup.setBackground(menuBackground);
         mi.setBackground(menuBackground);
         popup.show(table, pt.x, pt.y);
      }
   }
} // End of StatisticsPanel
