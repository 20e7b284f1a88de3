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
 * Panel that compares one statistic across every profile for a date range. It lists entries,
 * minimum, maximum, average, total and percent change per profile with a group total, and lets
 * rows be copied or printed.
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
    * MAX_ROWS counts the two heading rows and the separator and group total rows as well as
    * profile rows.
    */
   private final int MAX_ROWS = 1000;
   private final int COLUMN_COUNT = 7;
   private final int ROW_HEIGHT = 17;
   /**
    * ROWS_PER_PAGE includes the two header lines printed at the top of each page.
    */
   private final int ROWS_PER_PAGE = 64;
   private final int PAGE_WIDTH = 612;
   private final int PAGE_HEIGHT = 792;
   
   private String[] workoutFields = {
      "Start Time", "Total Time", "Workout Rating", "Difficulty",
      "Total Calories", "Total Water", "Temperature" };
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
   private String[][] rows = null;
   private int rowCount = 0;
   StatisticsTable table;
   StatisticsTableModel tableModel = null;
   private Hashtable valueLabels = null;
   CategoryFilter categoryFilter = null;
   Vector profiles = null;
   private Vector selectedStats = null;
   Vector profileNames = null;
   CalendarDate anchorDate = null;
   CalendarDate startDate = null;
   CalendarDate endDate = null;
   private String category = null;
   private String field = null;
   ProgressBar progressBar = null;
   private Timer refreshTimer = null;
   private ProcessNextAction refreshListener = null;
   int profileCount = 0;
   int index = 0;
   boolean running = false;
   boolean cardioOn = false;
   boolean sortEnabled = true;
   boolean ready = false;
   
   public StatisticsPanel(MainFrame2 mainFrame, DataManager dataManager, NutritionProfile profile) {
      this.mainFrame = mainFrame;
      this.dataManager = dataManager;
      numberFormat = new DoubleParser();
      calendarUtil = new CalendarUtil();
      statusSection = profile.userPreferences.statusSection;
      // Keys are a field name followed by its stored integer code, e.g. "Weather5" gives "Sunny".
      valueLabels = new Hashtable();
      valueLabels.put("Difficulty1", "Easy");
      valueLabels.put("Difficulty2", "Moderate");
      valueLabels.put("Difficulty3", "Hard");
      valueLabels.put("Workout Rating1", "Poor");
      valueLabels.put("Workout Rating2", "Good");
      valueLabels.put("Workout Rating3", "Excellent");
      valueLabels.put("Competition1", "No");
      valueLabels.put("Competition2", "Yes");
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
      StatisticsPanel pnl = this;
      
      filterGroup = new ButtonGroup();
      pnl.headerPanel = new JPanel();
      pnl.topBar = new JPanel();
      pnl.filterBar = new JPanel();
      pnl.rangeBox = new JComboBox();
      pnl.categoryBox = new JComboBox();
      pnl.fieldBox = new JComboBox();
      pnl.profileBox = new JComboBox();
      pnl.sortBox = new JComboBox();
      pnl.goButton = new JButton();
      pnl.iconPanel = new JPanel();
      pnl.infoButton = new JButton();
      pnl.dateRangePanel = new JPanel();
      pnl.startMonthBox = new JComboBox();
      pnl.startDayBox = new JComboBox();
      pnl.startYearBox = new JComboBox();
      pnl.toLabel = new JLabel();
      pnl.endMonthBox = new JComboBox();
      pnl.endDayBox = new JComboBox();
      pnl.endYearBox = new JComboBox();
      pnl.tablePanel = new JPanel();
      pnl.tableScroll = new JScrollPane();
      pnl.bottomBar = new JPanel();
      pnl.noteBar = new JPanel();
      pnl.noteLabel = new JLabel();
      pnl.stopPanel = new JPanel();
      pnl.progressHolder = new JPanel();
      pnl.stopButton = new JButton();
      pnl.cardioFilterPanel = new JPanel();
      pnl.cardioFilterLabel = new JLabel();
      pnl.onButton = new JRadioButton();
      pnl.offButton = new JRadioButton();
      pnl.settingsButton = new JButton();
      
      pnl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      // The 32767 widths let BoxLayout stretch the panel and its bars across the full width, while
      // fixed heights keep each bar to one line.
      pnl.setPreferredSize(new Dimension(32767, 32767));
      pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
      
      pnl.headerPanel.setBackground(new Color(153, 204, 255));
      pnl.headerPanel.setMaximumSize(new Dimension(32767, 60));
      pnl.headerPanel.setMinimumSize(new Dimension(10, 60));
      pnl.headerPanel.setPreferredSize(new Dimension(32767, 60));
      // The header splits into two equal rows: the filter bar above the date range.
      pnl.headerPanel.setLayout(new GridLayout(2, 1));
      
      pnl.topBar.setBackground(new Color(143, 186, 228));
      pnl.topBar.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      pnl.topBar.setMaximumSize(new Dimension(32767, 28));
      pnl.topBar.setMinimumSize(new Dimension(10, 28));
      pnl.topBar.setPreferredSize(new Dimension(32767, 28));
      pnl.topBar.setLayout(new BorderLayout());
      
      pnl.filterBar.setForeground(new Color(51, 51, 51));
      pnl.filterBar.setMaximumSize(new Dimension(32767, 30));
      pnl.filterBar.setMinimumSize(new Dimension(545, 30));
      pnl.filterBar.setPreferredSize(new Dimension(545, 30));
      pnl.filterBar.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      
      pnl.rangeBox.setForeground(new Color(51, 51, 51));
      pnl.rangeBox.setModel(new DefaultComboBoxModel(new String[] {
         "Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months",
         "Last 6 Months", "Last Year", "Range Below" }));
      pnl.rangeBox.setToolTipText("Specifies date range to include in table.");
      pnl.rangeBox.setMaximumSize(new Dimension(125, 28));
      pnl.rangeBox.setMinimumSize(new Dimension(125, 28));
      pnl.rangeBox.setPreferredSize(new Dimension(125, 28));
      pnl.rangeBox.addActionListener(new RangeToggleListener(pnl));
      pnl.filterBar.add(pnl.rangeBox);
      
      pnl.categoryBox.setForeground(new Color(51, 51, 51));
      pnl.categoryBox.setModel(new DefaultComboBoxModel(new String[] {
         "Nutrition", "Weight Training", "Cardiovascular", "Measurements",
         "Medical", "General" }));
      pnl.categoryBox.setSelectedIndex(3);
      pnl.categoryBox.setToolTipText("Specifies the category or categories to be included in the statistics table.");
      pnl.categoryBox.setMaximumSize(new Dimension(135, 28));
      pnl.categoryBox.setMinimumSize(new Dimension(135, 28));
      pnl.categoryBox.setPreferredSize(new Dimension(135, 28));
      pnl.categoryBox.addActionListener(new HelpActionListener(pnl));
      pnl.filterBar.add(pnl.categoryBox);
      
      pnl.fieldBox.setForeground(new Color(51, 51, 51));
      pnl.fieldBox.setToolTipText("Specifies data field to graph.");
      pnl.fieldBox.setAutoscrolls(true);
      pnl.fieldBox.setMaximumSize(new Dimension(165, 28));
      pnl.fieldBox.setMinimumSize(new Dimension(165, 28));
      pnl.fieldBox.setPreferredSize(new Dimension(165, 28));
      pnl.fieldBox.addActionListener(new FieldChangeListener(pnl));
      pnl.filterBar.add(pnl.fieldBox);
      
      pnl.profileBox.setForeground(new Color(51, 51, 51));
      pnl.profileBox.setMaximumRowCount(16);
      pnl.profileBox.setMaximumSize(new Dimension(150, 28));
      pnl.profileBox.setMinimumSize(new Dimension(150, 28));
      pnl.profileBox.setPreferredSize(new Dimension(150, 28));
      pnl.filterBar.add(pnl.profileBox);
      
      pnl.sortBox.setForeground(new Color(51, 51, 51));
      pnl.sortBox.setModel(new DefaultComboBoxModel(new String[] {
         "Sort by Total", "Sort by % Change", "Sort by Minimum", "Sort by Maximum",
         "Sort by Average", "Sort by # Entries", " " }));
      pnl.sortBox.setToolTipText("Specifies the category or categories to be included in the statistics table.");
      pnl.sortBox.setMaximumSize(new Dimension(150, 28));
      pnl.sortBox.setMinimumSize(new Dimension(150, 28));
      pnl.sortBox.setPreferredSize(new Dimension(150, 28));
      pnl.sortBox.addActionListener(new SortChangeListener(pnl));
      pnl.filterBar.add(pnl.sortBox);
      
      pnl.goButton.setBackground(new Color(143, 186, 228));
      pnl.goButton.setForeground(new Color(51, 51, 51));
      pnl.goButton.setText("Go");
      pnl.goButton.setToolTipText("Start process to calculate group statistics.");
      pnl.goButton.setAlignmentX(0.5F);
      pnl.goButton.setHorizontalTextPosition(SwingConstants.CENTER);
      pnl.goButton.setMargin(new Insets(0, 0, 0, 0));
      pnl.goButton.setMaximumSize(new Dimension(65, 28));
      pnl.goButton.setMinimumSize(new Dimension(65, 28));
      pnl.goButton.setPreferredSize(new Dimension(65, 28));
      pnl.goButton.addActionListener(new ButtonActionListener(pnl));
      pnl.filterBar.add(pnl.goButton);
      
      pnl.topBar.add(pnl.filterBar, BorderLayout.CENTER);
      
      pnl.iconPanel.setBackground(new Color(143, 186, 228));
      pnl.iconPanel.setMaximumSize(new Dimension(16, 30));
      pnl.iconPanel.setMinimumSize(new Dimension(16, 30));
      pnl.iconPanel.setPreferredSize(new Dimension(16, 30));
      pnl.iconPanel.setLayout(new BorderLayout());
      
      pnl.infoButton.setBackground(new Color(143, 186, 228));
      pnl.infoButton.setIcon(new InfoButtonIcon());
      pnl.infoButton.setBorder(null);
      pnl.infoButton.setBorderPainted(false);
      pnl.infoButton.setContentAreaFilled(false);
      pnl.infoButton.setFocusPainted(false);
      pnl.infoButton.setMargin(new Insets(0, 0, 0, 0));
      pnl.infoButton.setPressedIcon(new InfoButtonActiveIcon());
      pnl.infoButton.setRequestFocusEnabled(false);
      pnl.infoButton.setRolloverIcon(new InfoButtonActiveIcon());
      pnl.infoButton.setVerticalAlignment(SwingConstants.TOP);
      pnl.infoButton.addActionListener(new InfoActionListener(pnl));
      pnl.iconPanel.add(pnl.infoButton, BorderLayout.CENTER);
      
      pnl.topBar.add(pnl.iconPanel, BorderLayout.EAST);
      
      pnl.headerPanel.add(pnl.topBar);
      
      pnl.dateRangePanel.setBackground(new Color(143, 186, 228));
      pnl.dateRangePanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      pnl.dateRangePanel.setForeground(new Color(51, 51, 51));
      pnl.dateRangePanel.setMaximumSize(new Dimension(32767, 30));
      pnl.dateRangePanel.setMinimumSize(new Dimension(180, 30));
      pnl.dateRangePanel.setPreferredSize(new Dimension(180, 30));
      pnl.dateRangePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      
      pnl.startMonthBox.setForeground(new Color(51, 51, 51));
      pnl.startMonthBox.setModel(new DefaultComboBoxModel(new String[] {
         "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      pnl.startMonthBox.setToolTipText("Specifies starting date.");
      pnl.startMonthBox.setMaximumSize(new Dimension(75, 28));
      pnl.startMonthBox.setMinimumSize(new Dimension(75, 28));
      pnl.startMonthBox.setPreferredSize(new Dimension(75, 28));
      pnl.startMonthBox.addActionListener(new StartMonthChangeListener(pnl));
      pnl.dateRangePanel.add(pnl.startMonthBox);
      
      pnl.startDayBox.setForeground(new Color(51, 51, 51));
      pnl.startDayBox.setToolTipText("Specifies starting date.");
      pnl.startDayBox.setMaximumSize(new Dimension(65, 28));
      pnl.startDayBox.setMinimumSize(new Dimension(65, 28));
      pnl.startDayBox.setPreferredSize(new Dimension(65, 28));
      pnl.startDayBox.addActionListener(new NoOpActionListener(pnl));
      pnl.dateRangePanel.add(pnl.startDayBox);
      
      pnl.startYearBox.setForeground(new Color(51, 51, 51));
      pnl.startYearBox.setToolTipText("Specifies starting date.");
      pnl.startYearBox.setMaximumSize(new Dimension(80, 28));
      pnl.startYearBox.setMinimumSize(new Dimension(80, 28));
      pnl.startYearBox.setPreferredSize(new Dimension(80, 28));
      pnl.startYearBox.addActionListener(new StartYearChangeListener(pnl));
      pnl.dateRangePanel.add(pnl.startYearBox);
      
      pnl.toLabel.setBackground(new Color(143, 186, 228));
      pnl.toLabel.setForeground(new Color(51, 51, 51));
      pnl.toLabel.setHorizontalAlignment(SwingConstants.CENTER);
      pnl.toLabel.setText("To:");
      pnl.toLabel.setMaximumSize(new Dimension(80, 16));
      pnl.toLabel.setMinimumSize(new Dimension(80, 16));
      pnl.toLabel.setPreferredSize(new Dimension(80, 16));
      pnl.dateRangePanel.add(pnl.toLabel);
      
      pnl.endMonthBox.setForeground(new Color(51, 51, 51));
      pnl.endMonthBox.setModel(new DefaultComboBoxModel(new String[] {
         "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      pnl.endMonthBox.setToolTipText("Specifies ending date.");
      pnl.endMonthBox.setMaximumSize(new Dimension(75, 28));
      pnl.endMonthBox.setMinimumSize(new Dimension(75, 28));
      pnl.endMonthBox.setPreferredSize(new Dimension(75, 28));
      pnl.endMonthBox.addActionListener(new EditActionListener(pnl));
      pnl.dateRangePanel.add(pnl.endMonthBox);
      
      pnl.endDayBox.setForeground(new Color(51, 51, 51));
      pnl.endDayBox.setToolTipText("Specifies ending date.");
      pnl.endDayBox.setMaximumSize(new Dimension(65, 28));
      pnl.endDayBox.setMinimumSize(new Dimension(65, 28));
      pnl.endDayBox.setPreferredSize(new Dimension(65, 28));
      pnl.endDayBox.addActionListener(new NoOpActionListener(pnl));
      pnl.dateRangePanel.add(pnl.endDayBox);
      
      pnl.endYearBox.setForeground(new Color(51, 51, 51));
      pnl.endYearBox.setToolTipText("Specifies ending date.");
      pnl.endYearBox.setMaximumSize(new Dimension(80, 28));
      pnl.endYearBox.setMinimumSize(new Dimension(80, 28));
      pnl.endYearBox.setPreferredSize(new Dimension(80, 28));
      pnl.endYearBox.addActionListener(new DeleteActionListener(pnl));
      pnl.dateRangePanel.add(pnl.endYearBox);
      
      pnl.headerPanel.add(pnl.dateRangePanel);
      
      pnl.add(pnl.headerPanel);
      
      pnl.tablePanel.setBackground(new Color(153, 204, 255));
      pnl.tablePanel.setMinimumSize(new Dimension(100, 50));
      pnl.tablePanel.setPreferredSize(new Dimension(32767, 32767));
      pnl.tablePanel.setLayout(new BorderLayout());
      
      pnl.tableScroll.setBackground(new Color(143, 186, 228));
      pnl.tableScroll.setBorder(null);
      pnl.tableScroll.setForeground(new Color(51, 51, 51));
      
      pnl.tablePanel.add(pnl.tableScroll, BorderLayout.CENTER);
      
      pnl.add(pnl.tablePanel);
      
      pnl.bottomBar.setBackground(new Color(143, 186, 228));
      pnl.bottomBar.setMaximumSize(new Dimension(32767, 30));
      pnl.bottomBar.setMinimumSize(new Dimension(100, 30));
      pnl.bottomBar.setPreferredSize(new Dimension(32767, 30));
      pnl.bottomBar.setLayout(new BorderLayout());
      
      pnl.noteBar.setBackground(new Color(143, 186, 228));
      pnl.noteBar.setMaximumSize(new Dimension(360, 21));
      pnl.noteBar.setMinimumSize(new Dimension(360, 21));
      pnl.noteBar.setPreferredSize(new Dimension(360, 21));
      pnl.noteBar.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 8));
      
      pnl.noteLabel.setBackground(new Color(143, 186, 228));
      pnl.noteLabel.setForeground(new Color(51, 51, 51));
      pnl.noteLabel.setIcon(new InfoIcon(14, 14, -2));
      pnl.noteLabel.setText("Table only includes users who recorded specified data.\n\n\n\n\n");
      pnl.noteLabel.setVerticalAlignment(SwingConstants.TOP);
      pnl.noteLabel.setIconTextGap(6);
      pnl.noteLabel.setMaximumSize(new Dimension(365, 16));
      pnl.noteLabel.setMinimumSize(new Dimension(365, 16));
      pnl.noteLabel.setPreferredSize(new Dimension(365, 16));
      pnl.noteBar.add(pnl.noteLabel);
      
      pnl.bottomBar.add(pnl.noteBar, BorderLayout.WEST);
      
      pnl.stopPanel.setBackground(new Color(143, 186, 228));
      pnl.stopPanel.setMaximumSize(new Dimension(500, 30));
      pnl.stopPanel.setMinimumSize(new Dimension(50, 30));
      pnl.stopPanel.setPreferredSize(new Dimension(150, 30));
      pnl.stopPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 1));
      
      pnl.progressHolder.setForeground(new Color(51, 51, 51));
      pnl.progressHolder.setMaximumSize(new Dimension(500, 28));
      pnl.progressHolder.setMinimumSize(new Dimension(30, 28));
      pnl.progressHolder.setPreferredSize(new Dimension(150, 28));
      pnl.progressHolder.setLayout(new BorderLayout());
      pnl.stopPanel.add(pnl.progressHolder);
      
      pnl.stopButton.setBackground(new Color(143, 186, 228));
      pnl.stopButton.setForeground(new Color(51, 51, 51));
      pnl.stopButton.setText("Stop");
      pnl.stopButton.setToolTipText("Stop process to calculate group statistics.");
      pnl.stopButton.setHorizontalTextPosition(SwingConstants.CENTER);
      pnl.stopButton.setMargin(new Insets(0, 0, 0, 0));
      pnl.stopButton.setMaximumSize(new Dimension(65, 29));
      pnl.stopButton.setMinimumSize(new Dimension(65, 29));
      pnl.stopButton.setPreferredSize(new Dimension(65, 29));
      pnl.stopButton.addActionListener(new StopActionListener(pnl));
      pnl.stopPanel.add(pnl.stopButton);
      
      pnl.bottomBar.add(pnl.stopPanel, BorderLayout.CENTER);
      
      pnl.cardioFilterPanel.setBackground(new Color(143, 186, 228));
      pnl.cardioFilterPanel.setMaximumSize(new Dimension(300, 30));
      pnl.cardioFilterPanel.setMinimumSize(new Dimension(100, 30));
      pnl.cardioFilterPanel.setPreferredSize(new Dimension(300, 30));
      pnl.cardioFilterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
      
      pnl.cardioFilterLabel.setBackground(new Color(143, 186, 228));
      pnl.cardioFilterLabel.setForeground(new Color(51, 51, 51));
      pnl.cardioFilterLabel.setHorizontalAlignment(SwingConstants.CENTER);
      pnl.cardioFilterLabel.setText("Cardio. Filter:");
      pnl.cardioFilterLabel.setMaximumSize(new Dimension(95, 16));
      pnl.cardioFilterLabel.setMinimumSize(new Dimension(95, 16));
      pnl.cardioFilterLabel.setPreferredSize(new Dimension(95, 16));
      pnl.cardioFilterPanel.add(pnl.cardioFilterLabel);
      
      pnl.onButton.setBackground(new Color(143, 186, 228));
      filterGroup.add(pnl.onButton);
      pnl.onButton.setForeground(new Color(51, 51, 51));
      pnl.onButton.setText("On");
      pnl.onButton.setMaximumSize(new Dimension(50, 21));
      pnl.onButton.setMinimumSize(new Dimension(50, 21));
      pnl.onButton.setPreferredSize(new Dimension(50, 21));
      pnl.onButton.addActionListener(new BackActionListener(pnl));
      pnl.cardioFilterPanel.add(pnl.onButton);
      
      pnl.offButton.setBackground(new Color(143, 186, 228));
      filterGroup.add(pnl.offButton);
      pnl.offButton.setForeground(new Color(51, 51, 51));
      pnl.offButton.setSelected(true);
      pnl.offButton.setText("Off");
      pnl.offButton.setMaximumSize(new Dimension(55, 21));
      pnl.offButton.setMinimumSize(new Dimension(55, 21));
      pnl.offButton.setPreferredSize(new Dimension(55, 21));
      pnl.offButton.addActionListener(new StartActionListener(pnl));
      pnl.cardioFilterPanel.add(pnl.offButton);
      
      pnl.settingsButton.setBackground(new Color(143, 186, 228));
      pnl.settingsButton.setForeground(new Color(51, 51, 51));
      pnl.settingsButton.setText("Settings...");
      pnl.settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
      pnl.settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
      pnl.settingsButton.setMaximumSize(new Dimension(100, 29));
      pnl.settingsButton.setMinimumSize(new Dimension(100, 29));
      pnl.settingsButton.setPreferredSize(new Dimension(100, 29));
      pnl.settingsButton.addActionListener(new ClearActionListener(pnl));
      pnl.cardioFilterPanel.add(pnl.settingsButton);
      
      pnl.bottomBar.add(pnl.cardioFilterPanel, BorderLayout.EAST);
      
      pnl.add(pnl.bottomBar);
      
      
      
      table = new StatisticsTable();
      tableScroll.setViewportView(table);
      table.addMouseListener(new CursorMouseListener(this));
      
      ThemeColors theme = mainFrame.theme;
      Color panelBackground = theme.panelBackground;
      Color fieldBackground = theme.fieldBackground;
      Color buttonBackground = theme.buttonBackground;
      
      // Theme colours replace the fixed colours set above, so this block must stay after the
      // component setup.
      this.setBackground(panelBackground);
      pnl.headerPanel.setBackground(panelBackground);
      pnl.topBar.setBackground(panelBackground);
      pnl.rangeBox.setBackground(fieldBackground);
      pnl.categoryBox.setBackground(fieldBackground);
      pnl.iconPanel.setBackground(panelBackground);
      pnl.infoButton.setBackground(panelBackground);
      pnl.dateRangePanel.setBackground(panelBackground);
      pnl.startMonthBox.setBackground(fieldBackground);
      pnl.startDayBox.setBackground(fieldBackground);
      pnl.startYearBox.setBackground(fieldBackground);
      pnl.toLabel.setBackground(panelBackground);
      pnl.endMonthBox.setBackground(fieldBackground);
      pnl.endDayBox.setBackground(fieldBackground);
      pnl.endYearBox.setBackground(fieldBackground);
      pnl.tablePanel.setBackground(panelBackground);
      pnl.tableScroll.setBackground(panelBackground);
      pnl.bottomBar.setBackground(panelBackground);
      pnl.noteBar.setBackground(panelBackground);
      pnl.noteLabel.setBackground(panelBackground);
      pnl.cardioFilterPanel.setBackground(panelBackground);
      pnl.cardioFilterLabel.setBackground(panelBackground);
      pnl.onButton.setBackground(panelBackground);
      pnl.offButton.setBackground(panelBackground);
      pnl.settingsButton.setBackground(buttonBackground);
      pnl.goButton.setBackground(buttonBackground);
      pnl.stopButton.setBackground(buttonBackground);
      pnl.filterBar.setBackground(panelBackground);
      pnl.stopPanel.setBackground(panelBackground);
      pnl.progressHolder.setBackground(panelBackground);
      
      StatisticsPanel pnl2 = this;
      table.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
      
      // Each field list is sorted in place once so it shows alphabetically. workoutFields stays
      // unsorted because updateFieldList sorts its combined copy.
      Arrays.sort(pnl2.cardioFields);
      Arrays.sort(pnl2.nutritionFields);
      Arrays.sort(pnl2.measurementFields);
      Arrays.sort(pnl2.medicalFields);
      Arrays.sort(pnl2.generalFields);
      StatisticsPanel pnl3 = pnl2;
      
      // The count is inclusive: a maxYear three above minYear gives 4 years.
      int yearCount = pnl3.calendarUtil.maxYear - pnl3.calendarUtil.minYear + 1;
      String[] years = new String[yearCount];
      for (int i = 0; i < yearCount; i++) {
         years[i] = Integer.toString(pnl3.calendarUtil.maxYear - i);
      } // Generate list of years.
      pnl3.startYearBox.setModel(new DefaultComboBoxModel(years));
      pnl3.endYearBox.setModel(new DefaultComboBoxModel(years));
      // This matches the Measurements category at index 3, so fieldBox and categoryBox agree
      // before the saved category is applied.
      pnl3.fieldBox.setModel(new DefaultComboBoxModel(pnl3.measurementFields));
      // RangeToggleListener stores every range selection in statusSection, so the saved range is
      // read before the default is selected.
      String savedRange = pnl3.statusSection.defaultRange;
      // Index 2 is "Last 30 Days".
      pnl3.rangeBox.setSelectedIndex(2);
      pnl3.categoryBox.setSelectedIndex(3);
      pnl3.fieldBox.setSelectedIndex(0);
      
      // Synchronize date fields.
      StatisticsPanel pnl4 = pnl3;
      CalendarDate date = pnl4.statusSection.endData;
      pnl4.endMonthBox.setSelectedIndex(date.month - 1);
      // The year list runs downward from maxYear, so a year's index is maxYear minus that year; a
      // year two below maxYear selects index 2.
      pnl4.endYearBox.setSelectedIndex(pnl4.calendarUtil.maxYear - date.year);
      // Days must be rebuilt after the month and year are chosen and before the day is, because
      // replacing the day model resets its selection. Day d sits at index d - 1.
      pnl4.populateEndDays();
      pnl4.endDayBox.setSelectedIndex(date.day - 1);
      date = pnl4.statusSection.startData;
      pnl4.startMonthBox.setSelectedIndex(date.month - 1);
      pnl4.startYearBox.setSelectedIndex(pnl4.calendarUtil.maxYear - date.year);
      pnl4.populateStartDays();
      pnl4.startDayBox.setSelectedIndex(date.day - 1);
      
      StatisticsPanel pnl5 = pnl4;
      Vector names = pnl5.dataManager.profileIndex.getGroupNames();
      pnl5.profileBox.setModel(new DefaultComboBoxModel(names));
      // setSelectedItem leaves the selection unchanged when the saved value is not in the list, so
      // the defaults above remain.
      pnl3.categoryBox.setSelectedItem(pnl3.statusSection.category);
      pnl3.rangeBox.setSelectedItem(savedRange);
      // Restores the saved cardio filter; offButton being selected above is only the initial
      // default.
      if ("Y".equals(pnl3.statusSection.footer)) {
         pnl3.onButton.setSelected(true);
      } else {
         pnl3.offButton.setSelected(true);
      }
      
      // Fetch category filter settings from profile.
      categoryFilter = pnl3.statusSection.categoryFilter;
      // Create progress bar.
      progressBar = new ProgressBar();
      progressBar.start();
      progressHolder.add(progressBar, BorderLayout.CENTER);
      
      // Initialize refresh listener.
      refreshListener = new ProcessNextAction(pnl3);
      
      // Initialize table info.
      StatisticsPanel pnl6 = pnl3;
      pnl3.table.setRowHeight(ROW_HEIGHT);
      pnl6.tableModel = new StatisticsTableModel();
      pnl6.table.setModel(pnl6.tableModel);
      int col_count = pnl6.tableModel.getColumnCount();
      TableColumnModel col_model = pnl6.table.getColumnModel();
      TableColumn col = col_model.getColumn(col_count - 1);
      // Every column gets the same renderer, and column 0 is widened to 230 for profile names.
      for (int i = 0; i < col_count; i++) {
         col = col_model.getColumn(i);
         col.setCellRenderer(new StatisticsCellRenderer());
      }
      col = col_model.getColumn(0);
      col.setMinWidth(230);
      col.setPreferredWidth(230);
      // The table starts empty until buildTable runs.
      pnl3.tableModel.setRows(null, 0);
   } // End of StatisticsPanel constructor.
   
   final void onFilterChanged() {
      buildTable();
   }
   
   final void onFieldChanged() {
      buildTable();
   }
   
   final void editCardioFilter() {
      String title = "Cardio Filter";
      StatisticsPanel pnl = this;
      CardioFilterDialog fd = new CardioFilterDialog(pnl.mainFrame,
         pnl.dataManager, pnl.categoryFilter, title);
      fd.setVisible(true);
      // Save new filter settings.
      pnl.categoryFilter = fd.getFilter();
      pnl.buildTable();
   }
   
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
    * Rebuilds the field choices for the selected category and selects the first one.
    */
   final void updateFieldList() {
      StatisticsPanel pnl = this;
      String cat = (String) pnl.categoryBox.getSelectedItem();
      String[] list;
      if (cat.compareTo("Weight Training") == 0) {
         StatisticsPanel pnl2 = pnl;
         Vector names = pnl2.dataManager.exerciseTable.getChildGroups(null, true);
         Vector muscles = pnl2.dataManager.exerciseTable.getMuscleGroups();
         // The array is sized for every candidate, but blank and "--" entries are skipped, so only
         // the first count slots are copied into list.
         String[] fields = new String[muscles.size() + names.size()
            + pnl2.workoutFields.length];
         int count = 0;
         for (int i = 0; i < pnl2.workoutFields.length; i++, count++) {
            fields[count] = pnl2.workoutFields[i];
         }
         Enumeration enumr = muscles.elements();
         while (enumr.hasMoreElements()) {
            String entry = enumr.nextElement().toString();
            entry = entry.trim();
            // Blank muscle-group names and entries containing "--" are not offered as fields.
            if ((entry.compareTo("") !=0) && (entry.indexOf("--") < 0)) {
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
         // After sorting, the "E. Max: " and "MG. Total: " entries fall into blocks among the
         // workout fields.
         Arrays.sort(list);
      } else {
         StatisticsPanel pnl3 = pnl;
         if (cat.compareTo("Cardiovascular") == 0) {
            list = pnl3.cardioFields;
         } else if (cat.compareTo("Nutrition") ==0) {
            list = pnl3.nutritionFields;
         } else if (cat.compareTo("Measurements") ==0) {
            list = pnl3.measurementFields;
         } else if (cat.compareTo("Medical") ==0) {
            list = pnl3.medicalFields;
         } else {
            // Any other category, including "General", uses generalFields.
            list = pnl3.generalFields;
         }
         // This sorts the shared field array in place; the constructor has already sorted it.
         Arrays.sort(list);
      }
     
      // Update field list.
      pnl.fieldBox.setModel(new DefaultComboBoxModel(list));
      // The list is never empty here, because workoutFields alone gives 7 entries and
      // generalFields 1, so index 0 exists.
      pnl.fieldBox.setSelectedIndex(0);
   }
   
   final void onCategoryChanged() {
      buildTable();
   }
   
   final void onSortChanged() {
      buildTable();
   }
   
   final void scheduleRefresh() {
      // Each call creates a new single-shot timer. A Swing Timer runs refreshListener on the event
      // dispatch thread no sooner than 10 ms later, after the current event has finished.
      refreshTimer = new Timer(10, refreshListener);

      refreshTimer.setRepeats(false);
      refreshTimer.start();
   }
   
   /**
    * Starts building one report per profile of the group chosen in profileBox. ProcessNextAction
    * builds one profile per timer step and enables the controls again when it is done.
    */
   final void calculate() {
      CalendarDate today = CalendarUtil.today();
      startDate = resolveDateRange(today);
      endDate = allDataRange(today);
      profileNames = dataManager.profileIndex.loadGroups((String) profileBox.getSelectedItem(), mainFrame.currentProfile, false);
      profileCount = profileNames.size();
      index = 0;
      // ProcessNextAction reads the first name at once, so an empty group starts nothing.
      if (profileCount == 0) {
         return;
      }
      profiles = new Vector(profileCount);
      ready = false;
      running = true;
      rangeBox.setEnabled(false);
      categoryBox.setEnabled(false);
      fieldBox.setEnabled(false);
      profileBox.setEnabled(false);
      sortBox.setEnabled(false);
      goButton.setEnabled(false);
      scheduleRefresh();
   }
   
   /**
    * Collects the statistics for the selected category and field from each loaded profile, in the
    * chosen sort order.
    */
   private void sortSelection() {
      category = (String) categoryBox.getSelectedItem();
      field = (String) fieldBox.getSelectedItem();
      String sort = (String) sortBox.getSelectedItem();
      cardioOn = onButton.isSelected();
      // The current choices are written back to statusSection, the same object the constructor
      // reads its initial category, dates, cardio flag and filter from.
      statusSection.category = category;
      statusSection.startData = startDate;
      statusSection.endData = endDate;
      statusSection.footer = cardioOn ? "Y" : "";
      statusSection.categoryFilter = categoryFilter;
      selectedStats = new Vector(profiles.size());
      for (Enumeration enumr = profiles.elements(); enumr.hasMoreElements(); ) {
         ReportBuilder report = (ReportBuilder) enumr.nextElement();
         // Report statistics are keyed by category and field joined with no separator, so
         // "Measurements" and "Weight" give "MeasurementsWeight". Profiles without that key are
         // left out of the table entirely.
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
         // Handles both "Sort by % Change" and the blank last sort entry, which therefore sort the
         // same way.
         Collections.sort(selectedStats, new ChangeComparator());
      }
   }
   
   /**
    * Rebuilds the table rows from the current selection and scrolls the table back to its top left
    * corner.
    */
   final void buildTable() {
      StatisticsPanel pnl = this;
      // Listeners fire while the constructor is still filling the combo boxes. This guard makes
      // every rebuild a no-op until ready is true and profiles are loaded.
      if (pnl.ready != true || pnl.profiles == null) {
         return;
      }
      pnl.sortSelection();
      // Place table in top, left corner.
      pnl.tableScroll.getHorizontalScrollBar().setValue(0);
      pnl.tableScroll.getVerticalScrollBar().setValue(0);
      // A fresh 1000 by 7 grid is built each time, so the model never shares rows with an earlier
      // table. Row 0 holds the date range and row 1 the upper-cased heading, e.g.
      // "MEASUREMENTS::WEIGHT".
      pnl.rows = new String[pnl.MAX_ROWS][];
      for (int i = 0; i < pnl.MAX_ROWS; i++) {
         pnl.rows[i] = new String[pnl.COLUMN_COUNT];
      }
      int rowCount = 0;
      clearRow(pnl.rows[0]);
      String[] strings = pnl.rows[0];
      CalendarUtil calendarUtil = pnl.calendarUtil;
      String string = CalendarUtil.formatDate(pnl.startDate);
      strings[0] = string + " to " + CalendarUtil.formatDate(pnl.endDate);
      rowCount++;
      clearRow(pnl.rows[1]);
      String[] strings2 = pnl.rows[1];
      String category = pnl.category + "::" + pnl.field;
      strings2[0] = category.toUpperCase();
      rowCount++;
      String value = "-";
      double groupTotal = 0.0;

      for (Enumeration enumr = pnl.selectedStats.elements(); enumr
         .hasMoreElements();) { // For each data set from each profile,
         MetricStats stats = (MetricStats) enumr.nextElement();
         // The columns are 0 name, 1 entries, 2 minimum, 3 maximum, 4 average, 5 total and 6
         // percent change, matching the print header. "-" marks a value this field does not show,
         // and column 6 is filled only in the plain numeric branch.
         pnl.rows[rowCount][0] = stats.name;
         pnl.rows[rowCount][1] = value;
         pnl.rows[rowCount][2] = value;
         pnl.rows[rowCount][3] = value;
         pnl.rows[rowCount][4] = value;
         pnl.rows[rowCount][5] = value;
         if (stats == null)
            continue; // If not, continue with next profile.
         // A profile without data does not advance rowCount, so its half-filled row is overwritten
         // by the next profile or left past rowCount. Only profiles with recorded data get a row,
         // as the note label says.
         if (stats.hasData != true) continue;
         
         pnl.rows[rowCount][1] = DoubleParser.formatValue(
            stats.count, 2);
         // "Total Time" and "Equipment (Time)" fields are durations. All four values are shown as
         // times, and the total counts toward the group total.
         if (pnl.field.equals("Total Time")
            || pnl.field.startsWith("Equipment (Time)")) {
            pnl.rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, false);
            pnl.rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, false);
            pnl.rows[rowCount][4] = calendarUtil.formatTime(stats.average, false);
            pnl.rows[rowCount][5] = calendarUtil.formatTime(stats.total, false);
            groupTotal += stats.total;
         } else if (pnl.field.equals("Pace")) { // Convert value seconds to minutes and seconds format.
            pnl.rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, false);
            pnl.rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, false);
            pnl.rows[rowCount][4] = calendarUtil.formatTime(stats.average, false);
         } else if (pnl.field.equals("Start Time")) {
            pnl.rows[rowCount][2] = calendarUtil.formatTime(stats.minimum, true);
            pnl.rows[rowCount][3] = calendarUtil.formatTime(stats.maximum, true);
            pnl.rows[rowCount][4] = calendarUtil.formatTime(stats.average, true);
         } else if (pnl.field.equals("Difficulty")
            || pnl.field.equals("Workout Rating")
            || pnl.field.equals("Weather")
            || pnl.field.equals("Wind Speed")) {
            // The statistic is cast to int and appended to the field name to form a valueLabels
            // key. An average of 2.7 for "Difficulty" truncates to "Difficulty2" and shows
            // "Moderate"; a value with no matching key gets null from the Hashtable.
            pnl.rows[rowCount][2] = (String) pnl.valueLabels.get(pnl.field
               + (int) stats.minimum);
            pnl.rows[rowCount][3] = (String) pnl.valueLabels.get(pnl.field
               + (int) stats.maximum);
            pnl.rows[rowCount][4] = (String) pnl.valueLabels.get(pnl.field
               + (int) stats.average);
         } else if (pnl.field.indexOf("Count") >= 0) {
            pnl.rows[rowCount][5] = DoubleParser.formatValue(
               stats.total, 2);
            groupTotal += stats.total;
         } else {
            pnl.rows[rowCount][2] = DoubleParser.formatValue(
               stats.minimum, 2);
            pnl.rows[rowCount][3] = DoubleParser.formatValue(
               stats.maximum, 2);
            pnl.rows[rowCount][4] = DoubleParser.formatValue(
               stats.average, 2);
            pnl.rows[rowCount][6] = DoubleParser.formatValue(
               stats.percentChange, 2);
            // Totals are left as "-" and kept out of the group total where summing entries means
            // nothing: Measurements, Medical, averages, maximums, temperature, incline and
            // cadence.
            if (!(pnl.category.equals("Measurements")
               || pnl.category.equals("Medical")
               || pnl.field.startsWith("Average")
               || pnl.field.startsWith("Maximum")
               || pnl.field.startsWith("E. Max")
               || pnl.field.startsWith("Temperature")
               || pnl.field.startsWith("Incline") || pnl.field
               .startsWith("Cadence"))) {
               pnl.rows[rowCount][5] = DoubleParser
                  .formatValue(stats.total, 2);
               groupTotal += stats.total;
            }
         }
         rowCount++;
         // Stops at MAX_ROWS - 2 (998) so a blank separator and the "Group Total:" row still fit.
         // The separator lands at index 998 and the total at 999, leaving rowCount at exactly
         // MAX_ROWS.
         if (rowCount >= pnl.MAX_ROWS - 2) {
            break;
         } // Limit rows, making room for total.
      } // Get data for each profile.
      // The separator and "Group Total:" rows are added only when at least one row contributed a
      // positive total.
      if (groupTotal > 0.0) {
         clearRow(pnl.rows[rowCount]);
         rowCount++;
         pnl.rows[rowCount][0] = "Group Total:";
         // Any field whose name contains "Time" shows the group total in the same duration format
         // used for "Total Time".
         if (pnl.field.indexOf("Time") >= 0) {
            pnl.rows[rowCount][5] = calendarUtil.formatTime(groupTotal,
               false);
         } else {
            pnl.rows[rowCount][5] = DoubleParser.formatValue(
               groupTotal, 2);
         }
         rowCount++;
      }
      // Kept for printTable, which prints rows 0 to rowCount - 1 of this same rows array.
      pnl.rowCount = rowCount;
      pnl.tableModel.setRows(pnl.rows, rowCount);
   }
   
   /**
    * Blanks every cell so that reused rows show nothing instead of null.
    */
   private static void clearRow(String[] row) {
      for (int j = 0; j < row.length; j++) {
         row[j] = "";
      }
   } // End of clearRow.
   
   /**
    * Returns the first date of the selected range, counted back from today.
    */
   final CalendarDate resolveDateRange(CalendarDate today) {
      StatisticsPanel pnl = this;
      // minusDays(today, n - 1) gives an n-day range counting today, so 29 means 30 days. This is
      // also the result for any option not matched below.
      CalendarDate start = pnl.calendarUtil.minusDays(today, 29); // 30 days.
      String range = (String) pnl.rangeBox.getSelectedItem();
      if (range.compareTo("Last 7 Days") ==0) { // 7 days.
         start = pnl.calendarUtil.minusDays(today, 6);
      } else if (range.compareTo("Last 14 Days") ==0) {
         start = pnl.calendarUtil.minusDays(today, 13);
      } else if (range.compareTo("Last 30 Days") ==0) {
         start = pnl.calendarUtil.minusDays(today, 29);
      } else if (range.compareTo("Last 3 Months") ==0) {
         start = pnl.calendarUtil.minusDays(today, 89);
      } else if (range.compareTo("Last 6 Months") ==0) {
         start = pnl.calendarUtil.minusDays(today, 179);
      } else if (range.compareTo("Last Year") ==0) {
         start = pnl.calendarUtil.minusDays(today, 364);
      } else if (range.compareTo("Range Below") ==0) { // Start date.
         // Month and day come from list positions, so index 0 is month 1 and day 1.
         int month = pnl.startMonthBox.getSelectedIndex() + 1;
         int day = pnl.startDayBox.getSelectedIndex() + 1;
         // A year that does not parse falls back to the current year.
         int year = pnl.calendarUtil.currentYear;
         try {
            year = Integer.parseInt((String) pnl.startYearBox
               .getSelectedItem());
         } catch (NumberFormatException nfe) {
         }
         start = pnl.calendarUtil.makeDate(month, day, year);
      }
      return start;
   }
   
   /**
    * Returns the last date of the range: the end boxes when "Range Below" is selected, otherwise a
    * copy of the given date.
    */
   final CalendarDate allDataRange(CalendarDate date) {
      CalendarDate start = new CalendarDate(date);
      StatisticsPanel pnl = this;
      String range = (String) pnl.rangeBox.getSelectedItem();
      if (range.compareTo("All Data") ==0) { // All days.
         String string = pnl.dataManager.profileTable.getEarliestDate();
         if (string != null) {
            start = pnl.calendarUtil.parseDate(string);
         }
      } else if (range.compareTo("Range Below") ==0) { // End date.
         int month = pnl.endMonthBox.getSelectedIndex() + 1;
         int day = pnl.endDayBox.getSelectedIndex() + 1;
         int year = pnl.calendarUtil.currentYear;
         try {
            year = Integer.parseInt((String) pnl.endYearBox.getSelectedItem());
         } catch (NumberFormatException nfe) {}
         start = pnl.calendarUtil.makeDate(month, day, year);
      }
      return start;
   }
   
   private void populateStartDays() {
      int month = startMonthBox.getSelectedIndex() + 1;
      int year = calendarUtil.currentYear;
      try {
         // A year that does not parse falls back to calendarUtil.currentYear.
         year = Integer.parseInt((String) startYearBox.getSelectedItem());
      } catch (NumberFormatException nfe) {
      }
      // The first of the month is used only to get the month's length from dayCount; the list then
      // holds one entry per day.
      CalendarDate date = calendarUtil.makeDate(month, 1, year);
      int dayCount = calendarUtil.dayCount(date);
      String[] days = new String[dayCount];
      for (int i = 0; i < dayCount; i++) {
         days[i] = new String("" + (i + 1));
      } // Generate list of days.
      // A DefaultComboBoxModel built from an array selects its first item, so changing the start
      // month or year resets the start day to 1.
      startDayBox.setModel(new DefaultComboBoxModel(days));
   }
   
   private void populateEndDays() {
      StatisticsPanel pnl = this;
      int month = pnl.endMonthBox.getSelectedIndex() + 1;
      int year = pnl.calendarUtil.currentYear;
      try {
         year = Integer.parseInt((String) pnl.endYearBox.getSelectedItem());
      } catch (NumberFormatException nfe) {
      }
      CalendarDate date = pnl.calendarUtil.makeDate(month, 1, year);
      int dayCount = pnl.calendarUtil.dayCount(date);
      String[] days = new String[dayCount];
      for (int i = 0; i < dayCount; i++) {
         days[i] = new String("" + (i + 1));
      } // Generate list of days.
      // As with the start days, the end day falls back to 1 whenever the end month or year
      // changes.
      pnl.endDayBox.setModel(new DefaultComboBoxModel(days));
   }
   
   /** Copy selected rows in table to clipboard, using HTML
    * table format. */
   public final void copySelectedRows() {
      StatisticsPanel pnl = this;
      int[] indexes = table.getSelectedRows();
      // With no selection nothing is copied and the paste menu item is left unchanged.
      if (indexes.length <= 0) {
         return;
      }
      
      int columnCount = pnl.tableModel.getColumnCount();
      String[][] displayed = null;
      StatisticsTableModel model = pnl.tableModel;
      // Every model row is copied into a String grid, and the selected indexes are then used
      // directly as row positions in it.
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
      // When the model holds no rows, no HTML is built and the clipboard is untouched.
      if (displayed != null) {
         // A new SettingsStore replaces mainFrame.settings, and its label supplies the "Paste
         // Statistics Table Rows" menu text.
         pnl.mainFrame.settings = new SettingsStore();
         pnl.mainFrame.settings.label = "Statistics Table Rows";
         
         // Step 1: Declare table.
         String output = "<html><body><table COLS=" + columnCount + ">";
         
         // Step 2: Copy column names.
         output = output + "<tr>";
         for (int j = 0; j < columnCount; j++) {
            output = output + "<td>"
               + pnl.tableModel.getColumnName(j) + "</td>";
         }
         output = output + "</tr>";
         
         // Step 3: Copy data.
         for (int i = 0; i < indexes.length; i++) {
            output = output + "<tr>";
            for (int j = 0; j < columnCount; j++) {
               output = output + "<td>"
                  + displayed[indexes[i]][j] + "</td>";
            }
            output = output + "</tr>";
         }
         
         // Step 4: Close table.
         output = output + "</table></body></html>";
         pnl.mainFrame.updatePasteItem("Paste "
            + pnl.mainFrame.settings.label, true, false);
      
         // Send selection text to clipboard.
         Clipboard clipboard = Toolkit.getDefaultToolkit()
            .getSystemClipboard();
         // The HTML goes in as a plain string selection, so receivers get the markup as text.
         StringSelection contents = new StringSelection(output);
         try {
            // setContents can throw when the system clipboard is unavailable, in which case the
            // copy is silently lost.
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
         pages[pageNum] = new JTextArea();
         pages[pageNum].setBounds(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
         // A monospaced font is required for the space padding to line the columns up.
         pages[pageNum].setFont(new Font("Courier", Font.PLAIN, 9));
         String text = header;
         lineCount = 2;
         
         // Format text for display and print.
         for (; (lineCount < ROWS_PER_PAGE) && (rowIndex < rowCount);
            lineCount++, rowIndex++) {
            // Line up columns.
            for (int col = 0; col < COLUMN_COUNT; col++) {
               String output = rows[rowIndex][col];
               // Column 6 is filled only for plain numeric fields, so a null cell prints as
               // blanks.
               if (output == null) {
                  output = "";
               }
               // Each cell is padded to its column width, then cut to width - 2 characters plus
               // two spaces, so every cell is exactly its width. A 40-character name keeps its
               // first 33 characters, and a full line is 120 characters.
               for (int i = output.length(); i < widths[col]; i++) {
                  output = output + " ";
               }
               text = text + output.substring(0, widths[col] - 2) + "  ";
            }
            text = text + "\n";
         }
         // Short pages are padded with blank lines so the page number always sits on the same
         // line.
         for (int n = lineCount; n < ROWS_PER_PAGE; n++) {
            text = text + "\n";
         }
         text = text + "\n                                                     "
            + "Page " + (pageNum + 1) + "\n";
         pages[pageNum].setText(text);
      }
      
      // Print targets.
      ComponentPagePrinter printTarget = new ComponentPagePrinter(pages, pageCount);
      PageableDocument pageableTarget = new PageableDocument(printTarget, pageCount);
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setJobName("D1");
      try {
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
   
   final void showPopup(MouseEvent e) {
      JPopupMenu popup = new JPopupMenu();
      // The menu is shown only when MouseUtil reports a popup trigger; otherwise the new menu is
      // discarded.
      if (MouseUtil.isPopupTrigger(e)) {
         Point pt = MouseUtil.getPoint(e);
         JMenuItem mi;
         mi = new JMenuItem("Copy Selected Rows");
         mi.addActionListener(new MenuActionListener(this));
         mi.setEnabled(true);
         popup.add(mi);
         
         // Set theme colors.
         Color menuBackground = mainFrame.theme.panelBackground;
         popup.setBackground(menuBackground);
         mi.setBackground(menuBackground);
         // The point from MouseUtil.getPoint is taken relative to the table.
         popup.show(table, pt.x, pt.y);
      }
   }
} // End of StatisticsPanel
