/*
 * Runs the main window of a desktop client whose data lives on a remote server. The constructor
 * checks for a newer release, reads account-level settings and optional branding, shows a splash,
 * and then opens the main UI, a profile chooser or a create-profile dialog. Server keys are built
 * from accountKey plus an optional sub-key, and every request goes through one shared HttpClient:
 * most reads use fetchGzipText and writes use postBytes, while readDatabase and writeDatabase loop
 * through retryConnection until the server answers. showMainUi builds the Swing components and
 * starts ProfileLoader, and switchProfile and loadTabsForProfile fill dataHub's tables from a
 * loaded profile and reopen the tabs named in its openTabs. Theme changes run through applyTheme,
 * reloadTabs and applyBackgrounds, and inactivityTimer is restarted by repaints and by many user
 * actions.
 */
package unnamed;

import com.eag.main.WMStart;
import com.formdev.flatlaf.FlatLaf;
import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * One instance exists per run. Its constructor does the whole startup and can end the process
 * itself through System.exit, either when the user accepts an upgrade or when a single-user
 * profile is locked. Fields that refer to menu items and panels stay null until initComponents
 * runs from showMainUi. applyBackgrounds, the menu-update methods and the tab methods therefore
 * must not run before that point.
 */
public final class MainFrame2 extends JFrame
{
    /**
     * Dark background used as the forced default when dark mode is on, and passed by the Dark Mode
     * menu item. Its luminance is 0.299·45 + 0.587·45 + 0.114·45 = 45, which is below 128, so
     * isDarkColor calls it dark and applyLookAndFeel installs the dark look and feel for it.
     */
    public static final Color DEFAULT_BACKGROUND = new Color(45, 45, 45);
    /**
     * Base of every server request. Each endpoint name is appended to it directly, so a value
     * supplied through the wm.server system property must end with a slash, or the endpoint name
     * runs into the last path segment.
     */
    static final String SERVER_URL = System.getProperty("wm.server", "https://cloud.example/app/");

    // menu items and components created in initComponents
    private JMenuItem lightBlueItem;
    private JMenuItem customColorItem;
    private JMenuItem darkModeItem;
    private JMenuItem lightBeigeItem;
    private JMenuItem lightGrayItem;
    private JMenuItem silverItem;
    private JMenuItem whiteItem;
    public JSplitPane leftSplitPane;
    private JButton calendarButton;
    private JButton chartsButton;
    private JMenuItem allJournalDayItem;
    private JMenuItem allJournalPriorItem;
    private JMenuItem tableRowsItem;
    private JMenuItem workoutFormItem;
    private JMenu backgroundColorMenu;
    private JMenuItem copyItem;
    JMenuItem foodDatabaseItem;
    private JMenuItem cutItem;
    private JMenu deleteMenu;
    JMenuItem exercisesItem;
    private JMenuItem findItem;
    private JMenuItem foodCategoriesItem;
    JMenuItem predefinedMealsItem;
    private JMenuItem mealTypesItem;
    JMenu editMenu;
    JMenuItem messagingItem;
    private JMenuItem pasteItem;
    JMenuItem setupItem;
    JMenuItem predefinedWorkoutsItem;
    private JMenuItem eraseIdItem;
    private JMenuItem exportDataItem;
    private JMenu fileMenu;
    JMenuItem printCardItem;
    private JMenuItem printItem;
    private JMenuItem saveItem;
    private JMenuItem quitSignOutItem;
    private Box.Filler toolbarSpacer;
    JComboBox groupCombo;
    private JMenuItem aboutItem;
    private JMenuItem contentsItem;
    private JMenu helpMenu;
    private JMenuItem tipsItem;
    private JButton homeButton;
    private JMenuItem cardioFormItem;
    private JMenuItem predefinedMealProgramItem;
    private JMenu insertMenu;
    private JMenuItem tableRowInsertItem;
    private JMenuItem weightFormItem;
    private JMenuItem predefinedWorkoutProgramItem;
    private JPopupMenu.Separator editDeleteSeparator;
    private JPopupMenu.Separator toolsJournalSeparator;
    private JPopupMenu.Separator toolsMapsSeparator;
    private JPopupMenu.Separator toolsEquipmentSeparator;
    private JPopupMenu.Separator toolsCalculatorSeparator;
    private JPopupMenu.Separator viewSeparator;
    private JPopupMenu.Separator editWorkoutsSeparator;
    private JPopupMenu.Separator editSetupSeparator;
    private JPopupMenu.Separator editMessagingSeparator;
    private JPopupMenu.Separator editFindSeparator;
    private JPopupMenu.Separator fileSaveSeparator;
    private JPopupMenu.Separator filePrintSeparator;
    private JPopupMenu.Separator fileExportSeparator;
    private JPopupMenu.Separator fileEraseSeparator;
    private JButton journalButton;
    JButton messageButton;
    JTabbedPane tabbedPane;
    JPanel contentPanel;
    private JMenuBar menuBar;
    private JPanel toolbarPanel;
    private JToolBar mainToolBar;
    private JPanel headerSeparatorPanel;
    JSplitPane mainSplit;
    private JButton mapsButton;
    private JMenuItem chartsItem;
    JMenuItem groupStatisticsItem;
    JMenu reportsMenu;
    private JMenuItem rawDataItem;
    private JMenuItem statisticsItem;
    private JButton saveButton;
    private JButton signOutButton;
    private JPanel topLeftPanel;
    private JButton statisticsButton;
    private JPanel footerPanel;
    private JLabel copyrightLabel;
    JLabel blankIconLabel;
    private JPanel footerSpacer;
    private JPanel bottomLeftPanel;
    private JMenuItem bmiItem;
    private JMenuItem bmrItem;
    private JMenuItem bodyFatItem;
    private JMenuItem calculatorItem;
    private JMenuItem calendarToolItem;
    private JMenuItem caloriesBurnedItem;
    private JMenuItem caloriesRequiredItem;
    private JMenuItem paceItem;
    private JMenuItem groceryToolItem;
    private JMenuItem heartRateItem;
    private JMenuItem journalToolItem;
    private JMenuItem mapsToolItem;
    private JMenu toolsMenu;
    private JMenuItem nutritionToolItem;
    private JMenuItem oneRepMaxItem;
    private JMenuItem recipeToolItem;
    private JMenuItem courseToolItem;
    private JMenuItem splitsItem;
    private JMenuItem targetHeartRateItem;
    private JMenuItem targetWeightItem;
    private JMenuItem equipmentToolItem;
    private JMenuItem webLinkToolItem;
    JComboBox profileCombo;
    private JLabel profileLabel;
    JPanel profilePanel;
    private JButton profilesButton;
    private JMenuItem homePageItem;
    private JMenuItem mealTabToolsItem;
    private JMenu viewMenu;
    private JMenuItem nutritionChartItem;
    private JMenuItem resetWindowItem;
    private JMenuItem navigationWindowItem;
    private JMenuItem summaryWindowItem;

    /**
     * Compared with the number the server reports at startup. A larger positive value such as 7.9
     * triggers the upgrade prompt, while an equal or smaller value, or a reply that doesn't parse,
     * does not.
     */
    final float version = 7.8f;
    private final int defaultLimit = 500;
    /**
     * Shortest time in milliseconds the splash stays up, counted from startTimeMillis by
     * scheduleSplashClose.
     */
    private final long splashMinMillis = 1000;
    /**
     * Connect timeout for the shared HttpClient. requestTimeoutMillis limits each HTTP exchange,
     * and responseTimeoutMillis limits how long the calling thread waits on the async future
     * before giving up and treating the call as failed.
     */
    private final int connectTimeoutMillis = 15000;
    private final int dataTimeoutMillis = 15000;
    private final int requestTimeoutMillis = 30000;
    private final int responseTimeoutMillis = 60000;
    /**
     * Built lazily by getHttpClient while holding httpClientLock, so concurrent first callers all
     * receive the same client instead of each building their own.
     */
    private HttpClient httpClient = null;  // singleton HttpClient instance
    private final Object httpClientLock = new Object();  // lock for singleton initialization
    private final int maxRetries = 5;
    private final int compactDividerLocation = 190;
    /**
     * Frames shorter than this hide the mini calendar info panel. adjustDividers then uses
     * shortDividerLocation instead of tallDividerLocation for the left split.
     */
    private final int tallWindowHeight = 800;
    private final int shortDividerLocation = 215;
    private final int tallDividerLocation = 368;
    /**
     * Period of the repeating timer whose listener is AutoRefreshListener. paint and many actions
     * call restart, so the timer fires only once a full period passes with no restart.
     */
    private final int inactivityTimeoutMillis = 3600000;  // 1 hour
    private final int idleCheckMillis = 30000;
    /**
     * A value of 1 means single-user mode. Values above 1 come from the customer record at startup
     * and turn on the group-only paths: branding, the profile chooser, table locking and branding
     * colors.
     */
    public int maxClients = 1;

    /**
     * Holds the server-backed tables. It is created in the constructor once accountKey is known
     * and is handed to most panels and dialogs.
     */
    DataManager dataHub = null;
    MainWindow startPanel = null;
    public JournalPanel journalPanel = null;
    ReportsPanel reportsPanel = null;
    private AppFrame mapsPanel = null;
    StatisticsPanel2 statisticsPanel = null;
    StatisticsPanel groupStatisticsPanel = null;
    ChartsPanel chartsPanel = null;
    private SmallCalendarPanel smallCalendarPanel = null;
    private MiniCalendarInfoPanel miniCalendarInfoPanel = null;
    private CalendarPanel calendarPanel = null;
    public SpecialInfoPanel specialInfoPanel = null;
    NutritionPanel nutritionPanel = null;
    TrainingPanel trainingPanel = null;
    AuxiliaryPanel auxiliaryPanel = null;
    ProfileChooser profileSelectPanel = null;
    ProfileListView profileListPanel = null;
    CustomFoodPanel customFoodPanel = null;
    ExerciseListPanel exerciseListPanel = null;
    MealPlanPanel mealPlanPanel = null;
    RecipePanel recipePanel = null;
    GroceryPanel groceryPanel = null;
    WebLinkPanel webLinkPanel = null;
    EquipmentPanel equipmentPanel = null;
    AccessDialog coursePanel = null;
    SetupPanel setupPanel = null;
    ExerciseEditorPanel exerciseEditorPanel = null;
    ProfileSetupPanel profileSetupPanel = null;
    private CustomFoodEditor customFoodEditor = null;
    MessagePanel messagePanel = null;
    ToolsPanel toolsPanel = null;
    private EquipmentManager equipmentManager = null;
    TargetPanel targetPanel = null;
    private CourseManager courseManager = null;
    private ExerciseEditor exerciseEditor = null;
    private ProfileEditorDialog userSetupDialog = null;
    ChartWindow helpPanel = null;
    ExportDialog recordPanel = null;
    private ProfileChooser profileChooser = null;
    private ProfileListView profileListView = null;
    public Cursor busyCursor = null;
    public SettingsStore settings = null;  // what was last copied; its label names the Paste item
    public ThemeColors theme = null;
    /**
     * Holds the startup profile list first and later the names shown in the profile combo.
     * refreshProfileCombo rebuilds its contents.
     */
    private Vector groupNames = null;
    /**
     * Loaded profile record. Its userPreferences carry the open tabs, the journal view mode and
     * the background color.
     */
    public NutritionProfile profile = null;
    /**
     * Name of the open profile. It is the sub-key for the profile's server record and the item the
     * profile combo is reset to.
     */
    public String currentProfile = null;
    public Boolean groupMode = Boolean.FALSE;  // default to single-user mode
    public MainFrame2 mainWindow = null;
    /**
     * Prefix of every record key sent to the server. A key is this value alone, or this value, an
     * underscore and a sub-key. For example, account abc and profile Ann give abc_Ann before URL
     * encoding.
     */
    private String accountKey = null;
    AccountStore accountStore = null;
    private String groupKey = null;
    private String userKey = null;
    /**
     * Both are set by openToolByName. selectedMenuItem is the item clicked programmatically at the
     * end of that method.
     */
    private JMenu activeMenu;
    private JMenuItem selectedMenuItem;

    /**
     * Restarted by paint and by many actions. Only exitApplication stops it.
     */
    public Timer inactivityTimer = null;
    /**
     * Stopped by stopRetryTimer before a retry prompt and restarted after the server answers
     * again. Both steps are skipped while it is null.
     */
    Timer retryTimer = null;
    /**
     * Branding options parsed from the customer record of a group account. The splash setup and
     * applyTheme read its fields.
     */
    BrandingConfig brandingConfig = null;
    /**
     * switchProfile returns at once until this is true.
     */
    boolean profileSelected = false;
    JPanel loadingPanel = null;
    JLabel loadingLabel = null;
    private boolean showSplash = false;
    private SplashScreen splashScreen = null;
    private long startTimeMillis = 0;
    MainFrame2 self = this;

    /**
     * Runs startup in a fixed order: window bounds, wait cursor and initial theme, version check,
     * account key and inactivity timer, customer settings and branding, splash, DataManager, then
     * the profile branch. The account key must exist before any readDatabase call, because every
     * key starts with it. dataHub must exist before profiles can be listed.
     */
    public MainFrame2()
    {
        this.groupKey = null;
        this.userKey = null;
        // --- Window bounds: set defaults first, then restore saved if available ---
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The default size is 1440×810, and screens at most 1450 pixels wide get 1000×725 instead.
        // For example, a 1920×1080 screen centers the default at x = 960 − 720 = 240 and y = 540 −
        // 405 = 135.
        final int defaultWidth = 1440;
        final int defaultHeight = 810;
        int frameWidth = defaultWidth, frameHeight = defaultHeight;
        // A 1366-pixel-wide screen, for instance, takes this branch and gets the smaller frame.
        if (screenSize.width <= 1450)
        {
            frameWidth = 1000;
            frameHeight = 725;
        }
        int frameX = screenSize.width / 2 - frameWidth / 2;
        int frameY = screenSize.height / 2 - frameHeight / 2;

        // When restoreBounds returns false, small screens are maximized; larger screens keep
        // whatever bounds were set by then.
        if (!WindowBounds.restoreBounds(this, new Rectangle(frameX, frameY, frameWidth, frameHeight)))
        {
            if (screenSize.width <= 1450)
            {
                this.setExtendedState(MAXIMIZED_BOTH);
            }
        }

        this.setTitle("Weightmania Pro Cloud");
        this.mainWindow = this;
        this.addWindowListener(new MainWindowListener(this));

        // Set busy cursor during startup
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // maxClients is still 1 here, so applyTheme skips the branding lookup that would need
        // brandingConfig and profile, both of which are still null. In dark mode the fixed dark
        // background is applied; otherwise null keeps the light defaults.
        applyTheme(WMStart.darkMode ? DEFAULT_BACKGROUND : null);

        WindowActivationListener activationListener = new WindowActivationListener(this);

        // Receives window events from every window in the application, not only from this frame.
        Toolkit.getDefaultToolkit().addAWTEventListener(activationListener, AWTEvent.WINDOW_EVENT_MASK);

        // check for new version of app, then load the data
        float latestVersion = 0.0F;
        String versionText = "";
        String osName = System.getProperty("os.name");
        try
        {
            URL versionUrl;
            if (osName.contains("Windows"))
                versionUrl = new URL(SERVER_URL + "getStreamedAppVersionW10.php");
            else
                versionUrl = new URL(SERVER_URL + "getStreamedAppVersionMac.php");

            String response;
            if ((response = this.fetchText(versionUrl.toString())) != null)
            {
                // Line breaks are removed and the text is later trimmed, so a reply of 7.9
                // followed by CRLF parses as 7.9.
                versionText = response.replace("\r", "").replace("\n", "");
            }
        }
        catch (Exception e)
        { }

        if (!versionText.equals(""))
        {
            versionText = versionText.trim();
            try
            {
                latestVersion = Float.parseFloat(versionText);
            }
            catch (NumberFormatException e)
            { }
        }

        // Only a positive value larger than version prompts the user. For example, 7.8 against 7.9
        // asks, while 7.8 against 7.8 or against an unparsable reply does not.
        if ((latestVersion > 0.0F) && (this.version < latestVersion))
        {
            ConfirmDialog upgradeDialog;
            (upgradeDialog = new ConfirmDialog(this, "New Version Detected", "<html><b>A new version of this software is available. Do you want to upgrade now? Click Yes to open download page. This upgrade is recommended.</b></html>")).setVisible(true);
        
            // Result 1 is the Yes answer. The browser opens the download page and the process
            // exits at once; nothing has been loaded yet, because dataHub is created further down.
            if (upgradeDialog.result == 1)
            {
                try
                {
                    URL downloadUrl = new URL("https://cloud.example/download/");
                    BrowserLauncher.openUrl(downloadUrl.toString());
                    this.setVisible(false);
                    this.dispose();
                    System.exit(0); 
                }
                catch (MalformedURLException e)
                { }
            }
        }
        
        // The account identifier comes from AccountStore and becomes the prefix of every server
        // key used below.
        this.accountStore = new AccountStore(this);
        this.accountKey = this.accountStore.id;
        // Started before any data loads. It repeats every inactivityTimeoutMillis unless something
        // restarts it first.
        inactivityTimer = new Timer(inactivityTimeoutMillis, new AutoRefreshListener(this));
        inactivityTimer.setRepeats(true);
        inactivityTimer.start();
                
        // readDatabase blocks and keeps offering retry prompts until the server answers. A blank
        // or non-numeric reply makes parseInt throw, which leaves maxClients at 1.
        String maxClientsText = this.readDatabase(null, "maxclients", "customerTable", false);
        try
        {
            this.maxClients = Integer.parseInt(maxClientsText.trim());
        }
        catch (NumberFormatException e)
        { }

        // check to see if we have admin custom splash screen
        this.showSplash = true;
        this.brandingConfig = new BrandingConfig();
        
        // Only group accounts read branding. Each value is the text between an opening tag and the
        // closing marker </>, so <heading>Team</> gives the heading Team. Only the literal words
        // false and true change the splash and create-profile-link flags.
        if (maxClients > 1)
        {
            String cs = this.readDatabase(null, "specialinfo", "customerTable", false);
            if (!cs.equals(""))
            {
                brandingConfig = new BrandingConfig();
                new TagParser();
                if (TagParser.extractTag(cs, "<splashscreen>", "</>").equals("false"))
                {
                    this.showSplash = false;
                }
                if (TagParser.extractTag(cs, "<createprofilelink>", "</>").equals("true"))
                {
                    brandingConfig.showCreateProfileLink = true;
                }
                brandingConfig.customSplash = TagParser.extractTag(cs, "<customsplash>", "</>");
                brandingConfig.heading = TagParser.extractTag(cs, "<heading>", "</>");
                brandingConfig.backgroundColor = TagParser.extractTag(cs, "<bgcolor>", "</>");
                brandingConfig.welcomeImage1 = TagParser.extractTag(cs, "<welcomeimage1>", "</>");
                brandingConfig.welcomeImage2 = TagParser.extractTag(cs, "<welcomeimage2>", "</>");
                brandingConfig.welcomeMessage = TagParser.extractTag(cs, "<welcomemessage>", "</>");
            }
        }

        // If splash needed, create it now
        if (this.showSplash)
        {
            String splashImage;
            // An empty customSplash selects the bundled image resource. Any other value is
            // appended to the server's splashScreen path.
            if (this.brandingConfig.customSplash.equals(""))
                splashImage = "/images/splash/splashScreen.png";
            else
                splashImage = SERVER_URL + "splashScreen/" + this.brandingConfig.customSplash;

            this.splashScreen = new SplashScreen(splashImage, this.mainWindow);
            // startTimeMillis anchors the minimum display time that scheduleSplashClose enforces.
            this.startTimeMillis = System.currentTimeMillis();
            this.splashScreen.setVisible(true);
            this.splashScreen.setAlwaysOnTop(true);
            this.splashScreen.animationTimer.start();
        }


        // Created while the splash is already visible, so the splash covers the time DataManager
        // construction takes.
        dataHub = new DataManager(this);

        // done loading, set back to default cursor
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // An empty list means the account has no profile yet, which leads to the create-profile
        // branch below.
        this.groupNames = this.dataHub.profileIndex.loadGroups("All Groups", "", false);

        boolean hasGroupCode = false;
        if (!this.groupNames.isEmpty())
        {
            // Single-user accounts always open the first name in the list. showMainUi builds the
            // UI, and the constructor returns.
            if (this.maxClients == 1)
            {
                this.currentProfile = (String)this.groupNames.elementAt(0);
                this.showMainUi();
                return;
            }
            else
            {
                this.profileChooser = null;
                this.profileListView = null;
                // Scans the profiles until one has a non-empty unitName; one match is enough to
                // pick ProfileChooser over the plain ProfileListView. Each pass reads a profile
                // from the server with retries, so a group without any match costs one request per
                // profile.
                for (Enumeration names = this.groupNames.elements(); names.hasMoreElements();)
                {
                    String profileName = (String)names.nextElement();
                    String record = this.readDatabase(profileName, "profile", "privateDataTable", true);
                    NutritionProfile candidate = (NutritionProfile)this.dataHub.profileIndex.createRecord(record);
                    if (!candidate.userPreferences.unitName.equals(""))
                    {
                        hasGroupCode = true;
                        break;
                    }
                }

                // The frame becomes visible before the chooser is added, and validate then lays
                // out the newly added panel.
                this.setVisible(true);

                if (hasGroupCode)
                {
                    this.profileChooser = new ProfileChooser(this, this.dataHub, this.brandingConfig, this.groupNames);
                    this.getContentPane().add(this.profileChooser, "Center");
                }
                else
                {
                    this.profileListView = new ProfileListView(this, this.dataHub, this.groupNames);
                    this.getContentPane().add(this.profileListView, "Center");
                }
                this.getContentPane().validate();

                // The splash stays up for at least splashMinMillis even if the chooser is ready
                // sooner.
                this.scheduleSplashClose();
                return;
            }
        }
        else // the profile list is empty
        {
            // close the splash screen
            this.closeSplash();

            // show the main frame
            this.setVisible(true);

            // show the "create profile" dialog
            CreateProfileDialog createDialog;
            // The splash was closed first so this dialog isn't hidden behind the always-on-top
            // splash. After the dialog returns, the names are loaded again and the first one
            // becomes currentProfile.
            createDialog = new CreateProfileDialog(this, "Create Basic Profile", this.dataHub);
            createDialog.setVisible(true);
            createDialog.setAlwaysOnTop(true);

            // re-get the new profile names
            this.groupNames = this.dataHub.profileIndex.loadGroups("All Groups", "", false);

            this.currentProfile = (String)this.groupNames.elementAt(0);

            // Group accounts go to the profile list, and single-user accounts open the UI
            // directly.
            if (this.maxClients == 1)
            {
                this.showMainUi();
            }
            else
            {
                this.profileListView = new ProfileListView(this, this.dataHub, this.groupNames);
                this.getContentPane().add(this.profileListView, "Center");
                this.getContentPane().validate();
            }
        }
    }

    // restart the inactivity timer whenever the window repaints
    @Override
    public final void paint(Graphics graphics) 
    {
        // Any repaint counts as activity, including those caused by resizing or switching tabs.
        // AutoRefreshListener therefore fires only after a full period with no repaint and no
        // other restart.
        super.paint(graphics);
        inactivityTimer.restart();
    }

    // renames a private record key on the server
    public final void renamePrivateRecord(String oldName, String newName)
    {
        // Both keys get the account prefix and are URL-encoded. For example, account abc renaming
        // Ann to Ann B sends oldkey=abc_Ann and newkey=abc_Ann+B, since URLEncoder writes a space
        // as a plus sign.
        String oldKey = this.accountKey + "_" + oldName;
        String newKey = this.accountKey + "_" + newName;
        try
        {
            oldKey = URLEncoder.encode(oldKey, "UTF-8");
            newKey = URLEncoder.encode(newKey, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {  }

        StringBuffer buffer = new StringBuffer();

        try
        {
            // fetchText returns null on any failure; that case and any exception both end the
            // method quietly without telling the caller.
            String query = "modifyPrivateRecordKey.php" + "?oldkey=" + oldKey + "&newkey=" + newKey;
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + query).toString())) != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }
        }
        catch (Exception e)
        {  }
    }

    // deletes an image record or a private record on the server
    public final void deleteRecord(String keyField, String tableName)
    {
        // The key is the account prefix, an underscore and keyField, URL-encoded so that spaces
        // and ampersands in keyField can't split the query.
        String key = this.accountKey + "_" + keyField;
        try
        {
            key = URLEncoder.encode(key, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {  }

        StringBuffer buffer = new StringBuffer();

        try
        {
            // The table name privateDataTable selects the private-record endpoint; any other table
            // name uses the image-record endpoint.
            String query = "deleteImageRecord.php";
            if (tableName.equals("privateDataTable"))
                query = "deletePrivateRecord.php";

            query = query + "?key=" + key;
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + query).toString())) != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }
        }
        catch (Exception e)
        { }
    }

    // inserts a new image record or private record on the server
    public final void insertRecord(String keyField, String tableName)
    {
        // Same key rule as deleteRecord: account prefix, underscore, keyField, then URL encoding.
        String key = this.accountKey + "_" + keyField;
        try
        {
            key = URLEncoder.encode(key, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {  }

        StringBuffer buffer = new StringBuffer();

        try
        {
            // As in deleteRecord, only privateDataTable selects the private endpoint and every
            // other name means the image table.
            String query = "insertNewImageRecord.php";
            if (tableName.equals("privateDataTable"))
                query = "insertNewPrivateRecord.php";

            query = query + "?key=" + key;
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + query).toString())) != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }
        }
        catch (Exception e)
        { }
    }

    /**
     * Returns the one shared client and creates it on first use. Synchronizing on httpClientLock
     * stops two threads from building separate clients. The client asks for HTTP/2 and stops
     * trying to connect after connectTimeoutMillis, which is 15 seconds.
     */
    private HttpClient getHttpClient()
    {
        synchronized (httpClientLock)
        {
            if (httpClient == null)
            {
                httpClient = HttpClient.newBuilder()
                    .version(HttpClient.Version.HTTP_2)
                    .connectTimeout(Duration.ofMillis(connectTimeoutMillis))
                    .build();
            }
            return httpClient;
        }
    }

    // percent-encode characters that URI.create rejects
    private static String encodeUrl(String url)
    {
        // Only these ten characters are replaced. A percent sign is left alone, so escapes made
        // earlier by URLEncoder survive, and &, = and ? keep their meaning in the URL. For
        // example, a b|c becomes a%20b%7Cc.
        return url.replace(" ", "%20")
                  .replace("\"", "%22")
                  .replace("<", "%3C")
                  .replace(">", "%3E")
                  .replace("\\", "%5C")
                  .replace("^", "%5E")
                  .replace("`", "%60")
                  .replace("{", "%7B")
                  .replace("|", "%7C")
                  .replace("}", "%7D");
    }

    // utility method for simple plaintext GET requests
    // note: always URL-encode query strings before passing to this method
    public final String fetchText(String url)
    {
        // Returns the body only for status 200. Any other status, a timeout or any exception gives
        // null, which callers treat as no connection. The exchange may take up to 30 seconds, and
        // the calling thread waits up to 60 seconds on the future, blocking the whole time.
        String result = null;
        try
        {
            HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(encodeUrl(url)))
                .timeout(Duration.ofMillis(requestTimeoutMillis))
                .GET()
                .build();

            // sendAsync is followed at once by a timed get, so the call is synchronous for the
            // caller despite the async API.
            HttpResponse<String> response = getHttpClient()
                .sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .get(responseTimeoutMillis, TimeUnit.MILLISECONDS);

            if (response.statusCode() == 200)
                result = response.body();
        }
        catch (Exception e)
        {
            result = null;
        }
        return result;
    }

    // raw-bytes POST used by writeDatabase and writeDatabaseBytes
    private String postBytes(String url, byte[] body)
    {
        // Unlike fetchText, this returns the body whatever the status code, so callers judge
        // success by looking for the word success in the text. Only transport failures and
        // timeouts give null. The body is sent as raw bytes under a form content type and must
        // already carry the &key=…&data= layout.
        String result = null;
        try
        {
            HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(encodeUrl(url)))
                .timeout(Duration.ofMillis(requestTimeoutMillis))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body))
                .build();

            HttpResponse<String> response = getHttpClient()
                .sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .get(responseTimeoutMillis, TimeUnit.MILLISECONDS);

            result = response.body();
        }
        catch (Exception e)
        {
            result = null;
        }
        return result;
    }

    // returns the decompressed body only when the response is gzip-encoded; "none" becomes ""
    private String fetchGzipText(String url)
    {
        // A non-gzip or failed reply gives null, which readDatabase and getProfileNames treat as a
        // lost connection and answer with retry prompts. The status code is never checked here,
        // only the encoding header.
        String result = null;
        try
        {
            HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(encodeUrl(url)))
                .timeout(Duration.ofMillis(requestTimeoutMillis))
                .GET()
                .build();

            HttpResponse<byte[]> response = getHttpClient()
                .sendAsync(request, HttpResponse.BodyHandlers.ofByteArray())
                .get(responseTimeoutMillis, TimeUnit.MILLISECONDS);

            String encoding = response.headers()
                .firstValue("Content-Encoding")
                .orElse(null);

            if ("gzip".equals(encoding))
            {
                InputStream byteStream = new ByteArrayInputStream(response.body());
                GZIPInputStream gzipStream = new GZIPInputStream(byteStream);
                InputStreamReader streamReader = new InputStreamReader(gzipStream, "UTF-8");
                BufferedReader reader = new BufferedReader(streamReader);
                String text = null;
                String line;

                // Rebuilds the text line by line and ends each line with a newline. A decompressed
                // a, CRLF, b therefore becomes a, LF, b, LF: CRLF turns into LF and a final
                // newline is always present.
                while ((line = reader.readLine()) != null)
                {
                    if (text == null)
                        text = line;
                    else
                        text += line;

                    text += "\n";
                }

                gzipStream.close();
                byteStream.close();

                // An empty decompressed stream leaves text null, so getBytes throws and the catch
                // below turns the result into null.
                text = new String(text.getBytes("UTF-8"), "UTF-8");
                result = text;

                // Because a newline was added, the server's none marker arrives as none followed
                // by a newline and is compared in that form.
                if (result.equals("none\n"))
                    result = "";
            }
            else
            {
                result = null;
            }
        }
        catch (Exception e)
        {
            result = null;
        }
        return result;
    }

    private String requestDatabase(String subKey, String fieldName, String tableName, boolean decode)
    {
        // The d flag carries the decode argument as Y or N. A null subKey addresses the
        // account-level record, as with maxclients in customerTable. fieldName and tableName are
        // sent without encoding, so they must already be safe in a URL.
        String decodeFlag = "Y";
        if (!decode)
            decodeFlag = "N";

        String key = this.accountKey;
        if (subKey != null)
            key = this.accountKey + "_" + subKey;

        try
        {
            key = URLEncoder.encode(key, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        { }

        String response = fetchGzipText(SERVER_URL + "getDatabase2.php?k=" + 
                key + "&f=" + fieldName + "&t=" + tableName + "&d=" + decodeFlag);
        return response;
    }

    /**
     * Blocks the calling thread in a loop. Each pass beeps and asks whether to retry; a No then
     * asks whether to close, and Yes there exits without saving. Whatever the answers, it waits 3
     * seconds and polls getServerTimestamp, leaving only when that returns non-zero, so declining
     * to close just repeats the prompt. Being synchronized makes concurrent callers take turns.
     */
    private synchronized void retryConnection(boolean isRead)
    {
        stopRetryTimer();

        // Completes the dialog title: Read gives Reading and Sav gives Saving.
        String action = "Read";
        if (!isRead)
            action = "Sav";

        do
        {
            Toolkit.getDefaultToolkit().beep();
            ConfirmDialog dlg;
            dlg = new ConfirmDialog(this, "Weightmania Pro - Error " + action + "ing Data", 
                                 "<html><b>Cannot access server. Please verify your Internet connection. Retry?</b></html>");
            dlg.setVisible(true);

            if (dlg.result != 1)
            {
                dlg = new ConfirmDialog(this, "Close Weightmania Application", 
                                 "<html><b>Do you want to close this application? You will lose any unsaved data.</b></html>",
                                 (byte)0);
                dlg.setVisible(true);

                if (dlg.result == 1)
                    this.exitApplication(false);
            }

            try
            {
                Thread.sleep(3000L);
            }
            catch (Exception e)
            { }
        }
        while (getServerTimestamp() == 0);

        // Once the server answers again, a running retry timer starts its interval over.
        if (this.retryTimer != null)
        {
            this.retryTimer.stop();
            this.retryTimer.start();
        }
    }

    /**
     * Never returns null. Each null from requestDatabase, whether from a network error or a reply
     * that isn't gzip-encoded, sends the user through retryConnection before the read is tried
     * again. An empty string means the record is missing.
     */
    public final String readDatabase(String subKey, String fieldName, String tableName, boolean decode)
    {
        String response = requestDatabase(subKey, fieldName, tableName, decode);

        while (response == null)
        {
            this.retryConnection(true);
            response = requestDatabase(subKey, fieldName, tableName, decode);
        }

        return response;
    }

    /**
     * Any failure, an empty body or text that Integer.parseInt rejects gives 0. retryConnection
     * treats 0 as an unreachable server and keeps prompting.
     */
    public final long getServerTimestamp()
    {
        long serverVersion = 0;
        String response = "";

        try
        {
            String serverResponse;
            if ((serverResponse = this.fetchText(SERVER_URL + "getTimeStamp.php")) != null)
                response = serverResponse;
        }
        catch (Exception connectionException)
        {
            response = "";
        }

        if (!response.equals(""))
        {
            try
            {
                serverVersion = Integer.parseInt(response.trim());
            }
            catch (NumberFormatException e)
            { }

            return serverVersion;
        }
        else
        {
            return serverVersion;
        }
    }

    /**
     * Loops until the reply contains success, calling retryConnection after each failed attempt,
     * so the caller blocks until the write lands or the user exits. Being synchronized keeps two
     * writes from this frame from overlapping. The key is rebuilt and encoded on every pass.
     */
    public final synchronized void writeDatabase(String subKey, String fieldName, 
        String tableName, String data)
    {
        // deflate and encode the data, then post it until the server reports success
        boolean saved = false;
        while (!saved)
        {
            String key = this.accountKey;
            if (subKey != null)
                key = this.accountKey + "_" + subKey;

            try
            {
                key = URLEncoder.encode(key, "UTF-8");
                String header = "&key=" + key + "&field=" + fieldName + "&table=" + tableName + "&data=";
                byte[] startDataByteArray = header.getBytes("UTF-8");
                byte[] dataBytes = data.getBytes("UTF-8");
                // Output buffer sized at the input length plus one thousandth plus 64 bytes; for
                // example, 10,000 data bytes get a 10,074-byte buffer. deflate returns how many
                // bytes it wrote into the buffer.
                byte[] deflateBuffer = new byte[dataBytes.length + dataBytes.length / 1000 + 64];
                Deflater deflater;
                // Level 6 sits in the middle of the 0–9 range between speed and size.
                deflater = new Deflater(6);
                deflater.setInput(dataBytes);
                deflater.finish();
                int deflatedLength = deflater.deflate(deflateBuffer);
                // The copy is one byte longer than the deflated length, so the array handed to the
                // codec ends with an extra zero byte.
                byte[] endDataByteArray = new byte[deflatedLength + 1];
                System.arraycopy(deflateBuffer, 0, endDataByteArray, 0, deflatedLength);

                CompressionCodec codec = new CompressionCodec();
                byte[] obfuscatedData = codec.compress(endDataByteArray);

                String encodedData = null;
                try
                {
                    // new String uses the platform default charset to turn the codec output into
                    // text before URL encoding. If encoding fails, encodedData stays null and the
                    // getBytes below throws, which counts as a failed attempt.
                    encodedData = URLEncoder.encode(new String(obfuscatedData), "UTF-8");
                }
                catch (Exception e)
                { }

                try
                {
                    byte[] encodedBytes = encodedData.getBytes("UTF-8");
                    // The body is the header text followed by the encoded data, with no separator,
                    // since the header already ends with data=.
                    byte[] body = new byte[startDataByteArray.length + encodedBytes.length];
                    System.arraycopy(startDataByteArray, 0, body, 0, startDataByteArray.length);
                    System.arraycopy(encodedBytes, 0, body, startDataByteArray.length, encodedBytes.length);

                    String response;
                    if ((response = this.postBytes(SERVER_URL + "putDatabase.php", body)) != null)
                        if (response.contains("success"))
                            saved = true;
                }
                catch (Exception writeException)
                {
                }
            }
            catch (UnsupportedEncodingException encodeException)
            {
            }

            // A failed attempt, including a reply without success, waits in retryConnection until
            // the server answers; the whole body is then rebuilt and sent again.
            if (!saved)
                this.retryConnection(false);
        }
    }

    /**
     * Same request shape as writeDatabase, but the data skips deflation and goes straight through
     * CompressionCodec. On failure it waits in retryConnection and then calls itself, so each
     * failed attempt adds one stack frame until a write succeeds.
     */
    public final void writeDatabaseBytes(String subKey, String fieldName, String tableName,
            byte[] data)
    {
        String key = this.accountKey;
        if (subKey != null)
            key = this.accountKey + "_" + subKey;

        try
        {
            key = URLEncoder.encode(key, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {}

        // getBytes without a charset uses the platform default; the key part is already
        // URL-encoded ASCII.
        byte[] headerBytes = ("&key=" + key + "&field=" + fieldName + "&table=" + tableName + "&data=").getBytes();

        CompressionCodec codec = new CompressionCodec();
        byte[] encoded = codec.compress(data);

        String encodedData = null;
        try
        {
            encodedData = URLEncoder.encode(new String(encoded), "UTF-8");
        }
        catch (Exception e)
        {}

        boolean saved = false;
        try
        {
            byte[] dataBytes = encodedData.getBytes();
            byte[] body = new byte[headerBytes.length + dataBytes.length];
            System.arraycopy(headerBytes, 0, body, 0, headerBytes.length);
            System.arraycopy(dataBytes, 0, body, headerBytes.length, dataBytes.length);

            String response = null;
            if ((response = this.postBytes(SERVER_URL + "putDatabase.php", body)) != null)
            {
                saved = response.contains("success");
            }
        }
        catch (Exception e2)
        { }

        if (!saved)
        {
            this.retryConnection(false);
            this.writeDatabaseBytes(subKey, fieldName, tableName, data);
        }
    }

    /**
     * Reads through getDatabase.php with plain fetchText, so there is no retry prompt. An
     * exception gives null, and a null reply without an exception hands an empty byte array to
     * decompress. Line breaks are stripped before decoding.
     */
    public final byte[] readDatabaseBytes(String subKey, String fieldName, String tableName)
    {
        String key = this.accountKey;
        if (subKey != null)
            key = this.accountKey + "_" + subKey;

        try
        {
            key = URLEncoder.encode(key, "UTF-8");
        }
        catch (UnsupportedEncodingException ueEx)
        { }

        byte[] decompressed = null;
        StringBuffer buffer = new StringBuffer();

        try
        {
            String response;
            response = this.fetchText(new URL(SERVER_URL + "getDatabase.php" + 
                    "?key=" + key + "&field=" + fieldName + "&table=" + tableName).toString());

            if (response != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }

            String decoded = buffer.toString();

            CompressionCodec codec = new CompressionCodec();
            decompressed = codec.decompress(decoded.getBytes());
        }
        catch (Exception e)
        {
        }

        return decompressed;
    }

    /**
     * Builds the profile-name query. A null group means All Groups, a and t are Y when activeOnly
     * or trialsOnly is set, and the key, group and serial are URL-encoded. Like readDatabase, it
     * retries until a gzip reply arrives, then splits the text on the < and > markers using the
     * profile table's parser.
     */
    public final Vector getProfileNames(String groupName, String serialFromShortList, 
                                    boolean activeOnly, boolean trialsOnly)
    {
        String key = this.accountKey;
        String a = "N";
        String t = "N";

        if (activeOnly)
            a = "Y";

        if (trialsOnly)
            t = "Y";

        if (groupName == null)
            groupName = "All Groups";

        try
        {
            key = URLEncoder.encode(key, "UTF-8");
            groupName = URLEncoder.encode(groupName, "UTF-8");
            serialFromShortList = URLEncoder.encode(serialFromShortList, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        { }

        String url = SERVER_URL + "getProfileNamesByGroupWithTS2.php?k=" +
                key + "&g=" + groupName + "&m=" + serialFromShortList + "&a=" + a +
                "&t=" + t;

        String response = fetchGzipText(url);

        while (response == null)
        {
            this.retryConnection(true);
            response = fetchGzipText(url);
        }

        return dataHub.profileTable.parser.splitTags(response, "<", ">");
    }

    /**
     * Returns the literal noInternet when fetchText gives null or an exception occurs. Otherwise
     * it returns the reply with line breaks removed and surrounding spaces trimmed.
     */
    public final String verifySubscription(String subscriptionId)
    {
        String encodedId = "";
        try
        {
            encodedId = URLEncoder.encode(subscriptionId, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        { }

        StringBuffer buffer = new StringBuffer();

        try
        {
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + "verifySubscriptionID.php?u=" + encodedId).toString())) != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }
            else
            {
                return "noInternet";
            }
        }
        catch (Exception e)
        {
            return "noInternet";
        }

        return buffer.toString().trim();
    }

    /**
     * Login type TypeA sends the user name and password; any other type sends only the user name.
     * A network failure gives an empty string, which looks the same as an empty server reply.
     */
    public final String authenticateUser(String loginType, String userName, String password)
    {
        String key = this.accountKey;
        try
        {
            key = URLEncoder.encode(key, "UTF-8");
            userName = URLEncoder.encode(userName, "UTF-8");
            password = URLEncoder.encode(password, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        { }

        StringBuffer buffer = new StringBuffer();

        try
        {
            String response;
            URL url;

            if (loginType.equals("TypeA"))
                url = new URL(SERVER_URL + "authenticateUserFromLoginTypeA.php?key=" +
                        key + "&u=" + userName + "&p=" + password);
            else
                url = new URL(SERVER_URL + "authenticateUserFromLoginTypeB.php?key=" +
                        key + "&u=" + userName);

            if ((response = this.fetchText(url.toString())) != null)
            {
                response = response.replace("\r", "").replace("\n", "");
                buffer.append(response);
            }
        }
        catch (Exception e)
        { }

        return buffer.toString().trim();
    }

    /**
     * A trailing (contributed) marker is cut off before searching, so Apple (contributed) becomes
     * Apple with a trailing space, encoded as Apple+. filtered selects the filter endpoint. Each
     * <ftb> row is split into two columns that become one FoodEntry, and a reply the parser can't
     * split gives null rather than an empty Vector.
     */
    public final Vector searchFoods(String query, boolean filtered)
    {
        String responseText = "";
        if (query.endsWith("(contributed)"))
        {
            query = query.substring(0, query.indexOf("(contributed)"));
        }

        try
        {
            try
            {
                query = URLEncoder.encode(query, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            { }
            URL url;

            if (filtered)
                url = new URL(SERVER_URL + "mobile/liveFoodSearchFilter.php?q=" + query);
            else
                url = new URL(SERVER_URL + "mobile/liveFoodSearch.php?q=" + query);

            String response;
            if ((response = this.fetchText(url.toString())) != null)
                responseText = response.replace("\r", "").replace("\n", "");
        }
        catch (Exception e)
        { }

        Vector foods;
        String[][] rows = dataHub.profileTable.parser.splitRows(responseText, "<ftb>", "</ftb>", 2);
        if (rows != null)
        {
            foods = new Vector(rows.length);
            for (int row = 0; row < rows.length; row++)
            {
                FoodEntry entry = new FoodEntry(rows[row][0], rows[row][1]);
                foods.addElement(entry);
            }
        }
        else
            foods = null;

        return foods;
    }

    /**
     * query goes into the URL unencoded, so callers must pass it ready for a URL. A missing or
     * unsplittable reply gives an empty Vector.
     */
    public final Vector getFoodWeights(String query)
    {
        String responseText = "";
        try
        {
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + "mobile/getFoodWeights.php?q=" + query).toString())) != null)
                responseText = response.replace("\r", "").replace("\n", "");
        }
        catch (Exception e)
        { }
        String[][] rows = dataHub.profileTable.parser.splitRows(responseText, "<ftb>", "</ftb>", 2);
        if (rows == null)
            return new Vector();
        Vector weights = new Vector(rows.length);
        for (int row = 0; row < rows.length; row++)
        {
            String description;
            // Worked cases: the row 1 2 slices with weight 56 drops its leading 1 because the
            // third character is a digit, then gains the suffix, giving 2 slices (56 g). The row 1
            // cup (240 g) keeps its text, because c is neither a digit nor a dot and the text
            // already ends with g).
            if ((description = rows[row][0]).startsWith("1 "))
            {
                char third = description.charAt(2);

                // drop a leading "1 " that precedes another quantity
                if (third == '.' || Character.isDigit(third))
                {
                    description = description.substring(2).trim();
                }
            }
            if (!description.endsWith(" g)"))
                description = description + " (" + rows[row][1] + " g)";
            weights.addElement(description);
        }
        return weights;
    }

    /**
     * Uses only the first <ftb> row, which must split into 53 columns. Those values come back in
     * column order, or an empty Vector comes back when no row is found. query is sent unencoded.
     */
    public final Vector getAllFoodDetails(String query)
    {
        String responseText = "";
        try
        {
            String response;
            if ((response = this.fetchText(new URL(SERVER_URL + "mobile/getAllFoodDetails.php?q=" + query).toString())) != null)
                responseText = response.replace("\r", "").replace("\n", "");
        }
        catch (Exception e)
        { }

        String[][] rows = dataHub.profileTable.parser.splitRows(responseText, "<ftb>", "</ftb>", 53);
        Vector details = new Vector(53);
        if ((rows == null) || (rows.length == 0))
            return details;
        for (int column = 0; column < 53; column++)
        {
            details.addElement(new String(rows[0][column]));
        }
        return details;
    }

    /**
     * Builds every toolbar button, panel and menu item and attaches its listener; showMainUi is
     * where it runs. toolbarPanel sits in the north, with the buttons at the leading edge and
     * profilePanel at the trailing edge. contentPanel fills the center and holds a one-pixel
     * separator, mainSplit and the footer. The left side of mainSplit is leftSplitPane, with
     * calendars on top and the info panel below, and its right side is tabbedPane.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        toolbarPanel = new JPanel();
        mainToolBar = new JToolBar();
        homeButton = new JButton();
        saveButton = new JButton();
        journalButton = new JButton();
        calendarButton = new JButton();
        chartsButton = new JButton();
        mapsButton = new JButton();
        statisticsButton = new JButton();
        profilePanel = new JPanel();
        profileLabel = new JLabel();
        profileCombo = new JComboBox<>();
        groupCombo = new JComboBox<>();
        messageButton = new JButton();
        profilesButton = new JButton();
        signOutButton = new JButton();
        // Filler of width 1 at the end of profilePanel; its 32767 maximum height lets it stretch
        // vertically.
        toolbarSpacer = new Box.Filler(new Dimension(1, 0), new Dimension(1, 0), new Dimension(1, 32767));
        contentPanel = new JPanel();
        headerSeparatorPanel = new JPanel();
        mainSplit = new JSplitPane();
        leftSplitPane = new JSplitPane();
        topLeftPanel = new JPanel();
        bottomLeftPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        footerPanel = new JPanel();
        footerSpacer = new JPanel();
        copyrightLabel = new JLabel();
        blankIconLabel = new JLabel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        saveItem = new JMenuItem();
        fileSaveSeparator = new JPopupMenu.Separator();
        printItem = new JMenuItem();
        printCardItem = new JMenuItem();
        filePrintSeparator = new JPopupMenu.Separator();
        exportDataItem = new JMenuItem();
        fileExportSeparator = new JPopupMenu.Separator();
        eraseIdItem = new JMenuItem();
        fileEraseSeparator = new JPopupMenu.Separator();
        quitSignOutItem = new JMenuItem();
        editMenu = new JMenu();
        cutItem = new JMenuItem();
        copyItem = new JMenuItem();
        pasteItem = new JMenuItem();
        deleteMenu = new JMenu();
        allJournalDayItem = new JMenuItem();
        allJournalPriorItem = new JMenuItem();
        workoutFormItem = new JMenuItem();
        tableRowsItem = new JMenuItem();
        editDeleteSeparator = new JPopupMenu.Separator();
        exercisesItem = new JMenuItem();
        predefinedWorkoutsItem = new JMenuItem();
        editWorkoutsSeparator = new JPopupMenu.Separator();
        foodDatabaseItem = new JMenuItem();
        predefinedMealsItem = new JMenuItem();
        mealTypesItem = new JMenuItem();
        foodCategoriesItem = new JMenuItem();
        editSetupSeparator = new JPopupMenu.Separator();
        setupItem = new JMenuItem();
        messagingItem = new JMenuItem();
        editMessagingSeparator = new JPopupMenu.Separator();
        backgroundColorMenu = new JMenu();
        whiteItem = new JMenuItem();
        lightBeigeItem = new JMenuItem();
        silverItem = new JMenuItem();
        lightGrayItem = new JMenuItem();
        lightBlueItem = new JMenuItem();
        darkModeItem = new JMenuItem();
        customColorItem = new JMenuItem();
        editFindSeparator = new JPopupMenu.Separator();
        findItem = new JMenuItem();
        viewMenu = new JMenu();
        homePageItem = new JMenuItem();
        navigationWindowItem = new JMenuItem();
        summaryWindowItem = new JMenuItem();
        mealTabToolsItem = new JMenuItem();
        nutritionChartItem = new JMenuItem();
        viewSeparator = new JPopupMenu.Separator();
        resetWindowItem = new JMenuItem();
        insertMenu = new JMenu();
        cardioFormItem = new JMenuItem();
        weightFormItem = new JMenuItem();
        predefinedWorkoutProgramItem = new JMenuItem();
        predefinedMealProgramItem = new JMenuItem();
        tableRowInsertItem = new JMenuItem();
        toolsMenu = new JMenu();
        journalToolItem = new JMenuItem();
        calendarToolItem = new JMenuItem();
        toolsJournalSeparator = new JPopupMenu.Separator();
        nutritionToolItem = new JMenuItem();
        mapsToolItem = new JMenuItem();
        toolsMapsSeparator = new JPopupMenu.Separator();
        courseToolItem = new JMenuItem();
        recipeToolItem = new JMenuItem();
        groceryToolItem = new JMenuItem();
        webLinkToolItem = new JMenuItem();
        equipmentToolItem = new JMenuItem();
        toolsEquipmentSeparator = new JPopupMenu.Separator();
        calculatorItem = new JMenuItem();
        toolsCalculatorSeparator = new JPopupMenu.Separator();
        bmrItem = new JMenuItem();
        bodyFatItem = new JMenuItem();
        bmiItem = new JMenuItem();
        caloriesBurnedItem = new JMenuItem();
        caloriesRequiredItem = new JMenuItem();
        paceItem = new JMenuItem();
        heartRateItem = new JMenuItem();
        oneRepMaxItem = new JMenuItem();
        splitsItem = new JMenuItem();
        targetHeartRateItem = new JMenuItem();
        targetWeightItem = new JMenuItem();
        reportsMenu = new JMenu();
        chartsItem = new JMenuItem();
        statisticsItem = new JMenuItem();
        groupStatisticsItem = new JMenuItem();
        rawDataItem = new JMenuItem();
        helpMenu = new JMenu();
        contentsItem = new JMenuItem();
        tipsItem = new JMenuItem();
        aboutItem = new JMenuItem();

        // The window's close button does nothing by itself; MainWindowListener, added in the
        // constructor, decides what closing does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(new java.awt.Color(200, 200, 200));
        setForeground(new java.awt.Color(143, 186, 228));
        addComponentListener(new WindowResizeListener(this));

        // A fixed 60-pixel strip; the 32767 width lets it span the frame.
        toolbarPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        toolbarPanel.setMinimumSize(new java.awt.Dimension(32767, 60));
        toolbarPanel.setPreferredSize(new java.awt.Dimension(32767, 60));
        toolbarPanel.setLayout(new java.awt.BorderLayout());

        mainToolBar.setFloatable(true);
        mainToolBar.setRollover(true);
        mainToolBar.setMaximumSize(new java.awt.Dimension(435, 60));
        mainToolBar.setMinimumSize(new java.awt.Dimension(435, 60));
        mainToolBar.setPreferredSize(new java.awt.Dimension(435, 60));

        homeButton.setForeground(new java.awt.Color(51, 51, 51));
        // Each toolbar button is a 60×60 square with its icon above its label. The pressed and
        // rollover icons swap in on click or hover, and setFocusable(false) keeps keyboard focus
        // in the content area.
        homeButton.setIcon(new HomeIcon(16, 16, -3, 1));
        homeButton.setText("Home");
        homeButton.setToolTipText("Displays home page with summary and guide.");
        homeButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        homeButton.setFocusable(false);
        homeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        homeButton.setMargin(new Insets(0, 0, 0, 0));
        homeButton.setMaximumSize(new java.awt.Dimension(60, 60));
        homeButton.setMinimumSize(new java.awt.Dimension(60, 60));
        homeButton.setPreferredSize(new java.awt.Dimension(60, 60));
        homeButton.setPressedIcon(new HomeIconPressed(16, 16, -3, 1));
        homeButton.setRolloverIcon(new HomeIconPressed(16, 16, -3, 1));
        homeButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Shares MainCommandListenerV with View > Home Page, so both paths run the same command.
        homeButton.addActionListener(new MainCommandListenerV(this));
        mainToolBar.add(homeButton);

        saveButton.setForeground(new java.awt.Color(51, 51, 51));
        saveButton.setIcon(new SaveIcon(16, 16, -3, 0));
        saveButton.setText("Save");
        saveButton.setToolTipText("Saves information and updates the display.");
        saveButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        saveButton.setFocusable(false);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMargin(new Insets(0, 0, 0, 0));
        saveButton.setMaximumSize(new java.awt.Dimension(60, 60));
        saveButton.setMinimumSize(new java.awt.Dimension(60, 60));
        saveButton.setPreferredSize(new java.awt.Dimension(60, 60));
        saveButton.setPressedIcon(new SaveIconPressed(16, 16, -3));
        saveButton.setRolloverIcon(new SaveIconPressed(16, 16, -3));
        saveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Shares MainCommandListenerI with File > Save.
        saveButton.addActionListener(new MainCommandListenerI(this));
        mainToolBar.add(saveButton);

        journalButton.setForeground(new java.awt.Color(51, 51, 51));
        journalButton.setIcon(new JournalIcon(16, 16, -4, 0));
        journalButton.setText("Journal");
        journalButton.setToolTipText("Record workouts, meals, measurements, medical data and photos.");
        journalButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        journalButton.setFocusable(false);
        journalButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        journalButton.setMargin(new Insets(0, 0, 0, 0));
        journalButton.setMaximumSize(new java.awt.Dimension(60, 60));
        journalButton.setMinimumSize(new java.awt.Dimension(60, 60));
        journalButton.setPreferredSize(new java.awt.Dimension(60, 60));
        journalButton.setPressedIcon(new JournalIconPressed(16, -4));
        journalButton.setRolloverIcon(new JournalIconPressed(16, -4));
        journalButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        journalButton.addActionListener(new JournalButtonListener(this));
        mainToolBar.add(journalButton);

        calendarButton.setForeground(new java.awt.Color(51, 51, 51));
        calendarButton.setIcon(new CalendarIcon(16, 16, -4, 0));
        calendarButton.setText("Calendar");
        calendarButton.setToolTipText("View data by month and year on a calendar.");
        calendarButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        calendarButton.setFocusable(false);
        calendarButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        calendarButton.setMargin(new Insets(0, 0, 0, 0));
        calendarButton.setMaximumSize(new java.awt.Dimension(60, 60));
        calendarButton.setMinimumSize(new java.awt.Dimension(60, 60));
        calendarButton.setPreferredSize(new java.awt.Dimension(60, 60));
        calendarButton.setPressedIcon(new CalendarIconPressed(16, 16, -4));
        calendarButton.setRolloverIcon(new CalendarIconPressed(16, 16, -4));
        calendarButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        calendarButton.addActionListener(new CalendarButtonListener(this));
        mainToolBar.add(calendarButton);

        chartsButton.setForeground(new java.awt.Color(51, 51, 51));
        chartsButton.setIcon(new ChartsIcon(16, 16, -4, 0));
        chartsButton.setText("Charts");
        chartsButton.setToolTipText("Create line, bar, area and moving average graphs.");
        chartsButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        chartsButton.setFocusable(false);
        chartsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        chartsButton.setMargin(new Insets(0, 0, 0, 0));
        chartsButton.setMaximumSize(new java.awt.Dimension(60, 60));
        chartsButton.setMinimumSize(new java.awt.Dimension(60, 60));
        chartsButton.setPreferredSize(new java.awt.Dimension(60, 60));
        chartsButton.setPressedIcon(new ChartsIconPressed(16, 16, -4));
        chartsButton.setRolloverIcon(new ChartsIconPressed(16, 16, -4));
        chartsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        chartsButton.addActionListener(new ChartsButtonListener(this));
        mainToolBar.add(chartsButton);

        mapsButton.setForeground(new java.awt.Color(51, 51, 51));
        mapsButton.setIcon(new MapIcon(16, 16, -2, 1));
        mapsButton.setText("Maps");
        mapsButton.setToolTipText("Map running, walking and cycling routes.");
        mapsButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        mapsButton.setFocusable(false);
        mapsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mapsButton.setMargin(new Insets(0, 0, 0, 0));
        mapsButton.setMaximumSize(new java.awt.Dimension(60, 60));
        mapsButton.setMinimumSize(new java.awt.Dimension(60, 60));
        mapsButton.setPreferredSize(new java.awt.Dimension(60, 60));
        mapsButton.setPressedIcon(new BookIcon(16, 16, -2, 1));
        mapsButton.setRolloverIcon(new BookIcon(16, 16, -2, 1));
        mapsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        mapsButton.addActionListener(new MapsButtonListener(this));
        mainToolBar.add(mapsButton);

        statisticsButton.setForeground(new java.awt.Color(51, 51, 51));
        statisticsButton.setIcon(new StatisticsIcon(16, 16, -6, -1));
        statisticsButton.setText("Statistics");
        statisticsButton.setToolTipText("Calculate statistics for any date range.");
        statisticsButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        statisticsButton.setFocusable(false);
        statisticsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        statisticsButton.setMargin(new Insets(0, 0, 0, 0));
        statisticsButton.setMaximumSize(new java.awt.Dimension(60, 60));
        statisticsButton.setMinimumSize(new java.awt.Dimension(60, 60));
        statisticsButton.setPreferredSize(new java.awt.Dimension(60, 60));
        statisticsButton.setPressedIcon(new StatisticsIconPressed(16, 16, -6, -1));
        statisticsButton.setRolloverIcon(new StatisticsIconPressed(16, 16, -6, -1));
        statisticsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        statisticsButton.addActionListener(new StatisticsButtonListener(this));
        mainToolBar.add(statisticsButton);

        // BEFORE_LINE_BEGINS and AFTER_LINE_ENDS put the toolbar at the leading edge and
        // profilePanel at the trailing edge, which is left and right in a left-to-right locale.
        toolbarPanel.add(mainToolBar, java.awt.BorderLayout.BEFORE_LINE_BEGINS);

        profilePanel.setMaximumSize(new java.awt.Dimension(600, 60));
        profilePanel.setMinimumSize(new java.awt.Dimension(600, 60));
        profilePanel.setPreferredSize(new java.awt.Dimension(600, 60));
        // Right-aligned flow with 5-pixel horizontal and 15-pixel vertical gaps, which places
        // 28-pixel controls 15 pixels below the top of the 60-pixel strip.
        profilePanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 5, 15));

        profileLabel.setForeground(new java.awt.Color(51, 51, 51));
        profileLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        profileLabel.setText("Profile:");
        profileLabel.setMaximumSize(new java.awt.Dimension(55, 16));
        profileLabel.setMinimumSize(new java.awt.Dimension(55, 16));
        profileLabel.setPreferredSize(new java.awt.Dimension(55, 16));
        profilePanel.add(profileLabel);

        profileCombo.setForeground(new java.awt.Color(51, 51, 51));
        profileCombo.setMaximumRowCount(16);
        profileCombo.setAlignmentX(0.0F);
        profileCombo.setMaximumSize(new java.awt.Dimension(200, 28));
        profileCombo.setMinimumSize(new java.awt.Dimension(200, 28));
        profileCombo.setPreferredSize(new java.awt.Dimension(200, 28));
        // Choosing a profile fires MainCommandListenerA, and PopupVisibilityListener is told when
        // the drop-down list opens and closes.
        profileCombo.addActionListener(new MainCommandListenerA(this));
        profileCombo.addPopupMenuListener(new PopupVisibilityListener(this));
        profilePanel.add(profileCombo);

        groupCombo.setForeground(new java.awt.Color(51, 51, 51));
        groupCombo.setAlignmentX(0.0F);
        groupCombo.setMaximumSize(new java.awt.Dimension(160, 28));
        groupCombo.setMinimumSize(new java.awt.Dimension(160, 28));
        groupCombo.setPreferredSize(new java.awt.Dimension(160, 28));
        groupCombo.addActionListener(new MainCommandListenerC(this));
        profilePanel.add(groupCombo);

        messageButton.setForeground(new java.awt.Color(51, 51, 51));
        messageButton.setIcon(new MailIcon(16, 16, -2, -3));
        messageButton.setToolTipText("Internal email (2-way messaging).");
        messageButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        messageButton.setBorderPainted(false);
        messageButton.setDisabledIcon(new MailIconDisabled(16, 16, -2, -3));
        messageButton.setFocusable(false);
        messageButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        messageButton.setIconTextGap(0);
        messageButton.setMargin(new Insets(0, 0, 0, 0));
        messageButton.setMaximumSize(new java.awt.Dimension(24, 28));
        messageButton.setMinimumSize(new java.awt.Dimension(24, 28));
        messageButton.setPreferredSize(new java.awt.Dimension(24, 28));
        // Shares MainCommandListenerD with Edit > 2-Way Messaging. The disabled icon appears
        // whenever the button is disabled.
        messageButton.addActionListener(new MainCommandListenerD(this));
        profilePanel.add(messageButton);

        profilesButton.setForeground(new java.awt.Color(51, 51, 51));
        profilesButton.setIcon(new ProfilesIcon(16, 16, -2, -3));
        profilesButton.setToolTipText("Add or modify user profiles.");
        profilesButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        profilesButton.setBorderPainted(false);
        profilesButton.setDisabledIcon(new ProfilesIconDisabled(16, 16, -2, -3));
        profilesButton.setFocusable(false);
        profilesButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        profilesButton.setIconTextGap(0);
        profilesButton.setMargin(new Insets(0, 0, 0, 0));
        profilesButton.setMaximumSize(new java.awt.Dimension(24, 28));
        profilesButton.setMinimumSize(new java.awt.Dimension(24, 28));
        profilesButton.setPreferredSize(new java.awt.Dimension(24, 28));
        // Shares MainCommandListenerE with Edit > Setup.
        profilesButton.addActionListener(new MainCommandListenerE(this));
        profilePanel.add(profilesButton);

        signOutButton.setForeground(new java.awt.Color(51, 51, 51));
        signOutButton.setText("Sign Out");
        signOutButton.setToolTipText("Sign out of app.");
        signOutButton.setMaximumSize(new java.awt.Dimension(85, 28));
        signOutButton.setMinimumSize(new java.awt.Dimension(85, 28));
        signOutButton.setPreferredSize(new java.awt.Dimension(85, 28));
        signOutButton.addActionListener(new MainCommandListenerF(this));
        profilePanel.add(signOutButton);
        profilePanel.add(toolbarSpacer);

        toolbarPanel.add(profilePanel, java.awt.BorderLayout.AFTER_LINE_ENDS);

        getContentPane().add(toolbarPanel, java.awt.BorderLayout.NORTH);

        contentPanel.setLayout(new java.awt.BorderLayout());

        headerSeparatorPanel.setBackground(new java.awt.Color(204, 204, 204));
        headerSeparatorPanel.setMaximumSize(new java.awt.Dimension(32767, 1));
        headerSeparatorPanel.setMinimumSize(new java.awt.Dimension(10, 1));
        headerSeparatorPanel.setPreferredSize(new java.awt.Dimension(32767, 1));
        contentPanel.add(headerSeparatorPanel, java.awt.BorderLayout.NORTH);

        // A resize weight of 1.0 gives all extra width to the left component when the frame grows.
        // showSmallCalendar later moves the divider to 190 once the calendars exist.
        mainSplit.setDividerLocation(30);
        mainSplit.setResizeWeight(1.0);
        mainSplit.setMaximumSize(new java.awt.Dimension(32767, 32767));
        mainSplit.setMinimumSize(new java.awt.Dimension(0, 0));
        mainSplit.setPreferredSize(new java.awt.Dimension(201, 256));
        // Notified of every property change on mainSplit, divider moves included.
        mainSplit.addPropertyChangeListener(new DividerLocationListener(this));

        // Vertical split: topLeftPanel holds the small calendar and its info panel in a GridBag,
        // and bottomLeftPanel holds the special info panel.
        leftSplitPane.setDividerLocation(171);
        leftSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        leftSplitPane.setMaximumSize(new java.awt.Dimension(185, 373));
        leftSplitPane.setMinimumSize(new java.awt.Dimension(185, 373));
        leftSplitPane.setPreferredSize(new java.awt.Dimension(185, 373));

        topLeftPanel.setMaximumSize(new java.awt.Dimension(165, 373));
        topLeftPanel.setMinimumSize(new java.awt.Dimension(165, 373));
        topLeftPanel.setPreferredSize(new java.awt.Dimension(165, 373));
        // Notified whenever topLeftPanel is resized, moved, shown or hidden.
        topLeftPanel.addComponentListener(new MainResizeAdapter(this));
        topLeftPanel.setLayout(new java.awt.GridBagLayout());
        leftSplitPane.setTopComponent(topLeftPanel);

        bottomLeftPanel.setForeground(new java.awt.Color(51, 51, 51));
        bottomLeftPanel.setMinimumSize(new java.awt.Dimension(0, 100));
        bottomLeftPanel.setPreferredSize(new java.awt.Dimension(165, 100));
        bottomLeftPanel.setLayout(new java.awt.BorderLayout());
        leftSplitPane.setBottomComponent(bottomLeftPanel);

        mainSplit.setLeftComponent(leftSplitPane);

        // Scroll layout keeps all tabs on one row with arrow buttons instead of wrapping them onto
        // more rows.
        tabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        tabbedPane.setOpaque(true);
        mainSplit.setRightComponent(tabbedPane);

        contentPanel.add(mainSplit, java.awt.BorderLayout.CENTER);

        footerPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
        footerPanel.setMinimumSize(new java.awt.Dimension(10, 21));
        footerPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
        footerPanel.setLayout(new javax.swing.BoxLayout(footerPanel, javax.swing.BoxLayout.LINE_AXIS));

        footerSpacer.setMaximumSize(new java.awt.Dimension(5, 21));
        footerSpacer.setMinimumSize(new java.awt.Dimension(5, 21));
        footerSpacer.setPreferredSize(new java.awt.Dimension(5, 21));
        footerPanel.add(footerSpacer);

        copyrightLabel.setForeground(new java.awt.Color(153, 153, 153));
        copyrightLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        copyrightLabel.setText("<html>&copy; 2026 Example Software LLC.</html>");
        copyrightLabel.setToolTipText("");
        copyrightLabel.setMaximumSize(new java.awt.Dimension(320, 21));
        copyrightLabel.setMinimumSize(new java.awt.Dimension(320, 21));
        copyrightLabel.setPreferredSize(new java.awt.Dimension(320, 21));
        footerPanel.add(copyrightLabel);

        // Starts disabled, so the blank disabled icon shows; enabling the label shows the save
        // icon instead.
        blankIconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        blankIconLabel.setIcon(new SaveIcon(16, 16, -2, -3));
        blankIconLabel.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        blankIconLabel.setEnabled(false);
        blankIconLabel.setMaximumSize(new java.awt.Dimension(20, 21));
        blankIconLabel.setMinimumSize(new java.awt.Dimension(20, 21));
        blankIconLabel.setPreferredSize(new java.awt.Dimension(20, 21));
        footerPanel.add(blankIconLabel);

        contentPanel.add(footerPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

        fileMenu.setForeground(new java.awt.Color(51, 51, 51));
        fileMenu.setMnemonic('F');
        fileMenu.setText("File");

        // Uses Ctrl shortcuts here. showMainUi swaps them to the meta key on desktops that support
        // the platform About and Quit handlers.
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
        saveItem.setBackground(new java.awt.Color(143, 186, 228));
        saveItem.setForeground(new java.awt.Color(51, 51, 51));
        saveItem.setIcon(new SaveIcon(14, 14, -3, -3));
        saveItem.setText("Save");
        saveItem.addActionListener(new MainCommandListenerI(this));
        fileMenu.add(saveItem);
        fileMenu.add(fileSaveSeparator);

        printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
        printItem.setBackground(new java.awt.Color(143, 186, 228));
        printItem.setForeground(new java.awt.Color(51, 51, 51));
        printItem.setIcon(new PrintIcon(14, -2, -2));
        printItem.setText("Print...");
        printItem.setPreferredSize(new java.awt.Dimension(67, 26));
        printItem.addActionListener(new NavigationActionListener(this));
        fileMenu.add(printItem);

        printCardItem.setBackground(new java.awt.Color(143, 186, 228));
        printCardItem.setForeground(new java.awt.Color(51, 51, 51));
        printCardItem.setIcon(new PrintIcon(14, -2, -2));
        printCardItem.setText("Print Meal or Workout Card...");
        printCardItem.setPreferredSize(new java.awt.Dimension(67, 26));
        printCardItem.addActionListener(new PrintCardActionListener(this));
        fileMenu.add(printCardItem);
        fileMenu.add(filePrintSeparator);

        exportDataItem.setBackground(new java.awt.Color(143, 186, 228));
        exportDataItem.setForeground(new java.awt.Color(51, 51, 51));
        exportDataItem.setText("Export Data...");
        exportDataItem.setPreferredSize(new java.awt.Dimension(250, 26));
        exportDataItem.addActionListener(new StatisticsWindowListener(this));
        fileMenu.add(exportDataItem);
        fileMenu.add(fileExportSeparator);

        eraseIdItem.setBackground(new java.awt.Color(143, 186, 228));
        eraseIdItem.setForeground(new java.awt.Color(51, 51, 51));
        eraseIdItem.setText("Erase ID on This Computer (Deactivate)...");
        eraseIdItem.addActionListener(new MainCommandListenerN(this));
        fileMenu.add(eraseIdItem);
        fileMenu.add(fileEraseSeparator);

        quitSignOutItem.setBackground(new java.awt.Color(143, 186, 228));
        quitSignOutItem.setForeground(new java.awt.Color(51, 51, 51));
        quitSignOutItem.setText("Quit and Sign Out");
        quitSignOutItem.addActionListener(new MainCommandListenerO(this));
        fileMenu.add(quitSignOutItem);

        menuBar.add(fileMenu);

        editMenu.setForeground(new java.awt.Color(51, 51, 51));
        editMenu.setMnemonic('E');
        editMenu.setText("Edit");

        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK));
        cutItem.setBackground(new java.awt.Color(143, 186, 228));
        cutItem.setForeground(new java.awt.Color(51, 51, 51));
        cutItem.setIcon(new CutIcon(14, -2, -2));
        cutItem.setText("Cut");
        cutItem.setDisabledIcon(new CutIconDisabled(14, -2, -2));
        // Cut, Copy and Paste start disabled. setCutLabel, setCopyLabel and updatePasteItem enable
        // them and rename them for whatever is selected.
        cutItem.setEnabled(false);
        cutItem.setIconTextGap(8);
        cutItem.addActionListener(new JournalMealListener(this));
        editMenu.add(cutItem);

        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
        copyItem.setBackground(new java.awt.Color(143, 186, 228));
        copyItem.setForeground(new java.awt.Color(51, 51, 51));
        copyItem.setIcon(new CopyIcon(14, 14, -2, -2));
        copyItem.setText("Copy");
        copyItem.setDisabledIcon(new CopyIconDisabled(14, 14, -2, -2));
        copyItem.setEnabled(false);
        copyItem.setIconTextGap(8);
        copyItem.addActionListener(new JournalNotifyListener(this));
        editMenu.add(copyItem);

        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK));
        pasteItem.setBackground(new java.awt.Color(143, 186, 228));
        pasteItem.setForeground(new java.awt.Color(51, 51, 51));
        pasteItem.setIcon(new PasteIcon(14, -2, -2));
        pasteItem.setText("Paste");
        pasteItem.setDisabledIcon(new PasteIconDisabled(14, -2, -2));
        pasteItem.setEnabled(false);
        pasteItem.setIconTextGap(8);
        pasteItem.addActionListener(new JournalActionListener(this));
        editMenu.add(pasteItem);

        deleteMenu.setBackground(new java.awt.Color(143, 186, 228));
        deleteMenu.setForeground(new java.awt.Color(51, 51, 51));
        deleteMenu.setText("Delete");
        // The Delete submenu starts disabled, and updateEditMenu enables it and picks which of its
        // items are active.
        deleteMenu.setEnabled(false);
        deleteMenu.setIconTextGap(8);

        allJournalDayItem.setBackground(new java.awt.Color(143, 186, 228));
        allJournalDayItem.setText("All Journal Data for Selected Day");
        allJournalDayItem.setIconTextGap(8);
        allJournalDayItem.addActionListener(new DeleteDayListener(this));
        deleteMenu.add(allJournalDayItem);

        allJournalPriorItem.setBackground(new java.awt.Color(143, 186, 228));
        allJournalPriorItem.setText("All Journal Data Prior to Date...");
        allJournalPriorItem.setIconTextGap(8);
        allJournalPriorItem.addActionListener(new ChartWindowListener(this));
        deleteMenu.add(allJournalPriorItem);

        workoutFormItem.setBackground(new java.awt.Color(143, 186, 228));
        workoutFormItem.setText("Workout Form");
        workoutFormItem.setIconTextGap(8);
        workoutFormItem.addActionListener(new DeleteWorkoutFormListener(this));
        deleteMenu.add(workoutFormItem);

        tableRowsItem.setBackground(new java.awt.Color(143, 186, 228));
        tableRowsItem.setText("Table Row(s)");
        tableRowsItem.setIconTextGap(8);
        tableRowsItem.addActionListener(new DeleteTableRowsListener(this));
        deleteMenu.add(tableRowsItem);

        editMenu.add(deleteMenu);
        editMenu.add(editDeleteSeparator);

        exercisesItem.setBackground(new java.awt.Color(143, 186, 228));
        exercisesItem.setForeground(new java.awt.Color(51, 51, 51));
        exercisesItem.setIcon(new FolderIcon(14, -2, -2));
        exercisesItem.setText("Exercises and Muscle Groups...");
        exercisesItem.setDisabledIcon(new MenuIconDisabled(14, -2, -2));
        exercisesItem.setIconTextGap(8);
        exercisesItem.addActionListener(new MainCommandListenerX(this));
        editMenu.add(exercisesItem);

        predefinedWorkoutsItem.setBackground(new java.awt.Color(143, 186, 228));
        predefinedWorkoutsItem.setForeground(new java.awt.Color(51, 51, 51));
        predefinedWorkoutsItem.setIcon(new FolderIcon(14, -2, -2));
        predefinedWorkoutsItem.setText("Predefined Workouts (Programs)...");
        predefinedWorkoutsItem.setDisabledIcon(new MenuIconDisabled(14, -2, -2));
        predefinedWorkoutsItem.setIconTextGap(8);
        predefinedWorkoutsItem.addActionListener(new EditProgramsListener(this));
        editMenu.add(predefinedWorkoutsItem);
        editMenu.add(editWorkoutsSeparator);

        foodDatabaseItem.setBackground(new java.awt.Color(143, 186, 228));
        foodDatabaseItem.setForeground(new java.awt.Color(51, 51, 51));
        foodDatabaseItem.setIcon(new FolderIcon(14, -2, -2));
        foodDatabaseItem.setText("Food Database (Custom Foods)...");
        foodDatabaseItem.setDisabledIcon(new MenuIconDisabled(14, -2, -2));
        foodDatabaseItem.setIconTextGap(8);
        foodDatabaseItem.addActionListener(new MainCommandListenerZ(this));
        editMenu.add(foodDatabaseItem);

        predefinedMealsItem.setBackground(new java.awt.Color(143, 186, 228));
        predefinedMealsItem.setForeground(new java.awt.Color(51, 51, 51));
        predefinedMealsItem.setIcon(new FolderIcon(14, -2, -2));
        predefinedMealsItem.setText("Predefined Meals (Programs)...");
        predefinedMealsItem.setDisabledIcon(new MenuIconDisabled(14, -2, -2));
        predefinedMealsItem.setIconTextGap(8);
        predefinedMealsItem.addActionListener(new PredefinedMealsListener(this));
        editMenu.add(predefinedMealsItem);

        mealTypesItem.setBackground(new java.awt.Color(143, 186, 228));
        mealTypesItem.setForeground(new java.awt.Color(51, 51, 51));
        mealTypesItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        mealTypesItem.setText("Meal Types...");
        mealTypesItem.setIconTextGap(8);
        mealTypesItem.addActionListener(new MealTypesListener(this));
        editMenu.add(mealTypesItem);

        foodCategoriesItem.setBackground(new java.awt.Color(143, 186, 228));
        foodCategoriesItem.setForeground(new java.awt.Color(51, 51, 51));
        foodCategoriesItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        foodCategoriesItem.setText("Food Categories (Groups)...");
        foodCategoriesItem.setIconTextGap(8);
        foodCategoriesItem.addActionListener(new FoodCategoriesListener(this));
        editMenu.add(foodCategoriesItem);
        editMenu.add(editSetupSeparator);

        setupItem.setBackground(new java.awt.Color(143, 186, 228));
        setupItem.setForeground(new java.awt.Color(51, 51, 51));
        setupItem.setIcon(new ProfilesIcon(14, 14, -2, -2));
        setupItem.setText("Setup...");
        setupItem.setDisabledIcon(new ProfilesIconDisabled(14, 14, -2, -2));
        setupItem.setIconTextGap(8);
        setupItem.addActionListener(new MainCommandListenerE(this));
        editMenu.add(setupItem);

        messagingItem.setBackground(new java.awt.Color(143, 186, 228));
        messagingItem.setForeground(new java.awt.Color(51, 51, 51));
        messagingItem.setIcon(new MailIcon(14, 14, -2, -2));
        messagingItem.setText("2-Way Messaging...");
        messagingItem.setDisabledIcon(new MailIconDisabled(14, 14, -2, -2));
        messagingItem.setIconTextGap(8);
        messagingItem.addActionListener(new MainCommandListenerD(this));
        editMenu.add(messagingItem);
        editMenu.add(editMessagingSeparator);

        backgroundColorMenu.setBackground(new java.awt.Color(143, 186, 228));
        backgroundColorMenu.setForeground(new java.awt.Color(51, 51, 51));
        backgroundColorMenu.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        backgroundColorMenu.setText("Background Color");
        backgroundColorMenu.setIconTextGap(8);

        whiteItem.setBackground(new java.awt.Color(143, 186, 228));
        whiteItem.setIcon(new ColorDotIcon(12, 12, -2, -2, Color.white));
        whiteItem.setText("White");
        whiteItem.setIconTextGap(8);
        // Each color item passes its own color to BackgroundColorListener. Dark Mode passes
        // DEFAULT_BACKGROUND, which isDarkColor treats as dark.
        whiteItem.addActionListener(new BackgroundColorListener(this, Color.white));
        backgroundColorMenu.add(whiteItem);

        lightBeigeItem.setBackground(new java.awt.Color(143, 186, 228));
        lightBeigeItem.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(238, 238, 226)));
        lightBeigeItem.setText("Light Beige");
        lightBeigeItem.setIconTextGap(8);
        lightBeigeItem.addActionListener(new BackgroundColorListener(this, new Color(238, 238, 226)));
        backgroundColorMenu.add(lightBeigeItem);

        silverItem.setBackground(new java.awt.Color(143, 186, 228));
        silverItem.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(221, 227, 235)));
        silverItem.setText("Silver");
        silverItem.setIconTextGap(8);
        silverItem.addActionListener(new BackgroundColorListener(this, new Color(221, 227, 235)));
        backgroundColorMenu.add(silverItem);

        lightGrayItem.setBackground(new java.awt.Color(143, 186, 228));
        lightGrayItem.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(243, 243, 243)));
        lightGrayItem.setText("Light Gray");
        lightGrayItem.setIconTextGap(8);
        lightGrayItem.addActionListener(new BackgroundColorListener(this, new Color(243, 243, 243)));
        backgroundColorMenu.add(lightGrayItem);

        lightBlueItem.setBackground(new java.awt.Color(143, 186, 228));
        lightBlueItem.setIcon(new ColorDotIcon(12, 12, -2, -2, new Color(211, 229, 250)));
        lightBlueItem.setText("Light Blue");
        lightBlueItem.setIconTextGap(8);
        lightBlueItem.addActionListener(new BackgroundColorListener(this, new Color(211, 229, 250)));
        backgroundColorMenu.add(lightBlueItem);

        darkModeItem.setBackground(new java.awt.Color(143, 186, 228));
        darkModeItem.setIcon(new ColorDotIcon(12, 12, -2, -2, Color.gray));
        darkModeItem.setText("Dark Mode");
        darkModeItem.setIconTextGap(8);
        darkModeItem.addActionListener(new BackgroundColorListener(this, DEFAULT_BACKGROUND));
        backgroundColorMenu.add(darkModeItem);

        customColorItem.setBackground(new java.awt.Color(143, 186, 228));
        customColorItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        customColorItem.setText("Custom Color...");
        customColorItem.setIconTextGap(8);
        customColorItem.addActionListener(new CustomColorListener(this));
        backgroundColorMenu.add(customColorItem);

        editMenu.add(backgroundColorMenu);
        editMenu.add(editFindSeparator);

        findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
        findItem.setBackground(new java.awt.Color(143, 186, 228));
        findItem.setForeground(new java.awt.Color(51, 51, 51));
        findItem.setIcon(new FindIcon(14, 14, -2, -2));
        findItem.setText("Find...");
        findItem.setDisabledIcon(new FindIconDisabled(14, 14, -2, -2));
        findItem.setIconTextGap(8);
        findItem.addActionListener(new FindListener(this));
        editMenu.add(findItem);

        menuBar.add(editMenu);

        viewMenu.setForeground(new java.awt.Color(51, 51, 51));
        viewMenu.setMnemonic('V');
        viewMenu.setText("View");

        homePageItem.setBackground(new java.awt.Color(143, 186, 228));
        homePageItem.setIcon(new HomeIcon(14, 14, -2, -2));
        homePageItem.setText("Home Page...");
        homePageItem.setPreferredSize(new java.awt.Dimension(115, 23));
        homePageItem.addActionListener(new MainCommandListenerV(this));
        viewMenu.add(homePageItem);

        navigationWindowItem.setBackground(new java.awt.Color(143, 186, 228));
        navigationWindowItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        navigationWindowItem.setText("Navigation Window...");
        navigationWindowItem.addActionListener(new NavigationWindowListener(this));
        viewMenu.add(navigationWindowItem);

        summaryWindowItem.setBackground(new java.awt.Color(143, 186, 228));
        summaryWindowItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        summaryWindowItem.setText("Summary Window...");
        summaryWindowItem.addActionListener(new SummaryWindowListener(this));
        viewMenu.add(summaryWindowItem);

        mealTabToolsItem.setBackground(new java.awt.Color(143, 186, 228));
        mealTabToolsItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        mealTabToolsItem.setText("Meal-Tab Tools Window...");
        // Starts disabled. setToolEnabled with Nutrition Tab Tools or Nutrition Tool Chart toggles
        // this item and the next.
        mealTabToolsItem.setEnabled(false);
        mealTabToolsItem.addActionListener(new MealTabToolsListener(this));
        viewMenu.add(mealTabToolsItem);

        nutritionChartItem.setBackground(new java.awt.Color(143, 186, 228));
        nutritionChartItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        nutritionChartItem.setText("Nutrition Tool Chart Window...");
        nutritionChartItem.setEnabled(false);
        nutritionChartItem.addActionListener(new NutritionChartListener(this));
        viewMenu.add(nutritionChartItem);
        viewMenu.add(viewSeparator);

        resetWindowItem.setBackground(new java.awt.Color(143, 186, 228));
        resetWindowItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        resetWindowItem.setText("Reset Window Size and Position");
        resetWindowItem.addActionListener(new ResetWindowListener(this));
        viewMenu.add(resetWindowItem);

        menuBar.add(viewMenu);

        insertMenu.setForeground(new java.awt.Color(51, 51, 51));
        insertMenu.setMnemonic('I');
        insertMenu.setText("Insert");

        cardioFormItem.setBackground(new java.awt.Color(143, 186, 228));
        cardioFormItem.setForeground(new java.awt.Color(51, 51, 51));
        cardioFormItem.setIcon(new CardioIcon(14, 14, -2, -1));
        cardioFormItem.setText("Cardiovascular Workout Form...");
        cardioFormItem.setDisabledIcon(new CardioIconDisabled(14, 14, -2, -1));
        // The Insert items start disabled, and updateInsertMenu enables the ones that fit the
        // current context.
        cardioFormItem.setEnabled(false);
        cardioFormItem.addActionListener(new CardioFormListener(this));
        insertMenu.add(cardioFormItem);

        weightFormItem.setBackground(new java.awt.Color(143, 186, 228));
        weightFormItem.setForeground(new java.awt.Color(51, 51, 51));
        weightFormItem.setIcon(new ScalableIcon(14, 14));
        weightFormItem.setText("Weight Training Workout Form...");
        weightFormItem.setDisabledIcon(new WeightIconDisabled(14, 14));
        weightFormItem.setEnabled(false);
        weightFormItem.addActionListener(new WeightFormListener(this));
        insertMenu.add(weightFormItem);

        predefinedWorkoutProgramItem.setBackground(new java.awt.Color(143, 186, 228));
        predefinedWorkoutProgramItem.setForeground(new java.awt.Color(51, 51, 51));
        predefinedWorkoutProgramItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        predefinedWorkoutProgramItem.setText("Predefined Workout (Program)...");
        predefinedWorkoutProgramItem.setEnabled(false);
        predefinedWorkoutProgramItem.addActionListener(new PredefinedWorkoutItemListener(this));
        insertMenu.add(predefinedWorkoutProgramItem);

        predefinedMealProgramItem.setBackground(new java.awt.Color(143, 186, 228));
        predefinedMealProgramItem.setForeground(new java.awt.Color(51, 51, 51));
        predefinedMealProgramItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        predefinedMealProgramItem.setText("Predefined Meal (Program)...");
        predefinedMealProgramItem.setEnabled(false);
        predefinedMealProgramItem.addActionListener(new PredefinedMealItemListener(this));
        insertMenu.add(predefinedMealProgramItem);

        tableRowInsertItem.setBackground(new java.awt.Color(143, 186, 228));
        tableRowInsertItem.setForeground(new java.awt.Color(51, 51, 51));
        tableRowInsertItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        tableRowInsertItem.setText("Table Row");
        tableRowInsertItem.setEnabled(false);
        tableRowInsertItem.addActionListener(new TableRowListener(this));
        insertMenu.add(tableRowInsertItem);

        menuBar.add(insertMenu);

        toolsMenu.setForeground(new java.awt.Color(51, 51, 51));
        toolsMenu.setMnemonic('T');
        toolsMenu.setText("Tools");

        journalToolItem.setBackground(new java.awt.Color(143, 186, 228));
        journalToolItem.setForeground(new java.awt.Color(51, 51, 51));
        journalToolItem.setIcon(new JournalIcon(14, 14, -2, -3));
        journalToolItem.setText("Journal...");
        // Tools > Journal and the Journal button share JournalButtonListener. Calendar, Maps,
        // Charts and Statistics likewise share one listener type with their toolbar buttons.
        journalToolItem.addActionListener(new JournalButtonListener(this));
        toolsMenu.add(journalToolItem);

        calendarToolItem.setBackground(new java.awt.Color(143, 186, 228));
        calendarToolItem.setForeground(new java.awt.Color(51, 51, 51));
        calendarToolItem.setIcon(new CalendarIcon(14, 14, -3, -3));
        calendarToolItem.setText("Calendar...");
        calendarToolItem.addActionListener(new CalendarButtonListener(this));
        toolsMenu.add(calendarToolItem);
        toolsMenu.add(toolsJournalSeparator);

        nutritionToolItem.setBackground(new java.awt.Color(143, 186, 228));
        nutritionToolItem.setForeground(new java.awt.Color(51, 51, 51));
        nutritionToolItem.setIcon(new NutritionIcon(14, -2, -2));
        nutritionToolItem.setText("Nutrition...");
        nutritionToolItem.addActionListener(new NutritionToolListener(this));
        toolsMenu.add(nutritionToolItem);

        mapsToolItem.setBackground(new java.awt.Color(143, 186, 228));
        mapsToolItem.setForeground(new java.awt.Color(51, 51, 51));
        mapsToolItem.setIcon(new MapIcon(14, 14, -2, -2));
        mapsToolItem.setText("Maps...");
        mapsToolItem.addActionListener(new MapsButtonListener(this));
        toolsMenu.add(mapsToolItem);
        toolsMenu.add(toolsMapsSeparator);

        courseToolItem.setBackground(new java.awt.Color(143, 186, 228));
        courseToolItem.setForeground(new java.awt.Color(51, 51, 51));
        courseToolItem.setIcon(new FolderIcon(14, -2, -2));
        courseToolItem.setText("Course and Route Manager...");
        courseToolItem.addActionListener(new CourseToolListener(this));
        toolsMenu.add(courseToolItem);

        recipeToolItem.setBackground(new java.awt.Color(143, 186, 228));
        recipeToolItem.setForeground(new java.awt.Color(51, 51, 51));
        recipeToolItem.setIcon(new FolderIcon(14, -2, -2));
        recipeToolItem.setText("Recipe Manager...");
        recipeToolItem.addActionListener(new RecipeToolListener(this));
        toolsMenu.add(recipeToolItem);

        groceryToolItem.setBackground(new java.awt.Color(143, 186, 228));
        groceryToolItem.setForeground(new java.awt.Color(51, 51, 51));
        groceryToolItem.setIcon(new FolderIcon(14, -2, -2));
        groceryToolItem.setText("Grocery List Manager...");
        groceryToolItem.addActionListener(new GroceryToolListener(this));
        toolsMenu.add(groceryToolItem);

        webLinkToolItem.setBackground(new java.awt.Color(143, 186, 228));
        webLinkToolItem.setForeground(new java.awt.Color(51, 51, 51));
        webLinkToolItem.setIcon(new FolderIcon(14, -2, -2));
        webLinkToolItem.setText("Web Link Manager...");
        webLinkToolItem.addActionListener(new WebLinkToolListener(this));
        toolsMenu.add(webLinkToolItem);

        equipmentToolItem.setBackground(new java.awt.Color(143, 186, 228));
        equipmentToolItem.setForeground(new java.awt.Color(51, 51, 51));
        equipmentToolItem.setIcon(new FolderIcon(14, -2, -2));
        equipmentToolItem.setText("Training Equipment Manager...");
        equipmentToolItem.addActionListener(new EquipmentToolListener(this));
        toolsMenu.add(equipmentToolItem);
        toolsMenu.add(toolsEquipmentSeparator);

        calculatorItem.setBackground(new java.awt.Color(143, 186, 228));
        calculatorItem.setForeground(new java.awt.Color(51, 51, 51));
        calculatorItem.setIcon(new CalculatorIcon2(16, -2, -2));
        calculatorItem.setText("Math and Conversion Calculator...");
        // Gets an explicit action command, while the other tool items keep the default, which is
        // their text.
        calculatorItem.setActionCommand("Calculator");
        calculatorItem.addActionListener(new CalculatorListener(this));
        toolsMenu.add(calculatorItem);
        toolsMenu.add(toolsCalculatorSeparator);

        bmrItem.setBackground(new java.awt.Color(143, 186, 228));
        bmrItem.setForeground(new java.awt.Color(51, 51, 51));
        bmrItem.setIcon(new CalculatorIcon2(16, -2, -2));
        bmrItem.setText("Basal Metabolic Rate (BMR) Calculator...");
        bmrItem.addActionListener(new BmrListener(this));
        toolsMenu.add(bmrItem);

        bodyFatItem.setBackground(new java.awt.Color(143, 186, 228));
        bodyFatItem.setForeground(new java.awt.Color(51, 51, 51));
        bodyFatItem.setIcon(new CalculatorIcon2(16, -2, -2));
        bodyFatItem.setText("Body Fat Calculator...");
        bodyFatItem.addActionListener(new BodyFatListener(this));
        toolsMenu.add(bodyFatItem);

        bmiItem.setBackground(new java.awt.Color(143, 186, 228));
        bmiItem.setForeground(new java.awt.Color(51, 51, 51));
        bmiItem.setIcon(new CalculatorIcon2(16, -2, -2));
        bmiItem.setText("Body Mass Index (BMI) Calculator...");
        bmiItem.addActionListener(new BmiListener(this));
        toolsMenu.add(bmiItem);

        caloriesBurnedItem.setBackground(new java.awt.Color(143, 186, 228));
        caloriesBurnedItem.setForeground(new java.awt.Color(51, 51, 51));
        caloriesBurnedItem.setIcon(new CalculatorIcon2(16, -2, -2));
        caloriesBurnedItem.setText("Calories Burned Calculator...");
        caloriesBurnedItem.addActionListener(new CaloriesBurnedListener(this));
        toolsMenu.add(caloriesBurnedItem);

        caloriesRequiredItem.setBackground(new java.awt.Color(143, 186, 228));
        caloriesRequiredItem.setForeground(new java.awt.Color(51, 51, 51));
        caloriesRequiredItem.setIcon(new CalculatorIcon2(16, -2, -2));
        caloriesRequiredItem.setText("Calories Required Calculator...");
        caloriesRequiredItem.addActionListener(new CaloriesRequiredListener(this));
        toolsMenu.add(caloriesRequiredItem);

        paceItem.setBackground(new java.awt.Color(143, 186, 228));
        paceItem.setForeground(new java.awt.Color(51, 51, 51));
        paceItem.setIcon(new CalculatorIcon2(16, -2, -2));
        paceItem.setText("Distance, Time, Pace, Speed Calculator...");
        paceItem.addActionListener(new PaceListener(this));
        toolsMenu.add(paceItem);

        heartRateItem.setBackground(new java.awt.Color(143, 186, 228));
        heartRateItem.setForeground(new java.awt.Color(51, 51, 51));
        heartRateItem.setIcon(new CalculatorIcon2(16, -2, -2));
        heartRateItem.setText("Heart Rate Timer and Calculator...");
        heartRateItem.addActionListener(new HeartRateListener(this));
        toolsMenu.add(heartRateItem);

        oneRepMaxItem.setBackground(new java.awt.Color(143, 186, 228));
        oneRepMaxItem.setForeground(new java.awt.Color(51, 51, 51));
        oneRepMaxItem.setIcon(new CalculatorIcon2(16, -2, -2));
        oneRepMaxItem.setText("One-Rep. Max. Weight Calculator...");
        oneRepMaxItem.addActionListener(new OneRepMaxListener(this));
        toolsMenu.add(oneRepMaxItem);

        splitsItem.setBackground(new java.awt.Color(143, 186, 228));
        splitsItem.setForeground(new java.awt.Color(51, 51, 51));
        splitsItem.setIcon(new CalculatorIcon2(16, -2, -2));
        splitsItem.setText("Splits Calculator...");
        splitsItem.addActionListener(new SplitsListener(this));
        toolsMenu.add(splitsItem);

        targetHeartRateItem.setBackground(new java.awt.Color(143, 186, 228));
        targetHeartRateItem.setForeground(new java.awt.Color(51, 51, 51));
        targetHeartRateItem.setIcon(new CalculatorIcon2(16, -2, -2));
        targetHeartRateItem.setText("Target Heart Rate Calculator...");
        targetHeartRateItem.addActionListener(new TargetHeartRateListener(this));
        toolsMenu.add(targetHeartRateItem);

        targetWeightItem.setBackground(new java.awt.Color(143, 186, 228));
        targetWeightItem.setForeground(new java.awt.Color(51, 51, 51));
        targetWeightItem.setIcon(new CalculatorIcon2(16, -2, -2));
        targetWeightItem.setText("Target Weight Calculator...");
        targetWeightItem.addActionListener(new TargetWeightListener(this));
        toolsMenu.add(targetWeightItem);

        menuBar.add(toolsMenu);

        reportsMenu.setForeground(new java.awt.Color(51, 51, 51));
        reportsMenu.setText("Reports");

        chartsItem.setBackground(new java.awt.Color(143, 186, 228));
        chartsItem.setForeground(new java.awt.Color(51, 51, 51));
        chartsItem.setIcon(new ChartsIcon(14, 14, -3, -3));
        chartsItem.setText("Charts...");
        chartsItem.addActionListener(new ChartsButtonListener(this));
        reportsMenu.add(chartsItem);

        statisticsItem.setBackground(new java.awt.Color(143, 186, 228));
        statisticsItem.setForeground(new java.awt.Color(51, 51, 51));
        statisticsItem.setIcon(new StatisticsIcon(14, 14, -2, -4));
        statisticsItem.setText("Statistics...");
        statisticsItem.addActionListener(new StatisticsButtonListener(this));
        reportsMenu.add(statisticsItem);

        groupStatisticsItem.setBackground(new java.awt.Color(143, 186, 228));
        groupStatisticsItem.setForeground(new java.awt.Color(51, 51, 51));
        groupStatisticsItem.setIcon(new StatisticsIcon(14, 14, -2, -4));
        groupStatisticsItem.setText("Group Statistics...");
        groupStatisticsItem.setDisabledIcon(new StatisticsIconDisabled(14, 14, -2, -4));
        groupStatisticsItem.addActionListener(new GroupStatisticsListener(this));
        reportsMenu.add(groupStatisticsItem);

        rawDataItem.setBackground(new java.awt.Color(143, 186, 228));
        rawDataItem.setForeground(new java.awt.Color(51, 51, 51));
        rawDataItem.setIcon(new ReportsIcon(16, 16, -1));
        rawDataItem.setText("Raw Data...");
        rawDataItem.addActionListener(new RawDataListener(this));
        reportsMenu.add(rawDataItem);

        menuBar.add(reportsMenu);

        helpMenu.setForeground(new java.awt.Color(51, 51, 51));
        helpMenu.setMnemonic('H');
        helpMenu.setText("Help");

        // Ctrl+H opens the help contents; showMainUi removes this shortcut on desktops that take
        // over About and Quit.
        contentsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
        contentsItem.setBackground(new java.awt.Color(143, 186, 228));
        contentsItem.setForeground(new java.awt.Color(51, 51, 51));
        contentsItem.setIcon(new HelpIcon(14, 14, -2, -2));
        contentsItem.setText("Contents...");
        contentsItem.setToolTipText("Displays detailed help guide.");
        contentsItem.addActionListener(new ShowDialogAction(this));
        helpMenu.add(contentsItem);

        tipsItem.setBackground(new java.awt.Color(143, 186, 228));
        tipsItem.setForeground(new java.awt.Color(51, 51, 51));
        tipsItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        tipsItem.setText("Tips For New Users...");
        tipsItem.setToolTipText("Displays \"Tips for New Users\" dialog.");
        tipsItem.addActionListener(new WelcomeActionForwarder(this));
        helpMenu.add(tipsItem);

        aboutItem.setBackground(new java.awt.Color(143, 186, 228));
        aboutItem.setForeground(new java.awt.Color(51, 51, 51));
        aboutItem.setIcon(new ImageIcon(getClass().getResource("/images/mainMenu/blankIcon.png"))); // NOI18N
        aboutItem.setText("About...");
        aboutItem.addActionListener(new OpenSubDialogAction(this));
        helpMenu.add(aboutItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

    }

    /**
     * Static, so it needs no frame; it delegates to WindowBounds.resetBounds.
     */
    static void resetWindowBoundsStatic()
    {
        WindowBounds.resetBounds();
    }
   
    /**
     * Menu entry point that ignores the result of eraseLocalId.
     */
    final void eraseIdFromMenu()
    {
        eraseLocalId();
        return;
    }

    /**
     * Asks first, and only a Yes answer (result 1) deletes the stored ID file. The path is a fixed
     * file under the user's roaming application data on Windows and under Library in the home
     * folder elsewhere. Returns true after Yes even when the file was absent or the delete failed,
     * and false after any other answer.
     */
    public final boolean eraseLocalId()
    {
        boolean success = false;
        ConfirmDialog erase;
        erase = new ConfirmDialog(this, "Erase ID on This Computer (Deactivate)", 
                         "<html><b>Erase user or group ID stored on this computer? We recommend doing this after using a public or shared computer, or after cancelling your subscription.</b></html>",
                         (byte)0);
        erase.setVisible(true);

        if (erase.result == 1)
        {
            String filePath;
            if (System.getProperty("os.name").contains("Windows"))
            {
                // Backslashes become forward slashes so the path joins cleanly with the
                // slash-separated suffix; File accepts forward slashes on Windows.
                filePath = System.getProperty("user.home").replace('\\', '/');
                filePath += "/AppData/Roaming/AcmeSoft/Weightmania Online/wmo.dat";
            }
            else
            {
                filePath = System.getProperty("user.home");
                filePath += "/Library/Weightmania/wmo.dat";
            }

            File fileToDelete = new File(filePath);

            if (fileToDelete.exists())
                fileToDelete.delete();

            success = true;
        }
        return success;
    }

    /**
     * Order matters. The journal is flushed first so confirmSaveChanges sees its edits. Answer 1
     * saves before anything changes, and a negative answer (cancel) puts the combo back on
     * currentProfile. A chosen profile that profileTable already holds a record for is treated as
     * locked, and the switch is refused.
     */
    final void switchProfile()
    {
        if (!profileSelected)
            return;

        this.inactivityTimer.restart();
        if (journalPanel != null)
        {
            journalPanel.flush();
        }

        int result = confirmSaveChanges();

        if (result == 1)
            saveProfile();

        if (result < 0)  // cancel button
        {
            profileCombo.setSelectedItem(currentProfile);
            return;
        }

        if (result < 0)
            return;

        // The wait cursor stays until the switch completes; the locked path resets it before
        // returning.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        String selectedName;
        if ((selectedName = (String)profileCombo.getSelectedItem()) != null)
        {
            if (!selectedName.equals(currentProfile))
            {
                // hasRecord on the chosen name counts as locked. The combo is reset so the name
                // shown stays the current profile.
                if (dataHub.profileTable.hasRecord(selectedName))
                {
                    new ConfirmDialog2(this, "Message", true, "<html><b>This profile is currently in use and locked. Please try again later.</b></html>").setVisible(true);
                    profileCombo.setSelectedItem(currentProfile);
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                // Pending table changes are saved before currentProfile moves to the new name.
                dataHub.profileTable.saveChanges();
                currentProfile = selectedName;
            }

            // The journal's selected date is kept so the new profile opens on the same day.
            CalendarDate selectedDate = null;
            if (this.journalPanel != null)
            {
                selectedDate = this.journalPanel.selectedDate;
            }

            // Removes the side panels and every tab. smallCalendarPanel is set to null, so
            // showSmallCalendar below builds a fresh calendar and info-panel pair.
            if (this.smallCalendarPanel != null)
                this.topLeftPanel.remove(this.smallCalendarPanel);
            if (this.miniCalendarInfoPanel != null)
                this.topLeftPanel.remove(this.miniCalendarInfoPanel);
            this.bottomLeftPanel.removeAll();
            this.tabbedPane.removeAll();

            this.smallCalendarPanel = null;
            this.specialInfoPanel = null;
            this.topLeftPanel.repaint();
            this.bottomLeftPanel.repaint();

            // Read with retries and decoding turned on, then turned into a profile object by the
            // profile index.
            String record = this.readDatabase(this.currentProfile, "profile", "privateDataTable", true);
            this.profile = (NutritionProfile) dataHub.profileIndex.createRecord(record);

            DataManager manager = dataHub;
            NutritionProfile loaded = this.profile;
            // settingsRecord refers to the same object as profile, so edits made through either
            // reference are seen through the other.
            manager.settingsRecord = loaded;
            
            // Each shared table in dataHub loads from its own field of the loaded profile, and the
            // mail table loads from an empty string. Image names are collected last, once every
            // table is loaded.
            manager.favoritesTable.load(loaded.familyDisease);
            manager.routeTable.load(loaded.otherDisease);
            manager.profileTable.loadProfile(loaded.jointDiabetes);
            manager.customFoodTable.load(loaded.cardiacDisease);
            manager.workoutProgramTable.load(loaded.skinDisease);
            manager.mealProgramTable.load(loaded.mentalDisease);
            manager.exerciseTable.load(loaded.eyeDisease);
            manager.groceryListTable.load(loaded.glandDisease);
            manager.recipeTable.load(loaded.renalDisease);
            manager.equipmentTable.load(loaded.queryDisease);
            manager.weblinkTable.load(loaded.liverDisease);
            manager.mailTable.load("");
            manager.imageNames = manager.collectImageNames();
            
            // Applies the profile's colors and reopens its tabs before the start panel and side
            // panels are rebuilt.
            this.loadTabsForProfile();

            if (this.startPanel != null)
            {
                this.startPanel.setProfile(this.profile);
            }

            // instantiate the small calendar panel
            this.showSmallCalendar();

            // instantiate the special info panel
            this.showSpecialInfo();

            // The side calendar jumps to the saved date; the date is null when no journal existed
            // before the switch.
            this.forwardToSmallCalendar(selectedDate);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void stopRetryTimer()
    {
        // stop the server retry timer if it's running
        if (retryTimer != null)
            retryTimer.stop();
    }

    /**
     * Closes the splash first so the always-on-top splash can't cover the message. Returns true
     * when profileTable already holds a record for currentProfile.
     */
    private boolean checkProfileLocked()
    {
        boolean locked = false;
        if (dataHub.profileTable.hasRecord(currentProfile))
        {
            locked = true;
            this.closeSplash();
            (new ConfirmDialog2(this, "PROFILE LOCKED", true, 
                            "<html><b>This profile is in use by an administrator, you're already signed in or you quit without signing out. Select a different profile or click 'Exit Application', wait 30 seconds, then try again.</b></html>")).setVisible(true);
        }
        return locked;
    }

    /**
     * Takes the chosen profile from whichever chooser is showing. In group mode with neither
     * chooser present, it returns without building anything. A locked profile stops here in group
     * mode and leaves the chooser up, while single-user mode ends the process through
     * exitApplication(true). Otherwise it builds the components, shows a loading panel and hands
     * the load to ProfileLoader.
     */
    public final void showMainUi()
    {
        if (maxClients > 1)
        {
            if (profileChooser != null)
            {
                this.currentProfile = profileChooser.getSelectedProfile();
                // Only ProfileChooser supplies a profile object; the list view supplies a name
                // alone and leaves profile unchanged.
                this.profile = profileChooser.selectedProfile;
                if (checkProfileLocked())
                    return;
                this.getContentPane().remove(profileChooser);
                profileChooser = null;
            }
            else if (profileListView != null)
            {
                this.currentProfile = profileListView.getSelectedProfile();
                if (checkProfileLocked())
                    return;
                this.getContentPane().remove(profileListView);
                profileListView = null;
            }
            else
            {
                return;
            }
        }
        else  // single-user mode
        {
            if (checkProfileLocked())
            {
                this.exitApplication(true);
            }
        }

        this.initComponents();

        // Notified whenever a tab component is added to or removed from tabbedPane.
        this.tabbedPane.addContainerListener(new ComponentAddedListener(this));

        // Desktops that support both APP_ABOUT and APP_QUIT_HANDLER get the platform About and
        // Quit handlers. The in-menu Quit and About items are then hidden, and the shortcuts
        // switch from Ctrl to the meta key.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_ABOUT)
            && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER))
        {
            final Desktop desktop = Desktop.getDesktop();
            desktop.setAboutHandler(new AboutHandler(this));
            desktop.setQuitHandler(new QuitHandler(this));

            this.quitSignOutItem.setVisible(false);
            this.aboutItem.setVisible(false);

            this.saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.META_MASK));
            this.printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.META_MASK));
            this.cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.META_MASK));
            this.copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.META_MASK));
            this.pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.META_MASK));
            this.findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.META_MASK));
            this.contentsItem.setAccelerator(null);
        }

        // contentPanel is detached while data loads, and the indeterminate loading panel takes the
        // center. setVisible shows the frame before ProfileLoader starts.
        this.getContentPane().remove(contentPanel);
        JPanel loadPanel = buildLoadingPanel();
        this.getContentPane().add(loadPanel, BorderLayout.CENTER);
        this.getContentPane().validate();
        this.setVisible(true);

        new ProfileLoader(this).execute();
    }

    /**
     * Needs theme, which applyTheme sets during construction. Default GridBagConstraints center
     * the label, the 12-pixel gap and the 220×8 indeterminate bar in both directions. The panel
     * and label are kept in fields so other code can reach them after this returns.
     */
    private JPanel buildLoadingPanel()
    {
        loadingPanel = new JPanel(new GridBagLayout());
        loadingPanel.setBackground(theme.panelBackground);

        JPanel inner = new JPanel();
        inner.setOpaque(false);
        inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));

        loadingLabel = new JLabel("Loading your data...");
        loadingLabel.setForeground(theme.labelForeground);
        loadingLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        Dimension d = new Dimension(220, 8);
        bar.setPreferredSize(d);
        bar.setMaximumSize(d);
        bar.setAlignmentX(Component.CENTER_ALIGNMENT);

        inner.add(loadingLabel);
        inner.add(Box.createVerticalStrut(12));
        inner.add(bar);

        loadingPanel.add(inner, new GridBagConstraints());
        return loadingPanel;
    }

    /**
     * Off the event thread, it reposts through ExecuteRunnable and returns. On the event thread,
     * it closes the splash at once if the splash has been up for at least splashMinMillis, or else
     * starts a one-shot timer for the rest. For example, 350 ms elapsed leaves 650, so a 650 ms
     * timer with ActionDelegate as its listener. Does nothing when no splash was shown.
     */
    final void scheduleSplashClose()
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(new ExecuteRunnable(this));
            return;
        }

        if (!showSplash || splashScreen == null)
            return;

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        long remaining = splashMinMillis - elapsed;

        if (remaining <= 0)
        {
            closeSplash();
        }
        else
        {
            Timer t = new Timer((int) remaining, new ActionDelegate(this));
            t.setRepeats(false);
            t.start();
        }
    }

    /**
     * Off the event thread, it waits in invokeAndWait for RunDelegate, so the caller continues
     * only after that task has run; any exception there is swallowed. On the event thread, it
     * hides and disposes the splash and clears the field, so a second call does nothing.
     */
    final void closeSplash()
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            try
            {
                SwingUtilities.invokeAndWait(new RunDelegate(this));
            }
            catch (Exception e)
            { }
            return;
        }

        if (splashScreen != null)
        {
            splashScreen.setVisible(false);
            splashScreen.dispose();
            splashScreen = null;
        }
    }

    /**
     * Maps a tool label to a menu item by prefix and clicks it, which fires that item's listeners
     * as if the user had chosen it. Journal sections first set viewMode (0 for cardio and weight
     * training, 1 nutrition, 2 measurements, 3 medical, 4 general) and refresh journalPanel, which
     * must exist. Names that match nothing fall through to the Journal item. Help switches
     * activeMenu to the Help menu.
     */
    public final void openToolByName(String toolName)
    {
        this.activeMenu = this.toolsMenu;
        this.selectedMenuItem = this.journalToolItem;
        if (toolName.startsWith("Nutrition"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "1";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("Cardiovascular"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "0";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("Weight training"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "0";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("Measurements"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "2";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("Medical"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "3";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("General"))
        {
            this.selectedMenuItem = this.journalToolItem;
            profile.userPreferences.viewMode = "4";  // set to journal and jump to corresponding tab
            journalPanel.refresh();
        } else if (toolName.startsWith("Find"))
        {
            this.selectedMenuItem = this.findItem;
        } else if (toolName.startsWith("Maps"))
        {
            this.selectedMenuItem = this.mapsToolItem;
        } else if (toolName.startsWith("Basal Metabolic Rate"))
        {
            this.selectedMenuItem = this.bmrItem;
        } else if (toolName.startsWith("Body Fat"))
        {
            this.selectedMenuItem = this.bodyFatItem;
        } else if (toolName.startsWith("Body Mass Index"))
        {
            this.selectedMenuItem = this.bmiItem;
        } else if (toolName.startsWith("Calories Burned"))
        {
            this.selectedMenuItem = this.caloriesBurnedItem;
        } else if (toolName.startsWith("Calories Required"))
        {
            this.selectedMenuItem = this.caloriesRequiredItem;
        } else if (toolName.startsWith("Distance, Time, Pace"))
        {
            this.selectedMenuItem = this.paceItem;
        } else if (toolName.startsWith("Math and Conversion"))
        {
            this.selectedMenuItem = this.calculatorItem;
        } else if (toolName.startsWith("One-Rep. Max."))
        {
            this.selectedMenuItem = this.oneRepMaxItem;
        } else if (toolName.startsWith("Resting Heart Rate"))
        {
            this.selectedMenuItem = this.heartRateItem;
        } else if (toolName.startsWith("Splits"))
        {
            this.selectedMenuItem = this.splitsItem;
        } else if (toolName.startsWith("Target Heart Rate"))
        {
            this.selectedMenuItem = this.targetHeartRateItem;
        } else if (toolName.startsWith("Target Weight"))
        {
            this.selectedMenuItem = this.targetWeightItem;
        } else if (toolName.startsWith("Calendar"))
        {
            this.selectedMenuItem = this.calendarToolItem;
        } else if (toolName.startsWith("Charts"))
        {
            this.selectedMenuItem = this.chartsItem;
        } else if (toolName.startsWith("Statistics"))
        {
            this.selectedMenuItem = this.statisticsItem;
        } else if (toolName.startsWith("Help"))
        {
            this.activeMenu = this.helpMenu;
            this.selectedMenuItem = this.contentsItem;
        }
        // doClick runs the item's action listeners on the current thread before returning.
        this.selectedMenuItem.doClick();
    }

    /**
     * Acts only while startPanel exists. It swaps the start panel for contentPanel, revalidates,
     * reruns adjustDividers for the current height and closes any open Tools or Help popup.
     */
    public final void returnToMainPanel()
    {
        this.inactivityTimer.restart();
        if (startPanel != null)
        {
            startPanel.setVisible(false);
            this.getContentPane().remove(startPanel);
            this.getContentPane().add(contentPanel, "Center");
            this.getContentPane().validate();
            contentPanel.validate();
            contentPanel.setVisible(true);
            adjustDividers();
            toolsMenu.setSelected(false);
            toolsMenu.setPopupMenuVisible(false);
            helpMenu.setSelected(false);
            helpMenu.setPopupMenuVisible(false);
        }
    }

    /**
     * With no start panel yet, it only posts PanelSwapTask to the event queue and returns; the
     * swap below runs on later calls, once startPanel exists. The journal is flushed before
     * contentPanel is hidden.
     */
    final void showStartPanel()
    {
        // instantiate the start panel if absent
        if (startPanel == null)
        {
            PanelSwapTask swapTask = new PanelSwapTask(this);
            try
            {
                SwingUtilities.invokeLater(swapTask);
                return;
            }
            catch (Exception e)
            {
                return;
            }
        }

        if (journalPanel != null)
        {
            journalPanel.flush();
        }

        contentPanel.setVisible(false);
        this.getContentPane().remove(contentPanel);
        this.getContentPane().add(startPanel, BorderLayout.CENTER);
        startPanel.setVisible(true);
        startPanel.refresh();
        startPanel.update();
        this.getContentPane().validate();
    }

    /**
     * Needs both calendar panels, with the small calendar visible. For example, a 760-pixel-tall
     * frame is under tallWindowHeight (800), so the info panel hides and the divider goes to 215;
     * at 900 pixels the panel shows and the divider goes to 368.
     */
    final void adjustDividers()
    {
        if ((miniCalendarInfoPanel == null) || (smallCalendarPanel == null)
            || (!smallCalendarPanel.isVisible()))
        {
            return;
        }
        int windowHeight = this.getBounds().height;
        if (windowHeight < tallWindowHeight)
        {
            miniCalendarInfoPanel.setVisible(false);
            leftSplitPane.setDividerLocation(shortDividerLocation);
        }
        else
        {
            miniCalendarInfoPanel.setVisible(true);
            leftSplitPane.setDividerLocation(tallDividerLocation);
        }
    }

    /**
     * Group mode only: loads the group names again and installs them in a new combo model.
     */
    final void refreshGroupCombo()
    {
        if (groupMode)
        {
            Vector groups;
            groups = dataHub.profileIndex.getGroupNames();
            groups.trimToSize();
            DefaultComboBoxModel model = new DefaultComboBoxModel<>(groups);
            groupCombo.setModel(model);
        }
    }

    /**
     * In group mode each loaded entry looks like name~number. The name goes into the combo and the
     * number into a name-to-number table for ColorListRenderer, so Ann~3 lists Ann with 3.
     * Single-user mode lists only currentProfile. Either way a fresh DefaultComboBoxModel replaces
     * the old one and selects its first item, which is why callers reselect currentProfile
     * afterwards.
     */
    final void refreshProfileCombo()
    {
        if (groupMode)
        {
            String groupName = (String) groupCombo.getSelectedItem();
            groupNames = dataHub.profileIndex.loadGroups(groupName, currentProfile, true);
            Hashtable jobNumbers = new Hashtable(groupNames.size());
            Object[] profileArray = groupNames.toArray();
            groupNames.clear();
            for (int i = 0; i < profileArray.length; ++i)
            {
                String line = (String) profileArray[i];
                int index = line.indexOf("~");
                String jobNumber = line.substring(index + 1);
                line = line.substring(0, index);
                jobNumbers.put(line, new Integer(jobNumber));
                groupNames.add(line);
            }
            groupNames.trimToSize();
            ColorListRenderer renderer = new ColorListRenderer(jobNumbers, groupNames.size());
            profileCombo.setRenderer(renderer);
        }
        else // single-user version
        {
            groupNames = new Vector(1);
            groupNames.add(currentProfile);
        }
        DefaultComboBoxModel model;
        model = new DefaultComboBoxModel(groupNames);
        profileCombo.setModel(model);
    }

    /**
     * Flushes the journal and saves; saveProfile sets the cursor back to default at its end.
     */
    public final void reloadData()
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (journalPanel != null)
        {
            journalPanel.flush();
        }
        saveProfile();
    }

    /**
     * Creates the journal panel only when it isn't already a tab, records logbook in openTabs
     * once, selects it and posts ComponentRefreshTask to run after the current event. The openTabs
     * keys used here and in the methods below (logbook, calendar, nutrition, chart, statistics,
     * groupstatistics, reports, maproutes) must match the keys reloadTabs and loadTabsForProfile
     * read back.
     */
    final void showJournalTab()
    {
        this.returnToMainPanel();
        // indexOfComponent returns −1 both for a null panel and for one whose tab was closed, so
        // the same test covers first use and reopening.
        if (tabbedPane.indexOfComponent(journalPanel) < 0)
        {
            journalPanel = new JournalPanel(this, dataHub, profile);
            tabbedPane.addTab("Journal",  new JournalIcon(14, 14, -3, -3), journalPanel);
            if (!profile.userPreferences.openTabs.contains("logbook"))
                profile.userPreferences.openTabs.addElement("logbook");
        }
        tabbedPane.setSelectedComponent(journalPanel);
        ComponentRefreshTask refreshTask = new ComponentRefreshTask(this);
        try
        {
            SwingUtilities.invokeLater(refreshTask);
            return;
        }
        catch (Exception e)
        { }
    }

    final void showCalendarTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(calendarPanel) < 0)
        {
            // A closed calendar tab gets a new panel rather than reusing the old object still held
            // in the field.
            calendarPanel = new CalendarPanel(this, dataHub, profile);
            tabbedPane.addTab("Calendar",  new CalendarIcon(14, 14, -3, -3), calendarPanel);
            if (!profile.userPreferences.openTabs.contains("calendar"))
                profile.userPreferences.openTabs.addElement("calendar");
        }
        tabbedPane.setSelectedComponent(calendarPanel);
    }
    
    final void showNutritionTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(nutritionPanel) < 0)
        {
            nutritionPanel = new NutritionPanel(this, dataHub);
            tabbedPane.addTab("Nutrition",  new NutritionIcon(14, -3, -3), nutritionPanel);
            if (!profile.userPreferences.openTabs.contains("nutrition"))
                profile.userPreferences.openTabs.addElement("nutrition");
        }
        tabbedPane.setSelectedComponent(nutritionPanel);
    }
    
    final void showChartsTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(chartsPanel) < 0)
        {
            chartsPanel = new ChartsPanel(this, dataHub, profile);
            tabbedPane.addTab("Charts",  new ChartsIcon(14, 14, -3, -3), chartsPanel);
            if (!profile.userPreferences.openTabs.contains("chart"))
                profile.userPreferences.openTabs.addElement("chart");
        }
        tabbedPane.setSelectedComponent(chartsPanel);
    }

    final void showStatisticsTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(statisticsPanel) < 0)
        {
            statisticsPanel = new StatisticsPanel2(this, dataHub, profile);
            tabbedPane.addTab("Statistics",  new StatisticsIcon(14, 14, -3, -4), statisticsPanel);
            if (!profile.userPreferences.openTabs.contains("statistics"))
                profile.userPreferences.openTabs.addElement("statistics");
        }
        tabbedPane.setSelectedComponent(statisticsPanel);
    }
    
    final void showGroupStatisticsTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(groupStatisticsPanel) < 0)
        {
            groupStatisticsPanel = new StatisticsPanel(this, dataHub, profile);
            tabbedPane.addTab("Group Statistics",  new StatisticsIcon(14, 14, -3, -4), groupStatisticsPanel);
            if (!profile.userPreferences.openTabs.contains("groupstatistics"))
                profile.userPreferences.openTabs.addElement("groupstatistics");
        }
        tabbedPane.setSelectedComponent(groupStatisticsPanel);
    }
    
    final void showReportsTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(reportsPanel) < 0)
        {
            reportsPanel = new ReportsPanel(this, dataHub, profile);
            tabbedPane.addTab("Reports",  new ReportsIcon(14, 14,-1), reportsPanel);
            if (!profile.userPreferences.openTabs.contains("reports"))
                profile.userPreferences.openTabs.addElement("reports");
        }
        tabbedPane.setSelectedComponent(reportsPanel);
    }

    final void showMapsTab()
    {
        this.returnToMainPanel();
        if (tabbedPane.indexOfComponent(mapsPanel) < 0)
        {
            mapsPanel = new AppFrame(this, dataHub);
            tabbedPane.addTab("Maps",  new MapIcon(14, 14, -2, -2), mapsPanel);
            if (!profile.userPreferences.openTabs.contains("maproutes"))
                profile.userPreferences.openTabs.addElement("maproutes");
        }
        tabbedPane.setSelectedComponent(mapsPanel);
    }

    final void restoreCursor()
    {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * An existing pair is simply shown again, and the Navigation Window item is disabled.
     * Otherwise the info panel is built first, because the small calendar takes it as an argument.
     * The two panels sit in rows 0 and 1 of topLeftPanel with weighty 1.0 and 0.75, so 70 extra
     * pixels split into 40 and 30. The divider is then set for the current height, and mainSplit's
     * divider goes to 190.
     */
    final void showSmallCalendar()
    {
        if (smallCalendarPanel != null)
        {
            smallCalendarPanel.setVisible(true);
            miniCalendarInfoPanel.setVisible(true);
            this.setToolEnabled("Small Calendar", false);
        }
        else
        {
            miniCalendarInfoPanel = new MiniCalendarInfoPanel(this, dataHub);
            smallCalendarPanel = new SmallCalendarPanel(this, dataHub, miniCalendarInfoPanel);
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            topLeftPanel.add(smallCalendarPanel, constraints);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.weightx = 1.0;
            constraints.weighty = .75;
            topLeftPanel.add(miniCalendarInfoPanel, constraints);
        }
        adjustDividers();

        // leftSplitPane's minimum width becomes 190 to match the main divider, and 195 is recorded
        // as the previous divider position.
        leftSplitPane.setMinimumSize(new Dimension(190, 373));
        mainSplit.setDividerLocation(190);
        mainSplit.setLastDividerLocation(195);
    }

    /**
     * Reuse shows the existing panel and disables the Summary Window item. Creation adds a new
     * panel to bottomLeftPanel and revalidates that panel.
     */
    final void showSpecialInfo()
    {
        if (specialInfoPanel != null)
        {
            specialInfoPanel.setVisible(true);
            this.setToolEnabled("Special Info", false);
            return;
        }
        else
        {
            specialInfoPanel = new SpecialInfoPanel(this, dataHub);
            bottomLeftPanel.add(specialInfoPanel);
            bottomLeftPanel.validate();
        }
    }
    
    final void showWelcomeDialog()
    {
        DismissibleWindow welcomeDialog;
        welcomeDialog = new DismissibleWindow(this, "Welcome!", dataHub);
        welcomeDialog.setVisible(true);
    }
        
    /**
     * Group mode only: a true result from the table's tryLock counts as the table being in use by
     * someone else, and a message is shown. Single-user accounts always get false, so the editor
     * opens.
     */
    public final boolean isLockedForOthers(DataTable table)
    {
        this.inactivityTimer.restart();
        boolean locked = false;
        if ((this.maxClients > 1) && table.tryLock())  // group mode only
        {
            locked = true;
            new ConfirmDialog2(this, "Message", true, "<html><b>This shared tool is currently being used by another member of your group. Please try again later.</b></html>").setVisible(true);
        }
        return locked;
    }

    /**
     * Opens the editor only when the table isn't reported as in use.
     */
    public final void openCustomFoodEditor()
    {
        if (!isLockedForOthers(dataHub.customFoodTable))
        {
            customFoodEditor = new CustomFoodEditor(this, "Edit Food Database (Custom Foods)", dataHub);
            customFoodEditor.setVisible(true);
        }
    }

    public final void openEquipmentManager()
    {
        if (!isLockedForOthers(dataHub.equipmentTable))
        {
            equipmentManager = new EquipmentManager(this, "Training Equipment Manager", dataHub);
            equipmentManager.setVisible(true);
        }
    }

    /**
     * The journal and maps panels are refreshed once setVisible returns, when each of them exists.
     */
    public final void openCourseManager()
    {
        if (!isLockedForOthers(dataHub.routeTable))
        {
            courseManager = new CourseManager(this, "Course and Route Manager", dataHub);
            courseManager.setVisible(true);
            if (journalPanel != null)
                journalPanel.refreshData();
            if (mapsPanel != null)
                mapsPanel.refresh();
        }
    }
    
    final void openMessaging()
    {
        new MailDialog(this, "2-Way Messaging", dataHub, profile).setVisible(true);
    }

    public final void openExerciseEditor()
    {
        if (!isLockedForOthers(dataHub.exerciseTable))
        {
            exerciseEditor = new ExerciseEditor(this, "Edit Exercises and Muscle Groups", dataHub, "");
            exerciseEditor.setVisible(true);
            if (journalPanel != null)
                journalPanel.refreshData();
        }
    }
    
    /**
     * Flushes the journal, then asks: 1 saves, 0 continues without saving, and a negative answer
     * cancels and changes nothing. After the setup dialog, both combos are rebuilt, which resets
     * their selection, so currentProfile is reselected before the start panel shows.
     */
    final void openSetupProfiles()
    {
        if (journalPanel != null)
            journalPanel.flush();

        int result = confirmSaveChanges();

        // save the current profile
        if (result == 1)
        {
            this.saveProfile();
        }

        if (result >= 0)  // cancel button not fired
        {
            // open a small dialog that displays the list of user profiles
            userSetupDialog = new ProfileEditorDialog(this, "Setup User Profiles", dataHub, currentProfile, groupMode);
            userSetupDialog.setVisible(true);

            // refresh the group and profile combo boxes
            refreshGroupCombo();
            refreshProfileCombo();

            // restore the profile combo to current profile         
            profileCombo.setSelectedItem(currentProfile);

            // show the start panel
            this.showStartPanel();
        }
    }

    /**
     * A non-null text renames and enables the Print Card item; null restores the default text and
     * disables it.
     */
    public final void setPrintLabel(String text)
    {
        if (text != null)
        {
            printCardItem.setText(text);
            printCardItem.setEnabled(true);
        }
        else
        {
            printCardItem.setText("Print Meal or Workout Card...");
            printCardItem.setEnabled(false);
        }
    }

    /**
     * Same rule as setPrintLabel, applied to Cut.
     */
    public final void setCutLabel(String label)
    {
        if (label != null)
        {
            cutItem.setText(label);
            cutItem.setEnabled(true);
        }
        else
        {
            cutItem.setText("Cut");
            cutItem.setEnabled(false);
        }
    }

    /**
     * Same rule as setPrintLabel, applied to Copy.
     */
    public final void setCopyLabel(String label)
    {
        if (label != null)
        {
            copyItem.setText(label);
            copyItem.setEnabled(true);
        }
        else
        {
            copyItem.setText("Copy");
            copyItem.setEnabled(false);
        }
    }
    
    /**
     * With updateLabel false, the text is left as it is; otherwise null restores the word Paste.
     * The enabled state is set on every call, separately from the label.
     */
    public final void updatePasteItem(String label, boolean updateLabel, boolean enable)  // Paste
    {
        if (updateLabel)
        {
            if (label != null)
                pasteItem.setText(label);
            else
                pasteItem.setText("Paste");
        }
        pasteItem.setEnabled(enable);
    }    
        
    /**
     * Every call starts from Delete on, the day item on, and table rows and workout form off.
     * context1 then enables items: Nutrition Tab enables table rows, Cardiovascular Workout Form
     * the workout form, Weight Training Workout Form both, and Disable All turns off the whole
     * submenu. context2 relabels the workout item, with null restoring Workout Form. context1 must
     * not be null.
     */
    public final void updateEditMenu(String context1, String context2)
    {
        deleteMenu.setEnabled(true);
        allJournalDayItem.setEnabled(true);
        tableRowsItem.setEnabled(false);
        workoutFormItem.setEnabled(false);
        if (context2 != null)
        {
            workoutFormItem.setText(context2);
        }
        else
        {
            workoutFormItem.setText("Workout Form");
        }

        if (context1.compareTo("Nutrition Tab") == 0)
        {
            tableRowsItem.setEnabled(true);
        }
        else if (context1.compareTo("Cardiovascular Workout Form") == 0)
        {
            workoutFormItem.setEnabled(true);
        }
        else if (context1.compareTo("Weight Training Workout Form") == 0)
        {
            workoutFormItem.setEnabled(true);
            tableRowsItem.setEnabled(true);
        }
        else if (context1.compareTo("Disable All") == 0)
        {
            deleteMenu.setEnabled(false);
        }
    }
    
    public final void setFindEnabled(boolean enable)
    {
        this.findItem.setEnabled(enable);
    }

    /**
     * Each known context maps to one View menu item, and unknown contexts change nothing.
     */
    public final void setToolEnabled(String context, boolean enable)
    {
        if (context.compareTo("Small Calendar") == 0)
            navigationWindowItem.setEnabled(enable);
        else if (context.compareTo("Special Info") == 0)
            summaryWindowItem.setEnabled(enable);
        else if (context.compareTo("Nutrition Tab Tools") == 0)
            mealTabToolsItem.setEnabled(enable);
        else if (context.compareTo("Nutrition Tool Chart") == 0)
            nutritionChartItem.setEnabled(enable);
    }
 
    /**
     * Every call disables all five items first, so an unknown context leaves them all off. Any
     * Workout Form enables both workout forms; Weight Training Workout Form enables those plus the
     * predefined workout and table row items; Nutrition Tab enables the predefined meal and table
     * row items.
     */
    public final void updateInsertMenu(String context)
    {
        cardioFormItem.setEnabled(false);
        weightFormItem.setEnabled(false);
        predefinedMealProgramItem.setEnabled(false);
        predefinedWorkoutProgramItem.setEnabled(false);
        tableRowInsertItem.setEnabled(false);

        if (context.compareTo("Nutrition Tab") == 0)
        {
            predefinedMealProgramItem.setEnabled(true);
            tableRowInsertItem.setEnabled(true);
        }
        else if (context.compareTo("Any Workout Form") == 0)
        {
            weightFormItem.setEnabled(true);
            cardioFormItem.setEnabled(true);
        }
        else if (context.compareTo("Weight Training Workout Form") == 0)
        {
            weightFormItem.setEnabled(true);
            cardioFormItem.setEnabled(true);
            predefinedWorkoutProgramItem.setEnabled(true);
            tableRowInsertItem.setEnabled(true);
        }
    }

    /**
     * Acts only while the journal tab is open: it selects the tab and shows the date. Otherwise
     * the date is dropped.
     */
    public final void forwardToJournal(CalendarDate date)
    {
        this.inactivityTimer.restart();
        if ((this.journalPanel != null) && (tabbedPane.indexOfComponent(this.journalPanel) >= 0))
        {
            tabbedPane.setSelectedComponent(this.journalPanel);
            this.journalPanel.showDate(date);
        }
    }
    
    /**
     * Does nothing until the small calendar exists.
     */
    public final void forwardToSmallCalendar(CalendarDate date)
    {
        if (this.smallCalendarPanel != null)
        {
            this.smallCalendarPanel.showDate(date);
        }
    }

    // closes the selected tab and returns to the start panel when it was the last one
    public final void closeSelectedTab()
    {
        // Removes the tab and the openTabs entry at the same index, so this relies on openTabs
        // listing the tabs in tab order. tabCount is read before removal, so a count of 1 means
        // the tab just closed was the only one.
        this.inactivityTimer.restart();
        int tabCount;
        if ((tabCount = tabbedPane.getComponentCount()) > 0)
        {
            int selectedIndex = tabbedPane.getSelectedIndex();
            tabbedPane.remove(selectedIndex);
            profile.userPreferences.openTabs.remove(selectedIndex);
            if (tabCount < 2)
                showStartPanel();
        }
    }

    /**
     * Refreshes the start panel and the side panels when they exist, but only the calendar,
     * charts, statistics and reports tabs, and each of those only while it is in tabbedPane.
     */
    public final void refreshOpenTabs()
    {
        if (startPanel != null)
            startPanel.refresh();
        if (smallCalendarPanel != null)
            smallCalendarPanel.refresh();
        if (specialInfoPanel != null)
            specialInfoPanel.refresh();
        if ((calendarPanel != null) && (tabbedPane.indexOfComponent(calendarPanel) >= 0))
            calendarPanel.refresh();
        if ((chartsPanel != null) && (tabbedPane.indexOfComponent(chartsPanel) >= 0))
            chartsPanel.refresh();
        if ((statisticsPanel != null) && (tabbedPane.indexOfComponent(statisticsPanel) >= 0))
            statisticsPanel.refresh();
        if ((reportsPanel != null) && (tabbedPane.indexOfComponent(reportsPanel) >= 0))
            reportsPanel.refresh();
    }

    /**
     * In dark mode, a missing or light saved color is replaced by DEFAULT_BACKGROUND for display.
     * For example, light beige (238, 238, 226) has a luminance of about 236, which isn't dark, so
     * the dark default is used. The saved color has to be written back because applyTheme stores
     * whatever it applies into the profile.
     */
    final void loadTabsForProfile()
    {
        Color savedColor;
        Color color = savedColor = profile.userPreferences.backgroundColor;
        boolean usedDefault = false;
        if (WMStart.darkMode && (color == null || !isDarkColor(color)))
        {
            color = DEFAULT_BACKGROUND;
            usedDefault = true;
        }
        applyTheme(color);
        // keep the profile's own color when the default dark background was forced
        if (usedDefault)
            profile.userPreferences.backgroundColor = savedColor;

        // reloadTabs reopens the recorded tabs, and showJournalTab makes sure the journal exists
        // and is selected.
        reloadTabs();
        showJournalTab();

        // When online is Y, the recorded tabs are opened again. Each show method skips a tab that
        // is already present, so tabs restored by reloadTabs aren't duplicated. The journal is
        // selected last.
        if (profile.userPreferences.online.equals("Y"))
        {
            Enumeration tabs = profile.userPreferences.openTabs.elements();
            while (tabs.hasMoreElements())
            {
                String tabName = (String) tabs.nextElement();
                if (tabName.compareTo("calendar") == 0)
                    showCalendarTab();
                else if (tabName.compareTo("chart") == 0)
                    showChartsTab();
                else if (tabName.compareTo("statistics") == 0)
                    showStatisticsTab();
                else if (tabName.compareTo("groupstatistics") == 0)
                    showGroupStatisticsTab();
                else if (tabName.compareTo("nutrition") == 0)
                    showNutritionTab();
                else if (tabName.compareTo("reports") == 0)
                    showReportsTab();
                else if (tabName.compareTo("maproutes") == 0)
                    showMapsTab();
            }
        }

        if (tabbedPane.indexOfComponent(journalPanel) >= 0)
            tabbedPane.setSelectedComponent(journalPanel);
    }

    // returns 1 to save, 0 when nothing changed or not saving, negative on cancel
    private int confirmSaveChanges()
    {
        // The dialog appears only when profileTable reports changes, and its result is passed
        // through unchanged.
        int result = 0;
        if (dataHub.profileTable.hasChanges())
        {
            ConfirmDialog dlg;
            dlg = new ConfirmDialog(this, "Warning", "<html><b>One or more databases have been modified. Save changes?</b></html>", (byte)0);
            dlg.setVisible(true);
            result = dlg.result;
        }
        return result;
    }

    /**
     * Stops both timers, saves profile-table changes only when asked, then hides, disposes and
     * ends the process; control never returns to the caller.
     */
    public final void exitApplication(boolean saveChanges)
    {
        if (inactivityTimer != null)
            inactivityTimer.stop();
        stopRetryTimer();
        if (saveChanges)
        {
            dataHub.profileTable.saveChanges(); 
        }
        this.setVisible(false);
        this.dispose();
        System.exit(0);
    }

    /**
     * A null journal means loading hasn't finished, so the app exits at once with a save.
     * Otherwise group mode saves the global preferences, the journal is flushed and groupMode is
     * cleared before the save prompt. A negative answer keeps the app running, with groupMode
     * already false.
     */
    public final void quitAndSignOut()
    {
        if (journalPanel == null)  // user clicked during load
        {
            this.exitApplication(true);
        }

        if (groupMode)
        {
            dataHub.globalPreferences.save();
        }

        if (journalPanel != null)
        {
            journalPanel.flush();
        }

        groupMode = Boolean.FALSE;
        int result = confirmSaveChanges();

        if (result == 1)
            saveProfile();

        if (result >= 0)
            exitApplication(true);
    }

    /**
     * Runs DelayedEnableTask on a daemon thread named WMSaveThread, which never keeps the JVM
     * alive at exit; disableMainGUI is passed to the task unchanged.
     */
    public final void saveInBackground(boolean disableMainGUI)
    {
        DelayedEnableTask task = new DelayedEnableTask(this, disableMainGUI);
        Thread saveThread = new Thread(task, "WMSaveThread");
        saveThread.setDaemon(true);
        saveThread.start();
    }

    /**
     * Runs in this order: restart the idle timer, set the wait cursor, start the background task
     * with true, reload dataHub's tables, write the profile under currentProfile, refresh tabs,
     * restore the cursor, and start the task again with false. writeDatabase blocks until the
     * server confirms, so this can hold the calling thread through retry prompts.
     */
    private void saveProfile()
    {
        // always reset the inactivity timer
        this.inactivityTimer.restart();

        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.saveInBackground(true);

        dataHub.reloadAll(this.groupMode);

        // write the user profile to the database
        writeDatabase(currentProfile, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
        refreshOpenTabs();

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.saveInBackground(false);

        return;
    }
    
    // perceived luminance below the midpoint counts as dark
    private static boolean isDarkColor(Color color)
    {
        // Worked cases: silver (221, 227, 235) gives 66.1 + 133.2 + 26.8 ≈ 226, which is light,
        // and DEFAULT_BACKGROUND (45, 45, 45) gives 45, which is dark. A value of exactly 128
        // counts as light.
        double y = 0.299 * color.getRed()
                 + 0.587 * color.getGreen()
                 + 0.114 * color.getBlue();
        return y < 128;
    }

    private static void applyLookAndFeel(Color bgColor)
    {
        // A null color counts as light. The current look and feel is checked by its class, so
        // nothing is reinstalled when it already matches. Otherwise the FlatLaf dark or light Mac
        // theme is installed, and FlatLaf.updateUI refreshes every open window. Install errors are
        // ignored, which leaves the old look and feel in place.
        boolean wantDark = (bgColor != null) && isDarkColor(bgColor);
        boolean isDarkLaF = UIManager.getLookAndFeel() instanceof FlatMacDarkLaf;
        if (wantDark == isDarkLaF) return;  // already correct

        try
        {
            LookAndFeel laf;
            if (wantDark)
                laf = new FlatMacDarkLaf();
            else
                laf = new FlatMacLightLaf();
            UIManager.setLookAndFeel(laf);
            FlatLaf.updateUI();
        }
        catch (Exception e)
        { }
    }

    private void applyTheme(Color bgColor)
    {
        // In group mode a branding color overrides the argument. That path reads
        // profile.userPreferences, so profile must already be set whenever a group account has a
        // branding color.
        if ((this.maxClients > 1) && !brandingConfig.backgroundColor.equals(""))
            bgColor = profile.userPreferences.parseColor(brandingConfig.backgroundColor);

        applyLookAndFeel(bgColor);
        // A new ThemeColors is built on every call. With a null color it keeps its own defaults
        // and the profile is left alone; otherwise the color goes into the profile (when there is
        // one) and into the theme.
        theme = new ThemeColors();

        if (bgColor != null)
        {
            if (profile != null)
                profile.userPreferences.backgroundColor = bgColor;
            theme.applyBackground(bgColor);
        }
    }

    final void resetTheme(Color bgColor)
    {
        ConfirmDialog confirm;
        confirm = new ConfirmDialog(this, "Warning", "<html><b>This operation will reset any open tools. Do you want to continue?</b></html>", (byte)0);
        confirm.setVisible(true);

        // Only a Yes answer (result 1) applies the color and rebuilds the panels and tabs; the
        // unified title-pane background is then switched off.
        if (confirm.result == 1)
        {
            applyTheme(bgColor);

            // reload all the open tabs on the main panel
            reloadTabs();
            UIManager.put("TitlePane.unifiedBackground", false);
        }
    }

    // reapplies the theme colors and rebuilds the side panels and open tabs
    private void reloadTabs()
    {
        // applyBackgrounds recolors the fixed components before the side panels are cleared and
        // refreshed.
        applyBackgrounds();

        if (smallCalendarPanel != null)
        {
            smallCalendarPanel.clear();
            smallCalendarPanel.refresh();
        }
        if (miniCalendarInfoPanel != null)
        {
            miniCalendarInfoPanel.clear();
            miniCalendarInfoPanel.refresh();
        }
        if (startPanel != null)
        {
            startPanel.clear();
            startPanel.refresh();
        }
        if (specialInfoPanel != null)
        {
            specialInfoPanel.clear();
            specialInfoPanel.refresh();
        }

        // Tabs are rebuilt only when openTabs has entries. The selected index and the journal date
        // are saved, the journal is flushed and every tab is removed. Each recorded key is then
        // reopened in order, and the old index is selected again. Because removeAll empties the
        // pane, every show method builds a fresh panel.
        if ((profile != null) && (!profile.userPreferences.openTabs.isEmpty()))
        {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            int selectedPanel = tabbedPane.getSelectedIndex();
            CalendarDate selectedDate = null;
            if (journalPanel != null)
            {
                selectedDate = journalPanel.selectedDate;
                journalPanel.flush();
            }

            tabbedPane.removeAll();

            Enumeration tabs = profile.userPreferences.openTabs.elements();

            while (tabs.hasMoreElements())
            {
                String tabName = (String) tabs.nextElement();

                if (tabName.compareTo("logbook") == 0)
                {
                    this.showJournalTab();
                    // The fresh journal panel is pointed back to the date saved above.
                    journalPanel.showDate(selectedDate);
                }
                else if (tabName.compareTo("calendar") == 0)
                {
                    this.showCalendarTab();
                }
                else if (tabName.compareTo("chart") == 0)
                {
                    this.showChartsTab();
                }
                else if (tabName.compareTo("statistics") == 0)
                {
                    this.showStatisticsTab();
                }
                else if (tabName.compareTo("groupstatistics") == 0)
                {
                    this.showGroupStatisticsTab();
                }
                else if (tabName.compareTo("nutrition") == 0)
                {
                    this.showNutritionTab();
                }
                else if (tabName.compareTo("reports") == 0)
                {
                    this.showReportsTab();
                }
                else if (tabName.compareTo("maproutes") == 0)
                {
                    this.showMapsTab();
                }

            }
            tabbedPane.setSelectedIndex(selectedPanel);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        this.theme.applyTheme(this);
    }

    /**
     * Paints panels and toolbar buttons with the panel color, the sign-out button with the button
     * color, and every menu item with the field color; menu headers use the panel color. The root
     * and title-pane colors go into the UIManager defaults, and FlatLafUpdateTask is posted to run
     * after the current event. initComponents must have run first.
     */
    private void applyBackgrounds()
    {
        ThemeColors th = this.theme;
        Color darkPanel      = th.panelBackground;
        Color darkButton     = th.buttonBackground;
        Color darkCombo      = th.fieldBackground;

        contentPanel.setBackground(darkPanel);

        UIManager.put("RootPane.background", darkPanel);
        UIManager.put("TitlePane.background", darkPanel);
        UIManager.put("TitlePane.inactiveBackground", darkPanel);

        toolbarPanel.setBackground(darkPanel);
        mainToolBar.setBackground(darkPanel);
        profilePanel.setBackground(darkPanel);
        homeButton.setBackground(darkPanel);
        saveButton.setBackground(darkPanel);
        journalButton.setBackground(darkPanel);
        calendarButton.setBackground(darkPanel);
        chartsButton.setBackground(darkPanel);
        mapsButton.setBackground(darkPanel);
        statisticsButton.setBackground(darkPanel);
        tabbedPane.setBackground(darkPanel);    
        profileLabel.setBackground(darkPanel);
        profilesButton.setBackground(darkPanel);
        signOutButton.setBackground(darkButton);
        footerPanel.setBackground(darkPanel);
        footerSpacer.setBackground(darkPanel);
        copyrightLabel.setBackground(darkPanel);
        blankIconLabel.setBackground(darkPanel);

        // file menu
        fileMenu.setBackground(darkPanel);
        saveItem.setBackground(darkCombo);
        printItem.setBackground(darkCombo);
        printCardItem.setBackground(darkCombo);
        exportDataItem.setBackground(darkCombo);
        quitSignOutItem.setBackground(darkCombo);
        eraseIdItem.setBackground(darkCombo);

        // edit menu
        editMenu.setBackground(darkPanel);
        cutItem.setBackground(darkCombo);
        copyItem.setBackground(darkCombo);
        pasteItem.setBackground(darkCombo);
        deleteMenu.setBackground(darkCombo);
        allJournalDayItem.setBackground(darkCombo);
        allJournalPriorItem.setBackground(darkCombo);
        workoutFormItem.setBackground(darkCombo);
        tableRowsItem.setBackground(darkCombo);
        exercisesItem.setBackground(darkCombo);
        foodDatabaseItem.setBackground(darkCombo);
        predefinedMealsItem.setBackground(darkCombo);
        mealTypesItem.setBackground(darkCombo);
        foodCategoriesItem.setBackground(darkCombo);
        predefinedWorkoutsItem.setBackground(darkCombo);
        setupItem.setBackground(darkCombo);
        messagingItem.setBackground(darkCombo);
        backgroundColorMenu.setBackground(darkCombo);
        whiteItem.setBackground(darkCombo);
        lightBeigeItem.setBackground(darkCombo);
        silverItem.setBackground(darkCombo);
        lightGrayItem.setBackground(darkCombo);
        lightBlueItem.setBackground(darkCombo);
        darkModeItem.setBackground(darkCombo);
        customColorItem.setBackground(darkCombo);
        findItem.setBackground(darkCombo);

        // view menu
        viewMenu.setBackground(darkPanel);
        homePageItem.setBackground(darkCombo);
        navigationWindowItem.setBackground(darkCombo);
        summaryWindowItem.setBackground(darkCombo);
        mealTabToolsItem.setBackground(darkCombo);
        nutritionChartItem.setBackground(darkCombo);
        resetWindowItem.setBackground(darkCombo);

        // insert menu
        insertMenu.setBackground(darkPanel);
        cardioFormItem.setBackground(darkCombo);
        weightFormItem.setBackground(darkCombo);
        predefinedWorkoutProgramItem.setBackground(darkCombo);
        predefinedMealProgramItem.setBackground(darkCombo);
        tableRowInsertItem.setBackground(darkCombo);

        // tools menu
        toolsMenu.setBackground(darkPanel);
        journalToolItem.setBackground(darkCombo);
        calendarToolItem.setBackground(darkCombo);
        nutritionToolItem.setBackground(darkCombo);
        mapsToolItem.setBackground(darkCombo);      
        groceryToolItem.setBackground(darkCombo);
        recipeToolItem.setBackground(darkCombo);
        webLinkToolItem.setBackground(darkCombo);
        equipmentToolItem.setBackground(darkCombo);
        courseToolItem.setBackground(darkCombo);
        calculatorItem.setBackground(darkCombo);
        bmrItem.setBackground(darkCombo);
        bodyFatItem.setBackground(darkCombo);
        bmiItem.setBackground(darkCombo);
        caloriesBurnedItem.setBackground(darkCombo);
        caloriesRequiredItem.setBackground(darkCombo);
        paceItem.setBackground(darkCombo);
        splitsItem.setBackground(darkCombo);
        targetHeartRateItem.setBackground(darkCombo);
        heartRateItem.setBackground(darkCombo);
        targetWeightItem.setBackground(darkCombo);
        oneRepMaxItem.setBackground(darkCombo);

        // help menu
        helpMenu.setBackground(darkPanel);
        contentsItem.setBackground(darkCombo);
        tipsItem.setBackground(darkCombo);
        aboutItem.setBackground(darkCombo);

        tabbedPane.setBackground(darkPanel);
        
        // reports menu
        chartsItem.setBackground(darkCombo);
        statisticsItem.setBackground(darkCombo);
        groupStatisticsItem.setBackground(darkCombo);
        rawDataItem.setBackground(darkCombo);
        messageButton.setBackground(darkPanel);

        FlatLafUpdateTask updateTask = new FlatLafUpdateTask(this);
        try
        {
            SwingUtilities.invokeLater(updateTask);
            return;
        }
        catch (Exception e)
        { }

    }

    public static void sortVector(Vector values)
    {
        // Sorts in place using VectorComparator. A null Vector is ignored, and an empty one stays
        // as it is.
        if (values != null)  // harmless if empty
        {
            java.util.Comparator comparator = new VectorComparator();
            Collections.sort(values, comparator);
        }
    }
}
