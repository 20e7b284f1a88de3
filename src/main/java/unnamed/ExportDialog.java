package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Non-modal dialog that exports journal data for a date range, one CSV file per selected tab. Each
 * file starts with the person's name line, then a quoted header row, then rows for each day that
 * has data.
 */
public final class ExportDialog extends JDialog
{
	private JButton browseButton;
	JList dataList;
	private JScrollPane dataScrollPane;
	private JLabel toLabel;
	private JComboBox startDayBox;
	private JComboBox startMonthBox;
	private JComboBox startYearBox;
	private JButton exportButton;
	JLabel filePathLabel;
	private JPanel contentPanel;
	private Box.Filler spacer;
	private JPanel mainPanel;
	private JLabel descriptionLabel;
	private JPanel dateRangePanel;
	private JPanel descriptionPanel;
	private JPanel filenamePanel;
	private JPanel dataPanel;
	private JPanel exportPanel;
	private JComboBox endDayBox;
	private JComboBox endMonthBox;
	private JComboBox endYearBox;

	/**
	 * "/" is used on every platform. The home path is converted to forward slashes to match.
	 */
	private final String pathSeparator = "/";
	private final String csvExtension = "csv";
	/**
	 * Includes its leading comma, so it is always appended after an existing cell, never used as a
	 * row's first cell.
	 */
	private final String emptyCsvCell = ",\"\"";
	MainFrame2 mainFrame = null;
	private DataManager journal = null;
	private NutritionProfile personName = null;
	NamedChoice[] tabItems = null;
	CalendarUtil calendar = null;
	private String filePrefix = null;

	public ExportDialog(MainFrame2 mainFrame, DataManager journal, NutritionProfile personName)
	{
		// A non-modal dialog owned by the main window. The constructor builds it but does not show
		// it.
		super(mainFrame.mainWindow, false);
		this.mainFrame = mainFrame;
		this.journal = journal;
		this.personName = personName;
		this.calendar = new CalendarUtil();

		mainPanel = new JPanel();
		contentPanel = new JPanel();
		descriptionPanel = new JPanel();
		descriptionLabel = new JLabel();
		dataPanel = new JPanel();
		dataScrollPane = new JScrollPane();
		dataList = new JList();
		filenamePanel = new JPanel();
		filePathLabel = new JLabel();
		spacer = new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10));
		browseButton = new JButton();
		dateRangePanel = new JPanel();
		endMonthBox = new JComboBox();
		endDayBox = new JComboBox();
		endYearBox = new JComboBox();
		toLabel = new JLabel();
		startMonthBox = new JComboBox();
		startDayBox = new JComboBox();
		startYearBox = new JComboBox();
		exportPanel = new JPanel();
		exportButton = new JButton();

		// ======== this ========
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Export Data");
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Helvetica Neue", Font.PLAIN, 10));

		// ======== mainPanel ========
		{
			mainPanel.setBackground(new Color(143, 186, 228));
			mainPanel.setMaximumSize(new Dimension(340, 400));
			mainPanel.setMinimumSize(new Dimension(340, 400));
			mainPanel.setPreferredSize(new Dimension(340, 400));

			// ======== contentPanel ========
			{
				contentPanel.setBackground(new Color(143, 186, 228));
				contentPanel.setMaximumSize(new Dimension(485, 400));
				contentPanel.setMinimumSize(new Dimension(485, 400));
				contentPanel.setPreferredSize(new Dimension(485, 400));
				contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

				// ======== descriptionPanel ========
				{
					descriptionPanel.setBackground(new Color(143, 186, 228));
					descriptionPanel
							.setBorder(BorderFactory.createTitledBorder(
									BorderFactory
											.createLineBorder(new Color(255, 255, 255)),
									"Description:", 
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, 
									new Font("Helvetica Neue", Font.BOLD, 13),
									new Color(51, 51, 51)));
					descriptionPanel.setMaximumSize(new Dimension(500, 95));
					descriptionPanel.setMinimumSize(new Dimension(500, 95));
					descriptionPanel.setPreferredSize(new Dimension(500, 95));
					descriptionPanel.setLayout(new BorderLayout());

					// ---- descriptionLabel ----
					descriptionLabel.setBackground(new Color(143, 186, 228));
					descriptionLabel.setForeground(new Color(51, 51, 51));
					descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
					descriptionLabel
							.setText("<html><body>Use this tool to export data to Comma Separated Value (CSV) files that can be imported into any spreadsheet. One CSV file will be created for each item selected. Select the data to export, choose a file name prefix and date range, then click <b>Export Data</b>. Only Journal data can be exported.</body></html>");
					descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
					descriptionLabel
							.setMaximumSize(new Dimension(32767, 170));
					descriptionLabel.setMinimumSize(new Dimension(100, 170));
					descriptionLabel
							.setPreferredSize(new Dimension(400, 170));
					descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);
				}
				contentPanel.add(descriptionPanel);

				// ======== dataPanel ========
				{
					dataPanel.setBackground(new Color(143, 186, 228));
					dataPanel
							.setBorder(BorderFactory.createTitledBorder(
									BorderFactory.createLineBorder(new Color(
											255, 255, 255)),
									"1.  Select Data:",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, new Font(
											"Helvetica Neue", Font.BOLD, 13),
									new Color(51, 51, 51)));
					dataPanel.setMaximumSize(new Dimension(500, 125));
					dataPanel.setMinimumSize(new Dimension(500, 125));
					dataPanel.setPreferredSize(new Dimension(500, 125));
					dataPanel.setLayout(new BorderLayout());

					// ======== dataScrollPane ========
					{

						// ---- dataList ----
						dataScrollPane.setViewportView(dataList);
					}
					dataPanel.add(dataScrollPane, BorderLayout.CENTER);
				}
				contentPanel.add(dataPanel);

				// ======== filenamePanel ========
				{
					filenamePanel.setBackground(new Color(143, 186, 228));
					filenamePanel
							.setBorder(BorderFactory.createTitledBorder(
									BorderFactory
											.createLineBorder(new Color(255, 255, 255)),
									"2.  Select Export Filename Prefix:",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, 
									new Font("Helvetica Neue", Font.BOLD, 13),
									new Color(51, 51, 51)));
					filenamePanel.setMaximumSize(new Dimension(500, 55));
					filenamePanel.setMinimumSize(new Dimension(500, 55));
					filenamePanel.setPreferredSize(new Dimension(500, 55));
					filenamePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

					// ---- filePathLabel ----
					filePathLabel.setBackground(new Color(255, 255, 255));
					filePathLabel.setForeground(new Color(51, 51, 51));
					filePathLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
					filePathLabel.setMaximumSize(new Dimension(295, 28));
					filePathLabel.setMinimumSize(new Dimension(295, 28));
					filePathLabel.setOpaque(true);
					filePathLabel.setPreferredSize(new Dimension(295, 28));
					filePathLabel.addFocusListener(new ExportFocusListener(ExportDialog.this));
					
					filenamePanel.add(filePathLabel);
					filenamePanel.add(spacer);

					// ---- browseButton ----
					browseButton.setBackground(new Color(143, 186, 228));
					browseButton.setForeground(new Color(51, 51, 51));
					browseButton.setText("Browse...");
					browseButton
							.setToolTipText("Select location and filename prefix.");
					browseButton
							.setHorizontalTextPosition(SwingConstants.CENTER);
					browseButton.setMaximumSize(new Dimension(100, 28));
					browseButton.setMinimumSize(new Dimension(100, 28));
					browseButton.setPreferredSize(new Dimension(100, 28));
					browseButton.addActionListener(new ExportFileChooserListener(ExportDialog.this));
					filenamePanel.add(browseButton);
				}
				contentPanel.add(filenamePanel);

				// ======== dateRangePanel ========
				{
					dateRangePanel.setBackground(new Color(143, 186, 228));
					dateRangePanel
							.setBorder(BorderFactory.createTitledBorder(
									BorderFactory
											.createLineBorder(new Color(255, 255, 255)),
									"3.  Select Date Range:",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, new Font(
											"Helvetica Neue", Font.BOLD, 13),
									new Color(51, 51, 51)));
					dateRangePanel.setMaximumSize(new Dimension(32767, 55));
					dateRangePanel.setMinimumSize(new Dimension(100, 55));
					dateRangePanel.setPreferredSize(new Dimension(500, 55));
					dateRangePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

					// ---- endMonthBox ----
					endMonthBox.setForeground(new Color(51, 51, 51));
					endMonthBox
							.setModel(new DefaultComboBoxModel(new String[] {
									"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
									"JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
					endMonthBox.setMaximumSize(new Dimension(75, 28));
					endMonthBox.setMinimumSize(new Dimension(75, 28));
					endMonthBox.setPreferredSize(new Dimension(75, 28));
					endMonthBox.addActionListener(new ExportButtonListener(ExportDialog.this));
					dateRangePanel.add(endMonthBox);

					// ---- endDayBox ----
					endDayBox.setForeground(new Color(51, 51, 51));
					endDayBox.setMaximumSize(new Dimension(65, 28));
					endDayBox.setMinimumSize(new Dimension(65, 28));
					endDayBox.setPreferredSize(new Dimension(65, 28));
					dateRangePanel.add(endDayBox);

					// ---- endYearBox ----
					endYearBox.setForeground(new Color(51, 51, 51));
					endYearBox.setMaximumSize(new Dimension(80, 28));
					endYearBox.setMinimumSize(new Dimension(80, 28));
					endYearBox.setPreferredSize(new Dimension(80, 28));
					endYearBox.addActionListener(new EndYearListener(ExportDialog.this));
					dateRangePanel.add(endYearBox);

					// ---- toLabel ----
					toLabel.setBackground(new Color(143, 186, 228));
					toLabel.setForeground(new Color(51, 51, 51));
					toLabel.setHorizontalAlignment(SwingConstants.CENTER);
					toLabel.setText("To:");
					toLabel.setMaximumSize(new Dimension(25, 16));
					toLabel.setMinimumSize(new Dimension(25, 16));
					toLabel.setPreferredSize(new Dimension(25, 16));
					dateRangePanel.add(toLabel);

					// ---- startMonthBox ----
					startMonthBox.setForeground(new Color(51, 51, 51));
					startMonthBox
							.setModel(new DefaultComboBoxModel(new String[] {
									"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
									"JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
					startMonthBox.setMaximumSize(new Dimension(75, 28));
					startMonthBox.setMinimumSize(new Dimension(75, 28));
					startMonthBox.setPreferredSize(new Dimension(75, 28));
					startMonthBox.addActionListener(new StartMonthListener(ExportDialog.this));
					dateRangePanel.add(startMonthBox);

					// ---- startDayBox ----
					startDayBox.setForeground(new Color(51, 51, 51));
					startDayBox.setMaximumSize(new Dimension(65, 28));
					startDayBox.setMinimumSize(new Dimension(65, 28));
					startDayBox.setPreferredSize(new Dimension(65, 28));
					dateRangePanel.add(startDayBox);

					// ---- startYearBox ----
					startYearBox.setForeground(new Color(51, 51, 51));
					startYearBox.setMaximumSize(new Dimension(80, 28));
					startYearBox.setMinimumSize(new Dimension(80, 28));
					startYearBox.setPreferredSize(new Dimension(80, 28));
					startYearBox.addActionListener(new StartYearListener(ExportDialog.this));
					dateRangePanel.add(startYearBox);
				}
				contentPanel.add(dateRangePanel);

				// ======== exportPanel ========
				{
					exportPanel.setBackground(new Color(143, 186, 228));
					exportPanel
							.setBorder(BorderFactory.createTitledBorder(
									BorderFactory
											.createLineBorder(new Color(255, 255, 255)),
									"4.  Export Data: ",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, new Font(
											"Helvetica Neue", Font.BOLD, 13),
									new Color(51, 51, 51)));
					exportPanel.setMaximumSize(new Dimension(32767, 55));
					exportPanel.setMinimumSize(new Dimension(100, 55));
					exportPanel.setPreferredSize(new Dimension(500, 55));
					exportPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

					// ---- exportButton ----
					exportButton.setBackground(new Color(143, 186, 228));
					exportButton.setForeground(new Color(51, 51, 51));
					exportButton.setText("Export Data");
					exportButton
							.setHorizontalTextPosition(SwingConstants.CENTER);
					exportButton.setMaximumSize(new Dimension(155, 29));
					exportButton.setMinimumSize(new Dimension(155, 29));
					exportButton.setPreferredSize(new Dimension(155, 29));
					exportButton.addActionListener(new ExportButtonListener2(ExportDialog.this));
					exportPanel.add(exportButton);
				}
				contentPanel.add(exportPanel);
			}
			mainPanel.add(contentPanel);
		}
		getContentPane().add(mainPanel, BorderLayout.CENTER);

		// Add years to year combo boxes.
		int yearCount = calendar.maxYear - calendar.minYear + 1;
		// The year lists run newest first, from calendar.maxYear down to calendar.minYear, so a
		// year's index is maxYear minus that year. With maxYear L, year L-2 sits at index 2.
		// Both boxes share this array, and the selection code below relies on this order.
		String[] yearArray = new String[yearCount];
		for (int i = 0; i < yearCount; i++) {
			yearArray[i] = Integer.toString(calendar.maxYear - i);
		}
		endYearBox.setModel(new DefaultComboBoxModel(yearArray));
		startYearBox.setModel(new DefaultComboBoxModel(yearArray));

		// Select today's date.
		CalendarDate today = calendar.today();
		// Month boxes hold twelve fixed entries, so index i is month i+1. If today's year lies
		// outside minYear..maxYear, the year index is out of range and setSelectedIndex throws
		// IllegalArgumentException.
		startMonthBox.setSelectedIndex(today.month - 1);
		startYearBox.setSelectedIndex(calendar.maxYear - today.year);
		// The day list must be rebuilt for the selected month and year before a day is picked.
		// Otherwise a day such as 31 may have no entry in the old list, and setSelectedIndex
		// throws IllegalArgumentException.
		updateStartDays();
		startDayBox.setSelectedIndex(today.day - 1);

		// Select a date shifted 13 days from today in the end date boxes.
		CalendarDate futureDate = calendar.minusDays(today, 13);
		// The end date defaults to 13 days before today, which gives an inclusive range of 14 days.
		// The shifted date can fall in an earlier month or year, so its year must still be in the
		// year list.
		endMonthBox.setSelectedIndex(futureDate.month - 1);
		endYearBox.setSelectedIndex(calendar.maxYear - futureDate.year);
		// This follows the same order as the start date: rebuild the end day list for the shifted
		// month before choosing its day.
		updateEndDays();
		endDayBox.setSelectedIndex(futureDate.day - 1);

		// Set theme colors.
		ThemeColors theme = mainFrame.theme;

		// Get theme colors that may be used to update dialog.
		Color bg = theme.panelBackground;
		// Theme colors replace the fixed blue and white set above, so this block must run after
		// the panels are built. The titled borders are rebuilt with the theme's border and label
		// colors.
		Color bb = theme.buttonBackground;
		Color fb = theme.fieldBackground;
		Color bc = theme.borderColor;

		Color lf = theme.labelForeground;
		descriptionPanel
				.setBorder(BorderFactory.createTitledBorder(
						BorderFactory
								.createLineBorder(bc),
						"Description:", 
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, 
						new Font("Helvetica Neue", Font.BOLD, 13),
						lf));

		dataPanel
				.setBorder(BorderFactory.createTitledBorder(
						BorderFactory
								.createLineBorder(bc),
						"1.  Select Data:", 
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, 
						new Font("Helvetica Neue", Font.BOLD, 13),
						lf));

		filenamePanel
				.setBorder(BorderFactory
						.createTitledBorder(
								BorderFactory
										.createLineBorder(bc),
								"2.  Select Export Filename Prefix:",
								TitledBorder.DEFAULT_JUSTIFICATION,
								TitledBorder.DEFAULT_POSITION, 
								new Font("Helvetica Neue", Font.BOLD, 13),
								lf));

		dateRangePanel
				.setBorder(BorderFactory.createTitledBorder(
						BorderFactory
								.createLineBorder(bc),
						"3.  Select Date Range:",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, 
						new Font("Helvetica Neue", Font.BOLD, 13),
						lf));

		exportPanel
				.setBorder(BorderFactory.createTitledBorder(
						BorderFactory
								.createLineBorder(bc),
						"4.  Export Data: ",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, 
						new Font("Helvetica Neue", Font.BOLD, 13),
						lf));

		setBackground(bg);
		mainPanel.setBackground(bg);
		contentPanel.setBackground(bg);
		descriptionPanel.setBackground(bg);
		descriptionLabel.setBackground(bg);
		dataPanel.setBackground(bg);
		filenamePanel.setBackground(bg);
		dateRangePanel.setBackground(bg);
		toLabel.setBackground(bg);
		// filePathLabel is opaque, so the field background actually shows.
		filePathLabel.setBackground(fb);
		filePathLabel.setBorder(BorderFactory.createLineBorder(bc));
		browseButton.setBackground(bb);
		exportPanel.setBackground(bg);
		exportButton.setBackground(bb);

		// Size and position the dialog within the main frame (center).
		final int width = 523;
		final int height = 434;
		Rectangle rect = mainFrame.getBounds();

		int x = rect.x;
		int y = rect.y;

		int w = rect.width;
		int h = rect.height;
		// Centers the dialog on the main frame using integer division. For a frame at x 100 with
		// width 1000: 100 + 500 - 261 = 339. The result can be negative when the frame is narrower
		// or shorter than the dialog and near the screen edge.
		x = x + w / 2 - width / 2;
		y = y + h / 2 - height / 2;
		setBounds(x, y, width, height);

		DialogUtils.center(this);

		// Initialize the filename prefix (use default) and
		// filename label.
		filePrefix = joinName(personName, " ");
		// this.filePrefix, set just above, joins the name with spaces and goes inside the files.
		// The label instead shows a default path: user.home with backslashes turned into "/", then
		// Desktop, then the name joined with underscores.
		filePathLabel.setText(System.getProperty("user.home").replace('\\', '/') + pathSeparator + 
				"Desktop" + pathSeparator + joinName(personName, "_"));

		// Initialize the data list.
		dataList.setCellRenderer(new ExportListRenderer());
		dataList.addMouseListener(new ListClickListener(ExportDialog.this));

		// Initialize export list with tabs.
		String[] tabNames = new String[] { 
				"Journal Exercise Tab",
				"Journal Nutrition Tab", 
				"Journal Measurements Tab",
				"Journal Medical Tab", 
				"Journal General Tab" };

		// Every tab starts unselected. The list shows these NamedChoice objects in the order of
		// tabNames.
		tabItems = new NamedChoice[tabNames.length];
		for (int i = 0; i < tabNames.length; i++) {
			tabItems[i] = new NamedChoice(tabNames[i], "", false);
		}

		// Add tabs to export list.
		dataList.setModel(new DefaultComboBoxModel(tabItems));
	}

	/**
	 * The event's component must be a JTextField; any other component gives ClassCastException.
	 */
	static void selectAllOnFocus(FocusEvent e)
	{
		JTextField tf = (JTextField) e.getComponent();
		tf.selectAll();
	}

	/**
	 * select(0, 0) leaves nothing selected, with the caret at the start. The same JTextField
	 * requirement applies.
	 */
	static void clearSelectionOnFocus(FocusEvent e)
	{
		JTextField tf = (JTextField) e.getComponent();
		tf.select(0, 0);
	}

	/**
	 * Each month or year change rebuilds the matching day list, which resets that day selection to
	 * 1.
	 */
	final void onEndMonthChanged()
	{
		updateEndDays();
	}

	final void onEndYearChanged()
	{
		updateEndDays();
	}

	final void onStartMonthChanged()
	{
		updateStartDays();
	}

	final void onStartYearChanged()
	{
		updateStartDays();
	}

	/**
	 * filePrefix is a path prefix: for example, "_ExerciseData.csv" is appended to it for the
	 * exercise file. items are the list labels to export. startDate and endDate bound an inclusive
	 * range, and each matched item writes its own file.
	 */
	final void exportSelected(String filePrefix, String[] items, CalendarDate startDate, CalendarDate endDate)
	{
		// Determine which tabs were selected and execute export for each.
		try {
			// Items are matched by substring in this fixed order, and the first match wins. An
			// item matching no keyword is skipped without notice. An IOException ends the loop:
			// files already written for earlier items stay, and later items are not exported.
			for (int i = 0; i < items.length; i++) {
				if (items[i].indexOf("Exercise") >= 0) {
					// Export "Exercise" tab.
					String targetPath = filePrefix + "_ExerciseData." + csvExtension;
					String path = targetPath;

					// Set up headers.
					String[] headers = new String[] { "Date", "Summary",
							"Start Time", "Total Time", "Distance", "Splits",
							"Laps/Steps", "Pace", "Speed", "Max. Speed",
							"Avg. Heart Rate", "Max. Heart Rate", "Incline",
							"Cadence", "Total Calories", "Total Water",
							"Weather", "Wind Speed", "Temperature",
							"Cardio Subtype", "Course/Route", "Workout Rating",
							"Difficulty", "Competition", "Location",
							"Equipment Used", "Notes", "#", "Muscle Group",
							"Exercise", "Sets", "Wt. 1", "Reps.", "Wt. 2",
							"Reps.", "Wt. 3", "Reps.", "Wt. 4", "Reps.",
							"Wt. 5", "Reps.", "Wt. 6", "Reps.", "Exercise Notes" };

					// Create export file.
					File file = new File(path);
					// Opening the stream creates or overwrites the file. In this block only this
					// constructor and close() can throw IOException. PrintWriter does not throw on
					// write errors, so a failed write never reaches the catch block.
					FileOutputStream fos = new FileOutputStream(file);
					PrintWriter writer = new PrintWriter(fos);

					CalendarDate dbDate = new CalendarDate(startDate);
					// Dates are compared by their toKey() strings, so the loop relies on keys
					// sorting in date order. The range includes the end date. If the start is
					// after the end, the file holds only the name line and the header line.
					final String endKey = endDate.toKey();

					// Write name and headers to export file.
					writer.println(this.filePrefix);
					// Header cells are quoted but not escaped. The line written just before them
					// is this.filePrefix, the space-joined person name. That is not the path
					// prefix passed in as filePrefix.
					writer.println(toCsvRow(headers));

					// Export data for the date range.
					while (dbDate.toKey().compareTo(endKey) <= 0) {
						DayEntry entry = null;

						// See if there is database data for the given date.
						entry = journal.profileTable.getEntry(dbDate);
						if (entry != null && entry.types != null) {
							// Export exercise entries.
							String formattedDate = escapeCsv(calendar.formatDate(dbDate));

							// For each entry type in the journal record...
							int activityIndex = 0;
							Enumeration k = entry.types.elements();
							while (k.hasMoreElements()) {
								String value = (String) k.nextElement();
								String row = "\"" + formattedDate + "\""; // date
								// entry.types and entry.entries are read in step. The type at a
								// position decides how the entry at the same position is cast. "A"
								// selects SettingsRecord, and every other type is cast to
								// ActivityEntry.
								if (value.compareTo("A") == 0) {
									// An exercise entry.
									SettingsRecord exerciseEntry = (SettingsRecord) entry.entries
											.get(activityIndex);

									row = row + ",\"" + escapeCsv(exerciseEntry.summary) + "\""; // summary
									row = row + ",\"" + exerciseEntry.startHour + ":" + exerciseEntry.startMinute + ":" + exerciseEntry.startSecond + "\""; // start time
									row = row + ",\"" + exerciseEntry.totalHour + ":" + exerciseEntry.totalMinute + ":" + exerciseEntry.totalSecond + "\""; // total time
									row = row + ",\"" + exerciseEntry.distance + "\""; // distance

									String splitList = "";
									if (exerciseEntry.grid != null) {
										for (int row2 = 0; row2 < exerciseEntry.grid.length; row2++) {
											// Grid columns are read in pairs (col, col+1), and
											// each pair ends in "; ". With columnCount 5 the pairs
											// are (0,1) and (2,3), and column 4 is skipped. One
											// grid row holding a, b, c, d gives "a b; c d; ".
											for (int col2 = 0; col2 < exerciseEntry.columnCount - 1; col2 += 2) {
												splitList += exerciseEntry.grid[row2][col2] + " "
														+ exerciseEntry.grid[row2][col2 + 1] + "; ";
											}
										}
									}
									row = row + ",\"" + splitList + "\""; // splits
									row = row + ",\"" + exerciseEntry.laps + "\""; // laps/steps
									row = row + ",\"" + exerciseEntry.paceHour + ":" + exerciseEntry.paceMinute + ":" + exerciseEntry.paceSecond + "\""; // pace
									row = row + ",\"" + exerciseEntry.speed + "\""; // speed
									row = row + ",\"" + exerciseEntry.maxSpeed + "\""; // max speed
									row = row + ",\"" + exerciseEntry.averageHeartRate + "\""; // avg HR
									row = row + ",\"" + exerciseEntry.maxHeartRate + "\""; // max HR
									row = row + ",\"" + exerciseEntry.incline + "\""; // incline
									row = row + ",\"" + exerciseEntry.cadence + "\""; // cadence
									row = row + ",\"" + exerciseEntry.totalCalories + "\""; // total calories
									row = row + ",\"" + exerciseEntry.totalWater + "\""; // total water
									row = row + ",\"" + exerciseEntry.weather + "\""; // weather
									row = row + ",\"" + exerciseEntry.windSpeed + "\""; // wind speed
									row = row + ",\"" + exerciseEntry.temperature + "\""; // temperature
									row = row + ",\"" + exerciseEntry.cardioSubtype + "\""; // cardio subtype
									row = row + ",\"" + exerciseEntry.route + "\""; // course/route
									row = row + ",\"" + exerciseEntry.rating + "\""; // workout rating
									row = row + ",\"" + exerciseEntry.difficulty + "\""; // difficulty
									row = row + ",\"" + exerciseEntry.competition + "\""; // competition
									row = row + ",\"" + escapeCsv(exerciseEntry.location) + "\""; // location
									row = row + ",\"" + escapeCsv(exerciseEntry.equipment) + "\""; // equipment used
									row = row + ",\"" + escapeCsv(exerciseEntry.notes) + "\""; // notes

									// Write exercise item to export file.
									writer.println(row);
								} else {
									// An activity entry.
									ActivityEntry activityEntry = (ActivityEntry) entry.entries
											.get(activityIndex);

									row = row + ",\"" + escapeCsv(activityEntry.title) + "\""; // summary
									row = row + ",\"" + activityEntry.startHour + ":" + activityEntry.startMinute + ":" + activityEntry.startSecond + "\""; // start time
									row = row + ",\"" + activityEntry.totalHour + ":" + activityEntry.totalMinute + ":" + activityEntry.totalSecond + "\""; // total time
									// emptyCsvCell already carries its leading comma, so each call
									// adds exactly one empty column. This keeps activity rows
									// aligned with the exercise headers.
									row = row + emptyCsvCell; // distance
									row = row + emptyCsvCell; // splits
									row = row + emptyCsvCell; // laps/steps
									row = row + emptyCsvCell; // pace
									row = row + emptyCsvCell; // speed
									row = row + emptyCsvCell; // max speed
									row = row + emptyCsvCell; // avg HR
									row = row + emptyCsvCell; // max HR
									row = row + emptyCsvCell; // incline
									row = row + emptyCsvCell; // cadence
									row = row + ",\"" + activityEntry.totalCalories + "\""; // total calories
									row = row + ",\"" + activityEntry.totalWater + "\""; // total water
									row = row + emptyCsvCell; // weather
									row = row + emptyCsvCell; // wind speed
									row = row + ",\"" + activityEntry.temperature + "\""; // temperature
									row = row + emptyCsvCell; // cardio subtype
									row = row + emptyCsvCell; // course/route
									row = row + ",\"" + activityEntry.rating + "\""; // workout rating
									row = row + ",\"" + activityEntry.difficulty + "\""; // difficulty
									row = row + emptyCsvCell; // competition
									row = row + ",\"" + escapeCsv(activityEntry.location) + "\""; // location
									row = row + ",\"" + escapeCsv(activityEntry.equipment) + "\""; // equipment used
									row = row + ",\"" + escapeCsv(activityEntry.note) + "\""; // notes

									// The activity's table goes after the 27 fixed columns,
									// starting under the "#" header. The first table row shares
									// the line with the activity. This needs cells to hold at
									// least one row, and each row to hold at least cellsPerRow
									// values.
									if (activityEntry.cells != null) {
										row = row + ",\"" + 1 + "\"";
										for (int i2 = 0; i2 < activityEntry.cellsPerRow; i2++) {
											row = row + ",\"" + activityEntry.cells[0][i2] + "\"";
										}

										// Write activity item with its first table row, then the remaining table rows.
										writer.println(row);
										for (int row2 = 1; row2 < activityEntry.cells.length; row2++) {
											row = "\"\"";
											// A continuation line is 27 empty cells: one "\"\""
											// plus 26 emptyCsvCell. That puts its row number under
											// "#" again, in column 28.
											for (int i2 = 0; i2 < 26; i2++) {
												row = row + emptyCsvCell;
											}

											// Table row numbers are one-based, so cells[1] is
											// written as "2".
											row = row + ",\"" + (row2 + 1) + "\"";
											for (int i2 = 0; i2 < activityEntry.cellsPerRow; i2++) {
												row = row + ",\"" + activityEntry.cells[row2][i2] + "\"";
											}
											writer.println(row);
										}
									} else {
										writer.println(row);
									}
								}
								// The index advances after both branches so it stays aligned with
								// the enumeration of entry.types.
								activityIndex++;
							}
						}
						// A day with no matching data writes nothing, so gaps in the date column
						// are expected.
						dbDate = calendar.addDays(dbDate, 1);
					}

					// Close file.
					writer.close();
					fos.close();

				} else if (items[i].indexOf("Nutrition") >= 0) {
					// Export "Nutrition" tab.
					String targetPath = filePrefix + "_NutritionData." + csvExtension;
					String path = targetPath;

					// Set up headers.
					String[] headers = new String[] { "Date", "#", "Food",
							"Type", "Time", "# Servings", "Serving Size",
							"Point/GI", "Category", "Calories (g)", "Fat (g)",
							"Chol. (mg)", "Sodium (mg)", "Carbs (g)",
							"Fiber (g)", "Sugar (g)", "Protein (g)",
							"Water (cups)", "Weight (g)" };

					// Build empty nutrition row.
					String emptyNutritionRow = "\"\"";
					// The separator row has one cell per header, 19 here: one "\"\"" plus 18
					// emptyCsvCell.
					for (int i2 = 0; i2 < headers.length - 1; i2++) {
						emptyNutritionRow = emptyNutritionRow + emptyCsvCell;
					}

					// Create export file.
					File file = new File(path);
					FileOutputStream fos = new FileOutputStream(file);
					PrintWriter writer = new PrintWriter(fos);

					CalendarDate dbDate = new CalendarDate(startDate);
					final String endKey = endDate.toKey();

					// Write name and headers to export file.
					writer.println(this.filePrefix);
					writer.println(toCsvRow(headers));

					// Export data for the date range.
					while (dbDate.toKey().compareTo(endKey) <= 0) {
						DayEntry entry = null;

						// See if there is database data for the given date.
						entry = journal.profileTable.getEntry(dbDate);
						// Only foodGrid is tested for null, so entry.nutrition must be non-null
						// whenever an entry exists.
						if (entry != null && entry.nutrition.foodGrid != null) {
							// Export nutrition entry.
							String formattedDate = escapeCsv(calendar.formatDate(dbDate));

							// For each row in the nutrition table...
							for (int row = 0; row < entry.nutrition.foodGrid.length; row++) {
								String rowString = "\"" + formattedDate + "\"";
								rowString = rowString + ",\"" + (row + 1) + "\""; // #
								// Grid columns are not read in header order: column 2 (food) comes
								// before columns 0 and 1. Each grid row needs at least 17 values,
								// indexes 0 through 16.
								rowString = rowString + ",\"" + escapeCsv(entry.nutrition.foodGrid[row][2]) + "\""; // food
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][0] + "\""; // type
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][1] + "\""; // time
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][3] + "\""; // # servings
								rowString = rowString + ",\"" + escapeCsv(entry.nutrition.foodGrid[row][4]) + "\""; // serving size
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][5] + "\""; // point/gi
								rowString = rowString + ",\"" + escapeCsv(entry.nutrition.foodGrid[row][6]) + "\""; // category
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][7] + "\""; // calories (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][8] + "\""; // fat (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][9] + "\""; // chol. (mg)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][10] + "\""; // sodium (mg)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][11] + "\""; // carbs (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][12] + "\""; // fiber (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][13] + "\""; // sugar (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][14] + "\""; // protein (g)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][15] + "\""; // water (cups)
								rowString = rowString + ",\"" + entry.nutrition.foodGrid[row][16] + "\""; // weight (g)

								// Write nutrition item to export file.
								writer.println(rowString);
							}

							// Write an empty row between dates for clarity.
							writer.println(emptyNutritionRow);
						}
						dbDate = calendar.addDays(dbDate, 1);
					}

					// Close file.
					writer.close();
					fos.close();

				} else if (items[i].indexOf("Measurements") >= 0) {
					// Export "Measurements" tab.
					String targetPath = filePrefix + "_MeasurementsData." + csvExtension;
					String path = targetPath;

					// Set up headers.
					String[] headers = new String[] { "Date", "Weight", "BMI",
							"Waist", "Body Fat %", "Rest. H. Rate",
							"Caliper-Chest", "Caliper-Abdominal",
							"Caliper-Thigh", "Caliper-Tricep",
							"Caliper-Subscapular", "Caliper-Suprailiac",
							"Caliper-Midaxillary", "Neck", "Chest",
							"Mid-Section", "Hips/Buttocks", "Upper L. Arm",
							"Upper R. Arm", "Left Forearm", "Right Forearm",
							"Left Thigh", "Right Thigh", "Left Calf",
							"Right Calf" };

					// Create export file.
					File file = new File(path);
					FileOutputStream fos = new FileOutputStream(file);
					PrintWriter writer = new PrintWriter(fos);

					CalendarDate dbDate = new CalendarDate(startDate);
					final String endKey = endDate.toKey();

					// Write name and headers to export file.
					writer.println(this.filePrefix);
					writer.println(toCsvRow(headers));

					// Export data for the date range.
					while (dbDate.toKey().compareTo(endKey) <= 0) {
						DayEntry entry = null;

						// See if there is database data for the given date.
						entry = journal.profileTable.getEntry(dbDate);
						// One row per day, written only when that day's measurements are non-null.
						// The same rule holds for the medical and general sections below.
						if (entry != null && entry.measurements != null) {
							// Export measurements entry.
							String formattedDate = escapeCsv(calendar.formatDate(dbDate));
							String rowString = "\"" + formattedDate + "\"";

							// Write measurements entry to export file.
							rowString = rowString + ",\"" + entry.measurements.bodyWeight + "\""; // weight
							rowString = rowString + ",\"" + entry.measurements.hips + "\""; // bmi
							rowString = rowString + ",\"" + entry.measurements.waist + "\""; // waist
							rowString = rowString + ",\"" + entry.measurements.chest + "\""; // body fat %
							rowString = rowString + ",\"" + entry.measurements.neck + "\""; // resting heart rate
							rowString = rowString + ",\"" + entry.measurements.biceps + "\""; // caliper - chest
							rowString = rowString + ",\"" + entry.measurements.abdomen + "\""; // caliper - abdominal
							rowString = rowString + ",\"" + entry.measurements.triceps + "\""; // caliper - thigh
							rowString = rowString + ",\"" + entry.measurements.shoulders + "\""; // caliper - tricep
							rowString = rowString + ",\"" + entry.measurements.bodyFat + "\""; // caliper - subscapular
							rowString = rowString + ",\"" + entry.measurements.waterPercent + "\""; // caliper - suprailiac
							rowString = rowString + ",\"" + entry.measurements.muscleMass + "\""; // caliper - midaxillary
							rowString = rowString + ",\"" + entry.measurements.rightArm + "\""; // neck
							rowString = rowString + ",\"" + entry.measurements.leftArm + "\""; // chest
							rowString = rowString + ",\"" + entry.measurements.rightForearm + "\""; // mid section
							rowString = rowString + ",\"" + entry.measurements.leftForearm + "\""; // hips
							rowString = rowString + ",\"" + entry.measurements.rightThigh + "\""; // upper l. arm
							rowString = rowString + ",\"" + entry.measurements.leftThigh + "\""; // upper r. arm
							rowString = rowString + ",\"" + entry.measurements.rightCalf + "\""; // left forearm
							rowString = rowString + ",\"" + entry.measurements.leftCalf + "\""; // right forearm
							rowString = rowString + ",\"" + entry.measurements.rightWrist + "\""; // left thigh
							rowString = rowString + ",\"" + entry.measurements.leftWrist + "\""; // right thigh
							rowString = rowString + ",\"" + entry.measurements.rightAnkle + "\""; // left calf
							rowString = rowString + ",\"" + entry.measurements.leftAnkle + "\""; // right calf

							// Write complete measurements entry to export file.
							writer.println(rowString);
						}
						dbDate = calendar.addDays(dbDate, 1);
					}

					// Close file.
					writer.close();
					fos.close();

				} else if (items[i].indexOf("Medical") >= 0) {
					// Export "Medical" tab.
					String targetPath = filePrefix + "_MedicalData." + csvExtension;
					String path = targetPath;

					// Set up headers.
					String[] headers = new String[] { "Date", "Sleep",
							"Blood Pressure SBP", "Blood Pressure DBP",
							"Pulse Rate", "Cholesterol-Total",
							"Cholesterol-HDL (Good)", "Cholesterol-LDL (Bad)",
							"Cholesterol-Triglyc.", "BS. Before Breakfast",
							"BS. After Breakfast", "BS. Before Lunch",
							"BS. After Lunch", "BS. Before Dinner",
							"BS. After Dinner", "BS. Additional 1",
							"BS. Additional 2", "Breakfast Medication",
							"Lunch Medication", "Dinner Medication",
							"Additional Medication", "Injuries (Y/N)",
							"Injury Description", "Notes" };

					// Create export file.
					File file = new File(path);
					FileOutputStream fos = new FileOutputStream(file);
					PrintWriter writer = new PrintWriter(fos);

					CalendarDate dbDate = new CalendarDate(startDate);
					final String endKey = endDate.toKey();

					// Write name and headers to export file.
					writer.println(this.filePrefix);
					writer.println(toCsvRow(headers));

					// Export data for the date range.
					while (dbDate.toKey().compareTo(endKey) <= 0) {
						DayEntry entry = null;

						// See if there is database data for the given date.
						entry = journal.profileTable.getEntry(dbDate);
						if (entry != null && entry.medical != null) {
							// Export medical entry.
							String formattedDate = escapeCsv(calendar.formatDate(dbDate));
							String rowString = "\"" + formattedDate + "\"";

							// Write medical entry to export file.
							rowString = rowString + ",\"" + entry.medical.sleep + "\""; // sleep
							rowString = rowString + ",\"" + entry.medical.systolic + "\""; // bp sbp
							rowString = rowString + ",\"" + entry.medical.diastolic + "\""; // bp dbp
							rowString = rowString + ",\"" + entry.medical.pulseRate + "\""; // pulse rate
							rowString = rowString + ",\"" + entry.medical.cholesterolTotal + "\""; // cholesterol - total
							rowString = rowString + ",\"" + entry.medical.cholesterolHdl + "\""; // cholesterol - hdl
							rowString = rowString + ",\"" + entry.medical.cholesterolLdl + "\""; // cholesterol - ldl
							rowString = rowString + ",\"" + entry.medical.triglycerides + "\""; // cholesterol - triglycerides
							rowString = rowString + ",\"" + entry.medical.beforeBreakfast + "\""; // bs. before breakfast
							rowString = rowString + ",\"" + entry.medical.afterBreakfast + "\""; // bs. after breakfast
							rowString = rowString + ",\"" + entry.medical.beforeLunch + "\""; // bs. before lunch
							rowString = rowString + ",\"" + entry.medical.afterLunch + "\""; // bs. after lunch
							rowString = rowString + ",\"" + entry.medical.beforeDinner + "\""; // bs. before dinner
							rowString = rowString + ",\"" + entry.medical.afterDinner + "\""; // bs. after dinner
							rowString = rowString + ",\"" + entry.medical.additional1 + "\""; // bs. additional 1
							rowString = rowString + ",\"" + entry.medical.additional2 + "\""; // bs. additional 2
							rowString = rowString + ",\"" + escapeCsv(entry.medical.breakfastMedication) + "\""; // breakfast medication
							rowString = rowString + ",\"" + escapeCsv(entry.medical.lunchMedication) + "\""; // lunch medication
							rowString = rowString + ",\"" + escapeCsv(entry.medical.dinnerMedication) + "\""; // dinner medication
							rowString = rowString + ",\"" + escapeCsv(entry.medical.additionalMedication) + "\""; // additional medication
							rowString = rowString + ",\"" + escapeCsv(entry.medical.injured) + "\""; // injuries
							rowString = rowString + ",\"" + escapeCsv(entry.medical.injuryDescription) + "\""; // injury description
							rowString = rowString + ",\"" + escapeCsv(entry.medical.notes) + "\""; // notes

							// Write complete medical entry to export file.
							writer.println(rowString);
						}
						dbDate = calendar.addDays(dbDate, 1);
					}

					// Close file.
					writer.close();
					fos.close();

				} else if (items[i].indexOf("General") >= 0) {
					// Export "General" tab.
					String targetPath = filePrefix + "_GeneralData." + csvExtension;
					String path = targetPath;

					// Set up headers.
					String[] headers = new String[] { "Date",
							"Planned Activities", "Remind on Startup",
							"Weather", "Notes" };

					// Create export file.
					File file = new File(path);
					FileOutputStream fos = new FileOutputStream(file);
					PrintWriter writer = new PrintWriter(fos);

					CalendarDate dbDate = new CalendarDate(startDate);
					final String endKey = endDate.toKey();

					// Write name and headers to export file.
					writer.println(this.filePrefix);
					writer.println(toCsvRow(headers));

					// Export data for the date range.
					while (dbDate.toKey().compareTo(endKey) <= 0) {
						DayEntry entry = null;

						// See if there is database data for the given date.
						entry = journal.profileTable.getEntry(dbDate);
						if (entry != null && entry.general != null) {
							// Export general entry.
							String formattedDate = escapeCsv(calendar.formatDate(dbDate));
							String rowString = "\"" + formattedDate + "\"";

							// Write general entry to export file.
							rowString = rowString + ",\"" + escapeCsv(entry.general.plannedActivities) + "\""; // planned activities
							rowString = rowString + ",\"" + entry.general.remindOnStartup + "\""; // remind on startup
							rowString = rowString + ",\"" + entry.general.weather + "\""; // weather
							rowString = rowString + ",\"" + escapeCsv(entry.general.notes) + "\""; // notes

							// Write complete general entry to export file.
							writer.println(rowString);
						}
						dbDate = calendar.addDays(dbDate, 1);
					}

					// Close file.
					writer.close();
					fos.close();
				}
			}
			// This is shown once after all items are processed, even when no item matched any
			// branch.
			new ConfirmDialog2(
					mainFrame,
					"Export Complete", 
					false,
					"<html><b>The selected data has been successfully exported.</b></html>").setVisible(true);
		} catch (IOException ioError) {
			new ConfirmDialog2(
					mainFrame,
					"Error Message", 
					false,
					"<html><b>Error creating export file.</b></html>").setVisible(true);
		}
	}

	/**
	 * Joins the trimmed name parts with sep and skips an empty middle initial or last name. The
	 * first name is always kept, even when empty. With sep "_", the parts "A", "", "C" give "A_C".
	 * All three fields must be non-null.
	 */
	private static String joinName(NutritionProfile pn, String sep)
	{
		String first = pn.firstName.trim();
		String middle = pn.middleInitial.trim();
		String last = pn.lastName.trim();

		String output = first;
		if (middle.compareTo("") != 0) {
			output = output + sep + middle;
		}
		if (last.compareTo("") != 0) {
			output = output + sep + last;
		}
		return output;
	}

	/**
	 * Quotes every item without escaping. items must hold at least one element, because items[0]
	 * is read unconditionally.
	 */
	private static String toCsvRow(String[] items)
	{
		String row = "\"" + items[0] + "\"";
		for (int i = 1; i < items.length; i++) {
			row = row + ",\"" + items[i] + "\"";
		}
		return row;
	}

	/**
	 * Doubles each double quote so the text can sit inside a quoted cell: a"b becomes a""b. Inside
	 * quotes, commas and line breaks need no change. text must be non-null. replaceAll takes a
	 * regex, but a lone quote has no special meaning there.
	 */
	private static String escapeCsv(String text)
	{
		if (text.indexOf("\"") >= 0) {
			text = text.replaceAll("\"", "\"\"");
		}
		return text;
	}

	/**
	 * The result comes only from the end boxes. Zero-based box indexes become one-based month and
	 * day, and a year that does not parse falls back to calendar.currentYear.
	 */
	final CalendarDate readEndDate(CalendarDate date)
	{
		calendar.minusDays(date, 29);
		int month = endMonthBox.getSelectedIndex() + 1;
		int day = endDayBox.getSelectedIndex() + 1;
		int year = calendar.currentYear;

		try {
			year = Integer.parseInt((String) endYearBox.getSelectedItem());
		} catch (NumberFormatException ne) {
			// Do nothing.
		}

		return calendar.makeDate(month, day, year);
	}

	/**
	 * The result comes from the start boxes, with the same index and year fallback rules as the
	 * end date.
	 */
	final CalendarDate readStartDate(CalendarDate date)
	{
		new CalendarDate(date);

		int month = startMonthBox.getSelectedIndex() + 1;
		int day = startDayBox.getSelectedIndex() + 1;
		int year = calendar.currentYear;

		try {
			year = Integer.parseInt((String) startYearBox.getSelectedItem());
		} catch (NumberFormatException ne) {
			// Do nothing.
		}

		return calendar.makeDate(month, day, year);
	}

	private void updateEndDays()
	{
		int month = endMonthBox.getSelectedIndex() + 1;
		// This year is kept when the selected item does not parse, including when nothing is
		// selected, because parseInt(null) also throws NumberFormatException.
		int year = calendar.currentYear;

		try {
			year = Integer.parseInt((String) endYearBox.getSelectedItem());
		} catch (NumberFormatException ne) {
			// Do nothing.
		}

		// Only the month and year matter here. Day 1 is used so the date is valid in any month.
		CalendarDate d1 = calendar.makeDate(month, 1, year);
		int numDays = calendar.dayCount(d1);
		String[] days = new String[numDays];
		for (int i = 0; i < numDays; i++) {
			days[i] = new String("" + (i + 1));
		}

		// Replacing the model selects its first entry, so every month or year change resets the
		// day to 1. For a 29-day month the list holds "1" to "29".
		endDayBox.setModel(new DefaultComboBoxModel(days));
	}

	private void updateStartDays()
	{
		int month = startMonthBox.getSelectedIndex() + 1;
		int year = calendar.currentYear;

		try {
			year = Integer.parseInt((String) startYearBox.getSelectedItem());
		} catch (NumberFormatException ne) {
			// Do nothing.
		}

		CalendarDate d1 = calendar.makeDate(month, 1, year);
		int numDays = calendar.dayCount(d1);
		String[] days = new String[numDays];
		for (int i = 0; i < numDays; i++) {
			days[i] = new String("" + (i + 1));
		}

		startDayBox.setModel(new DefaultComboBoxModel(days));
	}
}
