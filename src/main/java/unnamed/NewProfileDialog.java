/*
 * Builds and runs a modal Swing form that collects a new nutrition profile (name, gender, height,
 * birth date and start date, plus a username and password unless in basic mode), checks it and
 * stores it as a record through the main frame. The constructor calls jbInit to lay out the
 * components, then addListeners for the full form only. It seeds the fields from a fresh
 * NutritionProfile, replaces both year lists and lets setDefaultDates pick the dates; that call
 * must follow the year models because its indexes are computed against them. Month and year
 * changes rebuild the day lists through updateStartDays and updateBirthDays. submit runs its
 * checks in a fixed order and, only when all pass, inserts the record, writes its XML and hides
 * the dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Package-private components and fields are the ones a subclass and the listener classes in this
 * package can reach through the dialog reference they are given; the private ones are only touched
 * inside this class.
 */
public class NewProfileDialog extends JDialog 
{
   private JPanel descriptionPanel = new JPanel();
   JLabel descriptionLabel = new JLabel();
   JPanel profilePanel = new JPanel();
   private JPanel fieldsPanel = new JPanel();
   private JPanel namePanel = new JPanel();
   private JLabel firstNameLabel = new JLabel();
   JTextField firstNameField = new JTextField();
   private JLabel middleInitialLabel = new JLabel();
   JTextField middleInitialField = new JTextField();
   private JLabel lastNameLabel = new JLabel();
   JTextField lastNameField = new JTextField();
   private JPanel genderPanel = new JPanel();
   private JLabel genderLabel = new JLabel();
   JComboBox genderCombo = new JComboBox();
   private JLabel heightLabel = new JLabel();
   JComboBox heightFeet = new JComboBox();
   private JLabel feetLabel = new JLabel();
   JComboBox heightInches = new JComboBox();
   private JLabel inchesLabel = new JLabel();
   JTextField heightCmField = new JTextField();
   private JLabel cmLabel = new JLabel();
   private JPanel dobPanel = new JPanel();
   private JLabel dobLabel = new JLabel();
   JComboBox birthMonth = new JComboBox();
   JComboBox birthDay = new JComboBox();
   JComboBox birthYear = new JComboBox();
   private JPanel startDatePanel = new JPanel();
   private JLabel startDateLabel = new JLabel();
   JComboBox startMonth = new JComboBox();
   JComboBox startDay = new JComboBox();
   JComboBox startYear = new JComboBox();
   private JPanel usernamePanel = new JPanel();
   private JLabel usernameLabel = new JLabel();
   private JTextField usernameField = new JTextField();
   private JLabel passwordLabel = new JLabel();
   private JPasswordField passwordField = new JPasswordField();
   JPanel buttonPanel = new JPanel();
   JButton okButton = new JButton();

   /**
    * Stays 1 until the constructor's last step copies app.maxClients; submit refuses once
    * profileNames already holds that many names, e.g. with 3 allowed and 3 names present, a fourth
    * is refused.
    */
   private int maxProfiles = 1;               // value assigned by constructor for max clients with current license
   MainFrame2 app = null;                     // reference to main frame
   private DataManager session = null;        // application data manager
   private ProfileStore profileStore = null;  // profile index
   CalendarUtil calendar = null;              // local helper for dropdown dates
   private boolean basic = false;             // CreateProfileDialog's form: no username and password
   private Vector profileNames = null;        // list of all profile names


   //=====================================================================================================================
   // Constructor
   //=====================================================================================================================
   public NewProfileDialog(MainFrame2 app, String title, DataManager session)
   {
      // The public form always has the username and password row, its checks and this dialog's own
      // listeners.
      this(app, title, session, false);
   }

   // basic: the first-run form of CreateProfileDialog, one row shorter: no username and password, no
   // checks that rest on them, and the subclass's own listeners in place of this dialog's
   NewProfileDialog(MainFrame2 app, String title, DataManager session, boolean basic)
   {
      // The dialog is modal and owned by the main window, so a caller that shows it is blocked
      // until it is hidden, as submit does on success, or closed.
      super(app.mainWindow, true);

      this.app = app;
      this.session = session;
      this.profileStore = session.profileIndex;
      calendar = new CalendarUtil();
      this.basic = basic;

      // jbInit must run before any model is set or item selected, since it installs the gender,
      // height and month models; basic also decides there whether the username row is attached.
      jbInit();
      if (!basic)
         addListeners();

      // populate form
      profileNames = profileStore.loadGroups("All Groups", "", false);
      // On these non-editable combos, setSelectedItem leaves the selection unchanged when the
      // default value is not one of the list's strings.
      NutritionProfile defaultProfile = new NutritionProfile();
      firstNameField.setText(defaultProfile.firstName);
      middleInitialField.setText(defaultProfile.middleInitial);
      lastNameField.setText(defaultProfile.lastName);
      genderCombo.setSelectedItem(defaultProfile.gender);
      heightFeet.setSelectedItem(defaultProfile.heightFeet);
      heightInches.setSelectedItem(defaultProfile.heightInches);
      birthMonth.setSelectedItem(defaultProfile.birthMonth);
      birthDay.setSelectedItem(defaultProfile.birthDay);
      birthYear.setSelectedItem(defaultProfile.birthYear);
      startMonth.setSelectedItem(defaultProfile.startMonth);
      startDay.setSelectedItem(defaultProfile.startDay);
      startYear.setSelectedItem(defaultProfile.startYear);

      // assign default values to start year
      String years[] = new String[1 + calendar.lastYear - calendar.firstYear];
      for (int i = 0; i < years.length; i++)
         years[i] = Integer.toString(calendar.lastYear - i);
      startYear.setModel(new DefaultComboBoxModel(years));

      // assign default values to birth year
      CalendarDate c = calendar.today();
      // 110 entries from the current year down to the current year minus 109; entry i is c.year -
      // i, so 1970 sits at index c.year - 1970.
      years = new String[110];
   
      for (int i = 0; i < years.length; i++)
         years[i] = Integer.toString(c.year - i);
      birthYear.setModel(new DefaultComboBoxModel(years));

      // Runs after both year models exist and overrides every date selection made from the default
      // profile above.
      setDefaultDates();

      // center dialog on screen
      app.getBounds();
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      // The basic form is 30 pixels shorter, matching the 30-pixel username row that jbInit leaves
      // out; the width is fixed at 588.
      int height = basic ? 303 : 333;
      this.setBounds(d.width / 2 - 588 / 2, d.height / 2 - height / 2, 588, height);
      DialogUtils.center(this);

      this.setTitle(title);
      // requestFocusInWindow returns false when the request is sure to fail; the field then gets
      // placeholder text, selected so typing replaces it, and submit treats that text as no name
      // at all.
      if (!firstNameField.requestFocusInWindow())
      {
         firstNameField.setText("YourFirstName");
         firstNameField.selectAll();
      }
      // Assigned last, so anything run earlier in the constructor still sees the value 1.
      maxProfiles = app.maxClients;
   }


   //=====================================================================================================================
   // Event handlers
   //=====================================================================================================================

   final void onStartMonthChanged()    { updateStartDays(); }
   final void onStartYearChanged()     { updateStartDays(); }
   final void onBirthYearChanged()     { updateBirthDays(); }
   final void onBirthMonthChanged()    { updateBirthDays(); }

   /**
    * Checks run in this order: name, username length, password length, profile count, username in
    * use, duplicate name, each stopping with a modal message. Only after all pass is the record
    * inserted and written. The basic form skips every check that rests on the username, password
    * or license count.
    */
   final void submit()
   {
      // The trimmed values serve only the checks below; np later copies the field text as typed.
      String fName = firstNameField.getText().trim();
      String lastName = lastNameField.getText().trim();
      String uName = usernameField.getText().trim();
      String pWord = new String(passwordField.getPassword());

      // The placeholder text from the constructor counts as a missing first name, as does a blank
      // or all-space entry.
      if (fName.equals("YourFirstName") || fName.equals("") || lastName.equals(""))
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>Cannot create profile. You must enter a valid first and last name.</b></html>");
         confirm.setVisible(true);
         return;
      }

      // The username is trimmed first, so " abcde " counts as 5 characters and is refused; the
      // password below is not trimmed, so spaces count toward its 6.
      if (!basic && (uName.equals("") || uName.length() < 6))
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>Cannot create profile. You must enter a username containing at least 6 characters.</b></html>");
         confirm.setVisible(true);
         return;
      }

      if (!basic && (pWord.equals("") || pWord.length() < 6))
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>Cannot create profile. You must enter a password containing at least 6 characters.</b></html>");
         confirm.setVisible(true);
         return;
      }

      // prevent attempts to exceed max # profiles covered by subscription
      if (!basic && (profileNames != null) && (profileNames.size() >= maxProfiles))
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>Cannot create more than " + maxProfiles + " profiles with current subscription.</b></html>");
         confirm.setVisible(true);
         return;
      }

      // extract data from dialog
      NutritionProfile np = new NutritionProfile();
      np.firstName = firstNameField.getText();
      np.middleInitial = middleInitialField.getText();
      np.lastName = lastNameField.getText();
      np.gender = (String) genderCombo.getSelectedItem();
      np.heightFeet = (String) heightFeet.getSelectedItem();
      np.heightInches = (String) heightInches.getSelectedItem();
      np.heightCm = heightCmField.getText();
      np.birthMonth = (String) birthMonth.getSelectedItem();
      np.birthDay = (String) birthDay.getSelectedItem();
      np.birthYear = (String) birthYear.getSelectedItem();
      np.startMonth = (String) startMonth.getSelectedItem();
      np.startDay = (String) startDay.getSelectedItem();
      np.startYear = (String) startYear.getSelectedItem();
      if (!basic)  // the basic form leaves the username and password blank
         np.userPreferences.urineProteinFlag = "Y";
      // These preferences are set in both modes from the values read at the top of the method.
      np.userPreferences.unitName = uName;
      np.userPreferences.password = pWord;
      np.userPreferences.showTips = "Y";
      np.userPreferences.showWarnings = "Y";
      np.userPreferences.showReminders = "Y";
      // This name is both the key the record is stored under and the value tested against
      // profileNames below.
      String newName = profileStore.fullName(np);

      // check if username is already in use
      boolean userExists = false;
      Enumeration e = profileNames.elements();
      while (!basic && e.hasMoreElements())
      {
         String name = (String) e.nextElement();
         String xml = app.readDatabase(name, "profile", "privateDataTable", true);

         NutritionProfile p = (NutritionProfile)
            session.profileIndex.createRecord(xml);
         String username = p.userPreferences.unitName;
         if (username.equalsIgnoreCase(uName))
         {
            userExists = true;
            break;
         }
      }

      // verify profile name does not already exist
      if (profileNames.contains(newName))
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>A profile with this name already exists. Please enter a different name.</b></html>");
         confirm.setVisible(true);
         return;
      }

      if (userExists)
      {
         ConfirmDialog2 confirm = new ConfirmDialog2(this.app, "Message", true,
            "<html><b>A profile with this username already exists. Please enter a different username.</b></html>");
         confirm.setVisible(true);
         return;
      }

      // The key is inserted before its XML is written; setVisible(false) only hides the dialog
      // without disposing it, so its fields stay readable by the code that showed it.
      app.insertRecord(newName, "privateDataTable");
      app.writeDatabase(newName, "profile", "privateDataTable", "<record>" + np.toXml() + "</record>");
      setVisible(false);
   }


   // assign default start date to current date, default date of birth 1/1/1970
   final void setDefaultDates()
   {
      // Month and year are selected first and the day list rebuilt before the day is chosen,
      // because the rebuild resets the selection and sizes the list for that month; e.g. day 31
      // needs a 31-entry list and lands at index 30.
      CalendarDate c = calendar.today();
      startMonth.setSelectedIndex(c.month - 1);
      startYear.setSelectedIndex(calendar.lastYear - c.year);
      updateStartDays();
      startDay.setSelectedIndex(c.day - 1);
      // With the birth year list starting at the current year, index c.year - 1970 selects 1970,
      // and JAN, day 1 sit at index 0.
      CalendarDate birth = calendar.makeDate(1, 1, 1970);
      birthMonth.setSelectedIndex(birth.month - 1);
      birthYear.setSelectedIndex(c.year - birth.year);
      updateBirthDays();
      birthDay.setSelectedIndex(birth.day - 1);
   }


   /**
    * Fills startDay with "1" to n, where n is calendar.daysInMonth for the first of the selected
    * month and year; a new DefaultComboBoxModel selects its first entry, so any chosen day is
    * lost.
    */
   final void updateStartDays()
   {
      // update Start Date day selections
      int m = startMonth.getSelectedIndex() + 1;
      // Falls back to calendar.defaultYear when the selected item is not a number, which includes
      // null from an empty model, since Integer.parseInt(null) also throws NumberFormatException.
      int y = calendar.defaultYear;
      try
      {
         y = Integer.parseInt((String) startYear.getSelectedItem());
      }
      catch (NumberFormatException x)
      {
      }
      CalendarDate c = calendar.makeDate(m, 1, y);
   
      // e.g. a month with 30 days yields the strings "1" through "30", where index i holds day i +
      // 1.
      String[] days = new String[calendar.daysInMonth(c)];
      for (int i = 0; i < days.length; i++)
         days[i] = new String("" + (1 + i));
      startDay.setModel(new DefaultComboBoxModel(days));
   }

   /**
    * Same rebuild for the birth date, with 1970 as the fallback year when the selected item does
    * not parse.
    */
   final void updateBirthDays()
   {
      // update Date of Birth day selections
      int m = birthMonth.getSelectedIndex() + 1;
      int y = 1970;
      try
      {
         y = Integer.parseInt((String) birthYear.getSelectedItem());
      }
      catch (NumberFormatException x)
      {
      }
      CalendarDate c = calendar.makeDate(m, 1, y);
   
      String[] days = new String[calendar.daysInMonth(c)];
      for (int i = 0; i < days.length; i++)
         days[i] = new String("" + (1 + i));
      birthDay.setModel(new DefaultComboBoxModel(days));
   }

   //-----------------------------------------------------------------------------------------------------------------
   // Private methods
   //-----------------------------------------------------------------------------------------------------------------
   private void jbInit()
   {
      // Closing through the window frame disposes the dialog, while submit only hides it; the
      // layout below gives each panel equal minimum, preferred and maximum sizes so the BoxLayout
      // rows keep fixed sizes.
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.setBackground(new Color(143, 186, 228));
      this.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
      this.getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
      descriptionPanel.setBackground(new Color(143, 186, 228));
      descriptionPanel.setMaximumSize(new Dimension(550, 65));
      descriptionPanel.setMinimumSize(new Dimension(550, 65));
      descriptionPanel.setPreferredSize(new Dimension(550, 65));
      descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
      descriptionLabel.setBackground(new Color(143, 186, 228));
      descriptionLabel.setForeground(new Color(51, 51, 51));
      descriptionLabel.setText("<html><body>Use this form " +
         "to create a new profile and password. " +
         "Your profile includes basic information, goals and preferences used by " +
         "more than 20 tools. To edit this profile again, select <b>Setup</b> " +
         "in the main window.</body></html>");
      descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
      descriptionLabel.setMaximumSize(new Dimension(530, 60));
      descriptionLabel.setMinimumSize(new Dimension(530, 60));
      descriptionLabel.setPreferredSize(new Dimension(530, 60));
      profilePanel.setBackground(new Color(143, 186, 228));
      profilePanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createLineBorder(new Color(255, 255, 255)),
         "Create New User Profile:", 0, 0,
         new java.awt.Font("Helvetica Neue", 1, 13),
         new Color(51, 51, 51)));
      // In basic mode these panels lose 30 pixels, exactly the height of usernamePanel, which is
      // attached only in the full form.
      profilePanel.setMaximumSize(new Dimension(550, 175 - (basic ? 30 : 0)));
      profilePanel.setMinimumSize(new Dimension(550, 175 - (basic ? 30 : 0)));
      profilePanel.setPreferredSize(new Dimension(550, 175 - (basic ? 30 : 0)));
      profilePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      fieldsPanel.setMaximumSize(new Dimension(530, 150 - (basic ? 30 : 0)));
      fieldsPanel.setMinimumSize(new Dimension(530, 150 - (basic ? 30 : 0)));
      fieldsPanel.setPreferredSize(new Dimension(530, 150 - (basic ? 30 : 0)));
      fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
      namePanel.setBackground(new Color(143, 186, 228));
      namePanel.setMaximumSize(new Dimension(530, 30));
      namePanel.setMinimumSize(new Dimension(530, 30));
      namePanel.setPreferredSize(new Dimension(530, 30));
      namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      firstNameLabel.setBackground(new Color(143, 186, 228));
      firstNameLabel.setForeground(new Color(51, 51, 51));
      firstNameLabel.setText("First Name:");
      firstNameLabel.setMaximumSize(new Dimension(80, 21));
      firstNameLabel.setMinimumSize(new Dimension(80, 21));
      firstNameLabel.setPreferredSize(new Dimension(80, 21));
      firstNameField.setDocument(new MaxLengthDocument(15));
      firstNameField.setForeground(new Color(51, 51, 51));
      firstNameField.setCaretColor(new Color(51, 51, 51));
      firstNameField.setMaximumSize(new Dimension(110, 28));
      firstNameField.setMinimumSize(new Dimension(110, 28));
      firstNameField.setPreferredSize(new Dimension(110, 28));
      middleInitialLabel.setBackground(new Color(143, 186, 228));
      middleInitialLabel.setForeground(new Color(51, 51, 51));
      middleInitialLabel.setHorizontalAlignment(SwingConstants.CENTER);
      middleInitialLabel.setText("MI:");
      middleInitialLabel.setMaximumSize(new Dimension(25, 21));
      middleInitialLabel.setMinimumSize(new Dimension(25, 21));
      middleInitialLabel.setPreferredSize(new Dimension(25, 21));
      middleInitialField.setDocument(new MaxLengthDocument(1));
      middleInitialField.setForeground(new Color(51, 51, 51));
      middleInitialField.setCaretColor(new Color(51, 51, 51));
      middleInitialField.setMaximumSize(new Dimension(30, 28));
      middleInitialField.setMinimumSize(new Dimension(30, 28));
      middleInitialField.setPreferredSize(new Dimension(30, 28));
      lastNameLabel.setBackground(new Color(143, 186, 228));
      lastNameLabel.setForeground(new Color(51, 51, 51));
      lastNameLabel.setText("Last:");
      lastNameLabel.setMaximumSize(new Dimension(35, 21));
      lastNameLabel.setMinimumSize(new Dimension(35, 21));
      lastNameLabel.setPreferredSize(new Dimension(35, 21));
      lastNameField.setDocument(new MaxLengthDocument(20));
      lastNameField.setForeground(new Color(51, 51, 51));
      lastNameField.setCaretColor(new Color(51, 51, 51));
      lastNameField.setMaximumSize(new Dimension(170, 28));
      lastNameField.setMinimumSize(new Dimension(170, 28));
      lastNameField.setPreferredSize(new Dimension(170, 28));
      genderPanel.setBackground(new Color(143, 186, 228));
      genderPanel.setMaximumSize(new Dimension(530, 30));
      genderPanel.setMinimumSize(new Dimension(530, 30));
      genderPanel.setPreferredSize(new Dimension(530, 30));
      genderPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      genderLabel.setBackground(new Color(143, 186, 228));
      genderLabel.setForeground(new Color(51, 51, 51));
      genderLabel.setHorizontalAlignment(SwingConstants.LEFT);
      genderLabel.setText("Gender:");
      genderLabel.setMaximumSize(new Dimension(80, 21));
      genderLabel.setMinimumSize(new Dimension(80, 21));
      genderLabel.setPreferredSize(new Dimension(80, 21));
      genderCombo.setForeground(new Color(51, 51, 51));
      // The constructor's default gender must equal one of these two strings exactly to be
      // selected.
      genderCombo.setModel(new DefaultComboBoxModel(new String[] {"Male", "Female"}));
      genderCombo.setMaximumSize(new Dimension(90, 28));
      genderCombo.setMinimumSize(new Dimension(90, 28));
      genderCombo.setPreferredSize(new Dimension(90, 28));
      heightLabel.setBackground(new Color(143, 186, 228));
      heightLabel.setForeground(new Color(51, 51, 51));
      heightLabel.setHorizontalAlignment(SwingConstants.CENTER);
      heightLabel.setText("Height:");
      heightLabel.setMaximumSize(new Dimension(50, 21));
      heightLabel.setMinimumSize(new Dimension(50, 21));
      heightLabel.setPreferredSize(new Dimension(50, 21));
      heightLabel.setRequestFocusEnabled(false);
      heightFeet.setForeground(new Color(51, 51, 51));
      // Index 1 preselects "5"; the constructor then tries the default profile's value, which wins
      // only if it is one of these four strings.
      heightFeet.setModel(new DefaultComboBoxModel(new String[] {"4", "5", "6", "7"}));
      heightFeet.setSelectedIndex(1);
      heightFeet.setMaximumSize(new Dimension(60, 28));
      heightFeet.setMinimumSize(new Dimension(60, 28));
      heightFeet.setPreferredSize(new Dimension(60, 28));
      feetLabel.setBackground(new Color(143, 186, 228));
      feetLabel.setForeground(new Color(51, 51, 51));
      feetLabel.setText("feet");
      heightInches.setForeground(new Color(51, 51, 51));
      // 24 entries in half-inch steps from 0 to 11.5, kept as strings so submit stores the
      // selection as text.
      heightInches.setModel(new DefaultComboBoxModel(new String[] {"0", "0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5"}));
      heightInches.setMaximumSize(new Dimension(65, 28));
      heightInches.setMinimumSize(new Dimension(65, 28));
      heightInches.setPreferredSize(new Dimension(65, 28));
      inchesLabel.setBackground(new Color(143, 186, 228));
      inchesLabel.setForeground(new Color(51, 51, 51));
      inchesLabel.setText("inches");
      heightCmField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
      heightCmField.setForeground(new Color(51, 51, 51));
      heightCmField.setCaretColor(new Color(51, 51, 51));
      // Swing consults an InputVerifier before focus leaves the field, so the centimetre entry is
      // checked on leaving it, not on submit.
      heightCmField.setInputVerifier(new RangeInputVerifier(0.0, 999.0, 3, 2));
      heightCmField.setMaximumSize(new Dimension(60, 28));
      heightCmField.setMinimumSize(new Dimension(60, 28));
      heightCmField.setPreferredSize(new Dimension(60, 28));
      cmLabel.setBackground(new Color(143, 186, 228));
      cmLabel.setForeground(new Color(51, 51, 51));
      cmLabel.setText("cm");
      dobPanel.setBackground(new Color(143, 186, 228));
      dobPanel.setMaximumSize(new Dimension(530, 30));
      dobPanel.setMinimumSize(new Dimension(530, 30));
      dobPanel.setPreferredSize(new Dimension(530, 30));
      dobPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      dobLabel.setBackground(new Color(143, 186, 228));
      dobLabel.setForeground(new Color(51, 51, 51));
      dobLabel.setHorizontalAlignment(SwingConstants.LEFT);
      dobLabel.setText("Date of Birth:");
      dobLabel.setMaximumSize(new Dimension(80, 21));
      dobLabel.setMinimumSize(new Dimension(80, 21));
      dobLabel.setPreferredSize(new Dimension(80, 21));
      birthMonth.setForeground(new Color(51, 51, 51));
      // Months are in calendar order, so a selected index plus 1 is the month number used by the
      // update methods and setDefaultDates.
      birthMonth.setModel(new DefaultComboBoxModel(new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
      birthMonth.setToolTipText("Specifies the current calendar month.");
      birthMonth.setMaximumSize(new Dimension(75, 28));
      birthMonth.setMinimumSize(new Dimension(75, 28));
      birthMonth.setPreferredSize(new Dimension(75, 28));
      // No model is set here; the day list is filled later by updateBirthDays, called from
      // setDefaultDates.
      birthDay.setForeground(new Color(51, 51, 51));
      birthDay.setToolTipText("Specifies the current calendar year.");
      birthDay.setMaximumSize(new Dimension(65, 28));
      birthDay.setMinimumSize(new Dimension(65, 28));
      birthDay.setPreferredSize(new Dimension(65, 28));
      birthYear.setForeground(new Color(51, 51, 51));
      birthYear.setToolTipText("Specifies the current calendar year.");
      birthYear.setMaximumSize(new Dimension(80, 28));
      birthYear.setMinimumSize(new Dimension(80, 28));
      birthYear.setPreferredSize(new Dimension(80, 28));
      startDatePanel.setBackground(new Color(143, 186, 228));
      startDatePanel.setMaximumSize(new Dimension(530, 30));
      startDatePanel.setMinimumSize(new Dimension(530, 30));
      startDatePanel.setPreferredSize(new Dimension(530, 30));
      startDatePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      startDateLabel.setBackground(new Color(143, 186, 228));
      startDateLabel.setForeground(new Color(51, 51, 51));
      startDateLabel.setHorizontalAlignment(SwingConstants.LEFT);
      startDateLabel.setText("Start Date:");
      startDateLabel.setMaximumSize(new Dimension(80, 21));
      startDateLabel.setMinimumSize(new Dimension(80, 21));
      startDateLabel.setPreferredSize(new Dimension(80, 21));
      startMonth.setForeground(new Color(51, 51, 51));
      startMonth.setModel(new DefaultComboBoxModel(new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
      startMonth.setToolTipText("Specifies the current calendar month.");
      startMonth.setMaximumSize(new Dimension(75, 28));
      startMonth.setMinimumSize(new Dimension(75, 28));
      startMonth.setPreferredSize(new Dimension(75, 28));
      startDay.setForeground(new Color(51, 51, 51));
      startDay.setToolTipText("Specifies the current calendar year.");
      startDay.setMaximumSize(new Dimension(65, 28));
      startDay.setMinimumSize(new Dimension(65, 28));
      startDay.setPreferredSize(new Dimension(65, 28));
      startYear.setForeground(new Color(51, 51, 51));
      startYear.setToolTipText("Specifies the current calendar year.");
      startYear.setMaximumSize(new Dimension(80, 28));
      startYear.setMinimumSize(new Dimension(80, 28));
      startYear.setPreferredSize(new Dimension(80, 28));
      usernamePanel.setBackground(new Color(143, 186, 228));
      usernamePanel.setMaximumSize(new Dimension(530, 30));
      usernamePanel.setMinimumSize(new Dimension(530, 30));
      usernamePanel.setPreferredSize(new Dimension(530, 30));
      usernamePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      usernameLabel.setBackground(new Color(143, 186, 228));
      usernameLabel.setForeground(new Color(51, 51, 51));
      usernameLabel.setText("Username:");
      usernameLabel.setMaximumSize(new Dimension(80, 21));
      usernameLabel.setMinimumSize(new Dimension(80, 21));
      usernameLabel.setPreferredSize(new Dimension(80, 21));
      usernameField.setDocument(new LimitedTextDocument("TEXT", false, true, 50));
      usernameField.setForeground(new Color(51, 51, 51));
      usernameField.setCaretColor(new Color(51, 51, 51));
      usernameField.setMaximumSize(new Dimension(150, 28));
      usernameField.setMinimumSize(new Dimension(150, 28));
      usernameField.setPreferredSize(new Dimension(150, 28));
      passwordLabel.setBackground(new Color(143, 186, 228));
      passwordLabel.setForeground(new Color(51, 51, 51));
      passwordLabel.setText("Password:");
      passwordLabel.setMaximumSize(new Dimension(70, 21));
      passwordLabel.setMinimumSize(new Dimension(70, 21));
      passwordLabel.setPreferredSize(new Dimension(70, 21));
      passwordField.setDocument(new LimitedTextDocument("TEXT", false, true, 20));
      passwordField.setForeground(new Color(51, 51, 51));
      passwordField.setCaretColor(new Color(51, 51, 51));
      passwordField.setMaximumSize(new Dimension(150, 28));
      passwordField.setMinimumSize(new Dimension(150, 28));
      passwordField.setPreferredSize(new Dimension(150, 28));
      buttonPanel.setBackground(new Color(143, 186, 228));
      buttonPanel.setMaximumSize(new Dimension(550, 75));
      buttonPanel.setMinimumSize(new Dimension(550, 75));
      buttonPanel.setPreferredSize(new Dimension(550, 75));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 20));
      okButton.setBackground(new Color(143, 186, 228));
      okButton.setText("OK");
      okButton.setMargin(new Insets(0, 0, 0, 0));
      okButton.setMaximumSize(new Dimension(80, 29));
      okButton.setMinimumSize(new Dimension(80, 29));
      okButton.setPreferredSize(new Dimension(80, 29));

      descriptionPanel.add(descriptionLabel);
      this.getContentPane().add(descriptionPanel);

      namePanel.add(firstNameLabel);
      namePanel.add(firstNameField);
      namePanel.add(middleInitialLabel);
      namePanel.add(middleInitialField);
      namePanel.add(lastNameLabel);
      namePanel.add(lastNameField);
      fieldsPanel.add(namePanel);

      genderPanel.add(genderLabel);
      genderPanel.add(genderCombo);
      genderPanel.add(heightLabel);
      genderPanel.add(heightFeet);
      genderPanel.add(feetLabel);
      genderPanel.add(heightInches);
      genderPanel.add(inchesLabel);
      genderPanel.add(heightCmField);
      genderPanel.add(cmLabel);
      fieldsPanel.add(genderPanel);

      dobPanel.add(dobLabel);
      dobPanel.add(birthMonth);
      dobPanel.add(birthDay);
      dobPanel.add(birthYear);
	
      fieldsPanel.add(dobPanel);
	
      startDatePanel.add(startDateLabel);
      startDatePanel.add(startMonth);
      startDatePanel.add(startDay);
      startDatePanel.add(startYear);
      fieldsPanel.add(startDatePanel);
	
      // The row is built in both modes but attached only in the full form, so the username and
      // password fields still exist and are read by submit when hidden.
      usernamePanel.add(usernameLabel);
      usernamePanel.add(usernameField);
      usernamePanel.add(passwordLabel);
      usernamePanel.add(passwordField);
      if (!basic)
         fieldsPanel.add(usernamePanel);
	
      profilePanel.add(fieldsPanel);
      getContentPane().add(profilePanel);

      buttonPanel.add(okButton);
      getContentPane().add(buttonPanel);

      // control background colors using theme
      ThemeColors theme = app.theme;
      Color mainBackground  = theme.panelBackground;
      Color buttonColor = theme.buttonBackground;
      Color borderColor = theme.borderColor;
      Color textColor   = theme.labelForeground;

      // The titled border is rebuilt with theme colors, replacing the one set above; the theme
      // backgrounds below overwrite the fixed blue set earlier, while foreground colors set above
      // stay.
      profilePanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createLineBorder(borderColor),
         "Create New User Profile:", 0, 0,
         new java.awt.Font("Helvetica Neue", 1, 13), textColor));

      this.setBackground(mainBackground);
      this.getContentPane().setBackground(mainBackground);
      descriptionPanel.setBackground(mainBackground);
      descriptionLabel.setBackground(mainBackground);
      profilePanel.setBackground(mainBackground);
      namePanel.setBackground(mainBackground);
      firstNameLabel.setBackground(mainBackground);
      middleInitialLabel.setBackground(mainBackground);
      lastNameLabel.setBackground(mainBackground);
      genderPanel.setBackground(mainBackground);
      genderLabel.setBackground(mainBackground);
      heightLabel.setBackground(mainBackground);
      feetLabel.setBackground(mainBackground);
      inchesLabel.setBackground(mainBackground);
      cmLabel.setBackground(mainBackground);
      dobPanel.setBackground(mainBackground);
      dobLabel.setBackground(mainBackground);
      startDatePanel.setBackground(mainBackground);
      startDateLabel.setBackground(mainBackground);
      buttonPanel.setBackground(mainBackground);
      okButton.setBackground(buttonColor);
      usernamePanel.setBackground(mainBackground);
      usernameLabel.setBackground(mainBackground);
      passwordLabel.setBackground(mainBackground);
   }

   /**
    * Attaches focus adapters to the text fields and action listeners to the birth and start month
    * and year combos and the OK button; the day combos get none, as their lists are rebuilt from
    * month and year. The basic form never calls this.
    */
   private void addListeners()
   {
      firstNameField.addFocusListener(new SettingsFocusAdapter1(this));
      middleInitialField.addFocusListener(new SettingsFocusAdapter2(this));
      lastNameField.addFocusListener(new SettingsFocusAdapter3(this));
      heightCmField.addFocusListener(new SettingsFocusAdapter4(this));
      birthMonth.addActionListener(new SettingsActionListener2(this));
      birthYear.addActionListener(new SettingsActionListener3(this));
      startMonth.addActionListener(new SettingsActionListener4(this));
      startYear.addActionListener(new SettingsActionListener5(this));
      passwordField.addFocusListener(new SettingsFocusAdapter5(this));
      okButton.addActionListener(new SettingsActionListener1(this));
   }

   /**
    * Casts the event's component to JTextField, which also holds for a JPasswordField; any other
    * component throws ClassCastException. select(0, 0) collapses the selection to the start of the
    * text.
    */
   static void deselectText(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.select(0, 0);
   }

   /**
    * Selects the whole text of the focused field so the next keystroke replaces it; same cast rule
    * as deselectText.
    */
   static void selectText(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.selectAll();
   }

   /**
    * Same body as selectText, select-all on the event's text field.
    */
   static void selectTextOnFocus(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.selectAll();
   }

   /**
    * Same body as deselectText, leaving nothing selected and the caret at the start.
    */
   static void deselectTextOnFocus(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.select(0, 0);
   }

   /**
    * Same select-all body as selectText.
    */
   static void selectTextOnGain(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.selectAll();
   }

   /**
    * Same body as deselectText, collapsing the selection to the start.
    */
   static void deselectTextOnGain(FocusEvent e)
   {
      JTextField temp = (JTextField) e.getComponent();
      temp.select(0, 0);
   }
}
