/*
 * Modal dialog that lists user profiles and edits one of them at a time in an eight-tab form. Each
 * profile is read from and written to the application window as a record holding its XML. The
 * constructor builds the widgets, restyles them from the theme, restricts them by access level and
 * admin mode, loads the list and takes a first snapshot of the form. Selecting a name runs
 * loadSelectedProfile, which fills the form and snapshots it, and saveNewProfile, updateProfile
 * and deleteProfile each write to the store, reload the list and clear the form.
 * buildProfileFromForm and fillForm map widgets to NutritionProfile fields in opposite directions,
 * and confirmSaveChanges compares the rebuilt form with the snapshot before the form is replaced.
 * Calculator dialogs send their results back through the ProfileDataSource setters, which pick the
 * fitness or goal field from the selected tab.
 */
package unnamed;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Editor for user profiles.
 *
 * This dialog creates and edits user profiles. It shows a profile list above a tabbed editor and a
 * bar of New, Add, Modify, Delete and print buttons. Every event is handled by a separate listener
 * class built with this dialog, so each of those classes holds a reference to it. The layout
 * relies on fixed pixel sizes throughout. Most rows set equal minimum, preferred and maximum
 * sizes, so changing one size usually means rechecking the sums in the containers around it.
 *
 * Editor for one NutritionProfile at a time. buildProfileFromForm and fillForm are the two
 * directions of one widget-to-field mapping. They must name the same widgets, since
 * confirmSaveChanges compares a rebuilt profile with the saved one.
 *
 * Dialog for creating, editing and deleting user profiles. Profile records are stored as XML under
 * the profile's full name in privateDataTable, and profile images are stored in imageDataTable. It
 * also offers bulk group and admin assignment from the profile list.
 */
public final class ProfileEditorDialog extends JDialog implements ProfileDataSource {
    /**
     * Every widget field below stays null until buildLayout creates it, so the constructor must
     * call buildLayout before anything reads these fields, including the theme pass and the
     * access-level restrictions.
     */
    private JButton addButton;
    /**
     * birthMonthBox gets twelve fixed month names in buildLayout and birthYearBox gets 110 years
     * in the constructor. birthDayBox has no items until updateBirthDays gives it one entry per
     * day of the selected month and year.
     */
    private JComboBox birthDayBox;
    private JComboBox birthMonthBox;
    private JComboBox birthYearBox;
    private JCheckBox blockCustomFoodEditorCheckBox;
    private JCheckBox blockGlobalPrefsCheckBox;
    /**
     * Package-visible, unlike most widgets. addProfile sets it together with the two other block
     * boxes, checkAllBlocked clears it before its warning, and buildProfileFromForm turns it into
     * bloodPressureFlag.
     */
    JCheckBox blockOtherProfilesCheckBox;
    private JButton bmiCalcButton;
    private JButton goalBmiCalcButton;
    private JButton bmrCalcButton;
    private JLabel bmrLabel;
    private JPanel bmrRow;
    private JButton bodyFatCalcButton;
    private JButton goalBodyFatCalcButton;
    private JPanel buttonBar;
    private JPanel buttonSpacer;
    private JButton calorieCalcButton;
    private JLabel cmLabel;
    private JTextField heightCmField;
    private JPanel individualPrefsPanel;
    private JLabel savedMonthLabel;
    private JLabel savedDayLabel;
    private JLabel dataSavedLabel;
    private JLabel savedThreeDaysLabel;
    private JPanel legendPanel;
    private JLabel savedWeekLabel;
    /**
     * Each of the eleven ButtonGroups pairs a Private and a Shared radio on the Databases tab, so
     * selecting one radio of a pair deselects the other; fillForm and buildProfileFromForm depend
     * on that pairing.
     */
    private ButtonGroup customFoodsGroup;
    private JLabel customFoodsLabel;
    private JRadioButton customFoodsPrivateRadio;
    private JRadioButton customFoodsSharedRadio;
    private JPanel journalRow;
    private JPanel customFoodsRow;
    private JPanel routesRow;
    private JPanel workoutProgramsRow;
    private JPanel favoritesRow;
    private JPanel mealProgramsRow;
    private JPanel exercisesRow;
    private JPanel groceryRow;
    private JPanel recipesRow;
    private JPanel equipmentRow;
    private JPanel webLinksRow;
    private JPanel databasesContent;
    private JScrollPane databasesScroll;
    private JPanel databasesGrid;
    private JLabel databasesHintLabel;
    private JPanel databasesHintRow;
    private JPanel databasesTab;
    private JLabel birthDateLabel;
    private JPanel birthDateRow;
    private JButton deleteButton;
    private JLabel goalBpSeparatorLabel;
    private JLabel bpSeparatorLabel;
    private JPanel mainPanel;
    private JPanel editPanel;
    private JTabbedPane tabbedPane;
    private ButtonGroup equipmentGroup;
    private JLabel equipmentLabel;
    private JRadioButton equipmentPrivateRadio;
    private JRadioButton equipmentSharedRadio;
    private ButtonGroup exercisesGroup;
    private JLabel exercisesLabel;
    private JRadioButton exercisesPrivateRadio;
    private JRadioButton exercisesSharedRadio;
    private ButtonGroup favoritesGroup;
    private JLabel favoritesLabel;
    private JRadioButton favoritesPrivateRadio;
    private JRadioButton favoritesSharedRadio;
    /**
     * Height has two forms: feet and half-inch combo boxes, and a separate centimetre text field.
     * The form keeps both, and buildProfileFromForm stores all three values without converting
     * between them.
     */
    private JComboBox heightFeetBox;
    private JLabel feetLabel;
    private JLabel firstNameLabel;
    private JTextField firstNameField;
    private JTextField bmiField;
    private JTextField bmrField;
    private JTextField bodyFatField;
    private JTextField diastolicField;
    private JPanel fitnessMeasuresRow;
    private JLabel fitnessNotesLabel;
    private JPanel fitnessNotesRow;
    private JScrollPane fitnessNotesScroll;
    private JTextArea fitnessNotesArea;
    private JPanel fitnessContent;
    private JTextField restingHrField;
    private JTextField systolicField;
    private JPanel fitnessTab;
    private JTextField weightField;
    private JPanel footerRow;
    private JComboBox genderBox;
    private JLabel genderLabel;
    private JPanel genderRow;
    private JLabel goalsNotesLabel;
    private JPanel goalsNotesRow;
    private JScrollPane goalsNotesScroll;
    private JPanel goalsMeasuresRow;
    private JPanel goalsNotesSpacer;
    private JTextField goalBmiField;
    private JTextField goalBodyFatField;
    private JTextField caloriesField;
    private JTextField carbsField;
    private JTextField cholesterolField;
    private JTextField goalDiastolicField;
    private JTextField fatField;
    private JTextField fiberField;
    private JTextArea goalsNotesArea;
    private JTextField pointsField;
    private JTextField proteinField;
    private JTextField goalRestingHrField;
    private JTextField sodiumField;
    private JTextField sugarField;
    private JTextField goalSystolicField;
    private JLabel waterLabel;
    private JPanel waterRow;
    private JTextField waterField;
    private JTextField goalWeightField;
    private JPanel generalGoalsTab;
    private JLabel groceryLabel;
    private ButtonGroup groceryGroup;
    private JRadioButton groceryPrivateRadio;
    private JRadioButton grocerySharedRadio;
    private JComboBox adminCombo;
    private JPanel adminPanel;
    private JComboBox legendCombo;
    private JPanel saveStatusRow;
    private JButton addGroupButton;
    /**
     * Above access level 1 this list shows groupEntries through ExportListRenderer, and clicks on
     * it go to ListClickToggleListener; at level 1 the constructor disables it and leaves it
     * without a model.
     */
    JList groupList;
    private JPanel groupsPanel;
    private JScrollPane groupsScroll;
    private JPanel groupsContent;
    private JPanel groupsTab;
    private JButton heartRateCalcButton;
    private JButton goalHeartRateCalcButton;
    private JPanel heightRow;
    private JLabel heightLabel;
    private JCheckBox showHomePageCheckBox;
    private JCheckBox hideMealSummaryCheckBox;
    private JCheckBox hideProfileCheckBox;
    private JPanel fitnessNotesSpacer;
    private JPanel photoPanel;
    private JLabel photoLabel;
    private JComboBox heightInchesBox;
    private JLabel inchesLabel;
    private JLabel descriptionLabel;
    private JLabel footerLabel;
    private JPanel descriptionRow;
    private JLabel goalRestingHrLabel;
    private JLabel cholesterolLabel;
    private JLabel restingHrLabel;
    private JLabel goalBodyFatLabel;
    private JLabel bodyFatLabel;
    private JLabel sugarLabel;
    private JLabel proteinLabel;
    private JLabel goalWeightLabel;
    private JLabel goalBmiLabel;
    private JLabel weightLabel;
    private JLabel caloriesLabel;
    private JLabel pointsLabel;
    private JLabel fiberLabel;
    private JLabel bmiLabel;
    private JLabel sodiumLabel;
    private JLabel carbsLabel;
    private JLabel fatLabel;
    private JPanel goalsColumnOne;
    private JPanel goalsColumnThree;
    private JPanel goalsColumnTwo;
    private JPanel nutrientColumnTwo;
    private JPanel nutrientColumnThree;
    private JPanel nutrientColumnOne;
    private JPanel fitnessColumnOne;
    private JPanel fitnessColumnTwo;
    private JPanel fitnessColumnThree;
    private JPanel goalRestingHrRow;
    private JPanel cholesterolRow;
    private JPanel restingHrRow;
    private JPanel goalBodyFatRow;
    private JPanel bodyFatRow;
    private JPanel sugarRow;
    private JPanel proteinRow;
    private JPanel goalWeightRow;
    private JPanel goalBmiRow;
    private JPanel weightRow;
    private JPanel caloriesRow;
    private JPanel pointsRow;
    private JPanel fiberRow;
    private JPanel bmiRow;
    private JPanel sodiumRow;
    private JPanel carbsRow;
    private JPanel fatRow;
    private JPanel goalBloodPressureRow;
	private JPanel bloodPressureRow;
	private ButtonGroup journalGroup;
	private JLabel journalLabel;
	private JRadioButton journalPrivateRadio;
	private JRadioButton journalSharedRadio;
	private JLabel lastNameLabel;
	private JTextField lastNameField;
	private ButtonGroup mealProgramsGroup;
	private JLabel mealProgramsLabel;
	private JRadioButton mealProgramsPrivateRadio;
	private JRadioButton mealProgramsSharedRadio;
	private JLabel middleInitialLabel;
	private JTextField middleInitialField;
	private JButton modifyButton;
	private JPanel nameRow;
	private JButton newButton;
	private JScrollPane notesScroll;
	private JPanel notesTab;
	private JPanel notesContent;
	private JTextArea notesArea;
	private JPanel nutrientColumnsPanel;
	private JPanel nutrientGoalsTab;
	private JLabel nutrientHintLabel;
	private JPanel nutrientHintRow;
	private JLabel passwordLabel;
	private JPanel passwordRow;
	private JPasswordField passwordField;
	private JPanel personalFieldsPanel;
	private JPanel personalContent;
	private JPanel personalTab;
	private JPanel preferencesGrid;
	private JPanel preferencesContent;
	private JPanel preferencesTab;
	private JButton printAllButton;
	private JButton printProfileButton;
	/**
	 * Holds bare profile names, after refreshProfileList has stripped the "~status" suffix.
	 * deleteProfile and updateProfile use its selected index as an index into profileNames, so the
	 * two must stay in the same order.
	 */
	JList profileList;
	private JPanel profilesPanel;
	private JScrollPane profilesScroll;
	private JCheckBox reopenToolsCheckBox;
	private ButtonGroup recipesGroup;
	private JLabel recipesLabel;
	private JRadioButton recipesPrivateRadio;
	private JRadioButton recipesSharedRadio;
	private ButtonGroup routesGroup;
	private JLabel routesLabel;
	private JRadioButton routesPrivateRadio;
	private JRadioButton routesSharedRadio;
	/**
	 * startDayBox, like birthDayBox, receives its items only from updateStartDays; startYearBox is
	 * filled in the constructor from the calendar model's year range.
	 */
	private JComboBox startMonthBox;
	private JComboBox startDayBox;
	private JComboBox startYearBox;
	private JLabel startDateLabel;
	private JPanel startDateRow;
	private JLabel goalBloodPressureLabel;
	private JLabel bloodPressureLabel;
	private JButton targetWeightCalcButton;
	private JCheckBox metricCheckBox;
	private JCheckBox passwordProtectionCheckBox;
	private JPanel credentialsPanel;
	private JLabel usernameHintLabel;
	private JLabel usernameLabel;
	private JPanel usernameRow;
	private JTextField usernameField;
	private ButtonGroup webLinksGroup;
	private JLabel webLinksLabel;
	private JRadioButton webLinksPrivateRadio;
	private JRadioButton webLinksSharedRadio;
	private ButtonGroup workoutProgramsGroup;
	private JLabel workoutProgramsLabel;
	private JRadioButton workoutProgramsPrivateRadio;
	private JRadioButton workoutProgramsSharedRadio;
	/**
	 * Starts at 1 and is overwritten in the constructor from the application window. Level 1 gets
	 * the most restricted form, and only levels above 1 load group data.
	 * Doubles as the profile count limit in addProfile and saveNewProfile (size >= accessLevel
	 * blocks). It also turns group handling on only when above 1.
	 * Access level; the user list popup menu is only shown above 1.
	 */
	private int accessLevel = 1;
	/**
	 * Print geometry in points. 612 by 792 is a US Letter page at 72 points per inch, and a
	 * 120-point margin is one and two-thirds inches.
	 */
	private final double marginTop = 120.0;
	private final double marginBottom = 120.0;
	private final int pageWidth = 612;
	private final int pageHeight = 792;
	private final int contentHeight = 730;
	private final int maxHeight = 910;
	/** Main application frame. */
	MainFrame2 appWindow = null;
	/** Current session, used to check profile locks and to list admins. */
	DataManager session = null;
	/** Calendar model providing the dates for the date combo boxes. */
	private CalendarUtil dateModel = null;
	/**
	 * The same object as session.profileIndex, assigned in the constructor; methods here reach the
	 * profile index through either reference.
	 */
	ProfileStore profileCatalog = null;
	private TagParser markupHelper = null;
	/**
	 * Filled by reloadProfiles with "name~status" strings, then rewritten by refreshProfileList to
	 * bare names. addProfile and saveNewProfile compare its size with accessLevel, and
	 * saveNewProfile and updateProfile check it for duplicate full names.
	 */
	Vector profileNames = null;
	/** Image of the profile currently shown. */
	ImageData pendingImage = null;
	/**
	 * Set by fillForm to the loaded profile's userPreferences object. buildProfileFromForm hands
	 * this same object to each profile it builds and then overwrites its flags and credentials, so
	 * every build since the last fill shares one preferences object.
	 */
	private UserPreferences accessRights = null;
	/**
	 * Name passed to the constructor. It is selected in the list at startup and, outside admin
	 * mode, it becomes the only entry reloadProfiles produces.
	 */
	private String initialSelection = null;
	/** Name of the profile last loaded into the form. */
	String pendingName = "";
	/** True when the profile count is shown in the list title. */
	private boolean adminMode = false;
	/**
	 * Snapshot compared by toXml in confirmSaveChanges. While it is null, no unsaved-changes
	 * prompt appears.
	 * Snapshot of the form's values taken when a profile was loaded.
	 */
	private NutritionProfile savedProfile = null;
	/**
	 * Stays null unless the access level is above 1.
	 * Groups offered when adding users to or removing them from a group.
	 */
	private Vector allGroups = null;
	/**
	 * allGroups without "All Groups" and "My Group", cloned so that removing those two entries
	 * leaves allGroups, which feeds legendCombo and chooseGroup, intact. Index i here and index i
	 * in groupEntries name the same group.
	 */
	Vector groupNames = null;
	/**
	 * One NamedChoice per groupNames entry, carrying the checked state that buildProfileFromForm
	 * reads. The constructor only sizes the array; fillForm, first reached through resetForm,
	 * fills its elements, and editGroups rebuilds it after groups are edited.
	 */
	private NamedChoice[] groupEntries = null;
	/** Line color of the profile list titled border. */
	private Color borderColor = null;
	/** Text color for the profile list titled border. */
	private Color titleColor = null;

	/**
	 * Creates the profile-editor window and seeds its form fields.
	 *
	 * @param appWindow	frame that owns the editor window
	 * @param title		title-bar string
	 * @param session		active session object
	 * @param selected	name pre-selected in the profile list, or null
	 * @param admin		true when launched by an administrator
	 */
	public ProfileEditorDialog(MainFrame2 appWindow, String title, DataManager session, String selected, boolean admin) {
		// The dialog is modal and owned by the application's main window, so it blocks input to
		// that window while it is open.
		super(appWindow.mainWindow, true);
		this.appWindow = appWindow;
		this.session = session;
		// Aliasing the session's profile index here lets later methods use profileCatalog without
		// going through the session.
		this.profileCatalog = session.profileIndex;
		this.initialSelection = selected;
		this.adminMode = admin;
		markupHelper = new TagParser();
		this.dateModel = new CalendarUtil();
		
		// Layout must come first: the theme pass below and every restriction further down call
		// methods on widgets that buildLayout creates.
		buildLayout();
		
		// Restyle the dialog chrome to the active theme.
		final ThemeColors theme = this.appWindow.theme;
		// windowBackground and dialogBackground both take theme.panelBackground, and panelAlt
		// takes the field background; the three names only group the setBackground calls below by
		// role.
		final Color windowBackground = theme.panelBackground;
		final Color dialogBackground = theme.panelBackground;
		final Color panelAlt = theme.fieldBackground;
		final Color buttonBackground = theme.buttonBackground;
		borderColor = theme.borderColor;
		titleColor = theme.labelForeground;
		// Each titled border set in buildLayout is replaced here with one that uses the theme's
		// border and label colours and a 13-point bold title instead of the 12-point, white-lined
		// default.
		profilesPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor),
				"User Profiles:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		editPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor),
				"Edit Profile:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		individualPrefsPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor),
				"Individual Preferences:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		credentialsPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor), "Username and Password (Optional):",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		groupsPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor),
				"Groups User Belongs To:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		adminPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(borderColor),
				"Administrator Managing User:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

		// From here on, every panel, label, radio and check box that buildLayout tinted with its
		// fixed blue is re-tinted from the theme, so a widget left out of this list keeps the
		// fixed colour.
		setBackground(windowBackground);
		mainPanel.setBackground(windowBackground);
		descriptionRow.setBackground(windowBackground);
		descriptionLabel.setBackground(windowBackground);
		profilesPanel.setBackground(windowBackground);
		profilesScroll.setBackground(windowBackground);
		editPanel.setBackground(windowBackground);
		tabbedPane.setBackground(windowBackground);
		personalTab.setBackground(dialogBackground);
		personalContent.setBackground(dialogBackground);
		personalFieldsPanel.setBackground(dialogBackground);
		nameRow.setBackground(dialogBackground);
		firstNameLabel.setBackground(dialogBackground);
		middleInitialLabel.setBackground(dialogBackground);
		lastNameLabel.setBackground(dialogBackground);
		genderRow.setBackground(dialogBackground);
		genderLabel.setBackground(dialogBackground);
		heightRow.setBackground(dialogBackground);
		heightLabel.setBackground(dialogBackground);
		feetLabel.setBackground(dialogBackground);
		inchesLabel.setBackground(dialogBackground);
		cmLabel.setBackground(dialogBackground);
		birthDateRow.setBackground(dialogBackground);
		birthDateLabel.setBackground(dialogBackground);
		startDateRow.setBackground(dialogBackground);
		startDateLabel.setBackground(dialogBackground);
		photoPanel.setBackground(dialogBackground);
		// This label and goalsNotesArea take the field colour rather than the dialog colour.
		photoLabel.setBackground(panelAlt);
		fitnessTab.setBackground(dialogBackground);
		fitnessContent.setBackground(dialogBackground);
		fitnessMeasuresRow.setBackground(dialogBackground);
		fitnessColumnOne.setBackground(dialogBackground);
		weightRow.setBackground(dialogBackground);
		weightLabel.setBackground(dialogBackground);
		bodyFatRow.setBackground(dialogBackground);
		bodyFatLabel.setBackground(dialogBackground);
		fitnessColumnTwo.setBackground(dialogBackground);
		bmiRow.setBackground(dialogBackground);
		bmiLabel.setBackground(dialogBackground);
		bloodPressureRow.setBackground(dialogBackground);
		bloodPressureLabel.setBackground(dialogBackground);
		fitnessColumnThree.setBackground(dialogBackground);
		restingHrRow.setBackground(dialogBackground);
		restingHrLabel.setBackground(dialogBackground);
		fitnessNotesRow.setBackground(dialogBackground);
		fitnessNotesSpacer.setBackground(dialogBackground);
		fitnessNotesLabel.setBackground(dialogBackground);
		fitnessNotesScroll.setBackground(dialogBackground);
		generalGoalsTab.setBackground(dialogBackground);
		waterRow.setBackground(dialogBackground);
		waterLabel.setBackground(dialogBackground);
		goalsMeasuresRow.setBackground(dialogBackground);
		goalsNotesRow.setBackground(dialogBackground);
		goalsNotesSpacer.setBackground(dialogBackground);
		goalsNotesLabel.setBackground(dialogBackground);
		goalsNotesScroll.setBackground(dialogBackground);
		goalsNotesArea.setBackground(panelAlt);
		goalsColumnOne.setBackground(dialogBackground);
		goalWeightRow.setBackground(dialogBackground);
		goalWeightLabel.setBackground(dialogBackground);
		goalBodyFatRow.setBackground(dialogBackground);
		goalBodyFatLabel.setBackground(dialogBackground);
		goalsColumnTwo.setBackground(dialogBackground);
		goalBmiRow.setBackground(dialogBackground);
		goalBmiLabel.setBackground(dialogBackground);
		goalBloodPressureRow.setBackground(dialogBackground);
		goalBloodPressureLabel.setBackground(dialogBackground);
		goalsColumnThree.setBackground(dialogBackground);
		goalRestingHrRow.setBackground(dialogBackground);
		goalRestingHrLabel.setBackground(dialogBackground);
		nutrientGoalsTab.setBackground(dialogBackground);
		nutrientHintRow.setBackground(dialogBackground);
		nutrientHintLabel.setBackground(dialogBackground);
		nutrientColumnsPanel.setBackground(dialogBackground);
		nutrientColumnOne.setBackground(dialogBackground);
		caloriesRow.setBackground(dialogBackground);
		caloriesLabel.setBackground(dialogBackground);
		proteinRow.setBackground(dialogBackground);
		proteinLabel.setBackground(dialogBackground);
		carbsRow.setBackground(dialogBackground);
		carbsLabel.setBackground(dialogBackground);
		nutrientColumnTwo.setBackground(dialogBackground);
		fatRow.setBackground(dialogBackground);
		fatLabel.setBackground(dialogBackground);
		sugarRow.setBackground(dialogBackground);
		sugarLabel.setBackground(dialogBackground);
		sodiumRow.setBackground(dialogBackground);
		sodiumLabel.setBackground(dialogBackground);
		nutrientColumnThree.setBackground(dialogBackground);
		cholesterolRow.setBackground(dialogBackground);
		cholesterolLabel.setBackground(dialogBackground);
		fiberRow.setBackground(dialogBackground);
		fiberLabel.setBackground(dialogBackground);
		pointsRow.setBackground(dialogBackground);
		pointsLabel.setBackground(dialogBackground);
		databasesTab.setBackground(dialogBackground);
		databasesHintRow.setBackground(dialogBackground);
		databasesHintLabel.setBackground(dialogBackground);
		databasesScroll.setBackground(dialogBackground);
		databasesContent.setBackground(dialogBackground);
		databasesGrid.setBackground(dialogBackground);
		journalRow.setBackground(dialogBackground);
		journalLabel.setBackground(dialogBackground);
		journalPrivateRadio.setBackground(dialogBackground);
		journalSharedRadio.setBackground(dialogBackground);
		workoutProgramsRow.setBackground(dialogBackground);
		workoutProgramsLabel.setBackground(dialogBackground);
		workoutProgramsPrivateRadio.setBackground(dialogBackground);
		workoutProgramsSharedRadio.setBackground(dialogBackground);
		customFoodsRow.setBackground(dialogBackground);
		customFoodsLabel.setBackground(dialogBackground);
		customFoodsPrivateRadio.setBackground(dialogBackground);
		customFoodsSharedRadio.setBackground(dialogBackground);
		favoritesRow.setBackground(dialogBackground);
		favoritesLabel.setBackground(dialogBackground);
		favoritesPrivateRadio.setBackground(dialogBackground);
		favoritesSharedRadio.setBackground(dialogBackground);
		mealProgramsRow.setBackground(dialogBackground);
		mealProgramsLabel.setBackground(dialogBackground);
		mealProgramsPrivateRadio.setBackground(dialogBackground);
		mealProgramsSharedRadio.setBackground(dialogBackground);
		exercisesRow.setBackground(dialogBackground);
		exercisesLabel.setBackground(dialogBackground);
		exercisesPrivateRadio.setBackground(dialogBackground);
		exercisesSharedRadio.setBackground(dialogBackground);
		groceryRow.setBackground(dialogBackground);
		groceryLabel.setBackground(dialogBackground);
		groceryPrivateRadio.setBackground(dialogBackground);
		grocerySharedRadio.setBackground(dialogBackground);
		recipesRow.setBackground(dialogBackground);
		recipesLabel.setBackground(dialogBackground);
		recipesPrivateRadio.setBackground(dialogBackground);
		recipesSharedRadio.setBackground(dialogBackground);
		equipmentRow.setBackground(dialogBackground);
		equipmentLabel.setBackground(dialogBackground);
		equipmentPrivateRadio.setBackground(dialogBackground);
		equipmentSharedRadio.setBackground(dialogBackground);
		webLinksRow.setBackground(dialogBackground);
		webLinksLabel.setBackground(dialogBackground);
		webLinksPrivateRadio.setBackground(dialogBackground);
		webLinksSharedRadio.setBackground(dialogBackground);
		routesRow.setBackground(dialogBackground);
		routesLabel.setBackground(dialogBackground);
		routesPrivateRadio.setBackground(dialogBackground);
		routesSharedRadio.setBackground(dialogBackground);
		preferencesContent.setBackground(dialogBackground);
		individualPrefsPanel.setBackground(dialogBackground);
		preferencesGrid.setBackground(dialogBackground);
		metricCheckBox.setBackground(dialogBackground);
		reopenToolsCheckBox.setBackground(dialogBackground);
		blockOtherProfilesCheckBox.setBackground(dialogBackground);
		showHomePageCheckBox.setBackground(dialogBackground);
		blockGlobalPrefsCheckBox.setBackground(dialogBackground);
		hideMealSummaryCheckBox.setBackground(dialogBackground);
		hideProfileCheckBox.setBackground(dialogBackground);
		blockCustomFoodEditorCheckBox.setBackground(dialogBackground);
		credentialsPanel.setBackground(dialogBackground);
		usernameRow.setBackground(dialogBackground);
		usernameLabel.setBackground(dialogBackground);
		usernameHintLabel.setBackground(dialogBackground);
		passwordRow.setBackground(dialogBackground);
		passwordLabel.setBackground(dialogBackground);
		passwordProtectionCheckBox.setBackground(dialogBackground);
		notesScroll.setBackground(dialogBackground);
		// The button bar, footer and save-status row take the window colour, while the tab
		// contents take the dialog colour; buttons take theme.buttonBackground.
		buttonBar.setBackground(windowBackground);
		newButton.setBackground(buttonBackground);
		addButton.setBackground(buttonBackground);
		modifyButton.setBackground(buttonBackground);
		deleteButton.setBackground(buttonBackground);
		footerRow.setBackground(windowBackground);
		footerLabel.setBackground(windowBackground);
		buttonSpacer.setBackground(windowBackground);
		printProfileButton.setBackground(buttonBackground);
		printAllButton.setBackground(buttonBackground);
		bmrRow.setBackground(dialogBackground);
		bmrLabel.setBackground(dialogBackground);
		adminPanel.setBackground(dialogBackground);
		addGroupButton.setBackground(buttonBackground);
		groupsPanel.setBackground(dialogBackground);
		groupsContent.setBackground(dialogBackground);
		groupsTab.setBackground(dialogBackground);
		saveStatusRow.setBackground(windowBackground);
		legendPanel.setBackground(windowBackground);
		dataSavedLabel.setBackground(windowBackground);
		savedDayLabel.setBackground(windowBackground);
		savedThreeDaysLabel.setBackground(windowBackground);
		savedWeekLabel.setBackground(windowBackground);
		savedMonthLabel.setBackground(windowBackground);
		// The small calculator buttons take the window colour rather than the button colour,
		// matching the rows they sit in, since buildLayout turns off their borders.
		bmrCalcButton.setBackground(windowBackground);
		bmiCalcButton.setBackground(windowBackground);
		goalBmiCalcButton.setBackground(windowBackground);
		bodyFatCalcButton.setBackground(windowBackground);
		goalBodyFatCalcButton.setBackground(windowBackground);
		calorieCalcButton.setBackground(windowBackground);
		heartRateCalcButton.setBackground(windowBackground);
		goalHeartRateCalcButton.setBackground(windowBackground);
		targetWeightCalcButton.setBackground(windowBackground);
		// accessLevel keeps its initial value of 1 until this point, so any code run earlier in
		// the constructor sees level 1. From here on it is both the profile count limit and the
		// switch for group handling.
		accessLevel = appWindow.maxClients;

		// Year choices from the last year of the calendar range down to the first.
		int yearCount;
		// Builds the start-year choices from the latest year down. For example, if lastYear -
		// firstYear is 20, yearCount is 21: index 0 holds lastYear and index 20 holds firstYear.
		// setDateFields selects by the offset maxYear - year, counting from this first entry.
		String[] years = new String[yearCount = dateModel.lastYear - dateModel.firstYear + 1];
		for (int index = 0; index < yearCount; index++) {
			years[index] = Integer.toString(dateModel.lastYear - index);
		}
		startYearBox.setModel(new DefaultComboBoxModel<>(years));

		// Birth years: 110 years back from the current year.
		int currentYear = CalendarUtil.today().year;
		// Index k holds currentYear - k, so the 110 entries run from the current year back to
		// currentYear - 109. setDateFields selects index currentYear - 1970, which is the entry
		// "1970".
		String[] birthYears = new String[110];
		for (int index = 0; index < 110; index++) {
			birthYears[index] = Integer.toString(currentYear - index);
		}
		birthYearBox.setModel(new DefaultComboBoxModel<>(birthYears));

		// Group data is loaded only above level 1. At level 1, allGroups, groupNames and
		// groupEntries stay null, and every later use of them sits behind the same accessLevel > 1
		// test or behind the level check in showUsersMenu.
		if (accessLevel > 1) {
			allGroups = this.session.profileIndex.getGroupNames();
			// The clone is what lets the two fixed entries be removed from groupNames while
			// allGroups still lists them for legendCombo and chooseGroup.
			groupNames = (Vector) allGroups.clone();
			groupNames.remove("All Groups");
			groupNames.remove("My Group");
			if (adminMode) {
				// Only admins get the group filter; its selection is what reloadProfiles passes to
				// loadGroups when the list is rebuilt.
				legendCombo.setModel(new DefaultComboBoxModel<>(allGroups));
			}
			// The array is sized here but its elements stay null until fillForm creates them.
			// resetForm, called a few lines below, runs fillForm before buildProfileFromForm first
			// loops over the array.
			groupEntries = new NamedChoice[groupNames.size()];
			groupList.setCellRenderer(new ExportListRenderer());
			groupList.addMouseListener(new ListClickToggleListener(this));
		}
		// Filled only above level 1, matching the group data loaded earlier. At level 1 the combo
		// keeps whatever model the layout gave it. It is set before the first profile is loaded, so
		// that profile's managing administrator stays selected.
		if (accessLevel > 1) {
			adminCombo.setModel(new DefaultComboBoxModel<>(this.session.profileIndex.getGroupChoices(true)));
		}
		// Order matters in this startup block: the list is loaded, the form is cleared and locked,
		// the buttons are set, and only then is the initial name selected, so any selection
		// handling runs against a prepared form.
		reloadProfiles();
		resetForm();
		// resetForm has already locked the form; this call and the button calls below set the
		// starting state explicitly. setModifyEnabled(true) turns on New only in admin mode.
		setFormEnabled(false);
		// Only New starts enabled. The other buttons wait for a profile to be loaded.
		setModifyEnabled(true);
		setAddEnabled(false);
		setSaveEnabled(false);
		setAddGroupEnabled(false);
		setRemoveEnabled(false);
		// Selecting initialSelection changes the list selection, so the selection listener
		// registered in buildLayout is notified here, after all the widgets and the snapshot state
		// above are ready.
		profileList.setSelectedValue(initialSelection, true);
		// Outside admin mode the list is hidden and cannot be used, the save-status rows are
		// removed from the main panel, and every sharing, privilege, credential and group control
		// is disabled. Only the user's own personal, fitness, goal and notes data stay editable.
		if (!adminMode) {
			// Removing these rows takes their fixed heights, 28 and 22, out of the vertical box,
			// and the profile list panel, which has no maximum height, takes up the freed space.
			mainPanel.remove(saveStatusRow);
			mainPanel.remove(legendPanel);
			profilesScroll.setEnabled(false);
			profileList.setEnabled(false);
			profileList.setVisible(false);
			printAllButton.setEnabled(false);
			journalPrivateRadio.setEnabled(false);
			customFoodsPrivateRadio.setEnabled(false);
			mealProgramsPrivateRadio.setEnabled(false);
			workoutProgramsPrivateRadio.setEnabled(false);
			favoritesPrivateRadio.setEnabled(false);
			exercisesPrivateRadio.setEnabled(false);
			groceryPrivateRadio.setEnabled(false);
			recipesPrivateRadio.setEnabled(false);
			equipmentPrivateRadio.setEnabled(false);
			webLinksPrivateRadio.setEnabled(false);
			routesPrivateRadio.setEnabled(false);
			journalSharedRadio.setEnabled(false);
			customFoodsSharedRadio.setEnabled(false);
			mealProgramsSharedRadio.setEnabled(false);
			workoutProgramsSharedRadio.setEnabled(false);
			favoritesSharedRadio.setEnabled(false);
			exercisesSharedRadio.setEnabled(false);
			grocerySharedRadio.setEnabled(false);
			recipesSharedRadio.setEnabled(false);
			equipmentSharedRadio.setEnabled(false);
			webLinksSharedRadio.setEnabled(false);
			routesSharedRadio.setEnabled(false);
			blockOtherProfilesCheckBox.setEnabled(false);
			blockGlobalPrefsCheckBox.setEnabled(false);
			blockCustomFoodEditorCheckBox.setEnabled(false);
			hideProfileCheckBox.setEnabled(false);
			passwordProtectionCheckBox.setEnabled(false);
			showHomePageCheckBox.setEnabled(false);
			hideMealSummaryCheckBox.setEnabled(false);
			reopenToolsCheckBox.setEnabled(false);
			metricCheckBox.setEnabled(false);
			usernameField.setEnabled(false);
			legendCombo.setEnabled(false);
			adminCombo.setEnabled(false);
			addGroupButton.setEnabled(false);
		}
		// Level 1 applies its own restrictions in addition to the non-admin block, so an admin at
		// level 1 still has the list but cannot create profiles, change sharing or use groups. A
		// non-admin at level 1 gets both sets.
		if (accessLevel == 1) {
			// In admin mode this is the first removal of saveStatusRow; outside admin mode the row
			// was already removed by the block above.
			mainPanel.remove(saveStatusRow);
			newButton.setEnabled(false);
			journalPrivateRadio.setEnabled(false);
			customFoodsPrivateRadio.setEnabled(false);
			mealProgramsPrivateRadio.setEnabled(false);
			workoutProgramsPrivateRadio.setEnabled(false);
			favoritesPrivateRadio.setEnabled(false);
			exercisesPrivateRadio.setEnabled(false);
			groceryPrivateRadio.setEnabled(false);
			recipesPrivateRadio.setEnabled(false);
			equipmentPrivateRadio.setEnabled(false);
			webLinksPrivateRadio.setEnabled(false);
			routesPrivateRadio.setEnabled(false);
			journalSharedRadio.setEnabled(false);
			customFoodsSharedRadio.setEnabled(false);
			mealProgramsSharedRadio.setEnabled(false);
			workoutProgramsSharedRadio.setEnabled(false);
			favoritesSharedRadio.setEnabled(false);
			exercisesSharedRadio.setEnabled(false);
			grocerySharedRadio.setEnabled(false);
			recipesSharedRadio.setEnabled(false);
			equipmentSharedRadio.setEnabled(false);
			webLinksSharedRadio.setEnabled(false);
			routesSharedRadio.setEnabled(false);
			groupsScroll.setEnabled(false);
			adminCombo.setEnabled(false);
			groupList.setEnabled(false);
			addGroupButton.setEnabled(false);
			legendCombo.setEnabled(false);
		}
		// This snapshot of the cleared form is what confirmSaveChanges compares against until a
		// profile is loaded. Modify is disabled at this point, so no prompt can appear yet.
		savedProfile = buildProfileFromForm();
		Rectangle bounds = appWindow.getBounds();
		// Centres a 696 by 545 dialog on the application window. For example, with window bounds x
		// 100, y 50, width 1000, height 800, x is 100 + 500 - 348 = 252 and y is 50 + 400 - 272 =
		// 178, using integer division. DialogUtils.center runs afterwards.
		setBounds(bounds.x + bounds.width / 2 - 696 / 2, bounds.y + bounds.height / 2 - 545 / 2, 696, 545);
		DialogUtils.center(this);
		setTitle(title);
	}
	

    /**
     * Creates every widget, sets their fixed sizes, documents, verifiers and listeners, and
     * assembles the tree: description, save status, profile list, the tabbed editor with its
     * button bar, and the footer.
     */
    private void buildLayout() {

        // All ButtonGroups are created before any radio is made, because the radio blocks further
        // down add each radio to its group as soon as they configure it.
        journalGroup = new ButtonGroup();
        customFoodsGroup = new ButtonGroup();
        mealProgramsGroup = new ButtonGroup();
        groceryGroup = new ButtonGroup();
        equipmentGroup = new ButtonGroup();
        webLinksGroup = new ButtonGroup();
        workoutProgramsGroup = new ButtonGroup();
        favoritesGroup = new ButtonGroup();
        exercisesGroup = new ButtonGroup();
        recipesGroup = new ButtonGroup();
        routesGroup = new ButtonGroup();
        // Every widget is instantiated before any is configured, so listener objects built with
        // this dialog below can be given a fully populated field set regardless of the order in
        // which rows are assembled.
        mainPanel = new JPanel();
        descriptionRow = new JPanel();
        descriptionLabel = new JLabel();
        saveStatusRow = new JPanel();
        legendPanel = new JPanel();
        dataSavedLabel = new JLabel();
        savedDayLabel = new JLabel();
        savedThreeDaysLabel = new JLabel();
        savedWeekLabel = new JLabel();
        savedMonthLabel = new JLabel();
        legendCombo = new JComboBox<>();
        profilesPanel = new JPanel();
        profilesScroll = new JScrollPane();
        profileList = new JList<>();
        editPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        personalTab = new JPanel();
        personalContent = new JPanel();
        personalFieldsPanel = new JPanel();
        nameRow = new JPanel();
        firstNameLabel = new JLabel();
        firstNameField = new JTextField();
        middleInitialLabel = new JLabel();
        middleInitialField = new JTextField();
        lastNameLabel = new JLabel();
        lastNameField = new JTextField();
        genderRow = new JPanel();
        genderLabel = new JLabel();
        genderBox = new JComboBox<>();
        heightRow = new JPanel();
        heightLabel = new JLabel();
        heightFeetBox = new JComboBox<>();
        feetLabel = new JLabel();
        heightInchesBox = new JComboBox<>();
        inchesLabel = new JLabel();
        heightCmField = new JTextField();
        cmLabel = new JLabel();
        birthDateRow = new JPanel();
        birthDateLabel = new JLabel();
        birthMonthBox = new JComboBox<>();
        birthDayBox = new JComboBox<>();
        birthYearBox = new JComboBox<>();
        startDateRow = new JPanel();
        startDateLabel = new JLabel();
        startMonthBox = new JComboBox<>();
        startDayBox = new JComboBox<>();
        startYearBox = new JComboBox<>();
        photoPanel = new JPanel();
        photoLabel = new JLabel();
        fitnessTab = new JPanel();
        fitnessContent = new JPanel();
        fitnessMeasuresRow = new JPanel();
        fitnessColumnOne = new JPanel();
        weightRow = new JPanel();
        weightLabel = new JLabel();
        weightField = new JTextField();
        bodyFatRow = new JPanel();
        bodyFatLabel = new JLabel();
        bodyFatField = new JTextField();
        bodyFatCalcButton = new JButton();
        fitnessColumnTwo = new JPanel();
        bmiRow = new JPanel();
        bmiLabel = new JLabel();
        bmiField = new JTextField();
        bmiCalcButton = new JButton();
        bmrRow = new JPanel();
        bmrLabel = new JLabel();
        bmrField = new JTextField();
        bmrCalcButton = new JButton();
        fitnessColumnThree = new JPanel();
        bloodPressureRow = new JPanel();
        bloodPressureLabel = new JLabel();
        systolicField = new JTextField();
        bpSeparatorLabel = new JLabel();
        diastolicField = new JTextField();
        restingHrRow = new JPanel();
        restingHrLabel = new JLabel();
        restingHrField = new JTextField();
        heartRateCalcButton = new JButton();
        fitnessNotesRow = new JPanel();
        fitnessNotesSpacer = new JPanel();
        fitnessNotesLabel = new JLabel();
        fitnessNotesScroll = new JScrollPane();
        fitnessNotesArea = new JTextArea();
        generalGoalsTab = new JPanel();
        goalsMeasuresRow = new JPanel();
        goalsColumnOne = new JPanel();
        goalWeightRow = new JPanel();
        goalWeightLabel = new JLabel();
        goalWeightField = new JTextField();
        targetWeightCalcButton = new JButton();
        goalBodyFatRow = new JPanel();
        goalBodyFatLabel = new JLabel();
        goalBodyFatField = new JTextField();
        goalBodyFatCalcButton = new JButton();
        goalsColumnTwo = new JPanel();
        goalBmiRow = new JPanel();
        goalBmiLabel = new JLabel();
        goalBmiField = new JTextField();
        goalBmiCalcButton = new JButton();
        goalBloodPressureRow = new JPanel();
        goalBloodPressureLabel = new JLabel();
        goalSystolicField = new JTextField();
        goalBpSeparatorLabel = new JLabel();
        goalDiastolicField = new JTextField();
        goalsColumnThree = new JPanel();
        goalRestingHrRow = new JPanel();
        goalRestingHrLabel = new JLabel();
        goalRestingHrField = new JTextField();
        goalHeartRateCalcButton = new JButton();
        goalsNotesRow = new JPanel();
        goalsNotesSpacer = new JPanel();
        goalsNotesLabel = new JLabel();
        goalsNotesScroll = new JScrollPane();
        goalsNotesArea = new JTextArea();
        nutrientGoalsTab = new JPanel();
        nutrientHintRow = new JPanel();
        nutrientHintLabel = new JLabel();
        nutrientColumnsPanel = new JPanel();
        nutrientColumnOne = new JPanel();
        caloriesRow = new JPanel();
        caloriesLabel = new JLabel();
        caloriesField = new JTextField();
        calorieCalcButton = new JButton();
        proteinRow = new JPanel();
        proteinLabel = new JLabel();
        proteinField = new JTextField();
        carbsRow = new JPanel();
        carbsLabel = new JLabel();
        carbsField = new JTextField();
        waterRow = new JPanel();
        waterLabel = new JLabel();
        waterField = new JTextField();
        nutrientColumnTwo = new JPanel();
        fatRow = new JPanel();
        fatLabel = new JLabel();
        fatField = new JTextField();
        sugarRow = new JPanel();
        sugarLabel = new JLabel();
        sugarField = new JTextField();
        sodiumRow = new JPanel();
        sodiumLabel = new JLabel();
        sodiumField = new JTextField();
        nutrientColumnThree = new JPanel();
        cholesterolRow = new JPanel();
        cholesterolLabel = new JLabel();
        cholesterolField = new JTextField();
        fiberRow = new JPanel();
        fiberLabel = new JLabel();
        fiberField = new JTextField();
        pointsRow = new JPanel();
        pointsLabel = new JLabel();
        pointsField = new JTextField();
        preferencesTab = new JPanel();
        preferencesContent = new JPanel();
        individualPrefsPanel = new JPanel();
        preferencesGrid = new JPanel();
        metricCheckBox = new JCheckBox();
        hideProfileCheckBox = new JCheckBox();
        blockOtherProfilesCheckBox = new JCheckBox();
        hideMealSummaryCheckBox = new JCheckBox();
        blockGlobalPrefsCheckBox = new JCheckBox();
        showHomePageCheckBox = new JCheckBox();
        blockCustomFoodEditorCheckBox = new JCheckBox();
        reopenToolsCheckBox = new JCheckBox();
        credentialsPanel = new JPanel();
        usernameRow = new JPanel();
        usernameLabel = new JLabel();
        usernameField = new JTextField();
        usernameHintLabel = new JLabel();
        passwordRow = new JPanel();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        passwordProtectionCheckBox = new JCheckBox();
        groupsTab = new JPanel();
        groupsContent = new JPanel();
        groupsPanel = new JPanel();
        groupsScroll = new JScrollPane();
        groupList = new JList<>();
        addGroupButton = new JButton();
        adminPanel = new JPanel();
        adminCombo = new JComboBox<>();
        databasesTab = new JPanel();
        databasesHintRow = new JPanel();
        databasesHintLabel = new JLabel();
        databasesScroll = new JScrollPane();
        databasesContent = new JPanel();
        databasesGrid = new JPanel();
        journalRow = new JPanel();
        journalLabel = new JLabel();
        journalPrivateRadio = new JRadioButton();
        journalSharedRadio = new JRadioButton();
        workoutProgramsRow = new JPanel();
        workoutProgramsLabel = new JLabel();
        workoutProgramsPrivateRadio = new JRadioButton();
        workoutProgramsSharedRadio = new JRadioButton();
        customFoodsRow = new JPanel();
        customFoodsLabel = new JLabel();
        customFoodsPrivateRadio = new JRadioButton();
        customFoodsSharedRadio = new JRadioButton();
        favoritesRow = new JPanel();
        favoritesLabel = new JLabel();
        favoritesPrivateRadio = new JRadioButton();
        favoritesSharedRadio = new JRadioButton();
        mealProgramsRow = new JPanel();
        mealProgramsLabel = new JLabel();
        mealProgramsPrivateRadio = new JRadioButton();
        mealProgramsSharedRadio = new JRadioButton();
        exercisesRow = new JPanel();
        exercisesLabel = new JLabel();
        exercisesPrivateRadio = new JRadioButton();
        exercisesSharedRadio = new JRadioButton();
        groceryRow = new JPanel();
        groceryLabel = new JLabel();
        groceryPrivateRadio = new JRadioButton();
        grocerySharedRadio = new JRadioButton();
        recipesRow = new JPanel();
        recipesLabel = new JLabel();
        recipesPrivateRadio = new JRadioButton();
        recipesSharedRadio = new JRadioButton();
        equipmentRow = new JPanel();
        equipmentLabel = new JLabel();
        equipmentPrivateRadio = new JRadioButton();
        equipmentSharedRadio = new JRadioButton();
        webLinksRow = new JPanel();
        webLinksLabel = new JLabel();
        webLinksPrivateRadio = new JRadioButton();
        webLinksSharedRadio = new JRadioButton();
        routesRow = new JPanel();
        routesLabel = new JLabel();
        routesPrivateRadio = new JRadioButton();
        routesSharedRadio = new JRadioButton();
        notesTab = new JPanel();
        notesContent = new JPanel();
        notesScroll = new JScrollPane();
        notesArea = new JTextArea();
        buttonBar = new JPanel();
        newButton = new JButton();
        addButton = new JButton();
        modifyButton = new JButton();
        deleteButton = new JButton();
        buttonSpacer = new JPanel();
        printProfileButton = new JButton();
        printAllButton = new JButton();
        footerRow = new JPanel();
        footerLabel = new JLabel();

        // Closing the window does nothing by default; closing is left to ProfileWindowListener,
        // added next, which can run whatever checks it needs before the dialog goes away.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", Font.PLAIN, 12)); // NOI18N
        addWindowListener(new ProfileWindowListener(this));

        // Rows are stacked vertically. The fixed heights are description 60, save status 28, edit
        // panel 295 and footer 21, 404 in all; the profile list panel has no maximum height, so it
        // takes what remains of the dialog.
        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        descriptionRow.setBackground(new Color(143, 186, 228));
        // A 32767 width with equal minimum, preferred and maximum sizes pins the row's height at
        // 60 while letting it span the whole dialog width.
        descriptionRow.setMaximumSize(new Dimension(32767, 60));
        descriptionRow.setMinimumSize(new Dimension(32767, 60));
        descriptionRow.setPreferredSize(new Dimension(32767, 60));
        descriptionRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setForeground(new Color(51, 51, 51));
        // The HTML body lets JLabel wrap the text inside its fixed 640 by 60 box; the box holds
        // only a few lines, so longer text is cut off rather than growing the row.
        descriptionLabel.setText("<html><body>Create a profile for each user or client. Each profile stores basic information, a fitness assessment, goals, preferences, and notes. Nutrient goals entered here also appear on the home page, on graphs, and in the meal summary. Click <b>New</b> to add a profile, or select a name in the list to edit it.</body></html>");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(640, 60));
        descriptionLabel.setMinimumSize(new Dimension(640, 60));
        descriptionLabel.setPreferredSize(new Dimension(640, 60));
        descriptionRow.add(descriptionLabel);

        mainPanel.add(descriptionRow);

        // The save-status row holds the colour legend and the group filter. The constructor
        // removes it at level 1 or outside admin mode.
        saveStatusRow.setBackground(new Color(143, 186, 228));
        saveStatusRow.setMaximumSize(new Dimension(32767, 28));
        saveStatusRow.setMinimumSize(new Dimension(32767, 28));
        saveStatusRow.setPreferredSize(new Dimension(32767, 28));
        saveStatusRow.setLayout(new BorderLayout());

        legendPanel.setBackground(new Color(143, 186, 228));
        legendPanel.setMaximumSize(new Dimension(32767, 22));
        // The legend's minimum width of 10, against a preferred width of 32767, lets the
        // right-aligned flow of labels be squeezed when the dialog is narrow.
        legendPanel.setMinimumSize(new Dimension(10, 22));
        legendPanel.setPreferredSize(new Dimension(32767, 22));
        legendPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        dataSavedLabel.setBackground(new Color(198, 226, 255));
        dataSavedLabel.setForeground(new Color(51, 51, 51));
        dataSavedLabel.setHorizontalAlignment(SwingConstants.LEFT);
        dataSavedLabel.setText("Data last saved:");
        dataSavedLabel.setMaximumSize(new Dimension(110, 16));
        dataSavedLabel.setMinimumSize(new Dimension(100, 16));
        dataSavedLabel.setPreferredSize(new Dimension(100, 16));
        legendPanel.add(dataSavedLabel);

        savedDayLabel.setBackground(new Color(198, 226, 255));
        savedDayLabel.setForeground(new Color(51, 51, 51));
        savedDayLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // Each legend label carries a coloured dot. The labels' texts are 24 Hours, 3 Days, 7 Days
        // and 30 Days, and the list colours names through ColorListRenderer from the status
        // numbers that refreshProfileList extracts.
        savedDayLabel.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(6, 114, 0)));
        savedDayLabel.setText("24 Hours");
        savedDayLabel.setMaximumSize(new Dimension(75, 16));
        savedDayLabel.setMinimumSize(new Dimension(75, 16));
        savedDayLabel.setPreferredSize(new Dimension(75, 16));
        legendPanel.add(savedDayLabel);

        savedThreeDaysLabel.setBackground(new Color(198, 226, 255));
        savedThreeDaysLabel.setForeground(new Color(51, 51, 51));
        savedThreeDaysLabel.setHorizontalAlignment(SwingConstants.LEFT);
        savedThreeDaysLabel.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(255, 107, 0)));
        savedThreeDaysLabel.setText("3 Days");
        savedThreeDaysLabel.setMaximumSize(new Dimension(65, 16));
        savedThreeDaysLabel.setMinimumSize(new Dimension(65, 16));
        savedThreeDaysLabel.setPreferredSize(new Dimension(65, 16));
        legendPanel.add(savedThreeDaysLabel);

        savedWeekLabel.setBackground(new Color(198, 226, 255));
        savedWeekLabel.setForeground(new Color(51, 51, 51));
        savedWeekLabel.setHorizontalAlignment(SwingConstants.LEFT);
        savedWeekLabel.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(255, 255, 0)));
        savedWeekLabel.setText("7 Days");
        savedWeekLabel.setMaximumSize(new Dimension(65, 16));
        savedWeekLabel.setMinimumSize(new Dimension(65, 16));
        savedWeekLabel.setPreferredSize(new Dimension(65, 16));
        legendPanel.add(savedWeekLabel);

        savedMonthLabel.setBackground(new Color(198, 226, 255));
        savedMonthLabel.setForeground(new Color(51, 51, 51));
        savedMonthLabel.setHorizontalAlignment(SwingConstants.LEFT);
        savedMonthLabel.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(0, 98, 255)));
        savedMonthLabel.setText("30 Days");
        savedMonthLabel.setMaximumSize(new Dimension(65, 16));
        savedMonthLabel.setMinimumSize(new Dimension(65, 16));
        savedMonthLabel.setPreferredSize(new Dimension(65, 16));
        legendPanel.add(savedMonthLabel);

        legendCombo.setForeground(new Color(51, 51, 51));
        legendCombo.setMaximumSize(new Dimension(150, 28));
        legendCombo.setMinimumSize(new Dimension(150, 28));
        legendCombo.setPreferredSize(new Dimension(150, 28));
        // Changes to the group filter are handled by MainActionListener2; the filter's selection
        // is what reloadProfiles reads in admin mode.
        legendCombo.addActionListener(new MainActionListener2(this));
        legendPanel.add(legendCombo);

        saveStatusRow.add(legendPanel, BorderLayout.CENTER);

        mainPanel.add(saveStatusRow);

        profilesPanel.setBackground(new Color(143, 186, 228));
        profilesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "User Profiles:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        profilesPanel.setForeground(new Color(51, 51, 51));
        // Only minimum and preferred heights are set, so under the vertical BoxLayout this panel
        // grows to absorb any height the fixed rows leave.
        profilesPanel.setMinimumSize(new Dimension(32767, 100));
        profilesPanel.setPreferredSize(new Dimension(32767, 100));
        profilesPanel.setLayout(new BorderLayout());

        profilesScroll.setBackground(new Color(143, 186, 228));

        profileList.setForeground(new Color(51, 51, 51));
        // Three listeners drive the list: mouse events, which can open the users pop-up through
        // showUsersMenu; selection changes; and key presses, which handleDeleteKey turns into
        // deletions.
        profileList.addMouseListener(new ProfileListMouseListener(this));
        profileList.addListSelectionListener(new ProfileListSelectionListener(this));
        profileList.addKeyListener(new MainKeyAdapter(this));
        profilesScroll.setViewportView(profileList);

        profilesPanel.add(profilesScroll, BorderLayout.CENTER);

        mainPanel.add(profilesPanel);

        editPanel.setBackground(new Color(143, 186, 228));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Edit Profile:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        editPanel.setForeground(new Color(51, 51, 51));
        // 295 pixels hold the 230-pixel tabbed pane and the 35-pixel button bar, 265 in all, which
        // leaves 30 for the titled border and its title.
        editPanel.setMaximumSize(new Dimension(32767, 295));
        editPanel.setMinimumSize(new Dimension(32767, 295));
        editPanel.setPreferredSize(new Dimension(32767, 295));
        editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));

        tabbedPane.setBackground(new Color(143, 186, 228));
        tabbedPane.setForeground(new Color(51, 51, 51));
        // Every tab shares this fixed 230-pixel height, so tab contents taller than about 200
        // pixels, such as the Databases grid, need their own scroll pane.
        tabbedPane.setMaximumSize(new Dimension(32767, 230));
        tabbedPane.setMinimumSize(new Dimension(32767, 230));
        tabbedPane.setPreferredSize(new Dimension(32767, 230));

        personalTab.setBackground(new Color(143, 186, 228));
        personalTab.setMaximumSize(new Dimension(567, 210));
        personalTab.setMinimumSize(new Dimension(567, 210));
        personalTab.setPreferredSize(new Dimension(567, 210));
        // A vertical gap of 10 in the flow layout sets the personal content 10 pixels down from
        // the tab's top edge.
        personalTab.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 10));

        personalContent.setBackground(new Color(143, 186, 228));
        personalContent.setLayout(new BoxLayout(personalContent, BoxLayout.LINE_AXIS));

        personalFieldsPanel.setBackground(new Color(143, 186, 228));
        // Five rows of 30 pixels make 150, leaving 25 pixels of the fixed 175 height unused at the
        // bottom.
        personalFieldsPanel.setMaximumSize(new Dimension(490, 175));
        personalFieldsPanel.setMinimumSize(new Dimension(490, 175));
        personalFieldsPanel.setPreferredSize(new Dimension(490, 175));
        personalFieldsPanel.setLayout(new BoxLayout(personalFieldsPanel, BoxLayout.Y_AXIS));

        nameRow.setBackground(new Color(143, 186, 228));
        // The row is 480 wide. Its contents measure 80 + 100 + 25 + 30 + 35 + 160 = 430, and the
        // flow layout adds a 5-pixel gap before, between and after the six components, 35 more,
        // for 465 in all.
        nameRow.setMaximumSize(new Dimension(480, 30));
        nameRow.setMinimumSize(new Dimension(480, 30));
        nameRow.setPreferredSize(new Dimension(480, 30));
        nameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        firstNameLabel.setBackground(new Color(143, 186, 228));
        firstNameLabel.setForeground(new Color(51, 51, 51));
        firstNameLabel.setText("First Name:");
        firstNameLabel.setMaximumSize(new Dimension(80, 16));
        firstNameLabel.setMinimumSize(new Dimension(80, 16));
        firstNameLabel.setPreferredSize(new Dimension(80, 16));
        nameRow.add(firstNameLabel);

        // The first name is one of the inputs that ProfileStore.fullName turns into the profile's
        // record key, and saveNewProfile and updateProfile reject it when it is empty or contains
        // "Enter Name".
        firstNameField.setDocument(new LimitedTextDocument("TEXT", false, false, 15));
        firstNameField.setForeground(new Color(51, 51, 51));
        firstNameField.setCaretColor(new Color(51, 51, 51));
        firstNameField.setMaximumSize(new Dimension(100, 28));
        firstNameField.setMinimumSize(new Dimension(100, 28));
        firstNameField.setPreferredSize(new Dimension(100, 28));
        firstNameField.addFocusListener(new MainFocusAdapter8(this));
        nameRow.add(firstNameField);

        middleInitialLabel.setBackground(new Color(143, 186, 228));
        middleInitialLabel.setForeground(new Color(51, 51, 51));
        middleInitialLabel.setHorizontalAlignment(SwingConstants.CENTER);
        middleInitialLabel.setText("MI:");
        middleInitialLabel.setMaximumSize(new Dimension(25, 21));
        middleInitialLabel.setMinimumSize(new Dimension(25, 21));
        middleInitialLabel.setPreferredSize(new Dimension(25, 21));
        nameRow.add(middleInitialLabel);

        // Limits the middle initial to one character; buildProfileReport prints it followed by a
        // period only when it is not empty.
        middleInitialField.setDocument(new MaxLengthDocument(1));
        middleInitialField.setForeground(new Color(51, 51, 51));
        middleInitialField.setCaretColor(new Color(51, 51, 51));
        middleInitialField.setMaximumSize(new Dimension(30, 28));
        middleInitialField.setMinimumSize(new Dimension(30, 28));
        middleInitialField.setPreferredSize(new Dimension(30, 28));
        middleInitialField.addFocusListener(new MainFocusAdapter1(this));
        nameRow.add(middleInitialField);

        lastNameLabel.setBackground(new Color(143, 186, 228));
        lastNameLabel.setForeground(new Color(51, 51, 51));
        lastNameLabel.setText("Last:");
        lastNameLabel.setMaximumSize(new Dimension(35, 21));
        lastNameLabel.setMinimumSize(new Dimension(35, 21));
        lastNameLabel.setPreferredSize(new Dimension(35, 21));
        nameRow.add(lastNameLabel);

        lastNameField.setDocument(new LimitedTextDocument("TEXT", false, false, 20));
        lastNameField.setForeground(new Color(51, 51, 51));
        lastNameField.setCaretColor(new Color(51, 51, 51));
        lastNameField.setMaximumSize(new Dimension(160, 28));
        lastNameField.setMinimumSize(new Dimension(160, 28));
        lastNameField.setPreferredSize(new Dimension(160, 28));
        lastNameField.addFocusListener(new MainFocusAdapter1(this));
        nameRow.add(lastNameField);

        personalFieldsPanel.add(nameRow);

        genderRow.setBackground(new Color(143, 186, 228));
        genderRow.setMaximumSize(new Dimension(480, 30));
        genderRow.setMinimumSize(new Dimension(480, 30));
        genderRow.setPreferredSize(new Dimension(480, 30));
        genderRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        genderLabel.setBackground(new Color(143, 186, 228));
        genderLabel.setForeground(new Color(51, 51, 51));
        genderLabel.setHorizontalAlignment(SwingConstants.LEFT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new Dimension(80, 16));
        genderLabel.setMinimumSize(new Dimension(80, 16));
        genderLabel.setPreferredSize(new Dimension(80, 16));
        genderRow.add(genderLabel);

        genderBox.setForeground(new Color(51, 51, 51));
        // The gender model is fixed at two items, so fillForm's setSelectedItem leaves the box
        // unchanged when a stored value matches neither.
        genderBox.setModel(new DefaultComboBoxModel<>(new String[] { "Male", "Female" }));
        genderBox.setMaximumSize(new Dimension(90, 28));
        genderBox.setMinimumSize(new Dimension(90, 28));
        genderBox.setPreferredSize(new Dimension(90, 28));
        genderRow.add(genderBox);

        personalFieldsPanel.add(genderRow);

        heightRow.setBackground(new Color(143, 186, 228));
        heightRow.setMaximumSize(new Dimension(480, 30));
        heightRow.setMinimumSize(new Dimension(480, 30));
        heightRow.setPreferredSize(new Dimension(480, 30));
        heightRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        heightLabel.setBackground(new Color(143, 186, 228));
        heightLabel.setForeground(new Color(51, 51, 51));
        heightLabel.setHorizontalAlignment(SwingConstants.LEFT);
        heightLabel.setText("Height:");
        heightLabel.setMaximumSize(new Dimension(80, 16));
        heightLabel.setMinimumSize(new Dimension(80, 16));
        heightLabel.setPreferredSize(new Dimension(80, 16));
        heightLabel.setRequestFocusEnabled(false);
        heightRow.add(heightLabel);

        heightFeetBox.setForeground(new Color(51, 51, 51));
        // Feet run from 4 to 7 and start on index 1, which is "5"; a cleared form keeps "5" unless
        // the blank profile's value matches an entry.
        heightFeetBox.setModel(new DefaultComboBoxModel<>(new String[] { "4", "5", "6", "7" }));
        heightFeetBox.setSelectedIndex(1);
        heightFeetBox.setMaximumSize(new Dimension(60, 28));
        heightFeetBox.setMinimumSize(new Dimension(60, 28));
        heightFeetBox.setPreferredSize(new Dimension(60, 28));
        heightRow.add(heightFeetBox);

        feetLabel.setBackground(new Color(143, 186, 228));
        feetLabel.setForeground(new Color(51, 51, 51));
        feetLabel.setText("feet");
        heightRow.add(feetLabel);

        heightInchesBox.setForeground(new Color(51, 51, 51));
        // Twenty-four half-inch steps from 0 to 11.5. Values are kept as strings, so a stored
        // "6.0" would not match "6" and would leave the box unchanged.
        heightInchesBox.setModel(new DefaultComboBoxModel<>(new String[] { "0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5" }));
        heightInchesBox.setMaximumSize(new Dimension(75, 28));
        heightInchesBox.setMinimumSize(new Dimension(75, 28));
        heightInchesBox.setPreferredSize(new Dimension(75, 28));
        heightRow.add(heightInchesBox);

        inchesLabel.setBackground(new Color(143, 186, 228));
        inchesLabel.setForeground(new Color(51, 51, 51));
        inchesLabel.setText("inches");
        heightRow.add(inchesLabel);

        // Numeric text fields pair a LimitedTextDocument, which filters typing, with an input
        // verifier that checks the value when focus leaves; both are configured by the arguments
        // shown.
        heightCmField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        heightCmField.setForeground(new Color(51, 51, 51));
        heightCmField.setCaretColor(new Color(51, 51, 51));
        heightCmField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        heightCmField.setMaximumSize(new Dimension(60, 28));
        heightCmField.setMinimumSize(new Dimension(60, 28));
        heightCmField.setPreferredSize(new Dimension(60, 28));
        heightCmField.addFocusListener(new MainFocusAdapter1(this));
        heightRow.add(heightCmField);

        cmLabel.setBackground(new Color(143, 186, 228));
        cmLabel.setForeground(new Color(51, 51, 51));
        cmLabel.setText("cm");
        heightRow.add(cmLabel);

        personalFieldsPanel.add(heightRow);

        birthDateRow.setBackground(new Color(143, 186, 228));
        birthDateRow.setMaximumSize(new Dimension(480, 30));
        birthDateRow.setMinimumSize(new Dimension(480, 30));
        birthDateRow.setPreferredSize(new Dimension(480, 30));
        birthDateRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        birthDateLabel.setBackground(new Color(143, 186, 228));
        birthDateLabel.setForeground(new Color(51, 51, 51));
        birthDateLabel.setHorizontalAlignment(SwingConstants.LEFT);
        birthDateLabel.setText("Date of Birth:");
        birthDateLabel.setMaximumSize(new Dimension(80, 16));
        birthDateLabel.setMinimumSize(new Dimension(80, 16));
        birthDateLabel.setPreferredSize(new Dimension(80, 16));
        birthDateRow.add(birthDateLabel);

        birthMonthBox.setForeground(new Color(51, 51, 51));
        // Month names are positional: setDateFields and updateBirthDays convert between index and
        // month number by adding or subtracting 1, so JAN must stay at index 0.
        birthMonthBox.setModel(new DefaultComboBoxModel<>(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        birthMonthBox.setMaximumSize(new Dimension(75, 28));
        birthMonthBox.setMinimumSize(new Dimension(75, 28));
        birthMonthBox.setPreferredSize(new Dimension(75, 28));
        // Month and year changes go to listeners; the day box itself has none, and its items are
        // rebuilt by updateBirthDays from the month and year boxes.
        birthMonthBox.addActionListener(new BirthMonthListener(this));
        birthDateRow.add(birthMonthBox);

        // No model is set here. Until updateBirthDays runs, the box is empty, and setDateFields'
        // call to birthDayBox.setSelectedIndex needs the box filled by then.
        birthDayBox.setForeground(new Color(51, 51, 51));
        birthDayBox.setMaximumSize(new Dimension(65, 28));
        birthDayBox.setMinimumSize(new Dimension(65, 28));
        birthDayBox.setPreferredSize(new Dimension(65, 28));
        birthDateRow.add(birthDayBox);

        birthYearBox.setForeground(new Color(51, 51, 51));
        birthYearBox.setMaximumSize(new Dimension(80, 28));
        birthYearBox.setMinimumSize(new Dimension(80, 28));
        birthYearBox.setPreferredSize(new Dimension(80, 28));
        birthYearBox.addActionListener(new BirthYearListener(this));
        birthDateRow.add(birthYearBox);

        personalFieldsPanel.add(birthDateRow);

        startDateRow.setBackground(new Color(143, 186, 228));
        startDateRow.setMaximumSize(new Dimension(480, 30));
        startDateRow.setMinimumSize(new Dimension(480, 30));
        startDateRow.setPreferredSize(new Dimension(480, 30));
        startDateRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        startDateLabel.setBackground(new Color(143, 186, 228));
        startDateLabel.setForeground(new Color(51, 51, 51));
        startDateLabel.setHorizontalAlignment(SwingConstants.LEFT);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new Dimension(80, 16));
        startDateLabel.setMinimumSize(new Dimension(80, 16));
        startDateLabel.setPreferredSize(new Dimension(80, 16));
        startDateRow.add(startDateLabel);

        startMonthBox.setForeground(new Color(51, 51, 51));
        startMonthBox.setModel(new DefaultComboBoxModel<>(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
        startMonthBox.setMaximumSize(new Dimension(75, 28));
        startMonthBox.setMinimumSize(new Dimension(75, 28));
        startMonthBox.setPreferredSize(new Dimension(75, 28));
        // The start-date boxes mirror the birth-date boxes, and updateStartDays rebuilds the day
        // list from the start month and year.
        startMonthBox.addActionListener(new StartDateMonthListener(this));
        startDateRow.add(startMonthBox);

        startDayBox.setForeground(new Color(51, 51, 51));
        startDayBox.setMaximumSize(new Dimension(65, 28));
        startDayBox.setMinimumSize(new Dimension(65, 28));
        startDayBox.setPreferredSize(new Dimension(65, 28));
        startDateRow.add(startDayBox);

        startYearBox.setForeground(new Color(51, 51, 51));
        startYearBox.setMaximumSize(new Dimension(80, 28));
        startYearBox.setMinimumSize(new Dimension(80, 28));
        startYearBox.setPreferredSize(new Dimension(80, 28));
        startYearBox.addActionListener(new StartDateYearListener(this));
        startDateRow.add(startYearBox);

        personalFieldsPanel.add(startDateRow);

        personalContent.add(personalFieldsPanel);

        photoPanel.setBackground(new Color(143, 186, 228));
        // The 25-pixel bottom inset raises the centred photo within the 175-pixel column so it
        // lines up with the upper rows of fields.
        photoPanel.setBorder(new EmptyBorder(0, 0, 25, 0));
        photoPanel.setMaximumSize(new Dimension(32767, 175));
        photoPanel.setMinimumSize(new Dimension(120, 175));
        photoPanel.setPreferredSize(new Dimension(120, 175));
        // Two mouse listeners are needed: one on the panel and one on the placeholder label.
        // refreshImagePanel swaps the label out when a photo is shown, and the panel listener
        // remains in place either way.
        photoPanel.addMouseListener(new PhotoPanelMouseListener(this));
        photoPanel.setLayout(new GridBagLayout());

        photoLabel.setBackground(new Color(255, 255, 255));
        photoLabel.setForeground(new Color(51, 51, 51));
        photoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // This placeholder label is what refreshImagePanel puts back whenever pendingImage is
        // null, so its icon, tooltip and border are the empty-photo look.
        photoLabel.setIcon(new PhotoPlaceholderIcon(52, 52, new Color(185, 190, 197)));
        photoLabel.setToolTipText("Control-click to add or remove a photo");
        photoLabel.setBorder(new PhotoBorder((byte) 0));
        photoLabel.setMaximumSize(new Dimension(90, 100));
        photoLabel.setMinimumSize(new Dimension(90, 100));
        photoLabel.setOpaque(true);
        photoLabel.setPreferredSize(new Dimension(90, 100));
        photoLabel.addMouseListener(new PhotoLabelMouseListener(this));
        photoPanel.add(photoLabel);

        personalContent.add(photoPanel);

        personalTab.add(personalContent);

        // Personal is added first and so is tab index 0, which addProfile selects. The
        // ProfileDataSource setters test for index 1, so the order of the addTab calls is part of
        // their behaviour.
        tabbedPane.addTab("Personal", personalTab);

        fitnessTab.setBackground(new Color(143, 186, 228));
        fitnessTab.setMinimumSize(new Dimension(512, 110));
        fitnessTab.setPreferredSize(new Dimension(512, 110));
        fitnessTab.setLayout(new BoxLayout(fitnessTab, BoxLayout.Y_AXIS));

        fitnessContent.setBackground(new Color(143, 186, 228));
        fitnessContent.setMinimumSize(new Dimension(500, 50));
        // A 32767 by 32767 preferred size lets this content box fill whatever the tab gives it,
        // while its two rows keep their own fixed heights.
        fitnessContent.setPreferredSize(new Dimension(32767, 32767));
        fitnessContent.setLayout(new BoxLayout(fitnessContent, BoxLayout.Y_AXIS));

        fitnessMeasuresRow.setBackground(new Color(143, 186, 228));
        fitnessMeasuresRow.setMaximumSize(new Dimension(32767, 70));
        fitnessMeasuresRow.setMinimumSize(new Dimension(480, 70));
        fitnessMeasuresRow.setPreferredSize(new Dimension(480, 70));
        // The three 180-pixel columns sit in a left flow with no horizontal gap and a 10-pixel
        // vertical gap, so each column holds two 30-pixel rows in its 60-pixel height.
        fitnessMeasuresRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 10));

        fitnessColumnOne.setBackground(new Color(143, 186, 228));
        fitnessColumnOne.setMaximumSize(new Dimension(180, 60));
        fitnessColumnOne.setMinimumSize(new Dimension(180, 60));
        fitnessColumnOne.setPreferredSize(new Dimension(180, 60));
        fitnessColumnOne.setLayout(new BoxLayout(fitnessColumnOne, BoxLayout.Y_AXIS));

        weightRow.setBackground(new Color(143, 186, 228));
        weightRow.setMaximumSize(new Dimension(160, 30));
        weightRow.setMinimumSize(new Dimension(160, 30));
        weightRow.setPreferredSize(new Dimension(160, 30));
        weightRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        weightLabel.setBackground(new Color(143, 186, 228));
        weightLabel.setForeground(new Color(51, 51, 51));
        weightLabel.setText("Weight:");
        weightLabel.setMaximumSize(new Dimension(75, 16));
        weightLabel.setMinimumSize(new Dimension(75, 16));
        weightLabel.setPreferredSize(new Dimension(75, 16));
        weightRow.add(weightLabel);

        weightField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        weightField.setForeground(new Color(51, 51, 51));
        weightField.setCaretColor(new Color(51, 51, 51));
        weightField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        weightField.setMaximumSize(new Dimension(60, 28));
        weightField.setMinimumSize(new Dimension(60, 28));
        weightField.setPreferredSize(new Dimension(60, 28));
        weightField.addFocusListener(new MainFocusAdapter1(this));
        weightRow.add(weightField);

        fitnessColumnOne.add(weightRow);

        bodyFatRow.setBackground(new Color(143, 186, 228));
        // Rows are 160 wide; the body-fat row packs 75 + 60 + 22 = 157 pixels with no flow gaps,
        // which fits with 3 to spare.
        bodyFatRow.setMaximumSize(new Dimension(160, 30));
        bodyFatRow.setMinimumSize(new Dimension(160, 30));
        bodyFatRow.setPreferredSize(new Dimension(160, 30));
        bodyFatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        bodyFatLabel.setBackground(new Color(143, 186, 228));
        bodyFatLabel.setForeground(new Color(51, 51, 51));
        bodyFatLabel.setText("Body Fat %:");
        bodyFatLabel.setMaximumSize(new Dimension(75, 16));
        bodyFatLabel.setMinimumSize(new Dimension(75, 16));
        bodyFatLabel.setPreferredSize(new Dimension(75, 16));
        bodyFatRow.add(bodyFatLabel);

        bodyFatField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        bodyFatField.setForeground(new Color(51, 51, 51));
        bodyFatField.setCaretColor(new Color(51, 51, 51));
        bodyFatField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        bodyFatField.setMaximumSize(new Dimension(60, 28));
        bodyFatField.setMinimumSize(new Dimension(60, 28));
        bodyFatField.setPreferredSize(new Dimension(60, 28));
        bodyFatField.addFocusListener(new MainFocusAdapter2(this));
        bodyFatRow.add(bodyFatField);

        bodyFatCalcButton.setBackground(new Color(143, 186, 228));
        bodyFatCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        bodyFatCalcButton.setToolTipText("Displays body fat calculator.");
        bodyFatCalcButton.setBorderPainted(false);
        bodyFatCalcButton.setFocusPainted(false);
        bodyFatCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        bodyFatCalcButton.setIconTextGap(0);
        bodyFatCalcButton.setMargin(new Insets(0, 0, 0, 0));
        bodyFatCalcButton.setMaximumSize(new Dimension(22, 21));
        bodyFatCalcButton.setMinimumSize(new Dimension(22, 21));
        bodyFatCalcButton.setPreferredSize(new Dimension(22, 21));
        // The fitness and goal body-fat buttons both use MainActionListener1, and the calculator
        // writes back through setSecondaryField, which picks the fitness or goal field from the
        // selected tab.
        bodyFatCalcButton.addActionListener(new MainActionListener1(this));
        bodyFatRow.add(bodyFatCalcButton);

        fitnessColumnOne.add(bodyFatRow);

        fitnessMeasuresRow.add(fitnessColumnOne);

        fitnessColumnTwo.setBackground(new Color(143, 186, 228));
        fitnessColumnTwo.setMaximumSize(new Dimension(180, 60));
        fitnessColumnTwo.setMinimumSize(new Dimension(180, 60));
        fitnessColumnTwo.setPreferredSize(new Dimension(180, 60));
        fitnessColumnTwo.setLayout(new BoxLayout(fitnessColumnTwo, BoxLayout.Y_AXIS));

        bmiRow.setBackground(new Color(143, 186, 228));
        bmiRow.setMaximumSize(new Dimension(160, 30));
        bmiRow.setMinimumSize(new Dimension(160, 30));
        bmiRow.setPreferredSize(new Dimension(160, 30));
        bmiRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        bmiLabel.setBackground(new Color(143, 186, 228));
        bmiLabel.setForeground(new Color(51, 51, 51));
        bmiLabel.setText("BMI:");
        bmiLabel.setMaximumSize(new Dimension(75, 16));
        bmiLabel.setMinimumSize(new Dimension(75, 16));
        bmiLabel.setPreferredSize(new Dimension(75, 16));
        bmiRow.add(bmiLabel);

        bmiField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        bmiField.setForeground(new Color(51, 51, 51));
        bmiField.setCaretColor(new Color(51, 51, 51));
        bmiField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        bmiField.setMaximumSize(new Dimension(60, 28));
        bmiField.setMinimumSize(new Dimension(60, 28));
        bmiField.setPreferredSize(new Dimension(60, 28));
        bmiField.addFocusListener(new MainFocusAdapter3(this));
        bmiRow.add(bmiField);

        bmiCalcButton.setBackground(new Color(143, 186, 228));
        bmiCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        bmiCalcButton.setToolTipText("Displays body mass index calculator.");
        bmiCalcButton.setBorderPainted(false);
        bmiCalcButton.setFocusPainted(false);
        bmiCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        bmiCalcButton.setIconTextGap(0);
        bmiCalcButton.setMargin(new Insets(0, 0, 0, 0));
        bmiCalcButton.setMaximumSize(new Dimension(22, 21));
        bmiCalcButton.setMinimumSize(new Dimension(22, 21));
        bmiCalcButton.setPreferredSize(new Dimension(22, 21));
        // The fitness and goal BMI buttons share MainActionListener3; results return through
        // setPrimaryField, which uses the selected tab to pick bmiField or goalBmiField.
        bmiCalcButton.addActionListener(new MainActionListener3(this));
        bmiRow.add(bmiCalcButton);

        fitnessColumnTwo.add(bmiRow);

        bmrRow.setBackground(new Color(143, 186, 228));
        bmrRow.setMaximumSize(new Dimension(160, 30));
        bmrRow.setMinimumSize(new Dimension(160, 30));
        bmrRow.setPreferredSize(new Dimension(160, 30));
        bmrRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        bmrLabel.setBackground(new Color(143, 186, 228));
        bmrLabel.setForeground(new Color(51, 51, 51));
        bmrLabel.setText("BMR:");
        bmrLabel.setMaximumSize(new Dimension(75, 16));
        bmrLabel.setMinimumSize(new Dimension(75, 16));
        bmrLabel.setPreferredSize(new Dimension(75, 16));
        bmrRow.add(bmrLabel);

        bmrField.setDocument(new LimitedTextDocument("NUMBER", true, true, 7));
        bmrField.setForeground(new Color(51, 51, 51));
        bmrField.setCaretColor(new Color(51, 51, 51));
        bmrField.setInputVerifier(new RangeInputVerifier(0.0, 9999.0, 4, 2));
        bmrField.setMaximumSize(new Dimension(60, 28));
        bmrField.setMinimumSize(new Dimension(60, 28));
        bmrField.setPreferredSize(new Dimension(60, 28));
        bmrField.addFocusListener(new MainFocusAdapter4(this));
        bmrRow.add(bmrField);

        bmrCalcButton.setBackground(new Color(143, 186, 228));
        bmrCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        bmrCalcButton.setToolTipText("Displays basal metabolic rate calculator.");
        bmrCalcButton.setBorderPainted(false);
        bmrCalcButton.setFocusPainted(false);
        bmrCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        bmrCalcButton.setIconTextGap(0);
        bmrCalcButton.setMargin(new Insets(0, 0, 0, 0));
        bmrCalcButton.setMaximumSize(new Dimension(22, 21));
        bmrCalcButton.setMinimumSize(new Dimension(22, 21));
        bmrCalcButton.setPreferredSize(new Dimension(22, 21));
        // This button uses OpenImageDialogListener. The BMR result returns through
        // setAddressField, which writes to bmrField from any tab.
        bmrCalcButton.addActionListener(new OpenImageDialogListener(this));
        bmrRow.add(bmrCalcButton);

        fitnessColumnTwo.add(bmrRow);

        fitnessMeasuresRow.add(fitnessColumnTwo);

        fitnessColumnThree.setBackground(new Color(143, 186, 228));
        fitnessColumnThree.setMaximumSize(new Dimension(180, 60));
        fitnessColumnThree.setMinimumSize(new Dimension(180, 60));
        fitnessColumnThree.setPreferredSize(new Dimension(180, 60));
        fitnessColumnThree.setLayout(new BoxLayout(fitnessColumnThree, BoxLayout.Y_AXIS));

        bloodPressureRow.setBackground(new Color(143, 186, 228));
        bloodPressureRow.setMaximumSize(new Dimension(170, 30));
        bloodPressureRow.setMinimumSize(new Dimension(170, 30));
        bloodPressureRow.setPreferredSize(new Dimension(170, 30));
        bloodPressureRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        bloodPressureLabel.setBackground(new Color(143, 186, 228));
        bloodPressureLabel.setForeground(new Color(51, 51, 51));
        bloodPressureLabel.setText("SBP / DBP:");
        bloodPressureLabel.setMaximumSize(new Dimension(75, 16));
        bloodPressureLabel.setMinimumSize(new Dimension(75, 16));
        bloodPressureLabel.setPreferredSize(new Dimension(75, 16));
        bloodPressureRow.add(bloodPressureLabel);

        // Blood-pressure fields take whole numbers of at most three characters, unlike the
        // six-character decimal fields around them, and use TimeFieldVerifier.
        systolicField.setDocument(new LimitedTextDocument("NUMBER", false, true, 3));
        systolicField.setForeground(new Color(51, 51, 51));
        systolicField.setCaretColor(new Color(51, 51, 51));
        systolicField.setInputVerifier(new TimeFieldVerifier(0, 999, 3, false));
        systolicField.setMaximumSize(new Dimension(40, 28));
        systolicField.setMinimumSize(new Dimension(40, 28));
        systolicField.setPreferredSize(new Dimension(40, 28));
        systolicField.addFocusListener(new MainFocusAdapter5(this));
        bloodPressureRow.add(systolicField);

        bpSeparatorLabel.setBackground(new Color(143, 186, 228));
        bpSeparatorLabel.setForeground(new Color(51, 51, 51));
        bpSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bpSeparatorLabel.setText("/");
        bpSeparatorLabel.setMaximumSize(new Dimension(10, 16));
        bpSeparatorLabel.setMinimumSize(new Dimension(10, 16));
        bpSeparatorLabel.setPreferredSize(new Dimension(10, 16));
        bloodPressureRow.add(bpSeparatorLabel);

        diastolicField.setDocument(new LimitedTextDocument("NUMBER", false, true, 3));
        diastolicField.setForeground(new Color(51, 51, 51));
        diastolicField.setCaretColor(new Color(51, 51, 51));
        diastolicField.setInputVerifier(new TimeFieldVerifier(0, 999, 3, false));
        diastolicField.setMaximumSize(new Dimension(40, 28));
        diastolicField.setMinimumSize(new Dimension(40, 28));
        diastolicField.setPreferredSize(new Dimension(40, 28));
        diastolicField.addFocusListener(new MainFocusAdapter6(this));
        bloodPressureRow.add(diastolicField);

        fitnessColumnThree.add(bloodPressureRow);

        restingHrRow.setBackground(new Color(143, 186, 228));
        restingHrRow.setMaximumSize(new Dimension(170, 30));
        restingHrRow.setMinimumSize(new Dimension(170, 30));
        restingHrRow.setPreferredSize(new Dimension(170, 30));
        restingHrRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        restingHrLabel.setBackground(new Color(143, 186, 228));
        restingHrLabel.setForeground(new Color(51, 51, 51));
        restingHrLabel.setText("Resting HR:");
        restingHrLabel.setMaximumSize(new Dimension(75, 16));
        restingHrLabel.setMinimumSize(new Dimension(75, 16));
        restingHrLabel.setPreferredSize(new Dimension(75, 16));
        restingHrRow.add(restingHrLabel);

        restingHrField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        restingHrField.setForeground(new Color(51, 51, 51));
        restingHrField.setCaretColor(new Color(51, 51, 51));
        restingHrField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        restingHrField.setMaximumSize(new Dimension(60, 28));
        restingHrField.setMinimumSize(new Dimension(60, 28));
        restingHrField.setPreferredSize(new Dimension(60, 28));
        restingHrField.addFocusListener(new MainFocusAdapter7(this));
        restingHrRow.add(restingHrField);

        heartRateCalcButton.setBackground(new Color(143, 186, 228));
        heartRateCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        heartRateCalcButton.setToolTipText("Displays heart rate calculator.");
        heartRateCalcButton.setBorderPainted(false);
        heartRateCalcButton.setFocusPainted(false);
        heartRateCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        heartRateCalcButton.setIconTextGap(0);
        heartRateCalcButton.setMargin(new Insets(0, 0, 0, 0));
        heartRateCalcButton.setMaximumSize(new Dimension(22, 21));
        heartRateCalcButton.setMinimumSize(new Dimension(22, 21));
        heartRateCalcButton.setPreferredSize(new Dimension(22, 21));
        // Both heart-rate buttons use ForwardingActionListener; setContactField routes the result
        // to restingHrField on the Fitness tab and to goalRestingHrField on any other.
        heartRateCalcButton.addActionListener(new ForwardingActionListener(this));
        restingHrRow.add(heartRateCalcButton);

        fitnessColumnThree.add(restingHrRow);

        fitnessMeasuresRow.add(fitnessColumnThree);

        fitnessContent.add(fitnessMeasuresRow);

        fitnessNotesRow.setBackground(new Color(143, 186, 228));
        fitnessNotesRow.setMaximumSize(new Dimension(32767, 90));
        fitnessNotesRow.setMinimumSize(new Dimension(32767, 90));
        fitnessNotesRow.setPreferredSize(new Dimension(32767, 90));
        fitnessNotesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        fitnessNotesSpacer.setBackground(new Color(143, 186, 228));
        // Only a maximum size is set, and the flow layout uses the preferred size, so this spacer
        // takes the JPanel default rather than 10 by 10.
        fitnessNotesSpacer.setMaximumSize(new Dimension(10, 10));
        fitnessNotesRow.add(fitnessNotesSpacer);

        fitnessNotesLabel.setBackground(new Color(143, 186, 228));
        fitnessNotesLabel.setForeground(new Color(51, 51, 51));
        fitnessNotesLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fitnessNotesLabel.setText("Notes:");
        fitnessNotesLabel.setVerticalAlignment(SwingConstants.TOP);
        fitnessNotesLabel.setMaximumSize(new Dimension(75, 81));
        fitnessNotesLabel.setMinimumSize(new Dimension(75, 81));
        fitnessNotesLabel.setPreferredSize(new Dimension(75, 81));
        fitnessNotesRow.add(fitnessNotesLabel);

        fitnessNotesScroll.setBackground(new Color(143, 186, 228));
        fitnessNotesScroll.setMaximumSize(new Dimension(500, 81));
        fitnessNotesScroll.setMinimumSize(new Dimension(500, 81));
        fitnessNotesScroll.setPreferredSize(new Dimension(500, 81));

        fitnessNotesArea.setDocument(new LimitedTextDocument("TEXT", true, false, 500));
        fitnessNotesArea.setForeground(new Color(51, 51, 51));
        fitnessNotesArea.setLineWrap(true);
        fitnessNotesArea.setWrapStyleWord(true);
        fitnessNotesArea.setBorder(null);
        fitnessNotesArea.setCaretColor(new Color(51, 51, 51));
        fitnessNotesArea.setMaximumSize(new Dimension(480, 500));
        fitnessNotesArea.setMinimumSize(new Dimension(480, 500));
        fitnessNotesArea.setPreferredSize(new Dimension(480, 500));
        fitnessNotesScroll.setViewportView(fitnessNotesArea);

        fitnessNotesRow.add(fitnessNotesScroll);

        fitnessContent.add(fitnessNotesRow);

        fitnessTab.add(fitnessContent);

        // Fitness becomes index 1. While it is selected, the ProfileDataSource setters fill
        // fitness fields; from any other tab they fill the goal fields.
        tabbedPane.addTab("Fitness", fitnessTab);

        generalGoalsTab.setBackground(new Color(143, 186, 228));
        generalGoalsTab.setLayout(new BoxLayout(generalGoalsTab, BoxLayout.Y_AXIS));

        goalsMeasuresRow.setBackground(new Color(143, 186, 228));
        goalsMeasuresRow.setMaximumSize(new Dimension(32767, 70));
        goalsMeasuresRow.setMinimumSize(new Dimension(480, 70));
        goalsMeasuresRow.setPreferredSize(new Dimension(480, 70));
        goalsMeasuresRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 10));

        goalsColumnOne.setBackground(new Color(143, 186, 228));
        goalsColumnOne.setMaximumSize(new Dimension(180, 60));
        goalsColumnOne.setMinimumSize(new Dimension(180, 60));
        goalsColumnOne.setPreferredSize(new Dimension(180, 60));
        goalsColumnOne.setLayout(new BoxLayout(goalsColumnOne, BoxLayout.Y_AXIS));

        goalWeightRow.setBackground(new Color(143, 186, 228));
        goalWeightRow.setMaximumSize(new Dimension(160, 30));
        goalWeightRow.setMinimumSize(new Dimension(160, 30));
        goalWeightRow.setPreferredSize(new Dimension(160, 30));
        goalWeightRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalWeightLabel.setBackground(new Color(143, 186, 228));
        goalWeightLabel.setText("Weight:");
        goalWeightLabel.setMaximumSize(new Dimension(75, 16));
        goalWeightLabel.setMinimumSize(new Dimension(75, 16));
        goalWeightLabel.setPreferredSize(new Dimension(75, 16));
        goalWeightRow.add(goalWeightLabel);

        goalWeightField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        goalWeightField.setForeground(new Color(51, 51, 51));
        goalWeightField.setCaretColor(new Color(51, 51, 51));
        goalWeightField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        goalWeightField.setMaximumSize(new Dimension(60, 28));
        goalWeightField.setMinimumSize(new Dimension(60, 28));
        goalWeightField.setPreferredSize(new Dimension(60, 28));
        goalWeightField.addFocusListener(new MainFocusAdapter1(this));
        goalWeightRow.add(goalWeightField);

        targetWeightCalcButton.setBackground(new Color(143, 186, 228));
        targetWeightCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        targetWeightCalcButton.setToolTipText("Displays target weight calculator.");
        targetWeightCalcButton.setBorderPainted(false);
        targetWeightCalcButton.setFocusPainted(false);
        targetWeightCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        targetWeightCalcButton.setIconTextGap(0);
        targetWeightCalcButton.setMargin(new Insets(0, 0, 0, 0));
        targetWeightCalcButton.setMaximumSize(new Dimension(22, 21));
        targetWeightCalcButton.setMinimumSize(new Dimension(22, 21));
        targetWeightCalcButton.setPreferredSize(new Dimension(22, 21));
        targetWeightCalcButton.addActionListener(new TargetWeightCalculatorListener(this));
        goalWeightRow.add(targetWeightCalcButton);

        goalsColumnOne.add(goalWeightRow);

        goalBodyFatRow.setBackground(new Color(143, 186, 228));
        goalBodyFatRow.setMaximumSize(new Dimension(160, 30));
        goalBodyFatRow.setMinimumSize(new Dimension(160, 30));
        goalBodyFatRow.setPreferredSize(new Dimension(160, 30));
        goalBodyFatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalBodyFatLabel.setBackground(new Color(143, 186, 228));
        goalBodyFatLabel.setText("Body Fat %:");
        goalBodyFatLabel.setMaximumSize(new Dimension(75, 16));
        goalBodyFatLabel.setMinimumSize(new Dimension(75, 16));
        goalBodyFatLabel.setPreferredSize(new Dimension(75, 16));
        goalBodyFatRow.add(goalBodyFatLabel);

        goalBodyFatField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        goalBodyFatField.setForeground(new Color(51, 51, 51));
        goalBodyFatField.setCaretColor(new Color(51, 51, 51));
        goalBodyFatField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        goalBodyFatField.setMaximumSize(new Dimension(60, 28));
        goalBodyFatField.setMinimumSize(new Dimension(60, 28));
        goalBodyFatField.setPreferredSize(new Dimension(60, 28));
        goalBodyFatField.addFocusListener(new MainFocusAdapter1(this));
        goalBodyFatRow.add(goalBodyFatField);

        goalBodyFatCalcButton.setBackground(new Color(143, 186, 228));
        goalBodyFatCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        goalBodyFatCalcButton.setToolTipText("Displays body fat calculator.");
        goalBodyFatCalcButton.setBorderPainted(false);
        goalBodyFatCalcButton.setFocusPainted(false);
        goalBodyFatCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        goalBodyFatCalcButton.setIconTextGap(0);
        goalBodyFatCalcButton.setMargin(new Insets(0, 0, 0, 0));
        goalBodyFatCalcButton.setMaximumSize(new Dimension(22, 21));
        goalBodyFatCalcButton.setMinimumSize(new Dimension(22, 21));
        goalBodyFatCalcButton.setPreferredSize(new Dimension(22, 21));
        // The same listener class as the Fitness tab's body-fat button, so which field receives
        // the result depends only on the selected tab.
        goalBodyFatCalcButton.addActionListener(new MainActionListener1(this));
        goalBodyFatRow.add(goalBodyFatCalcButton);

        goalsColumnOne.add(goalBodyFatRow);

        goalsMeasuresRow.add(goalsColumnOne);

        goalsColumnTwo.setBackground(new Color(143, 186, 228));
        goalsColumnTwo.setMaximumSize(new Dimension(180, 60));
        goalsColumnTwo.setMinimumSize(new Dimension(180, 60));
        goalsColumnTwo.setPreferredSize(new Dimension(180, 60));
        goalsColumnTwo.setLayout(new BoxLayout(goalsColumnTwo, BoxLayout.Y_AXIS));

        goalBmiRow.setBackground(new Color(143, 186, 228));
        goalBmiRow.setMaximumSize(new Dimension(170, 30));
        goalBmiRow.setMinimumSize(new Dimension(170, 30));
        goalBmiRow.setPreferredSize(new Dimension(170, 30));
        goalBmiRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalBmiLabel.setBackground(new Color(143, 186, 228));
        goalBmiLabel.setText("BMI:");
        goalBmiLabel.setMaximumSize(new Dimension(75, 16));
        goalBmiLabel.setMinimumSize(new Dimension(75, 16));
        goalBmiLabel.setPreferredSize(new Dimension(75, 16));
        goalBmiRow.add(goalBmiLabel);

        goalBmiField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        goalBmiField.setForeground(new Color(51, 51, 51));
        goalBmiField.setCaretColor(new Color(51, 51, 51));
        goalBmiField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        goalBmiField.setMaximumSize(new Dimension(60, 28));
        goalBmiField.setMinimumSize(new Dimension(60, 28));
        goalBmiField.setPreferredSize(new Dimension(60, 28));
        goalBmiField.addFocusListener(new MainFocusAdapter1(this));
        goalBmiRow.add(goalBmiField);

        goalBmiCalcButton.setBackground(new Color(143, 186, 228));
        goalBmiCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        goalBmiCalcButton.setToolTipText("Displays body mass index calculator.");
        goalBmiCalcButton.setBorderPainted(false);
        goalBmiCalcButton.setFocusPainted(false);
        goalBmiCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        goalBmiCalcButton.setIconTextGap(0);
        goalBmiCalcButton.setMargin(new Insets(0, 0, 0, 0));
        goalBmiCalcButton.setMaximumSize(new Dimension(22, 21));
        goalBmiCalcButton.setMinimumSize(new Dimension(22, 21));
        goalBmiCalcButton.setPreferredSize(new Dimension(22, 21));
        goalBmiCalcButton.addActionListener(new MainActionListener3(this));
        goalBmiRow.add(goalBmiCalcButton);

        goalsColumnTwo.add(goalBmiRow);

        goalBloodPressureRow.setBackground(new Color(143, 186, 228));
        goalBloodPressureRow.setMaximumSize(new Dimension(170, 30));
        goalBloodPressureRow.setMinimumSize(new Dimension(170, 30));
        goalBloodPressureRow.setPreferredSize(new Dimension(170, 30));
        goalBloodPressureRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalBloodPressureLabel.setBackground(new Color(143, 186, 228));
        goalBloodPressureLabel.setText("SBP / DBP:");
        goalBloodPressureLabel.setMaximumSize(new Dimension(75, 16));
        goalBloodPressureLabel.setMinimumSize(new Dimension(75, 16));
        goalBloodPressureLabel.setPreferredSize(new Dimension(75, 16));
        goalBloodPressureRow.add(goalBloodPressureLabel);

        goalSystolicField.setDocument(new LimitedTextDocument("NUMBER", false, true, 3));
        goalSystolicField.setForeground(new Color(51, 51, 51));
        goalSystolicField.setCaretColor(new Color(51, 51, 51));
        goalSystolicField.setInputVerifier(new TimeFieldVerifier(0, 999, 3, false));
        goalSystolicField.setMaximumSize(new Dimension(40, 28));
        goalSystolicField.setMinimumSize(new Dimension(40, 28));
        goalSystolicField.setPreferredSize(new Dimension(40, 28));
        goalSystolicField.addFocusListener(new MainFocusAdapter1(this));
        goalBloodPressureRow.add(goalSystolicField);

        goalBpSeparatorLabel.setBackground(new Color(143, 186, 228));
        goalBpSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        goalBpSeparatorLabel.setText("/");
        goalBpSeparatorLabel.setMaximumSize(new Dimension(10, 16));
        goalBpSeparatorLabel.setMinimumSize(new Dimension(10, 16));
        goalBpSeparatorLabel.setPreferredSize(new Dimension(10, 16));
        goalBloodPressureRow.add(goalBpSeparatorLabel);

        goalDiastolicField.setDocument(new LimitedTextDocument("NUMBER", false, true, 3));
        goalDiastolicField.setForeground(new Color(51, 51, 51));
        goalDiastolicField.setCaretColor(new Color(51, 51, 51));
        goalDiastolicField.setInputVerifier(new TimeFieldVerifier(0, 999, 3, false));
        goalDiastolicField.setMaximumSize(new Dimension(40, 28));
        goalDiastolicField.setMinimumSize(new Dimension(40, 28));
        goalDiastolicField.setPreferredSize(new Dimension(40, 28));
        goalDiastolicField.addFocusListener(new MainFocusAdapter1(this));
        goalBloodPressureRow.add(goalDiastolicField);

        goalsColumnTwo.add(goalBloodPressureRow);

        goalsMeasuresRow.add(goalsColumnTwo);

        goalsColumnThree.setBackground(new Color(143, 186, 228));
        goalsColumnThree.setMaximumSize(new Dimension(180, 60));
        goalsColumnThree.setMinimumSize(new Dimension(180, 60));
        goalsColumnThree.setPreferredSize(new Dimension(180, 60));
        goalsColumnThree.setLayout(new BoxLayout(goalsColumnThree, BoxLayout.Y_AXIS));

        goalRestingHrRow.setBackground(new Color(143, 186, 228));
        goalRestingHrRow.setMaximumSize(new Dimension(160, 30));
        goalRestingHrRow.setMinimumSize(new Dimension(160, 30));
        goalRestingHrRow.setPreferredSize(new Dimension(160, 30));
        goalRestingHrRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalRestingHrLabel.setBackground(new Color(143, 186, 228));
        goalRestingHrLabel.setText("Resting HR:");
        goalRestingHrLabel.setMaximumSize(new Dimension(75, 16));
        goalRestingHrLabel.setMinimumSize(new Dimension(75, 16));
        goalRestingHrLabel.setPreferredSize(new Dimension(75, 16));
        goalRestingHrRow.add(goalRestingHrLabel);

        goalRestingHrField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        goalRestingHrField.setForeground(new Color(51, 51, 51));
        goalRestingHrField.setCaretColor(new Color(51, 51, 51));
        goalRestingHrField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        goalRestingHrField.setMaximumSize(new Dimension(60, 28));
        goalRestingHrField.setMinimumSize(new Dimension(60, 28));
        goalRestingHrField.setPreferredSize(new Dimension(60, 28));
        goalRestingHrField.addFocusListener(new MainFocusAdapter1(this));
        goalRestingHrRow.add(goalRestingHrField);

        goalHeartRateCalcButton.setBackground(new Color(143, 186, 228));
        goalHeartRateCalcButton.setIcon(new CalculatorIcon(16, 16, -2, -2));
        goalHeartRateCalcButton.setToolTipText("Displays heart rate calculator.");
        goalHeartRateCalcButton.setBorderPainted(false);
        goalHeartRateCalcButton.setFocusPainted(false);
        goalHeartRateCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        goalHeartRateCalcButton.setIconTextGap(0);
        goalHeartRateCalcButton.setMargin(new Insets(0, 0, 0, 0));
        goalHeartRateCalcButton.setMaximumSize(new Dimension(22, 21));
        goalHeartRateCalcButton.setMinimumSize(new Dimension(22, 21));
        goalHeartRateCalcButton.setPreferredSize(new Dimension(22, 21));
        goalHeartRateCalcButton.addActionListener(new ForwardingActionListener(this));
        goalRestingHrRow.add(goalHeartRateCalcButton);

        goalsColumnThree.add(goalRestingHrRow);

        goalsMeasuresRow.add(goalsColumnThree);

        generalGoalsTab.add(goalsMeasuresRow);

        goalsNotesRow.setBackground(new Color(143, 186, 228));
        goalsNotesRow.setMaximumSize(new Dimension(32767, 90));
        goalsNotesRow.setMinimumSize(new Dimension(32767, 90));
        goalsNotesRow.setPreferredSize(new Dimension(32767, 90));
        goalsNotesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        goalsNotesSpacer.setBackground(new Color(143, 186, 228));
        goalsNotesSpacer.setMaximumSize(new Dimension(10, 10));
        goalsNotesRow.add(goalsNotesSpacer);

        goalsNotesLabel.setBackground(new Color(143, 186, 228));
        goalsNotesLabel.setHorizontalAlignment(SwingConstants.LEFT);
        goalsNotesLabel.setText("Notes:");
        goalsNotesLabel.setVerticalAlignment(SwingConstants.TOP);
        goalsNotesLabel.setMaximumSize(new Dimension(75, 81));
        goalsNotesLabel.setMinimumSize(new Dimension(75, 81));
        goalsNotesLabel.setPreferredSize(new Dimension(75, 81));
        goalsNotesRow.add(goalsNotesLabel);

        goalsNotesScroll.setBackground(new Color(143, 186, 228));
        goalsNotesScroll.setMaximumSize(new Dimension(500, 81));
        goalsNotesScroll.setMinimumSize(new Dimension(500, 81));
        goalsNotesScroll.setPreferredSize(new Dimension(500, 81));

        goalsNotesArea.setDocument(new LimitedTextDocument("TEXT", true, false, 500));
        goalsNotesArea.setForeground(new Color(51, 51, 51));
        goalsNotesArea.setLineWrap(true);
        goalsNotesArea.setWrapStyleWord(true);
        goalsNotesArea.setBorder(null);
        goalsNotesArea.setCaretColor(new Color(51, 51, 51));
        goalsNotesArea.setMaximumSize(new Dimension(480, 500));
        goalsNotesArea.setMinimumSize(new Dimension(480, 500));
        goalsNotesArea.setPreferredSize(new Dimension(480, 500));
        goalsNotesScroll.setViewportView(goalsNotesArea);

        goalsNotesRow.add(goalsNotesScroll);

        generalGoalsTab.add(goalsNotesRow);

        // General-Goals is index 2; with it selected, calculator results go to goalBmiField,
        // goalBodyFatField or goalRestingHrField.
        tabbedPane.addTab("General-Goals", generalGoalsTab);

        nutrientGoalsTab.setBackground(new Color(143, 186, 228));
        nutrientGoalsTab.setLayout(new BoxLayout(nutrientGoalsTab, BoxLayout.Y_AXIS));

        nutrientHintRow.setBackground(new Color(143, 186, 228));
        nutrientHintRow.setMaximumSize(new Dimension(32767, 30));
        nutrientHintRow.setMinimumSize(new Dimension(300, 30));
        nutrientHintRow.setPreferredSize(new Dimension(32767, 30));
        nutrientHintRow.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 5));

        nutrientHintLabel.setBackground(new Color(143, 186, 228));
        nutrientHintLabel.setForeground(new Color(51, 51, 51));
        nutrientHintLabel.setIcon(new InfoIcon(14, 14, -2));
        nutrientHintLabel.setText("Enter nutrient goals below (values will appear in meal table summary).");
        nutrientHintLabel.setVerticalAlignment(SwingConstants.TOP);
        nutrientHintLabel.setIconTextGap(6);
        nutrientHintLabel.setMaximumSize(new Dimension(630, 21));
        nutrientHintLabel.setMinimumSize(new Dimension(630, 21));
        nutrientHintLabel.setPreferredSize(new Dimension(630, 21));
        nutrientHintRow.add(nutrientHintLabel);

        nutrientGoalsTab.add(nutrientHintRow);

        nutrientColumnsPanel.setBackground(new Color(143, 186, 228));
        // Column one holds four 30-pixel rows, 120 in all, which fixes this panel's height;
        // columns two and three hold three rows each and leave 30 pixels free.
        nutrientColumnsPanel.setMaximumSize(new Dimension(32767, 120));
        nutrientColumnsPanel.setMinimumSize(new Dimension(32767, 120));
        nutrientColumnsPanel.setPreferredSize(new Dimension(32767, 120));
        nutrientColumnsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        nutrientColumnOne.setBackground(new Color(143, 186, 228));
        nutrientColumnOne.setMaximumSize(new Dimension(185, 120));
        nutrientColumnOne.setMinimumSize(new Dimension(185, 120));
        nutrientColumnOne.setPreferredSize(new Dimension(185, 120));
        nutrientColumnOne.setLayout(new BoxLayout(nutrientColumnOne, BoxLayout.Y_AXIS));

        caloriesRow.setBackground(new Color(143, 186, 228));
        caloriesRow.setMaximumSize(new Dimension(160, 30));
        caloriesRow.setMinimumSize(new Dimension(160, 30));
        caloriesRow.setPreferredSize(new Dimension(160, 30));
        caloriesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        caloriesLabel.setBackground(new Color(143, 186, 228));
        caloriesLabel.setForeground(new Color(51, 51, 51));
        caloriesLabel.setText("Calories:");
        caloriesLabel.setMaximumSize(new Dimension(80, 16));
        caloriesLabel.setMinimumSize(new Dimension(80, 16));
        caloriesLabel.setPreferredSize(new Dimension(80, 16));
        caloriesRow.add(caloriesLabel);

        // Calories and sodium allow seven characters and values up to 9999, while the other
        // nutrient fields allow six characters and 999.
        caloriesField.setDocument(new LimitedTextDocument("NUMBER", true, true, 7));
        caloriesField.setForeground(new Color(51, 51, 51));
        caloriesField.setCaretColor(new Color(51, 51, 51));
        caloriesField.setInputVerifier(new RangeInputVerifier(0.0, 9999.0, 4, 2));
        caloriesField.setMaximumSize(new Dimension(70, 28));
        caloriesField.setMinimumSize(new Dimension(70, 28));
        caloriesField.setPreferredSize(new Dimension(70, 28));
        caloriesField.addFocusListener(new MainFocusAdapter1(this));
        caloriesRow.add(caloriesField);

        calorieCalcButton.setBackground(new Color(143, 186, 228));
        // The calorie button uses CalculatorIcon2 and CalorieCalculatorListener; the result comes
        // back through setDetailField into caloriesField.
        calorieCalcButton.setIcon(new CalculatorIcon2(16, -2, -2));
        calorieCalcButton.setToolTipText("Displays calorie calculator.");
        calorieCalcButton.setBorderPainted(false);
        calorieCalcButton.setFocusPainted(false);
        calorieCalcButton.setHorizontalTextPosition(SwingConstants.CENTER);
        calorieCalcButton.setIconTextGap(0);
        calorieCalcButton.setMargin(new Insets(0, 0, 0, 0));
        calorieCalcButton.setMaximumSize(new Dimension(22, 21));
        calorieCalcButton.setMinimumSize(new Dimension(22, 21));
        calorieCalcButton.setPreferredSize(new Dimension(22, 21));
        calorieCalcButton.addActionListener(new CalorieCalculatorListener(this));
        caloriesRow.add(calorieCalcButton);

        nutrientColumnOne.add(caloriesRow);

        proteinRow.setBackground(new Color(143, 186, 228));
        proteinRow.setMaximumSize(new Dimension(160, 30));
        proteinRow.setMinimumSize(new Dimension(160, 30));
        proteinRow.setPreferredSize(new Dimension(160, 30));
        proteinRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        proteinLabel.setBackground(new Color(143, 186, 228));
        proteinLabel.setForeground(new Color(51, 51, 51));
        proteinLabel.setText("Protein (g):");
        proteinLabel.setMaximumSize(new Dimension(80, 16));
        proteinLabel.setMinimumSize(new Dimension(80, 16));
        proteinLabel.setPreferredSize(new Dimension(80, 16));
        proteinRow.add(proteinLabel);

        proteinField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        proteinField.setForeground(new Color(51, 51, 51));
        proteinField.setCaretColor(new Color(51, 51, 51));
        proteinField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        proteinField.setMaximumSize(new Dimension(60, 28));
        proteinField.setMinimumSize(new Dimension(60, 28));
        proteinField.setPreferredSize(new Dimension(60, 28));
        proteinField.addFocusListener(new MainFocusAdapter1(this));
        proteinRow.add(proteinField);

        nutrientColumnOne.add(proteinRow);

        carbsRow.setBackground(new Color(143, 186, 228));
        carbsRow.setMaximumSize(new Dimension(160, 30));
        carbsRow.setMinimumSize(new Dimension(160, 30));
        carbsRow.setPreferredSize(new Dimension(160, 30));
        carbsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        carbsLabel.setBackground(new Color(143, 186, 228));
        carbsLabel.setForeground(new Color(51, 51, 51));
        carbsLabel.setText("Carbs (g):");
        carbsLabel.setMaximumSize(new Dimension(80, 16));
        carbsLabel.setMinimumSize(new Dimension(80, 16));
        carbsLabel.setPreferredSize(new Dimension(80, 16));
        carbsRow.add(carbsLabel);

        carbsField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        carbsField.setForeground(new Color(51, 51, 51));
        carbsField.setCaretColor(new Color(51, 51, 51));
        carbsField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        carbsField.setMaximumSize(new Dimension(60, 28));
        carbsField.setMinimumSize(new Dimension(60, 28));
        carbsField.setPreferredSize(new Dimension(60, 28));
        carbsField.addFocusListener(new MainFocusAdapter1(this));
        carbsRow.add(carbsField);

        nutrientColumnOne.add(carbsRow);

        waterRow.setBackground(new Color(143, 186, 228));
        waterRow.setMaximumSize(new Dimension(160, 30));
        waterRow.setMinimumSize(new Dimension(160, 30));
        waterRow.setPreferredSize(new Dimension(160, 30));
        waterRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        waterLabel.setBackground(new Color(143, 186, 228));
        waterLabel.setForeground(new Color(51, 51, 51));
        waterLabel.setText("Water (cups):");
        waterLabel.setMaximumSize(new Dimension(80, 16));
        waterLabel.setMinimumSize(new Dimension(80, 16));
        waterLabel.setPreferredSize(new Dimension(80, 16));
        waterRow.add(waterLabel);

        waterField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        waterField.setForeground(new Color(51, 51, 51));
        waterField.setCaretColor(new Color(51, 51, 51));
        waterField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        waterField.setMaximumSize(new Dimension(60, 28));
        waterField.setMinimumSize(new Dimension(60, 28));
        waterField.setPreferredSize(new Dimension(60, 28));
        waterField.addFocusListener(new MainFocusAdapter1(this));
        waterRow.add(waterField);

        nutrientColumnOne.add(waterRow);

        nutrientColumnsPanel.add(nutrientColumnOne);

        nutrientColumnTwo.setBackground(new Color(143, 186, 228));
        nutrientColumnTwo.setMaximumSize(new Dimension(185, 120));
        nutrientColumnTwo.setMinimumSize(new Dimension(185, 120));
        nutrientColumnTwo.setPreferredSize(new Dimension(185, 120));
        nutrientColumnTwo.setLayout(new BoxLayout(nutrientColumnTwo, BoxLayout.Y_AXIS));

        fatRow.setBackground(new Color(143, 186, 228));
        fatRow.setMaximumSize(new Dimension(160, 30));
        fatRow.setMinimumSize(new Dimension(160, 30));
        fatRow.setPreferredSize(new Dimension(160, 30));
        fatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        fatLabel.setBackground(new Color(143, 186, 228));
        fatLabel.setForeground(new Color(51, 51, 51));
        fatLabel.setText("Fat (g):");
        fatLabel.setMaximumSize(new Dimension(80, 16));
        fatLabel.setMinimumSize(new Dimension(80, 16));
        fatLabel.setPreferredSize(new Dimension(80, 16));
        fatRow.add(fatLabel);

        fatField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        fatField.setForeground(new Color(51, 51, 51));
        fatField.setCaretColor(new Color(51, 51, 51));
        fatField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        fatField.setMaximumSize(new Dimension(60, 28));
        fatField.setMinimumSize(new Dimension(60, 28));
        fatField.setPreferredSize(new Dimension(60, 28));
        fatField.addFocusListener(new MainFocusAdapter1(this));
        fatRow.add(fatField);

        nutrientColumnTwo.add(fatRow);

        sugarRow.setBackground(new Color(143, 186, 228));
        sugarRow.setMaximumSize(new Dimension(160, 30));
        sugarRow.setMinimumSize(new Dimension(160, 30));
        sugarRow.setPreferredSize(new Dimension(160, 30));
        sugarRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        sugarLabel.setBackground(new Color(143, 186, 228));
        sugarLabel.setForeground(new Color(51, 51, 51));
        sugarLabel.setText("Sugar (g):");
        sugarLabel.setMaximumSize(new Dimension(80, 16));
        sugarLabel.setMinimumSize(new Dimension(80, 16));
        sugarLabel.setPreferredSize(new Dimension(80, 16));
        sugarRow.add(sugarLabel);

        sugarField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        sugarField.setForeground(new Color(51, 51, 51));
        sugarField.setCaretColor(new Color(51, 51, 51));
        sugarField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        sugarField.setMaximumSize(new Dimension(60, 28));
        sugarField.setMinimumSize(new Dimension(60, 28));
        sugarField.setPreferredSize(new Dimension(60, 28));
        sugarField.addFocusListener(new MainFocusAdapter1(this));
        sugarRow.add(sugarField);

        nutrientColumnTwo.add(sugarRow);

        sodiumRow.setBackground(new Color(143, 186, 228));
        sodiumRow.setMaximumSize(new Dimension(160, 30));
        sodiumRow.setMinimumSize(new Dimension(160, 30));
        sodiumRow.setPreferredSize(new Dimension(160, 30));
        sodiumRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        sodiumLabel.setBackground(new Color(143, 186, 228));
        sodiumLabel.setForeground(new Color(51, 51, 51));
        sodiumLabel.setText("Sodium (mg):");
        sodiumLabel.setMaximumSize(new Dimension(80, 16));
        sodiumLabel.setMinimumSize(new Dimension(80, 16));
        sodiumLabel.setPreferredSize(new Dimension(80, 16));
        sodiumRow.add(sodiumLabel);

        sodiumField.setDocument(new LimitedTextDocument("NUMBER", true, true, 7));
        sodiumField.setForeground(new Color(51, 51, 51));
        sodiumField.setCaretColor(new Color(51, 51, 51));
        sodiumField.setInputVerifier(new RangeInputVerifier(0.0, 9999.0, 4, 2));
        sodiumField.setMaximumSize(new Dimension(70, 28));
        sodiumField.setMinimumSize(new Dimension(70, 28));
        sodiumField.setName(""); // NOI18N
        sodiumField.setPreferredSize(new Dimension(70, 28));
        sodiumField.addFocusListener(new MainFocusAdapter1(this));
        sodiumRow.add(sodiumField);

        nutrientColumnTwo.add(sodiumRow);

        nutrientColumnsPanel.add(nutrientColumnTwo);

        nutrientColumnThree.setBackground(new Color(143, 186, 228));
        nutrientColumnThree.setMaximumSize(new Dimension(185, 120));
        nutrientColumnThree.setMinimumSize(new Dimension(185, 120));
        nutrientColumnThree.setPreferredSize(new Dimension(185, 120));
        nutrientColumnThree.setLayout(new BoxLayout(nutrientColumnThree, BoxLayout.Y_AXIS));

        cholesterolRow.setBackground(new Color(143, 186, 228));
        cholesterolRow.setMaximumSize(new Dimension(160, 30));
        cholesterolRow.setMinimumSize(new Dimension(160, 30));
        cholesterolRow.setPreferredSize(new Dimension(160, 30));
        cholesterolRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        cholesterolLabel.setBackground(new Color(143, 186, 228));
        cholesterolLabel.setForeground(new Color(51, 51, 51));
        cholesterolLabel.setText("Chol. (mg):");
        cholesterolLabel.setMaximumSize(new Dimension(80, 16));
        cholesterolLabel.setMinimumSize(new Dimension(80, 16));
        cholesterolLabel.setPreferredSize(new Dimension(80, 16));
        cholesterolRow.add(cholesterolLabel);

        cholesterolField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        cholesterolField.setForeground(new Color(51, 51, 51));
        cholesterolField.setCaretColor(new Color(51, 51, 51));
        cholesterolField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        cholesterolField.setMaximumSize(new Dimension(60, 28));
        cholesterolField.setMinimumSize(new Dimension(60, 28));
        cholesterolField.setPreferredSize(new Dimension(60, 28));
        cholesterolField.addFocusListener(new MainFocusAdapter1(this));
        cholesterolRow.add(cholesterolField);

        nutrientColumnThree.add(cholesterolRow);

        fiberRow.setBackground(new Color(143, 186, 228));
        fiberRow.setMaximumSize(new Dimension(160, 30));
        fiberRow.setMinimumSize(new Dimension(160, 30));
        fiberRow.setPreferredSize(new Dimension(160, 30));
        fiberRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        fiberLabel.setBackground(new Color(143, 186, 228));
        fiberLabel.setForeground(new Color(51, 51, 51));
        fiberLabel.setText("Fiber (g):");
        fiberLabel.setMaximumSize(new Dimension(80, 16));
        fiberLabel.setMinimumSize(new Dimension(80, 16));
        fiberLabel.setPreferredSize(new Dimension(80, 16));
        fiberRow.add(fiberLabel);

        fiberField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        fiberField.setForeground(new Color(51, 51, 51));
        fiberField.setCaretColor(new Color(51, 51, 51));
        fiberField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        fiberField.setMaximumSize(new Dimension(60, 28));
        fiberField.setMinimumSize(new Dimension(60, 28));
        fiberField.setPreferredSize(new Dimension(60, 28));
        fiberField.addFocusListener(new MainFocusAdapter1(this));
        fiberRow.add(fiberField);

        nutrientColumnThree.add(fiberRow);

        pointsRow.setBackground(new Color(143, 186, 228));
        pointsRow.setMaximumSize(new Dimension(160, 30));
        pointsRow.setMinimumSize(new Dimension(160, 30));
        pointsRow.setPreferredSize(new Dimension(160, 30));
        pointsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        pointsLabel.setBackground(new Color(143, 186, 228));
        pointsLabel.setForeground(new Color(51, 51, 51));
        pointsLabel.setText("Points:");
        pointsLabel.setMaximumSize(new Dimension(80, 16));
        pointsLabel.setMinimumSize(new Dimension(80, 16));
        pointsLabel.setPreferredSize(new Dimension(80, 16));
        pointsRow.add(pointsLabel);

        pointsField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        pointsField.setForeground(new Color(51, 51, 51));
        pointsField.setCaretColor(new Color(51, 51, 51));
        pointsField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
        pointsField.setMaximumSize(new Dimension(60, 28));
        pointsField.setMinimumSize(new Dimension(60, 28));
        pointsField.setPreferredSize(new Dimension(60, 28));
        pointsField.addFocusListener(new MainFocusAdapter1(this));
        pointsRow.add(pointsField);

        nutrientColumnThree.add(pointsRow);

        nutrientColumnsPanel.add(nutrientColumnThree);

        nutrientGoalsTab.add(nutrientColumnsPanel);

        // Nutrient goals are the values the description text says appear on the home page, in
        // graphs and in the meal summary; they are stored as the goal* strings of
        // NutritionProfile.
        tabbedPane.addTab("Nutrient-Goals", nutrientGoalsTab);

        preferencesTab.setLayout(new BorderLayout());

        preferencesContent.setBackground(new Color(143, 186, 228));
        preferencesContent.setLayout(new BoxLayout(preferencesContent, BoxLayout.Y_AXIS));

        individualPrefsPanel.setBackground(new Color(143, 186, 228));
        individualPrefsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Individual Preferences:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        individualPrefsPanel.setMaximumSize(new Dimension(32737, 105));
        individualPrefsPanel.setMinimumSize(new Dimension(500, 105));
        individualPrefsPanel.setPreferredSize(new Dimension(500, 105));
        individualPrefsPanel.setLayout(new BoxLayout(individualPrefsPanel, BoxLayout.LINE_AXIS));

        preferencesGrid.setBackground(new Color(143, 186, 228));
        preferencesGrid.setMaximumSize(new Dimension(500, 80));
        preferencesGrid.setMinimumSize(new Dimension(500, 80));
        preferencesGrid.setPreferredSize(new Dimension(500, 80));
        // Eight check boxes fill a 4 by 2 grid row by row, so metric and hide-profile share the
        // first row, and so on; the 80-pixel height gives each row 20 pixels.
        preferencesGrid.setLayout(new GridLayout(4, 2));

        metricCheckBox.setBackground(new Color(143, 186, 228));
        metricCheckBox.setForeground(new Color(51, 51, 51));
        metricCheckBox.setText("Use Metric Measurements");
        preferencesGrid.add(metricCheckBox);

        hideProfileCheckBox.setBackground(new Color(143, 186, 228));
        hideProfileCheckBox.setForeground(new Color(51, 51, 51));
        hideProfileCheckBox.setText("Hide This Profile in Drop-Down List");
        preferencesGrid.add(hideProfileCheckBox);

        blockOtherProfilesCheckBox.setBackground(new Color(143, 186, 228));
        blockOtherProfilesCheckBox.setForeground(new Color(51, 51, 51));
        blockOtherProfilesCheckBox.setText("Block Access to Other Profiles");
        // Only this box among the preferences has a listener. checkAllBlocked, which warns when
        // every profile has this flag, also clears the box.
        blockOtherProfilesCheckBox.addActionListener(new BlockAccessActionListener(this));
        preferencesGrid.add(blockOtherProfilesCheckBox);

        hideMealSummaryCheckBox.setBackground(new Color(143, 186, 228));
        hideMealSummaryCheckBox.setForeground(new Color(51, 51, 51));
        hideMealSummaryCheckBox.setText("Hide Journal Meal Table Summary");
        preferencesGrid.add(hideMealSummaryCheckBox);

        blockGlobalPrefsCheckBox.setBackground(new Color(143, 186, 228));
        blockGlobalPrefsCheckBox.setForeground(new Color(51, 51, 51));
        blockGlobalPrefsCheckBox.setText("Block Access to Global Preferences");
        preferencesGrid.add(blockGlobalPrefsCheckBox);

        showHomePageCheckBox.setBackground(new Color(143, 186, 228));
        showHomePageCheckBox.setForeground(new Color(51, 51, 51));
        showHomePageCheckBox.setText("Show Home Page on Startup");
        preferencesGrid.add(showHomePageCheckBox);

        blockCustomFoodEditorCheckBox.setBackground(new Color(143, 186, 228));
        blockCustomFoodEditorCheckBox.setForeground(new Color(51, 51, 51));
        blockCustomFoodEditorCheckBox.setText("Block Access to Custom Food Editor");
        preferencesGrid.add(blockCustomFoodEditorCheckBox);

        reopenToolsCheckBox.setBackground(new Color(143, 186, 228));
        reopenToolsCheckBox.setForeground(new Color(51, 51, 51));
        reopenToolsCheckBox.setText("Re-Open Last Tools Used on Startup");
        preferencesGrid.add(reopenToolsCheckBox);

        individualPrefsPanel.add(preferencesGrid);

        preferencesContent.add(individualPrefsPanel);

        credentialsPanel.setBackground(new Color(143, 186, 228));
        credentialsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Username and Password (Optional):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        credentialsPanel.setMaximumSize(new Dimension(32767, 85));
        credentialsPanel.setMinimumSize(new Dimension(32767, 85));
        credentialsPanel.setPreferredSize(new Dimension(32767, 85));
        credentialsPanel.setLayout(new BoxLayout(credentialsPanel, BoxLayout.Y_AXIS));

        usernameRow.setBackground(new Color(143, 186, 228));
        usernameRow.setMaximumSize(new Dimension(32767, 30));
        usernameRow.setMinimumSize(new Dimension(32767, 30));
        usernameRow.setPreferredSize(new Dimension(32767, 30));
        usernameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        usernameLabel.setBackground(new Color(143, 186, 228));
        usernameLabel.setText("Username:");
        usernameLabel.setMaximumSize(new Dimension(65, 21));
        usernameLabel.setMinimumSize(new Dimension(65, 21));
        usernameLabel.setPreferredSize(new Dimension(65, 21));
        usernameRow.add(usernameLabel);

        // The username is trimmed when saved, but the password, in the next row, is stored exactly
        // as typed.
        usernameField.setDocument(new LimitedTextDocument("TEXT", false, true, 50));
        usernameField.setForeground(new Color(51, 51, 51));
        usernameField.setCaretColor(new Color(51, 51, 51));
        usernameField.setMaximumSize(new Dimension(175, 28));
        usernameField.setMinimumSize(new Dimension(175, 28));
        usernameField.setPreferredSize(new Dimension(175, 28));
        usernameRow.add(usernameField);

        usernameHintLabel.setBackground(new Color(143, 186, 228));
        usernameHintLabel.setForeground(new Color(51, 51, 51));
        usernameHintLabel.setIcon(new InfoIcon(14, 14, -2));
        // The hint states a rule that no code in this dialog enforces; each profile's username is
        // saved as entered, including when it is blank.
        usernameHintLabel.setText("When you add a username, you must do it for every profile.");
        usernameHintLabel.setVerticalAlignment(SwingConstants.TOP);
        usernameHintLabel.setIconTextGap(6);
        usernameHintLabel.setMaximumSize(new Dimension(405, 16));
        usernameHintLabel.setMinimumSize(new Dimension(405, 16));
        usernameHintLabel.setPreferredSize(new Dimension(405, 16));
        usernameRow.add(usernameHintLabel);

        credentialsPanel.add(usernameRow);

        passwordRow.setBackground(new Color(143, 186, 228));
        passwordRow.setMaximumSize(new Dimension(32767, 30));
        passwordRow.setMinimumSize(new Dimension(32767, 30));
        passwordRow.setPreferredSize(new Dimension(32767, 30));
        passwordRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        passwordLabel.setBackground(new Color(143, 186, 228));
        passwordLabel.setText("Password:");
        passwordLabel.setMaximumSize(new Dimension(65, 21));
        passwordLabel.setMinimumSize(new Dimension(65, 21));
        passwordLabel.setPreferredSize(new Dimension(65, 21));
        passwordRow.add(passwordLabel);

        // Typing is limited to 20 characters, and fillForm puts the stored password back into this
        // field as plain text.
        passwordField.setDocument(new LimitedTextDocument("TEXT", false, true, 20));
        passwordField.setForeground(new Color(51, 51, 51));
        passwordField.setCaretColor(new Color(51, 51, 51));
        passwordField.setMaximumSize(new Dimension(175, 28));
        passwordField.setMinimumSize(new Dimension(175, 28));
        passwordField.setPreferredSize(new Dimension(175, 28));
        passwordField.addFocusListener(new MainFocusAdapter1(this));
        passwordRow.add(passwordField);

        passwordProtectionCheckBox.setBackground(new Color(143, 186, 228));
        passwordProtectionCheckBox.setForeground(new Color(51, 51, 51));
        passwordProtectionCheckBox.setText("Use Password Protection");
        passwordProtectionCheckBox.setMargin(new Insets(0, 0, 0, 0));
        passwordProtectionCheckBox.setMaximumSize(new Dimension(190, 21));
        passwordProtectionCheckBox.setMinimumSize(new Dimension(190, 21));
        passwordProtectionCheckBox.setPreferredSize(new Dimension(190, 21));
        passwordRow.add(passwordProtectionCheckBox);

        credentialsPanel.add(passwordRow);

        preferencesContent.add(credentialsPanel);

        preferencesTab.add(preferencesContent, BorderLayout.CENTER);

        // Preferences is index 4 after Personal, Fitness, General-Goals and Nutrient-Goals.
        tabbedPane.addTab("Preferences", preferencesTab);

        groupsTab.setLayout(new BorderLayout());

        groupsContent.setBackground(new Color(143, 186, 228));
        groupsContent.setLayout(new BoxLayout(groupsContent, BoxLayout.Y_AXIS));

        groupsPanel.setBackground(new Color(143, 186, 228));
        groupsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Groups User Belongs To:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        // Disabling a JPanel does not disable its children, so the group list and Add button stay
        // governed by their own enabled states.
        groupsPanel.setEnabled(false);
        groupsPanel.setMaximumSize(new Dimension(32767, 125));
        groupsPanel.setMinimumSize(new Dimension(500, 125));
        groupsPanel.setPreferredSize(new Dimension(500, 125));
        groupsPanel.setLayout(new BoxLayout(groupsPanel, BoxLayout.LINE_AXIS));

        groupsScroll.setMinimumSize(new Dimension(300, 55));
        groupsScroll.setPreferredSize(new Dimension(300, 55));

        groupList.setForeground(new Color(51, 51, 51));
        groupsScroll.setViewportView(groupList);

        groupsPanel.add(groupsScroll);

        addGroupButton.setBackground(new Color(143, 186, 228));
        addGroupButton.setForeground(new Color(51, 51, 51));
        addGroupButton.setText("Add...");
        addGroupButton.setToolTipText("Add or edit groups.");
        addGroupButton.setAlignmentX(0.5F);
        addGroupButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addGroupButton.setMargin(new Insets(0, 0, 0, 0));
        addGroupButton.setMaximumSize(new Dimension(65, 25));
        addGroupButton.setMinimumSize(new Dimension(65, 25));
        addGroupButton.setPreferredSize(new Dimension(65, 25));
        // The Add button opens the group editor through MainActionListener4. The constructor
        // disables the button at level 1 and outside admin mode.
        addGroupButton.addActionListener(new MainActionListener4(this));
        groupsPanel.add(addGroupButton);

        groupsContent.add(groupsPanel);

        adminPanel.setBackground(new Color(143, 186, 228));
        adminPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Administrator Managing User:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 12), new Color(51, 51, 51))); // NOI18N
        adminPanel.setMaximumSize(new Dimension(32767, 55));
        adminPanel.setMinimumSize(new Dimension(100, 55));
        adminPanel.setPreferredSize(new Dimension(390, 55));
        adminPanel.setLayout(new BoxLayout(adminPanel, BoxLayout.LINE_AXIS));

        adminCombo.setForeground(new Color(51, 51, 51));
        adminCombo.setMaximumSize(new Dimension(300, 28));
        adminCombo.setMinimumSize(new Dimension(300, 28));
        adminCombo.setPreferredSize(new Dimension(300, 28));
        adminPanel.add(adminCombo);

        groupsContent.add(adminPanel);

        groupsTab.add(groupsContent, BorderLayout.CENTER);

        // The Groups tab holds group membership, stored in interestList, and the managing
        // administrator, stored in goalActivity; both are read and written only above level 1.
        tabbedPane.addTab("Groups", groupsTab);

        databasesTab.setBackground(new Color(143, 186, 228));
        databasesTab.setMaximumSize(new Dimension(32767, 145));
        databasesTab.setMinimumSize(new Dimension(32767, 85));
        databasesTab.setPreferredSize(new Dimension(32767, 120));
        databasesTab.setLayout(new BoxLayout(databasesTab, BoxLayout.Y_AXIS));

        databasesHintRow.setBackground(new Color(143, 186, 228));
        databasesHintRow.setMaximumSize(new Dimension(32767, 30));
        databasesHintRow.setMinimumSize(new Dimension(300, 30));
        databasesHintRow.setPreferredSize(new Dimension(32767, 30));
        databasesHintRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        databasesHintLabel.setBackground(new Color(143, 186, 228));
        databasesHintLabel.setForeground(new Color(51, 51, 51));
        databasesHintLabel.setIcon(new InfoIcon(14, 14, -2));
        databasesHintLabel.setText("Select databases you want to share within your group. The default settings are recommended.");
        databasesHintLabel.setVerticalAlignment(SwingConstants.TOP);
        // The hint and every database label are created disabled, so they draw in the look and
        // feel's disabled text colour.
        databasesHintLabel.setEnabled(false);
        databasesHintLabel.setIconTextGap(6);
        databasesHintLabel.setMaximumSize(new Dimension(32767, 21));
        databasesHintLabel.setMinimumSize(new Dimension(625, 21));
        databasesHintLabel.setPreferredSize(new Dimension(625, 21));
        databasesHintRow.add(databasesHintLabel);

        databasesTab.add(databasesHintRow);

        databasesScroll.setBackground(new Color(143, 186, 228));
        databasesScroll.setMaximumSize(new Dimension(32767, 155));
        databasesScroll.setMinimumSize(new Dimension(32767, 155));
        databasesScroll.setPreferredSize(new Dimension(32767, 155));

        databasesContent.setBackground(new Color(143, 186, 228));
        databasesContent.setMinimumSize(new Dimension(615, 180));
        databasesContent.setPreferredSize(new Dimension(615, 180));
        databasesContent.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        databasesGrid.setBackground(new Color(143, 186, 228));
        databasesGrid.setMaximumSize(new Dimension(620, 180));
        databasesGrid.setMinimumSize(new Dimension(620, 180));
        databasesGrid.setPreferredSize(new Dimension(620, 180));
        // Eleven database rows fill a 6 by 2 grid row by row, leaving the last cell empty; six
        // 30-pixel rows need 180 pixels, which the 155-pixel scroll pane shows with 25 pixels to
        // scroll.
        databasesGrid.setLayout(new GridLayout(6, 2));

        journalRow.setBackground(new Color(143, 186, 228));
        journalRow.setMaximumSize(new Dimension(310, 30));
        journalRow.setMinimumSize(new Dimension(310, 30));
        journalRow.setPreferredSize(new Dimension(310, 30));
        journalRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        journalLabel.setBackground(new Color(143, 186, 228));
        journalLabel.setForeground(new Color(51, 51, 51));
        journalLabel.setText("Journal:");
        journalLabel.setEnabled(false);
        journalLabel.setMaximumSize(new Dimension(95, 15));
        journalLabel.setMinimumSize(new Dimension(95, 15));
        journalLabel.setPreferredSize(new Dimension(95, 15));
        journalRow.add(journalLabel);

        // Every sharing radio is created disabled; the constructor's restricted branches disable
        // them again. fillForm still sets their selection, so stored choices survive a save
        // whether or not they can be changed.
        journalGroup.add(journalPrivateRadio);
        journalPrivateRadio.setForeground(new Color(51, 51, 51));
        journalPrivateRadio.setText("Private");
        journalPrivateRadio.setEnabled(false);
        journalRow.add(journalPrivateRadio);

        journalGroup.add(journalSharedRadio);
        journalSharedRadio.setText("Shared");
        journalSharedRadio.setEnabled(false);
        journalRow.add(journalSharedRadio);

        databasesGrid.add(journalRow);

        workoutProgramsRow.setBackground(new Color(143, 186, 228));
        workoutProgramsRow.setMaximumSize(new Dimension(310, 30));
        workoutProgramsRow.setMinimumSize(new Dimension(310, 30));
        workoutProgramsRow.setPreferredSize(new Dimension(310, 30));
        workoutProgramsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        workoutProgramsLabel.setBackground(new Color(143, 186, 228));
        workoutProgramsLabel.setForeground(new Color(51, 51, 51));
        workoutProgramsLabel.setText("Workout Progs:");
        workoutProgramsLabel.setEnabled(false);
        workoutProgramsLabel.setMaximumSize(new Dimension(95, 15));
        workoutProgramsLabel.setMinimumSize(new Dimension(95, 15));
        workoutProgramsLabel.setPreferredSize(new Dimension(95, 15));
        workoutProgramsRow.add(workoutProgramsLabel);

        workoutProgramsGroup.add(workoutProgramsPrivateRadio);
        workoutProgramsPrivateRadio.setForeground(new Color(51, 51, 51));
        workoutProgramsPrivateRadio.setText("Private");
        workoutProgramsPrivateRadio.setEnabled(false);
        workoutProgramsRow.add(workoutProgramsPrivateRadio);

        workoutProgramsGroup.add(workoutProgramsSharedRadio);
        workoutProgramsSharedRadio.setForeground(new Color(51, 51, 51));
        workoutProgramsSharedRadio.setText("Shared");
        workoutProgramsSharedRadio.setEnabled(false);
        workoutProgramsRow.add(workoutProgramsSharedRadio);

        databasesGrid.add(workoutProgramsRow);

        customFoodsRow.setBackground(new Color(143, 186, 228));
        customFoodsRow.setMaximumSize(new Dimension(310, 30));
        customFoodsRow.setMinimumSize(new Dimension(310, 30));
        customFoodsRow.setPreferredSize(new Dimension(310, 30));
        customFoodsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        customFoodsLabel.setBackground(new Color(143, 186, 228));
        customFoodsLabel.setForeground(new Color(51, 51, 51));
        customFoodsLabel.setText("Custom Foods:");
        customFoodsLabel.setEnabled(false);
        customFoodsLabel.setMaximumSize(new Dimension(95, 15));
        customFoodsLabel.setMinimumSize(new Dimension(95, 15));
        customFoodsLabel.setPreferredSize(new Dimension(95, 15));
        customFoodsRow.add(customFoodsLabel);

        customFoodsGroup.add(customFoodsPrivateRadio);
        customFoodsPrivateRadio.setForeground(new Color(51, 51, 51));
        customFoodsPrivateRadio.setText("Private");
        customFoodsPrivateRadio.setEnabled(false);
        customFoodsRow.add(customFoodsPrivateRadio);

        customFoodsGroup.add(customFoodsSharedRadio);
        customFoodsSharedRadio.setText("Shared");
        customFoodsSharedRadio.setEnabled(false);
        customFoodsRow.add(customFoodsSharedRadio);

        databasesGrid.add(customFoodsRow);

        favoritesRow.setBackground(new Color(143, 186, 228));
        favoritesRow.setMaximumSize(new Dimension(310, 30));
        favoritesRow.setMinimumSize(new Dimension(310, 30));
        favoritesRow.setPreferredSize(new Dimension(310, 30));
        favoritesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        favoritesLabel.setBackground(new Color(143, 186, 228));
        favoritesLabel.setForeground(new Color(51, 51, 51));
        favoritesLabel.setText("Favorites:");
        favoritesLabel.setEnabled(false);
        favoritesLabel.setMaximumSize(new Dimension(95, 15));
        favoritesLabel.setMinimumSize(new Dimension(95, 15));
        favoritesLabel.setPreferredSize(new Dimension(95, 15));
        favoritesRow.add(favoritesLabel);

        favoritesGroup.add(favoritesPrivateRadio);
        favoritesPrivateRadio.setForeground(new Color(51, 51, 51));
        favoritesPrivateRadio.setText("Private");
        favoritesPrivateRadio.setEnabled(false);
        favoritesRow.add(favoritesPrivateRadio);

        favoritesGroup.add(favoritesSharedRadio);
        favoritesSharedRadio.setForeground(new Color(51, 51, 51));
        favoritesSharedRadio.setText("Shared");
        favoritesSharedRadio.setEnabled(false);
        favoritesRow.add(favoritesSharedRadio);

        databasesGrid.add(favoritesRow);

        mealProgramsRow.setBackground(new Color(143, 186, 228));
        mealProgramsRow.setMaximumSize(new Dimension(310, 30));
        mealProgramsRow.setMinimumSize(new Dimension(310, 30));
        mealProgramsRow.setPreferredSize(new Dimension(310, 30));
        mealProgramsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        mealProgramsLabel.setBackground(new Color(143, 186, 228));
        mealProgramsLabel.setForeground(new Color(51, 51, 51));
        mealProgramsLabel.setText("Meal Progs:");
        mealProgramsLabel.setEnabled(false);
        mealProgramsLabel.setMaximumSize(new Dimension(95, 15));
        mealProgramsLabel.setMinimumSize(new Dimension(95, 15));
        mealProgramsLabel.setPreferredSize(new Dimension(95, 15));
        mealProgramsRow.add(mealProgramsLabel);

        mealProgramsGroup.add(mealProgramsPrivateRadio);
        mealProgramsPrivateRadio.setForeground(new Color(51, 51, 51));
        mealProgramsPrivateRadio.setText("Private");
        mealProgramsPrivateRadio.setEnabled(false);
        mealProgramsRow.add(mealProgramsPrivateRadio);

        mealProgramsGroup.add(mealProgramsSharedRadio);
        mealProgramsSharedRadio.setText("Shared");
        mealProgramsSharedRadio.setEnabled(false);
        mealProgramsRow.add(mealProgramsSharedRadio);

        databasesGrid.add(mealProgramsRow);

        exercisesRow.setBackground(new Color(143, 186, 228));
        // Disabling the row panel does not cascade to its children; the label and radios below are
        // disabled one by one.
        exercisesRow.setEnabled(false);
        exercisesRow.setMaximumSize(new Dimension(310, 30));
        exercisesRow.setMinimumSize(new Dimension(310, 30));
        exercisesRow.setPreferredSize(new Dimension(310, 30));
        exercisesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        exercisesLabel.setBackground(new Color(143, 186, 228));
        exercisesLabel.setForeground(new Color(51, 51, 51));
        exercisesLabel.setText("Exercises:");
        exercisesLabel.setEnabled(false);
        exercisesLabel.setMaximumSize(new Dimension(95, 15));
        exercisesLabel.setMinimumSize(new Dimension(95, 15));
        exercisesLabel.setPreferredSize(new Dimension(95, 15));
        exercisesRow.add(exercisesLabel);

        exercisesGroup.add(exercisesPrivateRadio);
        exercisesPrivateRadio.setForeground(new Color(51, 51, 51));
        exercisesPrivateRadio.setText("Private");
        exercisesPrivateRadio.setEnabled(false);
        exercisesRow.add(exercisesPrivateRadio);

        exercisesGroup.add(exercisesSharedRadio);
        exercisesSharedRadio.setForeground(new Color(51, 51, 51));
        exercisesSharedRadio.setText("Shared");
        exercisesSharedRadio.setEnabled(false);
        exercisesRow.add(exercisesSharedRadio);

        databasesGrid.add(exercisesRow);

        groceryRow.setBackground(new Color(143, 186, 228));
        groceryRow.setMaximumSize(new Dimension(310, 30));
        groceryRow.setMinimumSize(new Dimension(310, 30));
        groceryRow.setPreferredSize(new Dimension(310, 30));
        groceryRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        groceryLabel.setBackground(new Color(143, 186, 228));
        groceryLabel.setForeground(new Color(51, 51, 51));
        groceryLabel.setText("Grocery List:");
        groceryLabel.setEnabled(false);
        groceryLabel.setMaximumSize(new Dimension(95, 15));
        groceryLabel.setMinimumSize(new Dimension(95, 15));
        groceryLabel.setPreferredSize(new Dimension(95, 15));
        groceryRow.add(groceryLabel);

        groceryGroup.add(groceryPrivateRadio);
        groceryPrivateRadio.setForeground(new Color(51, 51, 51));
        groceryPrivateRadio.setText("Private");
        groceryPrivateRadio.setEnabled(false);
        groceryRow.add(groceryPrivateRadio);

        groceryGroup.add(grocerySharedRadio);
        grocerySharedRadio.setText("Shared");
        grocerySharedRadio.setEnabled(false);
        groceryRow.add(grocerySharedRadio);

        databasesGrid.add(groceryRow);

        recipesRow.setBackground(new Color(143, 186, 228));
        recipesRow.setMaximumSize(new Dimension(310, 30));
        recipesRow.setMinimumSize(new Dimension(310, 30));
        recipesRow.setPreferredSize(new Dimension(310, 30));
        recipesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        recipesLabel.setBackground(new Color(143, 186, 228));
        recipesLabel.setForeground(new Color(51, 51, 51));
        recipesLabel.setText("Recipes:");
        recipesLabel.setEnabled(false);
        recipesLabel.setMaximumSize(new Dimension(95, 15));
        recipesLabel.setMinimumSize(new Dimension(95, 15));
        recipesLabel.setPreferredSize(new Dimension(95, 15));
        recipesRow.add(recipesLabel);

        recipesGroup.add(recipesPrivateRadio);
        recipesPrivateRadio.setForeground(new Color(51, 51, 51));
        recipesPrivateRadio.setText("Private");
        recipesPrivateRadio.setEnabled(false);
        recipesRow.add(recipesPrivateRadio);

        recipesGroup.add(recipesSharedRadio);
        recipesSharedRadio.setForeground(new Color(51, 51, 51));
        recipesSharedRadio.setText("Shared");
        recipesSharedRadio.setEnabled(false);
        recipesRow.add(recipesSharedRadio);

        databasesGrid.add(recipesRow);

        equipmentRow.setBackground(new Color(143, 186, 228));
        equipmentRow.setMaximumSize(new Dimension(310, 30));
        equipmentRow.setMinimumSize(new Dimension(310, 30));
        equipmentRow.setPreferredSize(new Dimension(310, 30));
        equipmentRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        equipmentLabel.setBackground(new Color(143, 186, 228));
        equipmentLabel.setForeground(new Color(51, 51, 51));
        equipmentLabel.setText("Equipment:");
        equipmentLabel.setEnabled(false);
        equipmentLabel.setMaximumSize(new Dimension(95, 15));
        equipmentLabel.setMinimumSize(new Dimension(95, 15));
        equipmentLabel.setPreferredSize(new Dimension(95, 15));
        equipmentRow.add(equipmentLabel);

        equipmentGroup.add(equipmentPrivateRadio);
        equipmentPrivateRadio.setForeground(new Color(51, 51, 51));
        equipmentPrivateRadio.setText("Private");
        equipmentPrivateRadio.setEnabled(false);
        equipmentRow.add(equipmentPrivateRadio);

        equipmentGroup.add(equipmentSharedRadio);
        equipmentSharedRadio.setText("Shared");
        equipmentSharedRadio.setEnabled(false);
        equipmentRow.add(equipmentSharedRadio);

        databasesGrid.add(equipmentRow);

        webLinksRow.setBackground(new Color(143, 186, 228));
        webLinksRow.setMaximumSize(new Dimension(310, 30));
        webLinksRow.setMinimumSize(new Dimension(310, 30));
        webLinksRow.setPreferredSize(new Dimension(310, 30));
        webLinksRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        webLinksLabel.setBackground(new Color(143, 186, 228));
        webLinksLabel.setForeground(new Color(51, 51, 51));
        webLinksLabel.setText("Web Links:");
        webLinksLabel.setEnabled(false);
        webLinksLabel.setMaximumSize(new Dimension(95, 15));
        webLinksLabel.setMinimumSize(new Dimension(95, 15));
        webLinksLabel.setPreferredSize(new Dimension(95, 15));
        webLinksRow.add(webLinksLabel);

        webLinksGroup.add(webLinksPrivateRadio);
        webLinksPrivateRadio.setForeground(new Color(51, 51, 51));
        webLinksPrivateRadio.setText("Private");
        webLinksPrivateRadio.setEnabled(false);
        webLinksRow.add(webLinksPrivateRadio);

        webLinksGroup.add(webLinksSharedRadio);
        webLinksSharedRadio.setForeground(new Color(51, 51, 51));
        webLinksSharedRadio.setText("Shared");
        webLinksSharedRadio.setEnabled(false);
        webLinksRow.add(webLinksSharedRadio);

        databasesGrid.add(webLinksRow);

        routesRow.setBackground(new Color(143, 186, 228));
        routesRow.setMaximumSize(new Dimension(310, 30));
        routesRow.setMinimumSize(new Dimension(310, 30));
        routesRow.setPreferredSize(new Dimension(310, 30));
        routesRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        routesLabel.setBackground(new Color(143, 186, 228));
        routesLabel.setForeground(new Color(51, 51, 51));
        routesLabel.setText("Routes:");
        routesLabel.setEnabled(false);
        routesLabel.setMaximumSize(new Dimension(95, 15));
        routesLabel.setMinimumSize(new Dimension(95, 15));
        routesLabel.setPreferredSize(new Dimension(95, 15));
        routesRow.add(routesLabel);

        routesGroup.add(routesPrivateRadio);
        routesPrivateRadio.setForeground(new Color(51, 51, 51));
        routesPrivateRadio.setText("Private");
        routesPrivateRadio.setEnabled(false);
        routesRow.add(routesPrivateRadio);

        routesGroup.add(routesSharedRadio);
        routesSharedRadio.setForeground(new Color(51, 51, 51));
        routesSharedRadio.setText("Shared");
        routesSharedRadio.setEnabled(false);
        routesRow.add(routesSharedRadio);

        databasesGrid.add(routesRow);

        databasesContent.add(databasesGrid);

        databasesScroll.setViewportView(databasesContent);

        databasesTab.add(databasesScroll);

        // Databases is index 6 and Notes, added next, index 7.
        tabbedPane.addTab("Databases", databasesTab);

        notesTab.setLayout(new BorderLayout());

        notesContent.setLayout(new BorderLayout());

        notesScroll.setBackground(new Color(143, 186, 228));
        notesScroll.setMinimumSize(new Dimension(10, 10));
        notesScroll.setPreferredSize(new Dimension(32767, 32767));

        // The general notes allow 2000 characters, four times the 500 allowed in the fitness and
        // goal notes; buildProfileFromForm stores them in remarks.
        notesArea.setDocument(new LimitedTextDocument("TEXT", true, false, 2000));
        notesArea.setForeground(new Color(51, 51, 51));
        notesArea.setLineWrap(true);
        notesArea.setRows(4);
        notesArea.setWrapStyleWord(true);
        notesArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        notesArea.setCaretColor(new Color(51, 51, 51));
        notesArea.setMaximumSize(new Dimension(500, 500));
        notesArea.setMinimumSize(new Dimension(500, 500));
        notesArea.setPreferredSize(new Dimension(500, 500));
        notesScroll.setViewportView(notesArea);

        notesContent.add(notesScroll, BorderLayout.CENTER);

        notesTab.add(notesContent, BorderLayout.CENTER);

        tabbedPane.addTab("Notes", notesTab);

        editPanel.add(tabbedPane);

        buttonBar.setBackground(new Color(143, 186, 228));
        // The bar takes 35 of the edit panel's 295 pixels; its buttons are 29 high, and the flow
        // layout adds its default 5-pixel gaps.
        buttonBar.setMaximumSize(new Dimension(32767, 35));
        buttonBar.setMinimumSize(new Dimension(400, 35));
        buttonBar.setPreferredSize(new Dimension(400, 35));
        buttonBar.setLayout(new FlowLayout(FlowLayout.LEFT));

        newButton.setBackground(new Color(143, 186, 228));
        newButton.setForeground(new Color(51, 51, 51));
        newButton.setText("New");
        newButton.setToolTipText("Create new profile.");
        newButton.setHorizontalTextPosition(SwingConstants.CENTER);
        newButton.setMargin(new Insets(0, 0, 0, 0));
        newButton.setMaximumSize(new Dimension(80, 29));
        newButton.setMinimumSize(new Dimension(80, 29));
        newButton.setPreferredSize(new Dimension(80, 29));
        // The New button starts addProfile through MainActionListener5; setModifyEnabled controls
        // whether it is enabled.
        newButton.addActionListener(new MainActionListener5(this));
        buttonBar.add(newButton);

        addButton.setBackground(new Color(143, 186, 228));
        addButton.setForeground(new Color(51, 51, 51));
        addButton.setText("Add");
        addButton.setToolTipText("Add new profile to the list above.");
        addButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addButton.setMargin(new Insets(0, 0, 0, 0));
        addButton.setMaximumSize(new Dimension(80, 29));
        addButton.setMinimumSize(new Dimension(80, 29));
        addButton.setPreferredSize(new Dimension(80, 29));
        // Add saves the form as a new profile through MainActionListener6; setAddEnabled controls
        // it.
        addButton.addActionListener(new MainActionListener6(this));
        buttonBar.add(addButton);

        modifyButton.setBackground(new Color(143, 186, 228));
        modifyButton.setForeground(new Color(51, 51, 51));
        modifyButton.setText("Modify");
        modifyButton.setToolTipText("Modify profile in the list above using the information just entered.");
        modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        modifyButton.setMargin(new Insets(0, 0, 0, 0));
        modifyButton.setMaximumSize(new Dimension(88, 29));
        modifyButton.setMinimumSize(new Dimension(88, 29));
        modifyButton.setPreferredSize(new Dimension(88, 29));
        // Modify writes the form over the selected profile through MainActionListener7;
        // setSaveEnabled controls it, and confirmSaveChanges prompts only while it is enabled.
        modifyButton.addActionListener(new MainActionListener7(this));
        buttonBar.add(modifyButton);

        deleteButton.setBackground(new Color(143, 186, 228));
        deleteButton.setForeground(new Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setToolTipText("Delete selected profile.");
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMargin(new Insets(0, 0, 0, 0));
        deleteButton.setMaximumSize(new Dimension(85, 29));
        deleteButton.setMinimumSize(new Dimension(85, 29));
        deleteButton.setPreferredSize(new Dimension(85, 29));
        // Delete goes through MainActionListener8; setAddGroupEnabled controls it and keeps it
        // disabled outside admin mode or at level 1.
        deleteButton.addActionListener(new MainActionListener8(this));
        buttonBar.add(deleteButton);

        buttonSpacer.setBackground(new Color(143, 186, 228));
        buttonSpacer.setMaximumSize(new Dimension(15, 15));
        buttonSpacer.setMinimumSize(new Dimension(15, 15));
        buttonSpacer.setPreferredSize(new Dimension(15, 15));
        buttonBar.add(buttonSpacer);

        printProfileButton.setBackground(new Color(143, 186, 228));
        printProfileButton.setForeground(new Color(51, 51, 51));
        printProfileButton.setText("Print Profile...");
        printProfileButton.setToolTipText("Print selected item.");
        printProfileButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printProfileButton.setMargin(new Insets(0, 0, 0, 0));
        printProfileButton.setMaximumSize(new Dimension(129, 29));
        printProfileButton.setMinimumSize(new Dimension(129, 29));
        printProfileButton.setPreferredSize(new Dimension(129, 29));
        // setRemoveEnabled turns both print buttons on and off together; outside admin mode the
        // constructor disables Print All and it stays disabled.
        printProfileButton.addActionListener(new MainActionListener9(this));
        buttonBar.add(printProfileButton);

        printAllButton.setBackground(new Color(143, 186, 228));
        printAllButton.setForeground(new Color(51, 51, 51));
        printAllButton.setText("Print All Profiles...");
        printAllButton.setToolTipText("Print list of user profiles.");
        printAllButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printAllButton.setMargin(new Insets(0, 0, 0, 0));
        printAllButton.setMaximumSize(new Dimension(155, 29));
        printAllButton.setMinimumSize(new Dimension(155, 29));
        printAllButton.setPreferredSize(new Dimension(155, 29));
        printAllButton.addActionListener(new MainActionListener10(this));
        buttonBar.add(printAllButton);

        editPanel.add(buttonBar);

        mainPanel.add(editPanel);

        footerRow.setBackground(new Color(143, 186, 228));
        footerRow.setMaximumSize(new Dimension(32767, 21));
        footerRow.setMinimumSize(new Dimension(100, 21));
        footerRow.setPreferredSize(new Dimension(32767, 21));
        footerRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

        footerLabel.setBackground(new Color(143, 186, 228));
        footerLabel.setForeground(new Color(51, 51, 51));
        footerLabel.setIcon(new InfoIcon(14, 14, -2));
        // Like the description, the footer uses HTML so the bold button names render inside a
        // fixed 510 by 16 box.
        footerLabel.setText("<html><body>After editing a profile, select <b>Add</b> or <b>Modify</b> to  add your changes to the list above.</body></html>     ");
        footerLabel.setVerticalAlignment(1);
        footerLabel.setIconTextGap(6);
        footerLabel.setMaximumSize(new Dimension(510, 16));
        footerLabel.setMinimumSize(new Dimension(100, 16));
        footerLabel.setPreferredSize(new Dimension(510, 16));
        footerRow.add(footerLabel);

        mainPanel.add(footerRow);

        // mainPanel fills the content pane's centre, so the dialog's size set in the constructor
        // is what the vertical box divides among the rows.
        getContentPane().add(mainPanel, BorderLayout.CENTER);

    }
    
    /**
     * Collapses the selection to the start, which also puts the caret at position 0. It casts the
     * event source to JTextField, which covers the JPasswordField but would throw for a JTextArea.
     */
    static void clearSelectionOnFocus(FocusEvent event) {
        ((JTextField)event.getComponent()).select(0, 0);
    }
    
    /**
     * Selects the whole text of the focused JTextField so typing replaces it; the same cast rule
     * as above applies.
     */
    static void selectAllOnFocus(FocusEvent event) {
        ((JTextField)event.getComponent()).selectAll();
    }
       
    /**
     * The three ProfileDataSource getters return null here, so the dialog answers no search,
     * filter or key queries; only the setters below carry data.
     */
    @Override
    public final String getSearchText() {
        return null;
    }

    @Override
    public final String getFilterText() {
        return null;
    }

    @Override
    public final String getSelectedKey() {
        return null;
    }

    /**
     * Reads every widget into a new NutritionProfile; the result feeds saves, printing, the
     * calculator dialogs and the unsaved-changes comparison. Each field written here must be read
     * back in fillForm, or a save-and-reload cycle would drop it.
     */
    public final NutritionProfile buildProfileFromForm() {
        NutritionProfile profile = new NutritionProfile();
        // The profile takes the accessRights object itself, so the flag and credential assignments
        // further down change the object that fillForm installed and that earlier snapshots also
        // point to.
        profile.userPreferences = accessRights;
        profile.firstName = firstNameField.getText();
        profile.middleInitial = middleInitialField.getText();
        profile.lastName = lastNameField.getText();
        profile.gender = (String) genderBox.getSelectedItem();
        profile.heightFeet = (String) heightFeetBox.getSelectedItem();
        profile.heightInches = (String) heightInchesBox.getSelectedItem();
        profile.heightCm = heightCmField.getText();
        profile.birthMonth = (String) birthMonthBox.getSelectedItem();
        profile.birthDay = (String) birthDayBox.getSelectedItem();
        profile.birthYear = (String) birthYearBox.getSelectedItem();
        profile.startMonth = (String) startMonthBox.getSelectedItem();
        profile.startDay = (String) startDayBox.getSelectedItem();
        profile.startYear = (String) startYearBox.getSelectedItem();
        // With no pending image, notes stays as new NutritionProfile sets it, and fillForm then
        // loads no image.
        if (pendingImage != null) {
            profile.notes = "<i>" + pendingImage.toXml() + "</i>";
        }
        // Fitness-tab values go into the fat*, fitness* fields and goal values into the goal*
        // fields, with the resting heart rates in fatHeight and goalHeight and the notes areas in
        // fatNumber and goalNumber; fillForm reads them back from the same names.
        profile.fitnessWeight = weightField.getText();
        profile.fatBodyFat = bodyFatField.getText();
        profile.fatBmi = bmiField.getText();
        profile.fatBmr = bmrField.getText();
        profile.fatHeight = restingHrField.getText();
        profile.fatSystolic = systolicField.getText();
        profile.fatDiastolic = diastolicField.getText();
        profile.fatNumber = fitnessNotesArea.getText();
        profile.goalWeight = goalWeightField.getText(); 
        profile.goalBodyFat = goalBodyFatField.getText(); 
        profile.goalBmi = goalBmiField.getText(); 
        profile.goalHeight = goalRestingHrField.getText(); 
        profile.goalSystolic = goalSystolicField.getText(); 
        profile.goalDiastolic = goalDiastolicField.getText(); 
        profile.goalNumber = goalsNotesArea.getText();
        // Nutrient goals are stored as the raw text of their fields, so an empty field is saved as
        // "" rather than 0.
        profile.goalCalories = caloriesField.getText(); 
        profile.goalProtein = proteinField.getText(); 
        profile.goalCarbs = carbsField.getText(); 
        profile.goalFat = fatField.getText(); 
        profile.goalSugar = sugarField.getText(); 
        profile.goalSodium = sodiumField.getText(); 
        profile.goalCholesterol = cholesterolField.getText(); 
        profile.goalFiber = fiberField.getText(); 
        profile.goalPoints = pointsField.getText(); 
        profile.goalWater = waterField.getText();
        // groups only apply when more than one profile is allowed
        if (accessLevel > 1) {
            // Membership is rebuilt from the checked entries only, so unchecking a group in the
            // list removes it from the profile when saved.
            profile.interestList = new Vector(1);
            for (int i = 0; i < groupEntries.length; i++) {
                if (groupEntries[i].selected) {
                    profile.interestList.add(groupEntries[i].toString());
                }
            }
            // adminCombo has no selection when its model is empty, and null is stored as "" so
            // that fillForm's equals("") test treats it as no administrator.
            String group = (String) adminCombo.getSelectedItem();
            if (group == null) {
                profile.goalActivity = "";
            } else {
                profile.goalActivity = group;
            }
        }
        // All eleven sharing fields are cleared first and then set to "Y" for each Shared radio
        // that is selected, so Private, or no selection in a pair, both save as "".
        profile.jointDiabetes = "";
        profile.cardiacDisease = "";
        profile.mentalDisease = "";
        profile.skinDisease = "";
        profile.familyDisease = "";
        profile.eyeDisease = "";
        profile.glandDisease = "";
        profile.renalDisease = "";
        profile.queryDisease = "";
        profile.liverDisease = "";
        profile.otherDisease = "";
        // The radio-to-field pairs are journal to jointDiabetes, custom foods to cardiacDisease,
        // meal programs to mentalDisease, workout programs to skinDisease, favorites to
        // familyDisease, exercises to eyeDisease, grocery to glandDisease, recipes to
        // renalDisease, equipment to queryDisease, web links to liverDisease and routes to
        // otherDisease; fillForm uses the same pairs.
        if (journalSharedRadio.isSelected()) {
            profile.jointDiabetes = "Y";
        }
        if (customFoodsSharedRadio.isSelected()) {
            profile.cardiacDisease = "Y";
        }
        if (mealProgramsSharedRadio.isSelected()) {
            profile.mentalDisease = "Y";
        }
        if (workoutProgramsSharedRadio.isSelected()) {
            profile.skinDisease = "Y";
        }
        if (favoritesSharedRadio.isSelected()) {
            profile.familyDisease = "Y";
        }
        if (exercisesSharedRadio.isSelected()) {
            profile.eyeDisease = "Y";
        }
        if (grocerySharedRadio.isSelected()) {
            profile.glandDisease = "Y";
        }
        if (recipesSharedRadio.isSelected()) {
            profile.renalDisease = "Y";
        }
        if (equipmentSharedRadio.isSelected()) {
            profile.queryDisease = "Y";
        }
        if (webLinksSharedRadio.isSelected()) {
            profile.liverDisease = "Y";
        }
        if (routesSharedRadio.isSelected()) {
            profile.otherDisease = "Y";
        }
        // The nine preference flags follow the same clear-then-set pattern; the three block boxes
        // map to bloodPressureFlag, bloodGlucoseFlag and bodyFatFlag, hide-profile to
        // heartPulseFlag, password protection to urineProteinFlag, meal summary to smokingFlag,
        // reopen tools to online and metric to usesMetric.
        profile.userPreferences.bloodPressureFlag = "";
        profile.userPreferences.bloodGlucoseFlag = "";
        profile.userPreferences.bodyFatFlag = "";
        profile.userPreferences.heartPulseFlag = "";
        profile.userPreferences.urineProteinFlag = "";
        profile.userPreferences.heartDiseaseFlag = "";
        profile.userPreferences.smokingFlag = "";
        profile.userPreferences.online = "";
        profile.userPreferences.usesMetric = "";
        if (blockOtherProfilesCheckBox.isSelected()) {
            profile.userPreferences.bloodPressureFlag = "Y";
        }
        if (blockGlobalPrefsCheckBox.isSelected()) {
            profile.userPreferences.bloodGlucoseFlag = "Y";
        }
        if (blockCustomFoodEditorCheckBox.isSelected()) {
            profile.userPreferences.bodyFatFlag = "Y";
        }
        if (hideProfileCheckBox.isSelected()) {
            profile.userPreferences.heartPulseFlag = "Y";
        }
        if (passwordProtectionCheckBox.isSelected()) {
            profile.userPreferences.urineProteinFlag = "Y";
        }
        // This flag is inverted: it is "Y" when showHomePageCheckBox is unchecked. fillForm reverses it
        // the same way, so change both together.
        if (!showHomePageCheckBox.isSelected()) {
            profile.userPreferences.heartDiseaseFlag = "Y";
        }
        if (hideMealSummaryCheckBox.isSelected()) {
            profile.userPreferences.smokingFlag = "Y";
        }
        if (reopenToolsCheckBox.isSelected()) {
            profile.userPreferences.online = "Y";
        }
        if (metricCheckBox.isSelected()) {
            profile.userPreferences.usesMetric = "Y";
        }   
        // The username is trimmed, so leading or trailing spaces typed in the field are not
        // stored.
        profile.userPreferences.unitName = usernameField.getText().trim();
        // getPassword returns a char array; it is copied into a String here because the
        // preferences object stores the password as text.
        profile.userPreferences.password = new String(passwordField.getPassword());
        // Notes-tab text is stored in remarks, which buildProfileReport prints at the end of the
        // report.
        profile.remarks = notesArea.getText();
        return profile;
    }

    /**
     * Copies a profile into every widget, the reverse of buildProfileFromForm. resetForm passes a
     * blank NutritionProfile to clear the form, so each field read here needs a non-null value in
     * a new profile.
     */
    private void fillForm(NutritionProfile profile) {
        // Restarts the application window's inactivity timer, as refreshProfileList does too, so
        // each fill of the form restarts that countdown.
        appWindow.inactivityTimer.restart();
        // From here on buildProfileFromForm writes into this profile's preferences object, so the
        // loaded profile and the form share it.
        accessRights = profile.userPreferences;
        firstNameField.setText(profile.firstName);
        middleInitialField.setText(profile.middleInitial);
        lastNameField.setText(profile.lastName);
        genderBox.setSelectedItem(profile.gender);
        heightFeetBox.setSelectedItem(profile.heightFeet);
        heightInchesBox.setSelectedItem(profile.heightInches);
        heightCmField.setText(profile.heightCm);
        // Day boxes get their items from updateBirthDays and updateStartDays, which read the month
        // and year boxes, so year and month are set before the day in both dates.
        birthYearBox.setSelectedItem(profile.birthYear);
        birthMonthBox.setSelectedItem(profile.birthMonth);
        birthDayBox.setSelectedItem(profile.birthDay);
        startYearBox.setSelectedItem(profile.startYear);
        startMonthBox.setSelectedItem(profile.startMonth);
        startDayBox.setSelectedItem(profile.startDay);
        // pendingImage is cleared before the notes test, so a profile with no image never keeps
        // the previous profile's photo.
        pendingImage = null;
        // An empty notes string means no image. Any other value goes through TagParser.replaceTags
        // with the two tag strings shown, and the result is used as the image record name passed
        // to loadImage.
        if (!profile.notes.equals("")) {
            loadImage(TagParser.replaceTags(profile.notes, "<f>", "</>"));
        }
        // loadImage already refreshes when it finds an image; this call also covers the no-image
        // case by putting the placeholder back.
        refreshImagePanel();
        weightField.setText(profile.fitnessWeight);
        bodyFatField.setText(profile.fatBodyFat);
        bmiField.setText(profile.fatBmi);
        bmrField.setText(profile.fatBmr);
        restingHrField.setText(profile.fatHeight);
        systolicField.setText(profile.fatSystolic);
        diastolicField.setText(profile.fatDiastolic);
        fitnessNotesArea.setText(profile.fatNumber);
        // Setting the caret to 0 scrolls long notes back to their start instead of leaving the
        // view at the end, where setText puts the caret.
        fitnessNotesArea.setCaretPosition(0);  
        goalWeightField.setText(profile.goalWeight);  
        goalBodyFatField.setText(profile.goalBodyFat); 
        goalBmiField.setText(profile.goalBmi);  
        goalRestingHrField.setText(profile.goalHeight);  
        goalSystolicField.setText(profile.goalSystolic);  
        goalDiastolicField.setText(profile.goalDiastolic); 
        goalsNotesArea.setText(profile.goalNumber);
        goalsNotesArea.setCaretPosition(0);
        caloriesField.setText(profile.goalCalories);  
        proteinField.setText(profile.goalProtein);  
        carbsField.setText(profile.goalCarbs);  
        fatField.setText(profile.goalFat);  
        sugarField.setText(profile.goalSugar);  
        sodiumField.setText(profile.goalSodium);  
        cholesterolField.setText(profile.goalCholesterol);  
        fiberField.setText(profile.goalFiber);  
        pointsField.setText(profile.goalPoints);  
        waterField.setText(profile.goalWater);
        // groups only apply when more than one profile is allowed
        if (accessLevel > 1) {
            // Rebuilds each NamedChoice from groupNames, passing whether the profile's
            // interestList contains the name, so interestList must not be null above level 1.
            String name = "";
            for (int i = 0; i < groupEntries.length; i++) {
                name = (String) groupNames.elementAt(i);
                groupEntries[i] = new NamedChoice(name, "", profile.interestList.contains(name));
            }
            // A single group whose name is "" is treated as no groups: for example, groupNames
            // holding just "" yields one entry, and the list gets an empty model instead of one
            // blank row.
            if (groupEntries.length == 1 && name.equals("")) {
                groupList.setModel(new DefaultComboBoxModel());
            } else {
                groupList.setModel(new DefaultComboBoxModel(groupEntries));
            }
            // An empty goalActivity leaves adminCombo on whatever it last showed, so a profile
            // without an administrator displays the previous selection.
            if (!profile.goalActivity.equals("")) {
                adminCombo.setSelectedItem(profile.goalActivity);
            }
        }
        // setSelected(false) on a radio in a ButtonGroup leaves the group's choice unchanged, so
        // every pair is reset to Private first, and only a "Y" value below moves it to Shared.
        journalPrivateRadio.setSelected(true);
        customFoodsPrivateRadio.setSelected(true);
        mealProgramsPrivateRadio.setSelected(true);
        workoutProgramsPrivateRadio.setSelected(true);
        favoritesPrivateRadio.setSelected(true);
        exercisesPrivateRadio.setSelected(true);
        groceryPrivateRadio.setSelected(true);
        recipesPrivateRadio.setSelected(true);
        equipmentPrivateRadio.setSelected(true);
        webLinksPrivateRadio.setSelected(true);
        routesPrivateRadio.setSelected(true);
        // Each Shared radio is selected only when its field holds "Y", the exact value
        // buildProfileFromForm writes; any other value leaves Private selected.
        journalSharedRadio.setSelected(profile.jointDiabetes.equals("Y"));
        customFoodsSharedRadio.setSelected(profile.cardiacDisease.equals("Y"));
        mealProgramsSharedRadio.setSelected(profile.mentalDisease.equals("Y"));
        workoutProgramsSharedRadio.setSelected(profile.skinDisease.equals("Y"));
        favoritesSharedRadio.setSelected(profile.familyDisease.equals("Y"));
        exercisesSharedRadio.setSelected(profile.eyeDisease.equals("Y"));
        grocerySharedRadio.setSelected(profile.glandDisease.equals("Y"));
        recipesSharedRadio.setSelected(profile.renalDisease.equals("Y"));
        equipmentSharedRadio.setSelected(profile.queryDisease.equals("Y"));
        webLinksSharedRadio.setSelected(profile.liverDisease.equals("Y"));
        routesSharedRadio.setSelected(profile.otherDisease.equals("Y"));
        blockOtherProfilesCheckBox.setSelected(profile.userPreferences.bloodPressureFlag.equals("Y"));
        blockGlobalPrefsCheckBox.setSelected(profile.userPreferences.bloodGlucoseFlag.equals("Y"));
        blockCustomFoodEditorCheckBox.setSelected(profile.userPreferences.bodyFatFlag.equals("Y"));
        hideProfileCheckBox.setSelected(profile.userPreferences.heartPulseFlag.equals("Y"));
        passwordProtectionCheckBox.setSelected(profile.userPreferences.urineProteinFlag.equals("Y"));
        showHomePageCheckBox.setSelected(!profile.userPreferences.heartDiseaseFlag.equals("Y"));
        hideMealSummaryCheckBox.setSelected(profile.userPreferences.smokingFlag.equals("Y"));
        reopenToolsCheckBox.setSelected(profile.userPreferences.online.equals("Y"));
        metricCheckBox.setSelected(profile.userPreferences.usesMetric.equals("Y"));
        // Credentials are shown as stored; the password field receives the saved text, so
        // reopening a profile shows its password masked but present.
        usernameField.setText(profile.userPreferences.unitName);
        passwordField.setText(profile.userPreferences.password);
        notesArea.setText(profile.remarks);
        notesArea.setCaretPosition(0);
    }

    @Override
    public final void setPrimaryField(String val) {
        // Tab index 1 is Fitness. For example, a BMI result with General-Goals (index 2) selected
        // goes to goalBmiField, while the same result with Fitness selected goes to bmiField.
        if (tabbedPane.getSelectedIndex() == 1) {
            bmiField.setText(val);
        } else {
            goalBmiField.setText(val);
        }
    }

    @Override
    public final void setSecondaryField(String val) {
        if (tabbedPane.getSelectedIndex() == 1) {
            bodyFatField.setText(val);
        } else {
            goalBodyFatField.setText(val);
        }
    }

    /**
     * Calorie results go to caloriesField on the Nutrient-Goals tab whatever tab is selected.
     */
    @Override
    public final void setDetailField(String val) {
        caloriesField.setText(val);
    }

    /**
     * BMR has no goal counterpart, so the result always lands in bmrField.
     */
    @Override
    public final void setAddressField(String val) {
        bmrField.setText(val);
    }

    /**
     * Resting heart rate follows the same tab rule as BMI and body fat: index 1 writes
     * restingHrField, any other index goalRestingHrField.
     */
    @Override
    public final void setContactField(String val) {
        if (tabbedPane.getSelectedIndex() == 1) {
            restingHrField.setText(val);
        } else {
            goalRestingHrField.setText(val);
        }
    }

    /**
     * The interface requires this method; the dialog has no status display, so it ignores the
     * value.
     */
    @Override
    public final void ignoreStatus(String val) {
        // do nothing
    }

    /**
     * Gives callers a chance to keep edits before the form is replaced. It returns false only when
     * the user cancels the prompt, and addProfile proceeds only on true.
     */
    final boolean confirmSaveChanges() {
        // check unsaved changes
        boolean result = true;
        int answer;
        // Prompts only when modifyButton is enabled, a snapshot exists and the form's XML differs
        // from it. Each buildProfileFromForm call also rewrites the flags in accessRights.
        if (modifyButton.isEnabled() && savedProfile != null && 
                !buildProfileFromForm().toXml().equals(savedProfile.toXml())) {
            // Byte 0 selects the ConfirmDialog variant; its result field is read after the modal
            // dialog closes.
            ConfirmDialog dialog = new ConfirmDialog(appWindow, "Warning", 
                    "<html><b>Save last changes? In the future, click Modify after editing each profile.</b></html>",
                    (byte) 0);
            dialog.setVisible(true);
            answer = dialog.result;
            // Result 1 saves: the snapshot is dropped and updateProfile writes the form over the
            // selected profile. Result 0 declines: a fresh snapshot of the form stops the prompt
            // from returning. Any other result cancels and makes this method return false.
            if (answer == 1) {
                savedProfile = null;
                updateProfile();
            } else if (answer == 0) {
                savedProfile = buildProfileFromForm();  
            } else {
                result = false;
            } 
        } 
        return result;
    }

    private void resetForm() {
        fillForm(new NutritionProfile());
        setDateFields();
        //  clear form and disable save/ prevent entry
        setFormEnabled(false);
        setAddEnabled(false);
        setSaveEnabled(false);
        setAddGroupEnabled(false);
        setRemoveEnabled(false);   
        // clear image
        pendingImage = null;
        refreshImagePanel();
    }

    /**
     * Called after a deletion, reading every stored profile to check its block flag; it returns
     * the test result so callers can tell whether access is blocked for all users.
     */
    final boolean checkAllBlocked() {
        // True only when every entry from loadGroups has bloodPressureFlag "Y", the flag
        // blockOtherProfilesCheckBox controls. An empty list also gives true. The loop stops at the first entry
        // without it.
        boolean result = true;
        // The names come from loadGroups for "All Groups", and each one is read from
        // privateDataTable as a profile record and parsed through the profile index.
        Enumeration iterator = profileCatalog.loadGroups("All Groups", "", false).elements();
        String group = "", name = "";
        ConfirmDialog2 dialog = null;
        while (iterator.hasMoreElements()) {
            group = (String) iterator.nextElement();
            name = this.appWindow.readDatabase(group, "profile", "privateDataTable", true);
            // Each profile is parsed in full just to read one flag; the loop stops early at the
            // first profile without the flag.
            NutritionProfile profile = (NutritionProfile) this.session.profileIndex.createRecord(name);
            if (!profile.userPreferences.bloodPressureFlag.equals("Y")) {
                result = false;
                break;
            }
        }
        // When every profile blocks access, the warning is shown after the checkbox on the form
        // has been cleared, so saving the current form afterwards stores the flag as "".
        if (result) {
            String message = "<html><b>Access to profiles is currently blocked for every user. If you close the profile editor, you will not be able to edit profiles again.</b></html>";
            dialog = new ConfirmDialog2(appWindow, "Warning", false, message);
            // blockOtherProfilesCheckBox is unchecked before the warning is shown.
            blockOtherProfilesCheckBox.setSelected(false);
            dialog.setVisible(true);
        } 
        return result;
    }

    /**
     * Starts a new profile. It asks about unsaved changes, applies the profile count limit,
     * confirms, clears and unlocks the form and sets the admin choice; the record itself is only
     * written later by saveNewProfile when Add is pressed.
     */
    final void addProfile() {
        ConfirmDialog dialog;
        ConfirmDialog2 dialog2;
        // If the user cancels the unsaved-changes prompt, nothing happens; saving or declining
        // both continue to the limit check.
        if (confirmSaveChanges()) {
            String first = pendingName;
            // subscription limit
            if (this.profileNames != null && this.profileNames.size() >= this.accessLevel) {
                // accessLevel is the maximum profile count. For example, at level 3 with 3 names
                // listed, 3 >= 3 and the message appears; with 2 names the new form opens.
                String message = "<html><b>You cannot create more than " + this.accessLevel + " profiles with your current subscription.</b></html>";
                dialog2 = new ConfirmDialog2(appWindow, "Message", false, message);
                dialog2.setVisible(true);
            } else {
                // confirm new profile
                String message = "<html><b>Create new user profile? When you finish editing this profile click \"Add\".</b></html>";
                dialog = new ConfirmDialog(appWindow, "Create New Profile", message, (byte) 0);
                dialog.setVisible(true);
                // Result 1 confirms; any other result leaves the form and buttons as they were.
                if (dialog.result == 1) {
                    // clear screen and show entry form
                    this.tabbedPane.setSelectedIndex(0);
                    // Personal is shown first, and resetForm clears the widgets, resets the dates
                    // and locks the form, which the next lines unlock.
                    resetForm();
                    setFormEnabled(true);
                    setAddEnabled(true);
                    setSaveEnabled(false);
                    setRemoveEnabled(false);
                    setAddGroupEnabled(false);
                    // During entry only Add is enabled: Modify, Delete and both prints are off,
                    // and New is off too so a second New cannot interrupt this entry.
                    setModifyEnabled(false);
                    // make administrator
                    message = "<html><b>Make this user an administrator with full access? You can change this later by selecting privileges under the Preferences Tab.</b></html>";
                    // The second question decides the three block boxes: result 0 checks all three
                    // and any other result clears them; the user can change them on the
                    // Preferences tab before pressing Add.
                    dialog = new ConfirmDialog(appWindow, "Select New User Type", message, (byte) 0);
                    dialog.setVisible(true);
                    if (dialog.result == 0) {
                        this.blockOtherProfilesCheckBox.setSelected(true);
                        this.blockGlobalPrefsCheckBox.setSelected(true);
                        this.blockCustomFoodEditorCheckBox.setSelected(true);
                    } else {  
                        this.blockOtherProfilesCheckBox.setSelected(false);
                        this.blockGlobalPrefsCheckBox.setSelected(false);
                        this.blockCustomFoodEditorCheckBox.setSelected(false);
                    }
                    // Selecting the first-name text lets the user type over it directly; the form
                    // is on the Personal tab where that field is.
                    this.firstNameField.selectAll();
                }
            }
        }
    }

    /**
     * Rebuilds profileNames from the store and refreshes the list. Entries come back as
     * "name~status" strings, which refreshProfileList splits.
     */
    private void reloadProfiles() {
        if (adminMode) {
            // In admin mode the group filter decides which profiles load; the selection is null if
            // the filter has no items.
            String group = (String) legendCombo.getSelectedItem();
            profileNames = profileCatalog.loadGroups(group, initialSelection, true);
        } else {
            // Outside admin mode the list holds one entry built in the "name~status" form with
            // status 0, so refreshProfileList can split it like a stored entry.
            profileNames = new Vector(1);
            profileNames.add(initialSelection + "~0");
        }
        refreshProfileList();
    }

    /**
     * Add is enabled only while a new profile is being entered: addProfile turns it on, and
     * resetForm and loadSelectedProfile turn it off.
     */
    private void setAddEnabled(boolean val) {
        addButton.setEnabled(val);
    }

    /**
     * Despite its name, this drives the Modify button, which also gates the unsaved-changes prompt
     * in confirmSaveChanges.
     */
    private void setSaveEnabled(boolean val) {
        modifyButton.setEnabled(val);
    }

    /**
     * This drives the New button, and outside admin mode it forces false, so New can never be
     * enabled there.
     */
    private void setModifyEnabled(boolean val) {
        if (!adminMode) {
            val = false;
        }
        newButton.setEnabled(val);
    }

    private void setAddGroupEnabled(boolean val) {
        // Deleting needs both admin mode and accessLevel above 1.
        if (!adminMode || accessLevel <= 1) {
            val = false;
        }
        deleteButton.setEnabled(val);
    }

    private void setRemoveEnabled(boolean val) {
        // printProfileButton always follows val. printAllButton changes only in admin mode and otherwise
        // keeps its last state.
        printProfileButton.setEnabled(val);
        if (adminMode) {
            printAllButton.setEnabled(val);
        }
    }

    /**
     * Enables or disables the tab strip and the Personal tab's inputs. A disabled JTabbedPane
     * stops tab switching, so while locked the user sees only the current tab; widgets on other
     * tabs keep their own states.
     */
    private void setFormEnabled(boolean val) {
        ThemeColors theme = appWindow.theme;
        Color panelColor = theme.panelBackground;
        Color fieldColor = theme.fieldBackground;
        tabbedPane.setEnabled(val);
        firstNameField.setEnabled(val);
        middleInitialField.setEnabled(val);
        lastNameField.setEnabled(val);
        genderBox.setEnabled(val);
        heightFeetBox.setEnabled(val);
        heightInchesBox.setEnabled(val);
        birthMonthBox.setEnabled(val);
        birthDayBox.setEnabled(val);
        birthYearBox.setEnabled(val);
        startMonthBox.setEnabled(val);
        startDayBox.setEnabled(val);
        startYearBox.setEnabled(val);
        photoPanel.setEnabled(val);
        photoLabel.setEnabled(val);
        // The photo background follows the lock state: field colour when editable, panel colour
        // when not, so the placeholder looks greyed out with the rest of the form.
        if (val) {
            photoLabel.setBackground(fieldColor);
        } else {
            photoLabel.setBackground(panelColor);
        }
    }

    /**
     * Prints every stored profile, one page each. Each profile is read from the store rather than
     * from the form, so unsaved edits to the current profile are not included.
     */
    final void printAllProfiles() {
        Vector groups = profileCatalog.loadGroups("All Groups", "", false);
        final int count = groups.size();
        // One text area per profile; pageIndex fills the array in the same order as the names, so
        // page n is the nth name from loadGroups.
        JTextArea[] pages = new JTextArea[count];
        int pageIndex = 0;
        Enumeration iterator = groups.elements();
        String group = "", name = "";
        while (iterator.hasMoreElements()) {
            group = (String) iterator.nextElement();
            name = this.appWindow.readDatabase(group, "profile", "privateDataTable", true);
            NutritionProfile profile = (NutritionProfile) this.profileCatalog.createRecord(name);
            pages[pageIndex] = new JTextArea();
            pages[pageIndex].setLineWrap(true);
            // The areas are never shown on screen, so each one is given explicit 612 by 792 bounds
            // to lay out and paint at page size.
            pages[pageIndex].setBounds(0, 0, 612, 792);
            pages[pageIndex].setFont(new Font("Courier", Font.PLAIN, 12));
            pages[pageIndex].setText(buildProfileReport(profile));
            pageIndex++;
        }
        // The page printer gets the areas and their count, and PageableDocument wraps it so
        // PrinterJob can ask for pages one at a time.
        ComponentPagePrinter printJob = new ComponentPagePrinter(pages, count);
        PageableDocument appPrintJob = new PageableDocument(printJob, count);
        PrinterJob printer = PrinterJob.getPrinterJob();
        printer.setJobName("D1");
        // A NullPointerException from setPageable is caught and ignored, and the print dialog
        // still opens afterwards.
        try {
            printer.setPageable(appPrintJob);
        } catch (NullPointerException e1) {
        }
        // printDialog returns false on cancel, and nothing is printed. Print failures are reported to the user.
        if (printer.printDialog()) {
            try {
                // PrinterException is the only exception caught; its text is shown in an error
                // dialog and the method returns normally.
                printer.print();
            } catch (PrinterException e2) {
                new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>" + e2 + "</b></html>").setVisible(true);
            }
        }
    }

    /**
     * Prints the profile as it is on the form, unsaved edits included, by building it with
     * buildProfileFromForm instead of reading the store.
     */
    final void printCurrentProfile() {
        JTextArea area = new JTextArea();
        area.setLineWrap(true);
        // The off-screen area is given 730 by 910 bounds so it can lay out its text before
        // printComponent paints it.
        area.setBounds(0, 0, 730, 910);
        area.setFont(new Font("Courier", Font.PLAIN, 12));
        area.setText(buildProfileReport(buildProfileFromForm()));
        new PrintHelper();
        PrintHelper.printComponent(area, false, true);
    }

    /**
     * Saves the form as a new record, runs when Add is pressed and ends with the new name selected
     * in the reloaded list.
     */
    final void saveNewProfile() {
        String name = "";
        NutritionProfile profile = null;
        // Clearing the snapshot first means a later confirmSaveChanges will not prompt about this
        // form, whatever the outcome below.
        savedProfile = null;
        name = firstNameField.getText().trim();
        // Only the trimmed first name is checked; a name containing "Enter Name" or an empty name
        // goes to the error branch, whatever the other fields hold.
        if (name.indexOf("Enter Name") < 0 && !name.equals("")) {
            // validate
            if ((this.profileNames != null) && (this.profileNames.size() >= this.accessLevel)) {
                String message = "<html><b>Cannot create more than " + this.accessLevel + " profiles with current subscription.</b></html>";
                ConfirmDialog2 dialog = new ConfirmDialog2(appWindow, "Message", false, message);
                dialog.setVisible(true);
            } else {
                profile = buildProfileFromForm();
                // The duplicate check and the record key use ProfileStore.fullName, not just the
                // first name, so two profiles can share a first name if their full names differ.
                name = ProfileStore.fullName(profile);
                // prevent duplicates
                if (profileNames.contains(name)) {
                    String message = "<html><b>This profile already exists in the database. Please enter a different name.</b></html>";
                    ConfirmDialog2 dialog = new ConfirmDialog2(appWindow, "Message", false, message);
                    dialog.setVisible(true);
                } else {
                    // add                    
                    appWindow.insertRecord(name, "privateDataTable"); 
                    // The XML is wrapped in a record element. insertRecord creates the entry and
                    // writeDatabase fills its profile field, and the two must run in that order.
                    appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    // The name is added to the list for completeness, but reloadProfiles rebuilds
                    // profileNames from the store right after.
                    profileNames.addElement(name);
                    reloadProfiles();
                    resetForm();
                    // Selecting the new name triggers the list's selection listener, and, once
                    // loadSelectedProfile has run, the form shows the record as it was saved.
                    profileList.setSelectedValue(name, true);
                }
            }
        } else {
            String message = "<html><b>Cannot add profile. You must enter a valid name.</b></html>";
            ConfirmDialog2 dialog2 = new ConfirmDialog2(appWindow, "Message", false, message);
            dialog2.setVisible(true);
        }
    }

    final void reloadProfileList() {
        reloadProfiles();
    }

    /**
     * Clearing the snapshot first means deleteProfile, which reloads and resets the form, goes
     * ahead without an unsaved-changes comparison.
     */
    final void resetAndClearEntry() {
        savedProfile = null;
        deleteProfile();
    }

    final void handleDeleteKey(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.VK_DELETE) || (event.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
            // Consuming the event stops the list from handling Delete or Backspace itself; the
            // deletion still asks for confirmation inside deleteProfile.
            event.consume();
            savedProfile = null;
            deleteProfile();
        }
    }

    /**
     * Clears the snapshot and writes the current form over the selected profile through
     * updateProfile.
     */
    final void resetAndDiscard() {
        savedProfile = null;
        updateProfile();
    }

    /**
     * refreshPrivileges and refreshPrivilegesOnTab both rebuild the start-date day list;
     * refreshAccess and refreshAccessOnTab both rebuild the birth-date day list.
     */
    final void refreshPrivileges() {
        updateStartDays();
    }

    final void refreshPrivilegesOnTab() {
        updateStartDays();
    }

    final void refreshAccess() {
        updateBirthDays();
    }

    final void refreshAccessOnTab() {
        updateBirthDays();
    }

    /**
     * Opens a modal MealPlanPanel with this dialog and a profile built from the current form, so
     * it sees unsaved edits.
     */
    final void openPrivilegesDialog() {
        NutritionProfile userProfile = buildProfileFromForm();
        MealPlanPanel privilegesPanel = new MealPlanPanel(appWindow, true, this, userProfile, null);
        privilegesPanel.setVisible(true);
    }

    /**
     * Opens a modal CustomFoodPanel with this dialog and a profile built from the current form.
     */
    final void openProfileSettings() {
        NutritionProfile userProfile = buildProfileFromForm();
        CustomFoodPanel settingsPanel = new CustomFoodPanel(appWindow, true, this, userProfile);
        settingsPanel.setVisible(true);
    }

    final void openAccessDialog() {
        AccessDialog accessPanel = new AccessDialog(appWindow, true, this);
        accessPanel.setVisible(true);
    }

    /**
     * Lets the user edit the group names, saves them in the profile index and rebuilds the filter
     * and checklist. The index is unlocked at the end only in the branch where isLockedForOthers
     * returned false.
     */
    final void editGroups() {
        if (!appWindow.isLockedForOthers(session.profileIndex)) {
            // The form is read before the editor opens, so each group's checked state can be
            // restored for the rebuilt list below.
            NutritionProfile userProfile = buildProfileFromForm();
            // The editor receives groupNames itself; the vector is then stored under "groupList"
            // in customInfo, so changes made by the editor reach the saved index.
            GroupEditorDialog groupEditor = new GroupEditorDialog(appWindow, "Edit Groups", this.groupNames);
            groupEditor.setVisible(true);
            this.session.profileIndex.customInfo.put("groupList", this.groupNames);
            this.session.profileIndex.save();
            // Names are reloaded from the index after the save, and the two fixed entries are
            // removed from the copy used for the checklist.
            this.allGroups = this.session.profileIndex.getGroupNames();
            this.groupNames = (Vector) this.allGroups.clone();
            // The two fixed entries stay in legendCombo but are never offered as checkable groups.
            this.groupNames.remove("All Groups");
            this.groupNames.remove("My Group");
            legendCombo.setModel(new DefaultComboBoxModel(this.allGroups));
            // The array is resized to the new group count; a renamed group starts unchecked
            // because the saved interestList still holds its old name.
            this.groupEntries = new NamedChoice[this.groupNames.size()];
            for (int i = 0; i < this.groupEntries.length; i++) {
                String name = (String) this.groupNames.elementAt(i);
                this.groupEntries[i] = new NamedChoice(name, "", userProfile.interestList.contains(name));
            }
            groupList.setModel(new DefaultComboBoxModel(this.groupEntries));
            this.session.profileIndex.unlock();
        }
    }


    /**
     * Replaces an existing profile's data. Useful for updating an existing data record.
     */
    private void updateProfile()
    {
        // Writes the form over the selected profile, renaming its record when the full name
        // changed. With no selection, index -1, nothing happens.
        int profileIndex = profileList.getSelectedIndex();

        if (profileIndex >= 0)
        {
            // The same name rule as saveNewProfile: an empty trimmed first name, or one containing
            // "Enter Name", is refused before anything is written.
            String newName = firstNameField.getText().trim();

            if ((newName.indexOf("Enter Name") >= 0) || newName.equals("") )
            {
                new ConfirmDialog2(appWindow, "Message", false, "<html><b>Cannot modify profile. You must enter a valid name.</b></html>").setVisible(true);
                return;
            }

            // get data that will be accessed later
            String currentName = (String)profileList.getSelectedValue();
            // The profile must be built before the duplicate check, because the new key comes from
            // ProfileStore.fullName of the form's values, not from the list.
            NutritionProfile profile = buildProfileFromForm();
            String newFullName = ProfileStore.fullName(profile);

            // check if new name for profile is already taken
            if (!newFullName.equals(currentName) && profileNames.contains(newFullName))
            {
                new ConfirmDialog2(appWindow, "Message", false, "<html><b>This profile already exists in the database. Please enter a different name.</b></html>").setVisible(true);
                return;
            }

            // rename record if the new name is not yet in the list
            if (!profileNames.contains(newFullName))
            {
                // The old record is renamed only when the new name is not already listed, which
                // excludes the unchanged-name case: there newFullName equals currentName, which is
                // in the list.
                appWindow.renamePrivateRecord(currentName, newFullName);
            }

            // write private data under the new name
            appWindow.writeDatabase(newFullName, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");

            // update profile name on the list
            profileNames.setElementAt(newFullName, profileIndex);

            // reset list and form
            reloadProfiles();
            // The form is cleared after the write, and the updated name is reselected in the
            // reloaded list so the selection lands on the renamed profile rather than on its old
            // position.
            resetForm();

            // select updated name on the list to prevent selecting wrong profile name when list reloads
            profileList.setSelectedValue(newFullName, true);
        }
    }

    /**
     * Deletes an existing profile from the database. This function also removes the image shown for the profile from the image table.
     */
    private void deleteProfile()
    {
        // Deletes the selected profile after confirmation, refusing when its journal is in use.
        // The name comes from profileNames by the list index, so both must hold the same order.
        int profileIndex = profileList.getSelectedIndex();

        if (profileIndex >= 0)
        {
            String name = (String)profileNames.elementAt(profileIndex);
            StringBuilder message = new StringBuilder();
            message.append("<html><b>Are you sure you want to remove ");
            message.append(name);
            message.append("'s profile? It will delete this user's journal and can't be undone. Other databases will not be affected.</b></html>");
            ConfirmDialog confirm = new ConfirmDialog(appWindow, "Warning", message.toString(), (byte) 0);
            confirm.setVisible(true);

            // Result 1 confirms the deletion; any other result leaves everything unchanged.
            if (confirm.result == 1)
            {
                // verify journal is being used
                if (session.profileTable.hasRecord(name))
                {
                    // A name found in the session's profileTable means the profile's journal is in
                    // use, so the deletion stops after the PROFILE LOCKED message.
                    new ConfirmDialog2(appWindow, "PROFILE LOCKED", true, "<html><b>This database is currently in use. Please try again later.</b></html>").setVisible(true);
                    return;
                }

                // delete profile image
                if (pendingImage != null)
                {
                    // The image is deleted before resetForm, because resetForm clears
                    // pendingImage, which holds the record name of the selected profile's photo.
                    appWindow.deleteRecord(pendingImage.fileName, "imageDataTable");
                }

                // The form is cleared before the record is removed; after the deletion the form
                // stays locked until another name is selected.
                resetForm();

                // remove private data record from database
                appWindow.deleteRecord(name, "privateDataTable");

                // reload new profile list and perform cleanup operations
                reloadProfiles();

                // Runs after the list reload, so the block check reads the profiles that remain.
                checkAllBlocked();

                // reselect the same list position
                profileList.setSelectedIndex(profileIndex);
            }
        }
    }

    /**
     * Loads the selected profile into the form panel and enables the editing controls.
     */
    final void loadSelectedProfile()
    {
        // Loads the chosen name from the store into the form and makes a new snapshot. An empty or
        // null selection, as when the list is cleared, returns at once.
        String selectedProfileName = (String) profileList.getSelectedValue();

        // ignore empty selection
        if ((selectedProfileName == null) || selectedProfileName.equals(""))
        {
            return;
        }

        // store profile name to pending variable
        pendingName = selectedProfileName;
        // load profile data
        String data;
        // The name selected in the list is the record key in privateDataTable; readDatabase
        // returns the stored record text, which createRecord parses.
        data = appWindow.readDatabase(selectedProfileName, "profile", "privateDataTable", true);

        // If parsing yields null, pendingName has still been updated, but the form and buttons
        // keep their previous state.
        NutritionProfile profile = (NutritionProfile)profileCatalog.createRecord(data);

        if (profile != null)
        {
            // A loaded profile unlocks the form and enables New, Modify, Delete and the prints,
            // but not Add, which is only for new entries.
            setFormEnabled(true);
            setModifyEnabled(true);
            setAddEnabled(false);
            setSaveEnabled(true);
            setAddGroupEnabled(true);
            setRemoveEnabled(true);

            // The snapshot is taken from the filled widgets rather than from the parsed profile,
            // so it matches what buildProfileFromForm will return if nothing is edited.
            fillForm(profile);
            // keep a snapshot of the loaded form values
            savedProfile = buildProfileFromForm();
        }
    }

    /**Sorts the profile names and refreshes the profile list.
     */
    private void refreshProfileList()
    {
        // Sorts, retitles and splits profileNames in place. Each entry must contain "~" followed
        // by an integer: with no "~", substring(0, -1) throws, and a non-integer status makes new
        // Integer throw.
        appWindow.inactivityTimer.restart();

        // Sorting happens before the split, so the sort applies to whole "name~status" strings,
        // which for distinct names orders them by name.
        MainFrame2.sortVector(profileNames);

        String profileListingText;
        if (adminMode)
        {
            // In admin mode the title shows the count, for example "User Profiles (12):" for
            // twelve entries; outside admin mode it only says the list is hidden.
            profileListingText= "User Profiles (" + profileNames.size() + "):";
        }
        else
        {
            profileListingText = "User Profiles (Hidden):";
        }
        // The border is rebuilt on each refresh to change the title, so it must use the theme
        // colours stored by the constructor.
        profilesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), profileListingText, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

        // split each "name~status" entry and store the status to a hash table
        Hashtable profileIndexTable = new Hashtable(profileNames.size());
        // The entries are copied to an array before profileNames is cleared, so the loop can
        // refill the same vector with bare names.
        Object[] profileIndexList = profileNames.toArray();
        profileNames.clear();

        for (int z = 0; z < profileIndexList.length; z++)
        {
            String profileIndexData = (String)profileIndexList[z];
            // indexOf finds the first "~". For example, "Ann Lee~2" gives status "2" and name "Ann
            // Lee"; a name containing "~" itself would be cut at that character.
            int colorIndex = profileIndexData.indexOf("~");
            String profileStatusIndex = profileIndexData.substring(colorIndex + 1);
            String name = profileIndexData.substring(0, colorIndex);

            // store status to hash table for quick lookup
            profileIndexTable.put(name, new Integer(profileStatusIndex));

            // add new name to vector
            profileNames.add(name);
        }

        // trim profile name vector
        profileNames.trimToSize();

        // set custom renderer and update list status indicators
        profileList.setCellRenderer(new ColorListRenderer(profileIndexTable, profileNames.size()));
        // The renderer receives the status table keyed by bare name; the list model is created
        // with this dialog, after profileNames holds only names.
        profileList.setModel(new MainListModel(this));
    }

    /**Read the current date and set all date fields to their default values.
     */
    private void setDateFields()
    {
        // Here startMonthBox serves as the start-month box, startYearBox as the start-year box and
        // startDayBox as the start-day box, as in updateStartDays.
        CalendarDate today = dateModel.today();

        // Month and day indexes are one less than the numbers, so today's month m selects index m
        // - 1 and day d selects index d - 1; the year index is maxYear - today.year.
        startMonthBox.setSelectedIndex(today.month - 1);
        startYearBox.setSelectedIndex(dateModel.maxYear - today.year);
        startDayBox.setSelectedIndex(today.day - 1);
        int currentYear = today.year;
        // Birth date defaults to 1 January 1970: month index 0, day index 0, and year index
        // currentYear - 1970, which holds "1970" in the list the constructor built.
        CalendarDate defaultDate = dateModel.createDate(1, 1, 1970);
        birthMonthBox.setSelectedIndex(defaultDate.month - 1);
        birthDayBox.setSelectedIndex(defaultDate.day - 1);
        // setSelectedIndex throws for an index outside the list, so birthDayBox must already hold
        // at least one day here.
        birthYearBox.setSelectedIndex(currentYear - defaultDate.year);
    }

    /**
     * Updates the start day combo box for the selected start month and year.
     */
    private void updateStartDays()
    {
        // Rebuilds the start-day list for the selected month and year; replacing the model selects
        // the first item, so the chosen day goes back to "1".
        String[] date;
        String newDay;
        // read date values
        int month = startMonthBox.getSelectedIndex() + 1;
        // defaultYear is used only when the selected year fails to parse, including when no year
        // is selected and the cast gives null.
        int year = dateModel.defaultYear;
        try
        {
            year = Integer.parseInt((String)startYearBox.getSelectedItem());
        }
        catch (NumberFormatException e) {} // keep default year

        // update combo box beginning with first day of starting month
        CalendarDate start = dateModel.createDate(month, 1, year);
        // For example, February of a leap year gives 29 and the box gets "1" to "29"; April gives
        // 30.
        int maxDays = dateModel.daysInMonth(start);
        date = new String[maxDays];

        for (int x = 0; x < maxDays; x++)
        {
            newDay = new String(x + 1 + "");
            date[x] = newDay;
        }

        // set new day model
        startDayBox.setModel(new DefaultComboBoxModel(date));
    }

    /**
     * Updates the birth day combo box for the selected birth month and year.
     */
    private void updateBirthDays()
    {
        String[] date;
        String newDay;
        // read date values
        int month = birthMonthBox.getSelectedIndex() + 1;
        // The birth-date fallback is 1970, matching the default birth year setDateFields selects.
        int year = 1970;
        try
        {
            year = Integer.parseInt((String)birthYearBox.getSelectedItem());
        }
        catch (NumberFormatException e) {} // keep default year

        // update combo box beginning with first day of starting month
        CalendarDate start = dateModel.createDate(month, 1, year);
        // Uses the same calendar model as updateStartDays, so the two lists follow the same month
        // lengths.
        int maxDays = dateModel.daysInMonth(start);
        date = new String[maxDays];

        for (int x = 0; x < maxDays; x++)
        {
            newDay = new String(x + 1 + "");
            date[x] = newDay;
        }

        //set new day model
        birthDayBox.setModel(new DefaultComboBoxModel(date));
    }

    /**
     * Encodes the image as JPEG bytes.
     *
     * @param image Specified image.
     * @return Returned array of bytes, or null if encoding fails.
     */
    private static byte[] toJpegBytes(BufferedImage image)
    {
        // Returns null if the writer throws; the caller passes whatever comes back to
        // writeDatabaseBytes.
        byte[] bytes = null;
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(byteos);

        try
        {
            // JPEG has no alpha channel, which is why the scaled images passed in are
            // TYPE_INT_RGB.
            ImageIO.write(image, "jpg", dos);
            // toByteArray is read before the streams are closed; closing a ByteArrayOutputStream
            // does not discard its contents.
            bytes = byteos.toByteArray();
            byteos.close();
            dos.close();
        }
        catch (IOException ex) {}

        return bytes;
    }

    /**Loads an image from the specified path, scales it down if needed and stores it in the image table.
     *
     * @param fileName Name of file to load.
     * @return Returned name of the stored image record, or null if storing fails.
     */
    private String importImage(String fileName)
    {
        // Reads the whole file, stores it as a new image record and scales it down to at most 120
        // pixels a side if needed. Returns the record name on success and null after showing the
        // error.
        Image origImage;
        double wid, hgt;
        double scaledWid, scaledHgt;
        File file=new File(fileName);
        DateFormat df = new SimpleDateFormat("MMddyyyyHHmmss");
        // The record name is a 14-digit timestamp in the MMddyyyyHHmmss pattern plus the original
        // extension. A path without a dot makes lastIndexOf return -1 and substring throw before
        // the try, which chooseImage's catch reports as an invalid file name.
        String cleanString = df.format(new Date()) + fileName.substring(fileName.lastIndexOf("."));
        InputStream is = null;
        boolean stored = false;
        try
        {
            is = new FileInputStream(file);

            // Get the size of the file
            long length = file.length();

            // Create the byte array to hold the data
            byte[] bytes = new byte[(int) length];

            // Read in the bytes
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop keeps reading until the array is
            // full or the stream ends, returning -1.
            while (offset < bytes.length
                    && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length) {
                // A short read means the file changed or shrank while being read; the exception
                // goes to the catch below like any other failure.
                throw new IOException("Could not completely read file "+file.getName());
            }

            byte[] imgData = bytes;
            // The record is created before decoding or scaling, and is removed again if a later
            // step throws.
            appWindow.insertRecord(cleanString, "imageDataTable");
            // The record now exists, so the catch deletes it on any later failure instead of
            // leaving an empty image entry.
            stored = true;
            // ImageIcon loads the bytes synchronously, so the width and height below are those of
            // the decoded image.
            origImage = new ImageIcon(imgData).getImage();
            wid = origImage.getWidth(null);
            hgt = origImage.getHeight(null);
            scaledWid = wid;
            scaledHgt = hgt;

            // Each side over 120 is capped at 120, then the other side is recomputed from the
            // original ratio. For example, 600 by 300 gives ratio 2 and becomes 120 by 60, and 100
            // by 400 gives ratio 0.25 and becomes 30 by 120.
            if ((wid > 120.0) || (hgt > 120.0))
            {
                if (wid > 120.0)
                {
                    scaledWid = 120.0;
                }

                if (hgt > 120.0)
                {
                    scaledHgt = 120.0;
                }

                double ratio = wid / hgt;
                // If the capped box is narrower in ratio than the image, width is kept and height
                // shrinks; otherwise height is kept and width shrinks. The int casts round down.
                if (scaledWid / scaledHgt < ratio)
                {
                    scaledHgt = (int)(scaledWid / ratio);
                }
                else
                {
                    scaledWid = (int)(scaledHgt * ratio);
                }
                BufferedImage jpegImage = new BufferedImage((int)scaledWid,(int)scaledHgt, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = jpegImage.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(origImage, 0, 0, (int)scaledWid, (int)scaledHgt, null);
                // Only scaled images are re-encoded, as JPEG; an image within 120 by 120 is stored
                // as its original bytes in their original format.
                imgData = toJpegBytes(jpegImage);
            }
            // The bytes go to the imagedata field of the record created above, under the
            // timestamped name that the profile later refers to.
            appWindow.writeDatabaseBytes(cleanString, "imagedata", "imageDataTable", imgData);
        }

        catch (Exception e)
        {
            // On failure any partly stored record is removed, the message is shown and null is returned.
            if (stored)
            {
                appWindow.deleteRecord(cleanString, "imageDataTable");
            }
            new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>" + e + "</b></html>").setVisible(true);
            // Returning null tells chooseImage not to load anything; the error text shown is the
            // exception's toString.
            return null;
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException ex) {}
            }
        }

        // Success returns the record name, which chooseImage passes to loadImage; the profile
        // stores it only when saved through Add or Modify.
        return cleanString;
    }

    /**
     * Lets user choose the image for entry.
     */
    final void chooseImage()
    {
        try
        {
            // The filter lists jpg, jpeg, png and gif; "png" appears twice in the array.
            String extensions[] = new String[] {"jpg", "jpeg", "png", "gif", "png"};
            CsvFileFilter filter = new CsvFileFilter(extensions, "Image Files");

            // retrieve and show dialog
            JFileChooser fc = new JFileChooser();
            // Starts the chooser in the user's Desktop folder, with backslashes turned into
            // forward slashes so the path works on Windows and elsewhere.
            fc.setCurrentDirectory(new File(System.getProperty("user.home").replace('\\', '/') + "/Desktop/"));
            fc.setFileFilter(filter);
            fc.setDialogTitle("Open...");

            // Any result other than APPROVE_OPTION, such as cancel, ends the method without
            // changing the cursor or the image.
            if (fc.showOpenDialog(appWindow) == JFileChooser.APPROVE_OPTION)
            {
                String fileName = fc.getSelectedFile().getPath();

                appWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                // attempt to store image
                boolean imageSuccess = true;
                File temp;
                ImageIcon fileImage;
                int check;

                // get runtime access
                Runtime runtime = Runtime.getRuntime();

                // file handle for the chosen path
                temp = new File(fileName);

                // check for errors in image file
                if (temp.exists())
                {
                    // A rough guard: a file at least as large as the JVM's current free memory is
                    // refused before any decoding is tried.
                    if (temp.length() >= runtime.freeMemory())
                    {
                        imageSuccess = false;
                        new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>Could not load image. Not enough memory. Try reducing image size to less than 1 MB with a photo editing application.</b></html>").setVisible(true);
                    }
                    else
                    {
                        fileImage = new ImageIcon(fileName);
                        // ImageIcon waits for the load, so an ERRORED or ABORTED status means the
                        // file could not be decoded as an image.
                        check = fileImage.getImageLoadStatus();

                        if ((check == java.awt.MediaTracker.ERRORED) ||
                            (check == java.awt.MediaTracker.ABORTED))
                        {
                            imageSuccess = false;
                            new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>Invalid format or file too large. Image must be jpg, png or gif. Try reducing image size first.</b></html>").setVisible(true);
                        }
                    }
                }
                else
                {
                    imageSuccess = false;
                    new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>").setVisible(true);
                }

                // show image file and save it
                if (imageSuccess)
                {
                    // This image check decodes the file once, and importImage reads and decodes it
                    // again before storing it.
                    fileName = importImage(fileName);
                    if (fileName != null)
                    {
                        loadImage(fileName);
                    }
                }

                // The wait cursor is set on the application window, so the reset here and in the
                // catch must target the same window.
                appWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
        catch (Exception e)
        {
            appWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            new ConfirmDialog2(appWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
        }
    }

    /**
     * Loads the image stored under the specified record name.
     *
     * @param fileName Name of the image record to load.
     */
    private void loadImage(String fileName)
    {
        byte[] imageBytes;
        ImageIcon image;
        // readDatabaseBytes returns the imagedata field of the named record; ImageIcon decodes
        // those bytes into the image held by pendingImage.
        imageBytes=appWindow.readDatabaseBytes(fileName, "imagedata", "imageDataTable");

        image = new ImageIcon(imageBytes);

        // save image
        pendingImage = new ImageData();
        pendingImage.fileName = fileName;
        pendingImage.description = "";
        pendingImage.rotation = 0;
        pendingImage.size = 100;
        pendingImage.image = image.getImage();
        pendingImage.scaledImage = null;
        pendingImage.label = null;

        // refreshImagePanel shows the new photo at once; it is not saved with the profile until
        // Add or Modify builds the profile.
        refreshImagePanel();
    }

    /**
     * Scales image to thumbnail requirements.
     *
     * @param thumb Specifies image to scale down.
     * @param preferredWidth Preferred width of stored image.
     * @param preferredHeight Preferred height of stored image.
     */
    private static ImageIcon scaleToThumbnail(Image thumb, double preferredWidth, double preferredHeight)
    {
        // Fits the image into the preferred box, scaling up as well as down, because one side
        // always takes the preferred length. For example, 300 by 150 in 120 by 120 gives ratio 2
        // and becomes 120 by 60, and so does 60 by 30.
        double origWidth = thumb.getWidth(null);
        double origHeight = thumb.getHeight(null);
        double ratio = origWidth / origHeight;
        double prefRatio = preferredWidth / preferredHeight;
        double scaledWidth = preferredWidth;
        double scaledHeight = preferredHeight;

        // A wider image keeps the preferred width and derives the height; a taller or square image
        // keeps the preferred height and derives the width.
        if (prefRatio < ratio)
        {
            scaledHeight = (int)(preferredWidth / ratio);
        }
        else
        {
            scaledWidth = (int)(ratio * preferredHeight);
        }

        BufferedImage iconImage = new BufferedImage((int)scaledWidth, (int)scaledHeight,
           BufferedImage.TYPE_INT_RGB);
        Graphics2D g = iconImage.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        g.drawImage(thumb, 0, 0, (int)scaledWidth, (int)scaledHeight, null);
        ImageIcon scaledImage = new ImageIcon(iconImage);

        return scaledImage;
    }

    /**
     * Creates an ImageIcon with rounded corners.
     *
     * @param sourceImg Specifies source image to process.
     * @param outputWidth Desired width.
     * @param outputHeight Desired height.
     */
    private static ImageIcon roundCornerIcon(Image sourceImg, int outputWidth, int outputHeight)
    {
        int imgWidth = sourceImg.getWidth(null);
        int imgHeight = sourceImg.getHeight(null);
        int curveSize = 20;

        // A size of zero or less, or one larger than the image, falls back to the image's own
        // size; the output never exceeds the source.
        if ((outputWidth <= 0) || (outputWidth > imgWidth))
        {
            outputWidth = imgWidth;
        }

        if ((outputHeight <= 0) || (outputHeight > imgHeight))
        {
            outputHeight = imgHeight;
        }

        // ARGB is needed so the corners outside the rounded rectangle stay transparent.
        BufferedImage targetImage = new BufferedImage(outputWidth, outputHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = targetImage.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        // The filled rounded rectangle acts as a mask; with SrcIn, the image that follows is drawn
        // only where this shape is opaque.
        graphics.fill(new RoundRectangle2D.Double(0, 0, outputWidth, outputHeight, curveSize, curveSize));
        graphics.setComposite(AlphaComposite.SrcIn);
        // The offsets centre the image in the output; refreshImagePanel passes the thumbnail's own
        // size, so both offsets are 0.
        graphics.drawImage(
           sourceImg,
           -((imgWidth - outputWidth) / 2),
           -((imgHeight - outputHeight) / 2),
           imgWidth,
           imgHeight,
           null
        );

        // draw a thin border in the look and feel's border color, if it defines one
        Color borderColor = UIManager.getColor( "Component.borderColor" );
        if (borderColor != null)
        {
           // The border is drawn over the image with SrcOver, half a pixel in so the 1-pixel
           // stroke falls inside the output.
           graphics.setComposite( AlphaComposite.SrcOver );
           graphics.setColor( borderColor );
           graphics.setStroke( new BasicStroke( 1f ) );
           graphics.draw( new RoundRectangle2D.Double( 0.5D, 0.5D, outputWidth - 1D, outputHeight - 1D, curveSize, curveSize ) );
        }

        graphics.dispose();

        return new ImageIcon(targetImage);
    }

    /**
     * Refreshes the Image Panel.
     */
    final void refreshImagePanel()
    {
        // The panel holds either the photo or the placeholder label; it is emptied first so
        // repeated refreshes never stack labels.
        photoPanel.removeAll();

        if (pendingImage != null)
        {
            // The stored image is scaled to a 120 by 120 box, and the result is given rounded
            // corners at its own size.
            ImageIcon displayImage = scaleToThumbnail(pendingImage.image, 120.0, 120.0);
            displayImage = roundCornerIcon(displayImage.getImage(), displayImage.getIconWidth(), displayImage.getIconHeight());
            JLabel imageLabel = new JLabel(displayImage);
            // The label is recorded in pendingImage, which holds the displayed component alongside
            // the image.
            pendingImage.label = imageLabel;
            photoPanel.add(imageLabel);
        }
        else
        {
            // The placeholder goes back with its mouse listener, so control-click over an empty
            // photo reaches PhotoLabelMouseListener again.
            photoPanel.add(photoLabel);
        }

        photoPanel.repaint();
        // validate lays out the dialog again so the new label gets its size; the repaint above
        // redraws the panel.
        validate();
    }

    /**
     * Shows the pop-up menu on the image panel.
     *
     * @param e Triggering mouse event.
     */
    final void showImageMenu(MouseEvent e)
    {
        // The menu opens only for a pop-up trigger on an enabled photo panel; setFormEnabled
        // controls that state.
        JPopupMenu menu = new JPopupMenu();

        if (photoPanel.isEnabled() && MouseUtil.isPopupTrigger(e))
        {
            Point p = MouseUtil.getPoint(e);
            JMenuItem addNew;
            JMenuItem removePrevious;

            addNew = new JMenuItem("Add Image...");
            addNew.addActionListener(new MainActionListener11(this));
            removePrevious = new JMenuItem("Delete Image...");
            removePrevious.addActionListener(new RemoveImageListener(this));

            if (pendingImage == null)
            {
                // Delete is offered only while an image is shown; Add is always offered.
                removePrevious.setEnabled(false);
            }

            menu.add(addNew);
            menu.add(removePrevious);
            // add color
            Color color = appWindow.theme.panelBackground;
            menu.setBackground(color);
            addNew.setBackground(color);
            removePrevious.setBackground(color);
            // The menu appears at the point MouseUtil extracts from the event, relative to the
            // photo panel.
            menu.show(photoPanel, p.x, p.y);
        }
    }

    /**
     * Generates a summary report of the profile.
     */
    private static String buildProfileReport(NutritionProfile profile)
    {
        StringBuilder buf = new StringBuilder();

        // The tab after each padded label lines values up in the Courier font set on the print
        // areas.
        buf.append("Name           \t:  ");
        buf.append(profile.firstName);
        buf.append(" ");

        // The middle initial and its period are added only when present, so "Ann Lee" prints
        // without a stray period.
        if (!profile.middleInitial.equals(""))
        {
            buf.append(profile.middleInitial);
            buf.append(". ");
        }

        buf.append(profile.lastName);
        buf.append("\n");
        // Sections follow the tab order: personal data, fitness, fitness goals, nutrition goals
        // and notes.
        buf.append("\nPERSONAL DATA:\n");
        buf.append("\nGender         \t:  ");
        buf.append(profile.gender);
        buf.append("\nBirth Date     \t:  ");
        buf.append(profile.birthMonth);
        buf.append(" ");
        buf.append(profile.birthDay);
        buf.append(", ");
        buf.append(profile.birthYear);
        buf.append("\nStart Date     \t:  ");
        buf.append(profile.startMonth);
        buf.append(" ");
        buf.append(profile.startDay);
        buf.append(", ");
        buf.append(profile.startYear);
        buf.append("\n");
        buf.append("\nFITNESS:\n");
        buf.append("\nWeight         \t:  ");
        buf.append(profile.fitnessWeight);
        buf.append("\nBody Fat       \t:  ");
        buf.append(profile.fatBodyFat);
        buf.append("\nBMI            \t:  ");
        buf.append(profile.fatBmi);
        buf.append("\nBMR            \t:  ");
        buf.append(profile.fatBmr);
        buf.append("\nBlood Pressure \t:  ");
        buf.append(profile.fatSystolic);
        buf.append("/");
        buf.append(profile.fatDiastolic);
        buf.append("\nRest H. Rate:  \t:  ");
        buf.append(profile.fatHeight);
        buf.append("\nNotes          \t:  ");
        buf.append(profile.fatNumber);
        buf.append("\n");
        buf.append("\nFITNESS GOALS:\n");
        buf.append("\nWeight         \t:  ");
        buf.append(profile.goalWeight);
        buf.append("\nBody Fat       \t:  ");
        buf.append(profile.goalBodyFat);
        buf.append("\nBMI            \t:  ");
        buf.append(profile.goalBmi);
        buf.append("\nRest H. Rate:  \t:  ");
        buf.append(profile.goalHeight);
        buf.append("\nBlood Pressure \t:  ");
        buf.append(profile.goalSystolic);
        buf.append("/");
        buf.append(profile.goalDiastolic);
        buf.append("\nNotes          \t:  ");
        buf.append(profile.goalNumber);
        buf.append("\n");
        buf.append("\nNUTRITION GOALS:\n");
        buf.append("\nCalories       \t:  ");
        buf.append(profile.goalCalories);
        buf.append("\nProtein        \t:  ");
        buf.append(profile.goalProtein);
        buf.append("\nCarbs.         \t:  ");
        buf.append(profile.goalCarbs);
        buf.append("\nFat            \t:  ");
        buf.append(profile.goalFat);
        buf.append("\nSugar          \t:  ");
        buf.append(profile.goalSugar);
        buf.append("\nSodium         \t:  ");
        buf.append(profile.goalSodium);
        buf.append("\nCholesterol    \t:  ");
        buf.append(profile.goalCholesterol);
        buf.append("\nFiber          \t:  ");
        buf.append(profile.goalFiber);
        buf.append("\nPoints         \t:  ");
        buf.append(profile.goalPoints);
        buf.append("\nWater          \t:  ");
        buf.append(profile.goalWater);
        buf.append("\n");
        buf.append("\nNOTES:\n");
        buf.append("\n");
        buf.append(profile.remarks);
        buf.append("\n");
        return buf.toString();
    }

    /**Shows the profile dialog for the profile currently in the form.
     */
    final void openProfileDialog(boolean isImperial)
    {
        EquipmentPanel rp;

        // With isImperial true the panel gets this dialog as its third argument; with false it
        // gets null. Both receive a profile built from the current form.
        if (isImperial)
        {
            rp = new EquipmentPanel(appWindow, true, this, buildProfileFromForm());
        }
        else
        {
            rp = new EquipmentPanel(appWindow, true, null, buildProfileFromForm());
        }

        rp.setVisible(true);
    }

    /**
     * Shows a dialog with the given list and lets the user pick an entry.
     *
     * @return Returns the chosen entry, or null if none was chosen.
     */
    private String chooseGroup(Vector groups, String title)
    {
        String originalGroup = null;

        // An empty list shows a message and returns null, which every caller treats as no choice.
        if (groups.isEmpty())
        {
            new ConfirmDialog2(appWindow, "Message", false, "<html><b>No groups available. To create them, select ADD on the groups tab.</b></html>").setVisible(true);
        }
        else
        {
            GroupPicker groupPicker = new GroupPicker(appWindow, groups, title);
            groupPicker.setVisible(true);
            // The picker is modal, so its choice is read after it closes; null means the user made
            // no choice.
            originalGroup = groupPicker.selectedGroup;
            groupPicker.dispose();
        }

        return originalGroup;
    }

    /**
     * Assigns the selected users to a group of their choice.
     */
    final void addUsersToGroup()
    {
        // Works on every selected name in the list. showUsersMenu offers this only above level 1,
        // where allGroups is set.
        Object[] selectedProfiles = profileList.getSelectedValues();
        // allGroups still contains "All Groups" and "My Group", so either can be chosen here.
        String group = chooseGroup(allGroups, "Add User(s) to Group");
        if (group != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    NutritionProfile profile = (NutritionProfile) profileCatalog.createRecord(prof);
                    // A profile is rewritten only when it lacks the group, so repeating the action
                    // on a member adds nothing and writes nothing.
                    if ((profile != null) && !profile.interestList.contains(group))
                    {
                        profile.interestList.add(group);
                        appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }

                // Reloading the selected profile refreshes the form and snapshot from the store,
                // replacing any unsaved edits on the form.
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Removes the selected users from a group of their choice.
     */
    final void removeUsersFromGroup()
    {
        Object[] selectedProfiles = profileList.getSelectedValues();
        String group = chooseGroup(allGroups, "Remove User(s) From Group");
        if (group != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    NutritionProfile profile = (NutritionProfile) profileCatalog.createRecord(prof);
                    // A profile is rewritten only when it holds the group; profiles without an
                    // interestList are skipped.
                    if ((profile != null) && profile.interestList != null && profile.interestList.contains(group))
                    {
                        profile.interestList.remove(group);
                        appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }
                // As in addUsersToGroup, the form is reloaded from the store afterwards.
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Assigns the selected users to an admin of their choice.
     */
    final void assignAdminToUsers()
    {
        Object[] selectedProfiles = profileList.getSelectedValues();
        // The choices come from getGroupChoices(true), the same call that fills adminCombo, so a
        // chosen name can be selected there when the profile is reloaded.
        String adminName = chooseGroup(session.profileIndex.getGroupChoices(true), "Select Admin to Manage User(s)");

        if (adminName != null)
        {
            if (selectedProfiles != null) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));

                for (int i = 0; i < selectedProfiles.length; i++) {
                    String name = (String) selectedProfiles[i];
                    String prof = appWindow.readDatabase(name, "profile", "privateDataTable", true);
                    NutritionProfile profile = (NutritionProfile) profileCatalog.createRecord(prof);

                    // Each selected profile gets the chosen name in goalActivity, which fillForm
                    // shows in adminCombo; profiles that already have that name are not rewritten.
                    if ((profile != null) && !profile.goalActivity.equals(adminName)) {
                        profile.goalActivity = adminName;
                        appWindow.writeDatabase(name, "profile",
                                "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    }
                }
                loadSelectedProfile();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Shows the right-click pop-up menu on the profile list panel.
     *
     * @param e Triggering mouse event.
     */
    final void showUsersMenu(MouseEvent e)
    {
        // The group pop-up exists only above level 1, where allGroups and the other group data
        // were loaded in the constructor.
        if (accessLevel > 1)
        {
            JPopupMenu menu = new JPopupMenu();

            if (MouseUtil.isPopupTrigger(e))
            {
                Point p = MouseUtil.getPoint(e);
                JMenuItem assignToGroup = new JMenuItem("Assign Selected Users to Group...");
                assignToGroup.addActionListener(new MainActionListener12(this));
                JMenuItem assignAdmin = new JMenuItem("Assign Admin to Manage Selected Users...");
                assignAdmin.addActionListener(new MainActionListener13(this));
                JMenuItem removeFromGroup = new JMenuItem("Remove Selected Users From Group...");
                removeFromGroup.addActionListener(new MainActionListener14(this));
                menu.add(assignToGroup);
                menu.add(assignAdmin);
                menu.add(removeFromGroup);

                // add color
                Color color = appWindow.theme.panelBackground;
                menu.setBackground(color);
                assignToGroup.setBackground(color);
                removeFromGroup.setBackground(color);
                assignAdmin.setBackground(color);
                // The three items run addUsersToGroup, assignAdminToUsers and removeUsersFromGroup
                // through their listeners, and all act on the list's current selection.
                menu.show(profileList, p.x, p.y);
            }
        }
    }

}
