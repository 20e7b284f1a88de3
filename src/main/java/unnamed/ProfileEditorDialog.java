package unnamed;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Editor for user profiles.
 */
public final class ProfileEditorDialog extends JDialog implements ProfileDataSource {
	private JButton okButton;
	private JComboBox birthMonthCombo;
	private JComboBox birthDayCombo;
	private JComboBox birthYearCombo;
	private JCheckBox autoSaveCheck;
	private JCheckBox confirmDeleteCheck;
	JCheckBox showWelcomeCheck;
	private JButton generalToggleButton;
	private JButton fitnessToggleButton;
	private JButton goalsToggleButton;
	private JLabel headerLabel;
	private JPanel headerPanel;
	private JButton nutrientToggleButton;
	private JButton notesToggleButton;
	private JPanel buttonBar;
	private JPanel profileButtonsPanel;
	private JButton historyToggleButton;
	private JLabel cmLabel;
	private JTextField profileNameField;
	private JPanel individualPrefsPanel;
	private JLabel legendTitleLabel;
	private JLabel legendAdminLabel;
	private JLabel legendUserLabel;
	private JLabel legendGroupLabel;
	private JPanel legendPanel;
	private JLabel legendNoteLabel;
	private ButtonGroup viewReportsGroup;
	private JLabel viewReportsLabel;
	private JRadioButton viewReportsYes;
	private JRadioButton viewReportsNo;
	private JPanel editProfilesRow;
	private JPanel viewReportsRow;
	private JPanel viewHistoryRow;
	private JPanel deleteProfilesRow;
	private JPanel exportDataRow;
	private JPanel importDataRow;
	private JPanel editGoalsRow;
	private JPanel editNutritionRow;
	private JPanel editNotesRow;
	private JPanel manageGroupsRow;
	private JPanel changeSettingsRow;
	private JPanel permissionsPanel;
	private JScrollPane permissionsScroll;
	private JPanel permissionsHeaderRow;
	private JLabel permissionsLabel;
	private JPanel permissionsRow;
	private JPanel permissionsColumn;
	private JLabel birthDateLabel;
	private JPanel actionPanel;
	private JButton cancelButton;
	private JLabel statusLabel;
	private JLabel hintLabel;
	private JPanel mainPanel;
	private JPanel editPanel;
	private JTabbedPane tabbedPane;
	private ButtonGroup manageGroupsGroup;
	private JLabel manageGroupsLabel;
	private JRadioButton manageGroupsYes;
	private JRadioButton manageGroupsNo;
	private ButtonGroup editGoalsGroup;
	private JLabel editGoalsLabel;
	private JRadioButton editGoalsYes;
	private JRadioButton editGoalsNo;
	private ButtonGroup exportDataGroup;
	private JLabel exportDataLabel;
	private JRadioButton exportDataYes;
	private JRadioButton exportDataNo;
	private JComboBox genderCombo;
	private JLabel feetLabel;
	private JLabel firstNameLabel;
	private JTextField firstNameField;
	private JTextField lastNameField;
	private JTextField cityField;
	private JTextField stateField;
	private JTextField emailField;
	private JPanel contactPanel2;
	private JLabel companyLabel;
	private JPanel notesPanel;
	private JScrollPane fitnessNotesScroll;
	private JTextArea fitnessNotesArea;
	private JPanel detailsPanel;
	private JTextField feetField;
	private JTextField inchesField;
	private JPanel contactPanel;
	private JTextField centimetersField;
	private JPanel bottomPanel;
	private JComboBox countryCombo;
	private JLabel countryLabel;
	private JPanel footerPanel;
	private JLabel generalNotesLabel;
	private JPanel buttonPanel;
	private JScrollPane bioScroll;
	private JPanel bioPanel;
	private JPanel generalNotesSpacer;
	private JTextField goalWeightField;
	private JTextField goalBodyFatField;
	private JTextField goalBmiField;
	private JTextField goalSystolicField;
	private JTextField goalDiastolicField;
	private JTextField goalRestingHrField;
	private JTextField caloriesField;
	private JTextField proteinField;
	private JTextArea bioArea2;
	private JTextField fatField;
	private JTextField carbsField;
	private JTextField sugarField;
	private JTextField fiberField;
	private JTextField sodiumField;
	private JTextField cholesterolField;
	private JLabel birthLabel;
	private JPanel birthPanel;
	private JTextField birthPlaceField;
	private JTextField phoneField;
	private JPanel generalGoalsTab;
	private JLabel editNutritionLabel;
	private ButtonGroup editNutritionGroup;
	private JRadioButton editNutritionYes;
	private JRadioButton editNutritionNo;
	private JComboBox adminCombo;
	private JPanel adminPanel;
	private JComboBox groupCombo;
	private JPanel groupPickerPanel;
	private JButton addGroupButton;
	JList groupList;
	private JPanel groupsPanel;
	private JScrollPane groupListScroll;
	private JPanel groupListPanel;
	private JPanel groupControlsPanel;
	private JButton removeGroupButton;
	private JButton clearGroupsButton;
	private JPanel heightRow;
	private JLabel heightLabel;
	private JCheckBox metricUnitsCheck;
	private JCheckBox largeFontCheck;
	private JCheckBox soundCheck;
	private JPanel historyPanel;
	private JPanel imagePanel;
	private JLabel emptyImageLabel;
	private JComboBox heightUnitCombo;
	private JLabel inchesLabel;
	private JLabel descriptionLabel;
	private JLabel footerLabel;
	private JPanel descriptionRow;
	private JLabel passwordLabel;
	private JLabel cholesterolLabel;
	private JLabel expiryLabel;
	private JLabel goalBodyFatLabel;
	private JLabel attemptsLabel;
	private JLabel questionLabel;
	private JLabel answerLabel;
	private JLabel goalWeightLabel;
	private JLabel emailHeadingLabel;
	private JLabel tokenLabel;
	private JLabel caloriesLabel;
	private JLabel backupLabel;
	private JLabel deviceLabel;
	private JLabel bmiLabel;
	private JLabel logLabel;
	private JLabel auditLabel;
	private JLabel goalsLabel;
	private JPanel goalsColumnOne;
	private JPanel avatarPanel;
	private JPanel goalsColumnTwo;
	private JPanel iconPanel;
	private JPanel badgePanel;
	private JPanel nutrientColumnOne;
	private JPanel fitnessColumnOne;
	private JPanel fitnessColumnTwo;
	private JPanel fitnessColumnThree;
	private JPanel goalsRestingHrRow;
	private JPanel networkPanel;
	private JPanel cachePanel;
	private JPanel goalsBodyFatRow;
	private JPanel alertPanel;
	private JPanel nutrientSugarRow;
	private JPanel nutrientProteinRow;
	private JPanel exportPanel;
	private JPanel goalsBmiRow;
	private JPanel backupPanel;
	private JPanel nutrientCaloriesRow;
	private JPanel nutrientPointsRow;
	private JPanel localePanel;
	private JPanel dialogPanel;
	private JPanel notificationPanel;
	private JPanel emailPanel;
	private JPanel nutrientFatRow;
	private JPanel goalsBpRow;
	private JPanel privacyPanel;
	private ButtonGroup editProfilesGroup;
	private JLabel editProfilesLabel;
	private JRadioButton editProfilesYes;
	private JRadioButton editProfilesNo;
	private JLabel fontLabel;
	private JTextField fontField;
	private ButtonGroup importDataGroup;
	private JLabel importDataLabel;
	private JRadioButton importDataYes;
	private JRadioButton importDataNo;
	private JLabel sizeLabel;
	private JTextField sizeField;
	private JButton applyButton;
	private JPanel fontPanel;
	private JButton manageGroupsButton;
	private JScrollPane notesScroll;
	private JPanel notesOuterPanel;
	private JPanel notesInnerPanel;
	private JTextArea notesArea;
	private JPanel timestampPanel;
	private JPanel dataPanel;
	private JLabel dataLabel;
	private JPanel settingsPanel;
	private JLabel passwordHintLabel;
	private JPanel passwordRow;
	private JPasswordField passwordField;
	private JPanel confirmPanel;
	private JPanel submitPanel;
	private JPanel resetPanel;
	private JPanel preferencesColumn;
	private JPanel preferencesPanel;
	private JPanel spacerPanel;
	private JButton addProfileButton;
	private JButton editProfileButton;
	JList profileList;
	private JPanel profilesPanel;
	private JScrollPane profilesScroll;
	private JCheckBox reminderCheck;
	private ButtonGroup editNotesGroup;
	private JLabel editNotesLabel;
	private JRadioButton editNotesYes;
	private JRadioButton editNotesNo;
	private ButtonGroup viewHistoryGroup;
	private JLabel viewHistoryLabel;
	private JRadioButton viewHistoryYes;
	private JRadioButton viewHistoryNo;
	private JComboBox startMonthCombo;
	private JComboBox startDayCombo;
	private JComboBox startYearCombo;
	private JLabel retentionLabel;
	private JPanel retentionPanel;
	private JLabel timeoutLabel;
	private JLabel autoLogoutLabel;
	private JButton clearImageButton;
	private JCheckBox tooltipsCheck;
	private JCheckBox requirePasswordCheck;
	private JPanel credentialsPanel;
	private JLabel loginNameLabel;
	private JLabel loginPasswordLabel;
	private JPanel usernameRow;
	private JTextField usernameField;
	private ButtonGroup changeSettingsGroup;
	private JLabel changeSettingsLabel;
	private JRadioButton changeSettingsYes;
	private JRadioButton changeSettingsNo;
	private ButtonGroup deleteProfilesGroup;
	private JLabel deleteProfilesLabel;
	private JRadioButton deleteProfilesYes;
	private JRadioButton deleteProfilesNo;
	/**
	 * Starts at 1 and is overwritten in the constructor from the application window. Level 1 gets
	 * the most restricted form, and only levels above 1 load group data.
	 */
	private int accessLevel = 1;
	private final double marginTop = 120.0;
	private final double marginBottom = 120.0;
	private final int pageWidth = 612;
	private final int pageHeight = 792;
	private final int contentHeight = 730;
	private final int maxHeight = 910;
	MainFrame appWindow = null;
	DataManager session = null;
	private CalendarUtil dateModel = null;
	ProfileStore profileCatalog = null;
	private TagParser markupHelper = null;
	Vector profileNames = null;
	ImageData pendingImage = null;
	private UserPreferences accessRights = null;
	private String initialSelection = null;
	String pendingName = "";
	private boolean adminMode = false;
	private UserProfile loadedProfile = null;
	/**
	 * Stays null unless the access level is above 1.
	 */
	private Vector allGroups = null;
	Vector groupNames = null;
	/**
	 * Stays null unless the access level is above 1. Its length equals groupNames.size() at
	 * construction.
	 */
	private NamedChoice[] groupEntries = null;
	private Color borderColor = null;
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
	public ProfileEditorDialog(MainFrame appWindow, String title, DataManager session, String selected, boolean admin) {
		// Modal dialog owned by the application's main window: while it is shown, input to that
		// window is blocked.
		super(appWindow.mainWindow, true);
		this.appWindow = appWindow;
		this.session = session;
		this.profileCatalog = session.profileIndex;
		this.initialSelection = selected;
		this.adminMode = admin;
		markupHelper = new TagParser();
		this.dateModel = new CalendarUtil();
		
		// Every component restyled below is dereferenced right away, so the layout must be built
		// first. Moving this call later would throw a NullPointerException on the first setBorder.
		buildLayout();
		
		// Restyle the dialog chrome to the active theme.
		final ThemeColors theme = this.appWindow.theme;
		// Window and dialog backgrounds both come from panelBackground. The two names let areas be
		// recoloured separately without touching each call below.
		final Color windowBackground = theme.panelBackground;
		final Color dialogBackground = theme.panelBackground;
		// Field background, used only for the empty image label and the bio text area so they
		// stand apart from the panels around them.
		final Color panelAlt = theme.fieldBackground;
		final Color buttonBackground = theme.buttonBackground;
		borderColor = theme.borderColor;
		titleColor = theme.labelForeground;
		// Each titled border uses a line in the theme border colour and a bold 13-point title in
		// the theme label colour. If the named font is not installed, AWT falls back to its
		// default logical font.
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

		setBackground(windowBackground);
		mainPanel.setBackground(windowBackground);
		descriptionRow.setBackground(windowBackground);
		descriptionLabel.setBackground(windowBackground);
		profilesPanel.setBackground(windowBackground);
		profilesScroll.setBackground(windowBackground);
		editPanel.setBackground(windowBackground);
		tabbedPane.setBackground(windowBackground);
		resetPanel.setBackground(dialogBackground);
		submitPanel.setBackground(dialogBackground);
		confirmPanel.setBackground(dialogBackground);
		fontPanel.setBackground(dialogBackground);
		firstNameLabel.setBackground(dialogBackground);
		sizeLabel.setBackground(dialogBackground);
		fontLabel.setBackground(dialogBackground);
		footerPanel.setBackground(dialogBackground);
		countryLabel.setBackground(dialogBackground);
		heightRow.setBackground(dialogBackground);
		heightLabel.setBackground(dialogBackground);
		feetLabel.setBackground(dialogBackground);
		inchesLabel.setBackground(dialogBackground);
		cmLabel.setBackground(dialogBackground);
		actionPanel.setBackground(dialogBackground);
		birthDateLabel.setBackground(dialogBackground);
		retentionPanel.setBackground(dialogBackground);
		retentionLabel.setBackground(dialogBackground);
		imagePanel.setBackground(dialogBackground);
		// This label and bioArea2 take the field colour rather than the dialog colour.
		emptyImageLabel.setBackground(panelAlt);
		contactPanel.setBackground(dialogBackground);
		detailsPanel.setBackground(dialogBackground);
		contactPanel2.setBackground(dialogBackground);
		fitnessColumnOne.setBackground(dialogBackground);
		backupPanel.setBackground(dialogBackground);
		tokenLabel.setBackground(dialogBackground);
		alertPanel.setBackground(dialogBackground);
		attemptsLabel.setBackground(dialogBackground);
		fitnessColumnTwo.setBackground(dialogBackground);
		dialogPanel.setBackground(dialogBackground);
		bmiLabel.setBackground(dialogBackground);
		privacyPanel.setBackground(dialogBackground);
		autoLogoutLabel.setBackground(dialogBackground);
		fitnessColumnThree.setBackground(dialogBackground);
		cachePanel.setBackground(dialogBackground);
		expiryLabel.setBackground(dialogBackground);
		notesPanel.setBackground(dialogBackground);
		historyPanel.setBackground(dialogBackground);
		companyLabel.setBackground(dialogBackground);
		fitnessNotesScroll.setBackground(dialogBackground);
		generalGoalsTab.setBackground(dialogBackground);
		birthPanel.setBackground(dialogBackground);
		birthLabel.setBackground(dialogBackground);
		bioPanel.setBackground(dialogBackground);
		buttonPanel.setBackground(dialogBackground);
		generalNotesSpacer.setBackground(dialogBackground);
		generalNotesLabel.setBackground(dialogBackground);
		bioScroll.setBackground(dialogBackground);
		bioArea2.setBackground(panelAlt);
		goalsColumnOne.setBackground(dialogBackground);
		exportPanel.setBackground(dialogBackground);
		goalWeightLabel.setBackground(dialogBackground);
		goalsBodyFatRow.setBackground(dialogBackground);
		goalBodyFatLabel.setBackground(dialogBackground);
		goalsColumnTwo.setBackground(dialogBackground);
		goalsBmiRow.setBackground(dialogBackground);
		emailHeadingLabel.setBackground(dialogBackground);
		goalsBpRow.setBackground(dialogBackground);
		timeoutLabel.setBackground(dialogBackground);
		avatarPanel.setBackground(dialogBackground);
		goalsRestingHrRow.setBackground(dialogBackground);
		passwordLabel.setBackground(dialogBackground);
		dataPanel.setBackground(dialogBackground);
		settingsPanel.setBackground(dialogBackground);
		dataLabel.setBackground(dialogBackground);
		timestampPanel.setBackground(dialogBackground);
		nutrientColumnOne.setBackground(dialogBackground);
		nutrientCaloriesRow.setBackground(dialogBackground);
		caloriesLabel.setBackground(dialogBackground);
		nutrientProteinRow.setBackground(dialogBackground);
		answerLabel.setBackground(dialogBackground);
		emailPanel.setBackground(dialogBackground);
		auditLabel.setBackground(dialogBackground);
		iconPanel.setBackground(dialogBackground);
		nutrientFatRow.setBackground(dialogBackground);
		goalsLabel.setBackground(dialogBackground);
		nutrientSugarRow.setBackground(dialogBackground);
		questionLabel.setBackground(dialogBackground);
		notificationPanel.setBackground(dialogBackground);
		logLabel.setBackground(dialogBackground);
		badgePanel.setBackground(dialogBackground);
		networkPanel.setBackground(dialogBackground);
		cholesterolLabel.setBackground(dialogBackground);
		localePanel.setBackground(dialogBackground);
		deviceLabel.setBackground(dialogBackground);
		nutrientPointsRow.setBackground(dialogBackground);
		backupLabel.setBackground(dialogBackground);
		permissionsColumn.setBackground(dialogBackground);
		permissionsRow.setBackground(dialogBackground);
		permissionsLabel.setBackground(dialogBackground);
		permissionsScroll.setBackground(dialogBackground);
		permissionsPanel.setBackground(dialogBackground);
		permissionsHeaderRow.setBackground(dialogBackground);
		editProfilesRow.setBackground(dialogBackground);
		editProfilesLabel.setBackground(dialogBackground);
		editProfilesYes.setBackground(dialogBackground);
		editProfilesNo.setBackground(dialogBackground);
		deleteProfilesRow.setBackground(dialogBackground);
		deleteProfilesLabel.setBackground(dialogBackground);
		deleteProfilesYes.setBackground(dialogBackground);
		deleteProfilesNo.setBackground(dialogBackground);
		viewReportsRow.setBackground(dialogBackground);
		viewReportsLabel.setBackground(dialogBackground);
		viewReportsYes.setBackground(dialogBackground);
		viewReportsNo.setBackground(dialogBackground);
		exportDataRow.setBackground(dialogBackground);
		exportDataLabel.setBackground(dialogBackground);
		exportDataYes.setBackground(dialogBackground);
		exportDataNo.setBackground(dialogBackground);
		importDataRow.setBackground(dialogBackground);
		importDataLabel.setBackground(dialogBackground);
		importDataYes.setBackground(dialogBackground);
		importDataNo.setBackground(dialogBackground);
		editGoalsRow.setBackground(dialogBackground);
		editGoalsLabel.setBackground(dialogBackground);
		editGoalsYes.setBackground(dialogBackground);
		editGoalsNo.setBackground(dialogBackground);
		editNutritionRow.setBackground(dialogBackground);
		editNutritionLabel.setBackground(dialogBackground);
		editNutritionYes.setBackground(dialogBackground);
		editNutritionNo.setBackground(dialogBackground);
		editNotesRow.setBackground(dialogBackground);
		editNotesLabel.setBackground(dialogBackground);
		editNotesYes.setBackground(dialogBackground);
		editNotesNo.setBackground(dialogBackground);
		manageGroupsRow.setBackground(dialogBackground);
		manageGroupsLabel.setBackground(dialogBackground);
		manageGroupsYes.setBackground(dialogBackground);
		manageGroupsNo.setBackground(dialogBackground);
		changeSettingsRow.setBackground(dialogBackground);
		changeSettingsLabel.setBackground(dialogBackground);
		changeSettingsYes.setBackground(dialogBackground);
		changeSettingsNo.setBackground(dialogBackground);
		viewHistoryRow.setBackground(dialogBackground);
		viewHistoryLabel.setBackground(dialogBackground);
		viewHistoryYes.setBackground(dialogBackground);
		viewHistoryNo.setBackground(dialogBackground);
		preferencesPanel.setBackground(dialogBackground);
		individualPrefsPanel.setBackground(dialogBackground);
		preferencesColumn.setBackground(dialogBackground);
		tooltipsCheck.setBackground(dialogBackground);
		reminderCheck.setBackground(dialogBackground);
		showWelcomeCheck.setBackground(dialogBackground);
		metricUnitsCheck.setBackground(dialogBackground);
		confirmDeleteCheck.setBackground(dialogBackground);
		largeFontCheck.setBackground(dialogBackground);
		soundCheck.setBackground(dialogBackground);
		autoSaveCheck.setBackground(dialogBackground);
		credentialsPanel.setBackground(dialogBackground);
		usernameRow.setBackground(dialogBackground);
		loginPasswordLabel.setBackground(dialogBackground);
		loginNameLabel.setBackground(dialogBackground);
		passwordRow.setBackground(dialogBackground);
		passwordHintLabel.setBackground(dialogBackground);
		requirePasswordCheck.setBackground(dialogBackground);
		notesScroll.setBackground(dialogBackground);
		buttonBar.setBackground(windowBackground);
		manageGroupsButton.setBackground(buttonBackground);
		okButton.setBackground(buttonBackground);
		applyButton.setBackground(buttonBackground);
		cancelButton.setBackground(buttonBackground);
		bottomPanel.setBackground(windowBackground);
		footerLabel.setBackground(windowBackground);
		profileButtonsPanel.setBackground(windowBackground);
		editProfileButton.setBackground(buttonBackground);
		addProfileButton.setBackground(buttonBackground);
		headerPanel.setBackground(dialogBackground);
		headerLabel.setBackground(dialogBackground);
		adminPanel.setBackground(dialogBackground);
		addGroupButton.setBackground(buttonBackground);
		groupsPanel.setBackground(dialogBackground);
		groupListPanel.setBackground(dialogBackground);
		groupControlsPanel.setBackground(dialogBackground);
		groupPickerPanel.setBackground(windowBackground);
		legendPanel.setBackground(windowBackground);
		legendUserLabel.setBackground(windowBackground);
		legendAdminLabel.setBackground(windowBackground);
		legendGroupLabel.setBackground(windowBackground);
		legendNoteLabel.setBackground(windowBackground);
		legendTitleLabel.setBackground(windowBackground);
		goalsToggleButton.setBackground(windowBackground);
		generalToggleButton.setBackground(windowBackground);
		fitnessToggleButton.setBackground(windowBackground);
		nutrientToggleButton.setBackground(windowBackground);
		notesToggleButton.setBackground(windowBackground);
		historyToggleButton.setBackground(windowBackground);
		removeGroupButton.setBackground(windowBackground);
		clearGroupsButton.setBackground(windowBackground);
		clearImageButton.setBackground(windowBackground);
		// Replaces the default of 1. It must be read before the group and access-level branches
		// below, which all test it.
		accessLevel = appWindow.accessLevel;

		// Year choices from the last year of the calendar range down to the first.
		int yearCount;
		// One entry per year of the calendar range, newest first. For example, firstYear 2000 and
		// lastYear 2005 give 6 entries, "2005" down to "2000". Equal bounds give a single entry.
		// The count is negative if lastYear is below firstYear, and the array allocation then
		// throws.
		String[] years = new String[yearCount = dateModel.lastYear - dateModel.firstYear + 1];
		for (int index = 0; index < yearCount; index++) {
			years[index] = Integer.toString(dateModel.lastYear - index);
		}
		startYearCombo.setModel(new DefaultComboBoxModel<>(years));

		// Birth years: 110 years back from the current year.
		int currentYear = CalendarUtil.today().year;
		// Always 110 entries, from the current year Y down to Y - 109, newest first.
		String[] birthYears = new String[110];
		for (int index = 0; index < 110; index++) {
			birthYears[index] = Integer.toString(currentYear - index);
		}
		birthYearCombo.setModel(new DefaultComboBoxModel<>(birthYears));

		// Group data is loaded only above level 1. At level 1, allGroups, groupNames and
		// groupEntries stay null, and the group list gets no renderer or mouse handler.
		if (accessLevel > 1) {
			allGroups = this.session.profileIndex.getGroups();
			// Shallow copy, so removing the two built-in names below leaves allGroups intact for
			// the administrator's group combo.
			groupNames = (Vector) allGroups.clone();
			// Vector.remove drops only the first matching entry and does nothing if the name is
			// absent.
			groupNames.remove("All Groups");
			groupNames.remove("My Group");
			if (adminMode) {
				// Only the administrator's combo lists every group, including the two built-in
				// names.
				groupCombo.setModel(new DefaultComboBoxModel<>(allGroups));
			}
			// One slot per group name left after the built-in names are removed.
			groupEntries = new NamedChoice[groupNames.size()];
			groupList.setCellRenderer(new GroupCellRenderer());
			groupList.addMouseListener(new GroupListMouseHandler(this));
		}
		// The list must be filled before the initial selection is applied further down, or there
		// would be nothing to select.
		loadProfileList();
		loadGroupChoices();
		// Clears the modified state once the list and group choices are loaded, so the dialog
		// opens unmodified.
		setModified(false);
		// Only the General panel starts visible. The other four panels are hidden.
		showGeneralPanel(true);
		showFitnessPanel(false);
		showGoalsPanel(false);
		showNutrientPanel(false);
		showNotesPanel(false);
		// A null selection, or a name not in the list, leaves nothing selected. When a match is
		// found, the list scrolls to it.
		profileList.setSelectedValue(initialSelection, true);
		// Without admin mode, the group picker, legend and profile list are removed or hidden.
		// Every permission radio button, preference checkbox, the username field and both combos
		// are disabled.
		if (!adminMode) {
			mainPanel.remove(groupPickerPanel);
			mainPanel.remove(legendPanel);
			profilesScroll.setEnabled(false);
			profileList.setEnabled(false);
			profileList.setVisible(false);
			addProfileButton.setEnabled(false);
			editProfilesYes.setEnabled(false);
			viewReportsYes.setEnabled(false);
			importDataYes.setEnabled(false);
			deleteProfilesYes.setEnabled(false);
			exportDataYes.setEnabled(false);
			editGoalsYes.setEnabled(false);
			editNutritionYes.setEnabled(false);
			editNotesYes.setEnabled(false);
			manageGroupsYes.setEnabled(false);
			changeSettingsYes.setEnabled(false);
			viewHistoryYes.setEnabled(false);
			editProfilesNo.setEnabled(false);
			viewReportsNo.setEnabled(false);
			importDataNo.setEnabled(false);
			deleteProfilesNo.setEnabled(false);
			exportDataNo.setEnabled(false);
			editGoalsNo.setEnabled(false);
			editNutritionNo.setEnabled(false);
			editNotesNo.setEnabled(false);
			manageGroupsNo.setEnabled(false);
			changeSettingsNo.setEnabled(false);
			viewHistoryNo.setEnabled(false);
			showWelcomeCheck.setEnabled(false);
			confirmDeleteCheck.setEnabled(false);
			autoSaveCheck.setEnabled(false);
			soundCheck.setEnabled(false);
			requirePasswordCheck.setEnabled(false);
			metricUnitsCheck.setEnabled(false);
			largeFontCheck.setEnabled(false);
			reminderCheck.setEnabled(false);
			tooltipsCheck.setEnabled(false);
			usernameField.setEnabled(false);
			groupCombo.setEnabled(false);
			adminCombo.setEnabled(false);
			addGroupButton.setEnabled(false);
		}
		// Filled only above level 1, matching the group data loaded earlier. At level 1 the combo
		// keeps whatever model the layout gave it.
		if (accessLevel > 1) {
			adminCombo.setModel(new DefaultComboBoxModel<>(this.session.profileIndex.getAdministrators(true)));
		}
		// Only exactly level 1 takes this branch. Some of these calls repeat the non-admin branch.
		// Removing a panel that is no longer a child of mainPanel does nothing, and disabling
		// twice has no further effect, so the two branches can both run.
		if (accessLevel == 1) {
			mainPanel.remove(groupPickerPanel);
			manageGroupsButton.setEnabled(false);
			editProfilesYes.setEnabled(false);
			viewReportsYes.setEnabled(false);
			importDataYes.setEnabled(false);
			deleteProfilesYes.setEnabled(false);
			exportDataYes.setEnabled(false);
			editGoalsYes.setEnabled(false);
			editNutritionYes.setEnabled(false);
			editNotesYes.setEnabled(false);
			manageGroupsYes.setEnabled(false);
			changeSettingsYes.setEnabled(false);
			viewHistoryYes.setEnabled(false);
			editProfilesNo.setEnabled(false);
			viewReportsNo.setEnabled(false);
			importDataNo.setEnabled(false);
			deleteProfilesNo.setEnabled(false);
			exportDataNo.setEnabled(false);
			editGoalsNo.setEnabled(false);
			editNutritionNo.setEnabled(false);
			editNotesNo.setEnabled(false);
			manageGroupsNo.setEnabled(false);
			changeSettingsNo.setEnabled(false);
			viewHistoryNo.setEnabled(false);
			groupListScroll.setEnabled(false);
			adminCombo.setEnabled(false);
			groupList.setEnabled(false);
			addGroupButton.setEnabled(false);
			groupCombo.setEnabled(false);
		}
		// Snapshot taken after all seeding, selection and disabling. It must stay the last state
		// change so it matches what the user first sees.
		loadedProfile = collectProfile();
		Rectangle bounds = appWindow.getBounds();
		// Centres a fixed 696 × 545 window over the owner. For example, an owner at (100, 50)
		// sized 1000 × 800 gives x = 100 + 500 - 348 = 252 and y = 50 + 400 - 272 = 178 (545 / 2
		// truncates to 272). If the owner is smaller than the dialog and near the screen origin, x
		// or y can go negative.
		setBounds(bounds.x + bounds.width / 2 - 696 / 2, bounds.y + bounds.height / 2 - 545 / 2, 696, 545);
		DialogSupport.install(this);
		setTitle(title);
	}
	
}
