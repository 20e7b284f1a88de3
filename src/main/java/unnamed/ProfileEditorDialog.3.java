package unnamed;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Editor for one NutritionProfile at a time. buildProfileFromForm and fillForm are the two
 * directions of one widget-to-field mapping. They must name the same widgets, since
 * confirmSaveChanges compares a rebuilt profile with the saved one.
 */
public final class ProfileEditorDialog extends JDialog implements ProfileDataSource {
    private JButton addButton;
    private JComboBox birthDayBox;
    private JComboBox birthMonthBox;
    private JComboBox birthYearBox;
    private JCheckBox blockCustomFoodEditorCheckBox;
    private JCheckBox blockGlobalPrefsCheckBox;
    JCheckBox activeCheck;
    private JButton printAllButton;
    private JButton printButton;
    private JLabel headerLabel;
    private JButton planButton;
    private JButton customButton;
    private JButton accessButton;
    private JTextField emailField;
    private JLabel nameLabel;
    private JRadioButton customFoodsPrivateRadio;
    private JRadioButton customFoodsSharedRadio;
    private JPanel headerPanel;
    private JPanel listPanel;
    private JPanel buttonPanel;
    private JPanel formPanel;
    private JPanel personalPanel;
    private JPanel datePanel;
    private JPanel startPanel;
    private JPanel footerPanel;
    private JPanel sidePanel;
    private JButton addGroupButton;
    private JPanel groupPanel;
    private JTabbedPane tabbedPane;
    private JRadioButton readOnlyRadio;
    private JRadioButton equipmentSharedRadio;
    private JRadioButton allScopeRadio;
    private JRadioButton exercisesSharedRadio;
    private JRadioButton enabledRadio;
    private JRadioButton disabledRadio;
    private JComboBox heightFeetCombo;
    private JTextField firstNameField2;
    private JTextField bmiField;
    private JTextField addressField;
    private JTextField bodyFatField;
    private JTextField diastolicField;
    private JPanel healthPanel;
    private JPanel statsPanel;
    private JTextArea bioArea;
    private JPanel bioPanel;
    private JTextField cityField;
    private JTextField faxField;
    private JPanel fitnessPanel;
    private JTextField middleNameField;
    private JPanel countryPanel;
    private JComboBox countryCombo;
    private JPanel goalsPanel;
    private JPanel goalDetailPanel;
    private JTextField emergencyNameField;
    private JTextField emergencyPhoneField;
    private JTextField ageField;
    private JTextField carbsField;
    private JTextField cholesterolField;
    private JTextField birthdayField;
    private JTextField fatField;
    private JTextField fiberField;
    private JTextArea bioArea2;
    private JTextField ageField2;
    private JTextField heightField;
    private JTextField goalRestingHrField;
    private JTextField eyeColorField;
    private JTextField childrenField;
    private JTextField birthPlaceField;
    private JTextField nationalityField;
    private JTextField goalWeightField;
    private JRadioButton groceryPrivateRadio;
    private JRadioButton femaleRadio;
    private JComboBox adminUserCombo;
    private JComboBox adminCombo;
    JList groupList;
    private JCheckBox canEditCheck;
    private JCheckBox canPrintCheck;
    private JCheckBox canFaxCheck;
    private JPanel imagePanel;
    private JLabel emptyImageLabel;
    private JComboBox ageRangeBox;
    private JPanel privilegesPanel;
    private JRadioButton allowAllRadio;
    private JRadioButton allowPrintRadio;
    private JTextField fontField;
    private JRadioButton gridLayoutRadio;
    private JRadioButton editOnlyRadio;
    private JTextField firstNameField;
    private JButton exportButton;
    private JButton importButton;
    private JTextArea notesArea;
    private JPasswordField passwordField;
    private JButton removeButton;
    private JButton cancelButton2;
    JList profileList;
    private JCheckBox autoLoginCheck;
    private JRadioButton groupRadioA;
    private JRadioButton groupRadioB;
    private JRadioButton groupRadioC;
    private JRadioButton groupRadioD;
    private JComboBox maritalBox;
    private JComboBox genderBox;
    private JComboBox ethnicityBox;
    private JCheckBox canShareCheck;
    private JCheckBox canExportCheck;
    private JTextField loginNameField;
    private JRadioButton rightRadioA;
    private JRadioButton hiddenRadio;
    private JRadioButton ownerRadio;
    private JRadioButton guestRadio;
    /**
     * Doubles as the profile count limit in addProfile and saveNewProfile (size >= accessLevel
     * blocks). It also turns group handling on only when above 1.
     */
    private int accessLevel = 1;
    MainFrame2 appWindow = null;
    DataManager session = null;
    ProfileStore profileCatalog = null;
    private TagParser markupHelper = null;
    Vector profileNames = null;
    ImageData pendingImage = null;
    private UserPreferences accessRights = null;
    private String initialSelection = null;
    String pendingName = "";
    private boolean adminMode = false;
    /**
     * Snapshot compared by toXml in confirmSaveChanges. While it is null, no unsaved-changes
     * prompt appears.
     */
    private NutritionProfile savedProfile = null;
    private Vector allGroups = null;
    
    Vector groupNames = null;
    private NamedChoice[] groupEntries = null;
    
    /**
     * Both focus helpers cast the source to JTextField, so they may only be attached to text
     * fields.
     */
    static void clearSelectionOnFocus(FocusEvent event) {
        ((JTextField)event.getComponent()).select(0, 0);
    }
    
    static void selectAllOnFocus(FocusEvent event) {
        ((JTextField)event.getComponent()).selectAll();
    }
       
    /**
     * Always returns null, so callers must accept null from this source.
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

    public final NutritionProfile buildProfileFromForm() {
        NutritionProfile profile = new NutritionProfile();
        // The profile shares this preferences object with accessRights rather than getting its
        // own, so the flag and login writes below also change accessRights, even when this method
        // is only called to compare or print. accessRights must be set by fillForm first, or line
        // 279 throws.
        profile.userPreferences = accessRights;
        profile.firstName = firstNameField2.getText();
        profile.middleInitial = firstNameField.getText();
        profile.lastName = fontField.getText();
        profile.gender = (String) countryCombo.getSelectedItem();
        profile.heightFeet = (String) heightFeetCombo.getSelectedItem();
        profile.heightInches = (String) ageRangeBox.getSelectedItem();
        profile.heightCm = emailField.getText();
        profile.birthMonth = (String) birthMonthBox.getSelectedItem();
        profile.birthDay = (String) birthDayBox.getSelectedItem();
        profile.birthYear = (String) birthYearBox.getSelectedItem();
        profile.startMonth = (String) genderBox.getSelectedItem();
        profile.startDay = (String) maritalBox.getSelectedItem();
        profile.startYear = (String) ethnicityBox.getSelectedItem();
        // Without a pending image, notes keeps whatever the new profile starts with.
        if (pendingImage != null) {
            profile.notes = "<i>" + pendingImage.getMarkup() + "</i>";
        }
        profile.fitnessWeight = middleNameField.getText();
        profile.fatBodyFat = bodyFatField.getText();
        profile.fatBmi = bmiField.getText();
        profile.fatBmr = addressField.getText();
        profile.fatHeight = cityField.getText();
        profile.fatSystolic = faxField.getText();
        profile.fatDiastolic = diastolicField.getText();
        profile.fatNumber = bioArea.getText();
        profile.goalWeight = goalWeightField.getText(); 
        profile.goalBodyFat = emergencyPhoneField.getText(); 
        profile.goalBmi = emergencyNameField.getText(); 
        profile.goalHeight = goalRestingHrField.getText(); 
        profile.goalSystolic = birthPlaceField.getText(); 
        profile.goalDiastolic = birthdayField.getText(); 
        profile.goalNumber = bioArea2.getText();
        profile.goalCalories = ageField.getText(); 
        profile.goalProtein = heightField.getText(); 
        profile.goalCarbs = carbsField.getText(); 
        profile.goalFat = fatField.getText(); 
        profile.goalSugar = childrenField.getText(); 
        profile.goalSodium = eyeColorField.getText(); 
        profile.goalCholesterol = cholesterolField.getText(); 
        profile.goalFiber = fiberField.getText(); 
        profile.goalPoints = ageField2.getText(); 
        profile.goalWater = nationalityField.getText();
        // groups only apply when more than one profile is allowed
        if (accessLevel > 1) {
            profile.interestList = new Vector(1);
            for (int i = 0; i < groupEntries.length; i++) {
                if (groupEntries[i].selected) {
                    profile.interestList.add(groupEntries[i].toString());
                }
            }
            // A null combo selection is stored as "", which is what fillForm tests before
            // restoring the combo.
            String group = (String) adminUserCombo.getSelectedItem();
            if (group == null) {
                profile.goalActivity = "";
            } else {
                profile.goalActivity = group;
            }
        }
        // Every flag is reset to "" and set to "Y" only for a selected button, so stored values
        // are always "Y" or "". fillForm tests for "Y" alone.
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
        if (allowPrintRadio.isSelected()) {
            profile.jointDiabetes = "Y";
        }
        if (customFoodsSharedRadio.isSelected()) {
            profile.cardiacDisease = "Y";
        }
        if (editOnlyRadio.isSelected()) {
            profile.mentalDisease = "Y";
        }
        if (guestRadio.isSelected()) {
            profile.skinDisease = "Y";
        }
        if (disabledRadio.isSelected()) {
            profile.familyDisease = "Y";
        }
        if (exercisesSharedRadio.isSelected()) {
            profile.eyeDisease = "Y";
        }
        if (femaleRadio.isSelected()) {
            profile.glandDisease = "Y";
        }
        if (groupRadioB.isSelected()) {
            profile.renalDisease = "Y";
        }
        if (equipmentSharedRadio.isSelected()) {
            profile.queryDisease = "Y";
        }
        if (hiddenRadio.isSelected()) {
            profile.liverDisease = "Y";
        }
        if (groupRadioD.isSelected()) {
            profile.otherDisease = "Y";
        }
        profile.userPreferences.bloodPressureFlag = "";
        profile.userPreferences.bloodGlucoseFlag = "";
        profile.userPreferences.bodyFatFlag = "";
        profile.userPreferences.heartPulseFlag = "";
        profile.userPreferences.urineProteinFlag = "";
        profile.userPreferences.heartDiseaseFlag = "";
        profile.userPreferences.smokingFlag = "";
        profile.userPreferences.online = "";
        profile.userPreferences.usesMetric = "";
        if (activeCheck.isSelected()) {
            profile.userPreferences.bloodPressureFlag = "Y";
        }
        if (blockGlobalPrefsCheckBox.isSelected()) {
            profile.userPreferences.bloodGlucoseFlag = "Y";
        }
        if (blockCustomFoodEditorCheckBox.isSelected()) {
            profile.userPreferences.bodyFatFlag = "Y";
        }
        if (canFaxCheck.isSelected()) {
            profile.userPreferences.heartPulseFlag = "Y";
        }
        if (canExportCheck.isSelected()) {
            profile.userPreferences.urineProteinFlag = "Y";
        }
        // This flag is inverted: it is "Y" when canEditCheck is unchecked. fillForm reverses it
        // the same way, so change both together.
        if (!canEditCheck.isSelected()) {
            profile.userPreferences.heartDiseaseFlag = "Y";
        }
        if (canPrintCheck.isSelected()) {
            profile.userPreferences.smokingFlag = "Y";
        }
        if (autoLoginCheck.isSelected()) {
            profile.userPreferences.online = "Y";
        }
        if (canShareCheck.isSelected()) {
            profile.userPreferences.usesMetric = "Y";
        }   
        profile.userPreferences.unitName = loginNameField.getText().trim();
        // getPassword returns a char array, which becomes a new String. Unlike the login name, the
        // password is not trimmed.
        profile.userPreferences.password = new String(passwordField.getPassword());
        profile.remarks = notesArea.getText();
        return profile;
    }

    private void fillForm(NutritionProfile profile) {
        appWindow.inactivityTimer.restart();
        // From here on accessRights is this profile's own preferences object, which
        // buildProfileFromForm writes the form's flags back into.
        accessRights = profile.userPreferences;
        firstNameField2.setText(profile.firstName);
        firstNameField.setText(profile.middleInitial);
        fontField.setText(profile.lastName);
        countryCombo.setSelectedItem(profile.gender);
        heightFeetCombo.setSelectedItem(profile.heightFeet);
        ageRangeBox.setSelectedItem(profile.heightInches);
        emailField.setText(profile.heightCm);
        birthYearBox.setSelectedItem(profile.birthYear);
        birthMonthBox.setSelectedItem(profile.birthMonth);
        birthDayBox.setSelectedItem(profile.birthDay);
        ethnicityBox.setSelectedItem(profile.startYear);
        genderBox.setSelectedItem(profile.startMonth);
        maritalBox.setSelectedItem(profile.startDay);
        // Cleared first so a profile with empty notes does not keep the previous profile's image.
        // profile.notes must be non-null.
        pendingImage = null;
        if (!profile.notes.equals("")) {
            loadImage(TagParser.replaceTags(profile.notes, "<f>", "</>"));
        }
        refreshImagePanel();
        middleNameField.setText(profile.fitnessWeight);
        bodyFatField.setText(profile.fatBodyFat);
        bmiField.setText(profile.fatBmi);
        addressField.setText(profile.fatBmr);
        cityField.setText(profile.fatHeight);
        faxField.setText(profile.fatSystolic);
        diastolicField.setText(profile.fatDiastolic);
        bioArea.setText(profile.fatNumber);
        // Moves the caret to the start so the area shows its text from the top after setText.
        bioArea.setCaretPosition(0);  
        goalWeightField.setText(profile.goalWeight);  
        emergencyPhoneField.setText(profile.goalBodyFat); 
        emergencyNameField.setText(profile.goalBmi);  
        goalRestingHrField.setText(profile.goalHeight);  
        birthPlaceField.setText(profile.goalSystolic);  
        birthdayField.setText(profile.goalDiastolic); 
        bioArea2.setText(profile.goalNumber);
        bioArea2.setCaretPosition(0);
        ageField.setText(profile.goalCalories);  
        heightField.setText(profile.goalProtein);  
        carbsField.setText(profile.goalCarbs);  
        fatField.setText(profile.goalFat);  
        childrenField.setText(profile.goalSugar);  
        eyeColorField.setText(profile.goalSodium);  
        cholesterolField.setText(profile.goalCholesterol);  
        fiberField.setText(profile.goalFiber);  
        ageField2.setText(profile.goalPoints);  
        nationalityField.setText(profile.goalWater);
        // groups only apply when more than one profile is allowed
        if (accessLevel > 1) {
            String name = "";
            for (int i = 0; i < groupEntries.length; i++) {
                name = (String) groupNames.elementAt(i);
                groupEntries[i] = new NamedChoice(name, "", profile.interestList.contains(name));
            }
            // A single entry whose name is empty is shown as an empty list rather than one blank
            // row. With zero entries the loop leaves name empty but the length test fails, so an
            // empty array model is used.
            if (groupEntries.length == 1 && name.equals("")) {
                groupList.setModel(new DefaultComboBoxModel());
            } else {
                groupList.setModel(new DefaultComboBoxModel(groupEntries));
            }
            // An empty goalActivity leaves the combo on whatever the previous profile selected.
            if (!profile.goalActivity.equals("")) {
                adminUserCombo.setSelectedItem(profile.goalActivity);
            }
        }
        // The default buttons are selected before the flag lines below, which run last and decide
        // the final state. Keep that order.
        allowAllRadio.setSelected(true);
        customFoodsPrivateRadio.setSelected(true);
        gridLayoutRadio.setSelected(true);
        ownerRadio.setSelected(true);
        enabledRadio.setSelected(true);
        allScopeRadio.setSelected(true);
        groceryPrivateRadio.setSelected(true);
        groupRadioA.setSelected(true);
        readOnlyRadio.setSelected(true);
        rightRadioA.setSelected(true);
        groupRadioC.setSelected(true);
        allowPrintRadio.setSelected(profile.jointDiabetes.equals("Y"));
        customFoodsSharedRadio.setSelected(profile.cardiacDisease.equals("Y"));
        editOnlyRadio.setSelected(profile.mentalDisease.equals("Y"));
        guestRadio.setSelected(profile.skinDisease.equals("Y"));
        disabledRadio.setSelected(profile.familyDisease.equals("Y"));
        exercisesSharedRadio.setSelected(profile.eyeDisease.equals("Y"));
        femaleRadio.setSelected(profile.glandDisease.equals("Y"));
        groupRadioB.setSelected(profile.renalDisease.equals("Y"));
        equipmentSharedRadio.setSelected(profile.queryDisease.equals("Y"));
        hiddenRadio.setSelected(profile.liverDisease.equals("Y"));
        groupRadioD.setSelected(profile.otherDisease.equals("Y"));
        activeCheck.setSelected(profile.userPreferences.bloodPressureFlag.equals("Y"));
        blockGlobalPrefsCheckBox.setSelected(profile.userPreferences.bloodGlucoseFlag.equals("Y"));
        blockCustomFoodEditorCheckBox.setSelected(profile.userPreferences.bodyFatFlag.equals("Y"));
        canFaxCheck.setSelected(profile.userPreferences.heartPulseFlag.equals("Y"));
        canExportCheck.setSelected(profile.userPreferences.urineProteinFlag.equals("Y"));
        canEditCheck.setSelected(!profile.userPreferences.heartDiseaseFlag.equals("Y"));
        canPrintCheck.setSelected(profile.userPreferences.smokingFlag.equals("Y"));
        autoLoginCheck.setSelected(profile.userPreferences.online.equals("Y"));
        canShareCheck.setSelected(profile.userPreferences.usesMetric.equals("Y"));
        loginNameField.setText(profile.userPreferences.unitName);
        passwordField.setText(profile.userPreferences.password);
        notesArea.setText(profile.remarks);
        notesArea.setCaretPosition(0);
    }

    @Override
    public final void setPrimaryField(String val) {
        if (tabbedPane.getSelectedIndex() == 1) {
            bmiField.setText(val);
        } else {
            emergencyNameField.setText(val);
        }
    }

    @Override
    public final void setSecondaryField(String val) {
        if (tabbedPane.getSelectedIndex() == 1) {
            bodyFatField.setText(val);
        } else {
            emergencyPhoneField.setText(val);
        }
    }

    @Override
    public final void setDetailField(String val) {
        ageField.setText(val);
    }

    @Override
    public final void setAddressField(String val) {
        addressField.setText(val);
    }

    @Override
    public final void setContactField(String val) {
        if (tabbedPane.getSelectedIndex() == 1) {
            cityField.setText(val);
        } else {
            goalRestingHrField.setText(val);
        }
    }

    @Override
    public final void ignoreStatus(String val) {
        // do nothing
    }

    final boolean confirmSaveChanges() {
        // check unsaved changes
        boolean result = true;
        int answer;
        // Prompts only when exportButton is enabled, a snapshot exists and the form's XML differs
        // from it. Each buildProfileFromForm call also rewrites the flags in accessRights.
        if (exportButton.isEnabled() && savedProfile != null && 
                !buildProfileFromForm().toXml().equals(savedProfile.toXml())) {
            ConfirmDialog dialog = new ConfirmDialog(appWindow, "Warning", 
                    "<html><b>Save last changes? In the future, click Modify after editing each profile.</b></html>",
                    (byte) 0);
            dialog.setVisible(true);
            answer = dialog.result;
            // Answer 1 clears the snapshot before updateProfile. Answer 0 takes the current form
            // as the new snapshot, so the same edits do not prompt again. Any other answer returns
            // false, and callers then stop.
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
        // setDateFields runs after fillForm so its values replace the blank profile's date
        // selections.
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

    private boolean checkAllBlocked() {
        // True only when every entry from loadGroups has bloodPressureFlag "Y", the flag
        // activeCheck controls. An empty list also gives true. The loop stops at the first entry
        // without it.
        boolean result = true;
        Enumeration iterator = profileCatalog.loadGroups("All Groups", "", false).elements();
        String group = "", name = "";
        ConfirmDialog2 dialog = null;
        while (iterator.hasMoreElements()) {
            group = (String) iterator.nextElement();
            name = this.appWindow.requestDatabase(group, "profile", "privateDataTable", true);
            NutritionProfile profile = (NutritionProfile) this.session.profileIndex.createRecord(name);
            if (!profile.userPreferences.bloodPressureFlag.equals("Y")) {
                result = false;
                break;
            }
        }
        if (result) {
            String message = "<html><b>Access to profiles is currently blocked for every user. If you close the profile editor, you will not be able to edit profiles again.</b></html>";
            dialog = new ConfirmDialog2(appWindow, "Warning", false, message);
            // activeCheck is unchecked before the warning is shown.
            activeCheck.setSelected(false);
            dialog.setVisible(true);
        } 
        return result;
    }

    final void addProfile() {
        ConfirmDialog dialog;
        ConfirmDialog2 dialog2;
        if (confirmSaveChanges()) {
            String first = pendingName;
            // subscription limit
            if (this.profileNames != null && this.profileNames.size() >= this.accessLevel) {
                String message = "<html><b>You cannot create more than " + this.accessLevel + " profiles with your current subscription.</b></html>";
                dialog2 = new ConfirmDialog2(appWindow, "Message", false, message);
                dialog2.setVisible(true);
            } else {
                // confirm new profile
                String message = "<html><b>Create new user profile? When you finish editing this profile click \"Add\".</b></html>";
                dialog = new ConfirmDialog(appWindow, "Create New Profile", message, (byte) 0);
                dialog.setVisible(true);
                if (dialog.result == 1) {
                    // clear screen and show entry form
                    this.tabbedPane.setSelectedIndex(0);
                    resetForm();
                    setFormEnabled(true);
                    setAddEnabled(true);
                    setSaveEnabled(false);
                    setRemoveEnabled(false);
                    setAddGroupEnabled(false);
                    setModifyEnabled(false);
                    // make administrator
                    message = "<html><b>Make this user an administrator with full access? You can change this later by selecting privileges under the Preferences Tab.</b></html>";
                    dialog = new ConfirmDialog(appWindow, "Select New User Type", message, (byte) 0);
                    dialog.setVisible(true);
                    // Result 0 checks all three boxes; any other result clears them.
                    if (dialog.result == 0) {
                        this.activeCheck.setSelected(true);
                        this.blockGlobalPrefsCheckBox.setSelected(true);
                        this.blockCustomFoodEditorCheckBox.setSelected(true);
                    } else {  
                        this.activeCheck.setSelected(false);
                        this.blockGlobalPrefsCheckBox.setSelected(false);
                        this.blockCustomFoodEditorCheckBox.setSelected(false);
                    }
                    this.firstNameField2.selectAll();
                }
            }
        }
    }

    private void reloadProfiles() {
        // Outside admin mode the list holds only initialSelection with "~0" appended.
        if (adminMode) {
            String group = (String) adminCombo.getSelectedItem();
            profileNames = profileCatalog.loadGroups(group, initialSelection, true);
        } else {
            profileNames = new Vector(1);
            profileNames.add(initialSelection + "~0");
        }
        refreshProfileList();
    }

    private void setAddEnabled(boolean val) {
        addButton.setEnabled(val);
    }

    private void setSaveEnabled(boolean val) {
        exportButton.setEnabled(val);
    }

    private void setModifyEnabled(boolean val) {
        // Outside admin mode this button is always disabled, whatever is passed.
        if (!adminMode) {
            val = false;
        }
        importButton.setEnabled(val);
    }

    private void setAddGroupEnabled(boolean val) {
        // Group editing needs both admin mode and accessLevel above 1.
        if (!adminMode || accessLevel <= 1) {
            val = false;
        }
        addGroupButton.setEnabled(val);
    }

    private void setRemoveEnabled(boolean val) {
        // cancelButton2 always follows val. removeButton changes only in admin mode and otherwise
        // keeps its last state.
        cancelButton2.setEnabled(val);
        if (adminMode) {
            removeButton.setEnabled(val);
        }
    }

    /**
     * Only the name, size, date and image widgets are toggled here. The other fields keep their
     * own enabled state.
     */
    private void setFormEnabled(boolean val) {
        ThemeColors theme = appWindow.theme;
        Color panelColor = theme.panelBackground;
        Color fieldColor = theme.fieldBackground;
        tabbedPane.setEnabled(val);
        firstNameField2.setEnabled(val);
        firstNameField.setEnabled(val);
        fontField.setEnabled(val);
        countryCombo.setEnabled(val);
        heightFeetCombo.setEnabled(val);
        ageRangeBox.setEnabled(val);
        birthMonthBox.setEnabled(val);
        birthDayBox.setEnabled(val);
        birthYearBox.setEnabled(val);
        genderBox.setEnabled(val);
        maritalBox.setEnabled(val);
        ethnicityBox.setEnabled(val);
        imagePanel.setEnabled(val);
        emptyImageLabel.setEnabled(val);
        // The image label's background switches between the theme's field and panel colors to show
        // whether it can be edited.
        if (val) {
            emptyImageLabel.setBackground(fieldColor);
        } else {
            emptyImageLabel.setBackground(panelColor);
        }
    }

    final void printAllProfiles() {
        Vector groups = profileCatalog.loadGroups("All Groups", "", false);
        // One text area per entry; a count of zero gives an empty page set.
        final int count = groups.size();
        JTextArea[] pages = new JTextArea[count];
        int pageIndex = 0;
        Enumeration iterator = groups.elements();
        String group = "", name = "";
        while (iterator.hasMoreElements()) {
            group = (String) iterator.nextElement();
            name = this.appWindow.requestDatabase(group, "profile", "privateDataTable", true);
            NutritionProfile profile = (NutritionProfile) this.profileCatalog.loadProfile(name);
            pages[pageIndex] = new JTextArea();
            pages[pageIndex].setLineWrap(true);
            // The bounds fix the width that line wrapping uses before the text is set.
            pages[pageIndex].setBounds(0, 0, 612, 792);
            pages[pageIndex].setFont(new Font("Courier", Font.PLAIN, 12));
            pages[pageIndex].setText(buildProfileReport(profile));
            pageIndex++;
        }
        ComponentPagePrinter printJob = new ComponentPagePrinter(pages, count);
        PageableDocument appPrintJob = new PageableDocument(printJob, count);
        PrinterJob printer = PrinterJob.getPrinterJob();
        printer.setJobName("D1");
        try {
            // PrinterJob.setPageable throws NullPointerException for a null document. That is
            // ignored here and the print dialog still opens.
            printer.setPageable(appPrintJob);
        } catch (NullPointerException e1) {
        }
        // printDialog returns false on cancel, and nothing is printed. Print failures are ignored.
        if (printer.printDialog()) {
            try {
                printer.print();
            } catch (PrinterException e2) {
            }
        }
    }

    final void printCurrentProfile() {
        JTextArea area = new JTextArea();
        area.setLineWrap(true);
        area.setBounds(0, 0, 730, 910);
        area.setFont(new Font("Courier", Font.PLAIN, 12));
        // Prints the form's current contents, which may differ from the stored record.
        area.setText(buildProfileReport(buildProfileFromForm()));
        new PrintHelper();
        PrintHelper.printComponent(area, false, true);
    }

    final void saveNewProfile() {
        String name = "";
        NutritionProfile profile = null;
        String first = pendingName;
        // Cleared so the next confirmSaveChanges does not compare against an earlier profile.
        savedProfile = null;
        name = firstNameField2.getText().trim();
        // The trimmed first name must be non-empty and must not contain the "Enter Name" prompt
        // text.
        if (name.indexOf("Enter Name") < 0 && !name.equals("")) {
            // validate
            if ((this.profileNames != null) && (this.profileNames.size() >= this.accessLevel)) {
                String message = "<html><b>Cannot create more than " + this.accessLevel + " profiles with current subscription.</b></html>";
                ConfirmDialog2 dialog = new ConfirmDialog2(appWindow, "Message", false, message);
                dialog.setVisible(true);
            } else {
                profile = buildProfileFromForm();
                // Duplicates are checked by ProfileStore.fullName, not by the first name alone.
                name = ProfileStore.fullName(profile);
                // prevent duplicates
                if (profileNames.contains(name)) {
                    String message = "<html><b>This profile already exists in the database. Please enter a different name.</b></html>";
                    ConfirmDialog2 dialog = new ConfirmDialog2(appWindow, "Message", false, message);
                    dialog.setVisible(true);
                } else {
                    // add                    
                    appWindow.insertRecord(name, "privateDataTable"); 
                    appWindow.writeDatabase(name, "profile", "privateDataTable", "<record>" + profile.toXml() + "</record>");
                    profileNames.addElement(name);
                    // reloadProfiles replaces profileNames. The selection below works only if the
                    // reloaded list contains this fullName.
                    reloadProfiles();
                    resetForm();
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

    final void resetAndClearEntry() {
        String first = pendingName;
        // Clearing the snapshot first keeps confirmSaveChanges from prompting about the profile
        // being deleted.
        savedProfile = null;
        deleteProfile();
    }

    final void handleDeleteKey(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.VK_DELETE) || (event.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
            // Consumed so the component's own Delete or Backspace handling does not also act on
            // the key.
            event.consume();
            String first = pendingName;
            savedProfile = null;
            deleteProfile();
        }
    }

    final void resetAndDiscard() {
        String first = pendingName;
        // Clearing the snapshot first keeps confirmSaveChanges from prompting again after this
        // update.
        savedProfile = null;
        updateProfile();
    }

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

    final void openPrivilegesDialog() {
        NutritionProfile userProfile = buildProfileFromForm();
        MealPlanPanel privilegesPanel = new MealPlanPanel(appWindow, true, this, userProfile, null);
        privilegesPanel.setVisible(true);
    }

    final void openProfileSettings() {
        NutritionProfile userProfile = buildProfileFromForm();
        CustomFoodPanel settingsPanel = new CustomFoodPanel(appWindow, true, this, userProfile);
        settingsPanel.setVisible(true);
    }

    final void openAccessDialog() {
        AccessDialog accessPanel = new AccessDialog(appWindow, true, this);
        accessPanel.setVisible(true);
    }

    final void editGroups() {
        // Runs only while no one else holds the profile index lock, and releases it at the end.
        if (!appWindow.isLockedForOthers(session.profileIndex)) {
            // Captured before the editor opens, so checks are restored only for group names that
            // exist both before and after editing. A renamed group comes back unchecked.
            NutritionProfile userProfile = buildProfileFromForm();
            GroupEditorDialog groupEditor = new GroupEditorDialog(appWindow, "Edit Groups", this.groupNames);
            groupEditor.setVisible(true);
            // The edited groupNames is stored and saved before the group list is read back from
            // the index.
            this.session.profileIndex.customInfo.put("groupList", this.groupNames);
            this.session.profileIndex.save();
            this.allGroups = this.session.profileIndex.listGroups();
            this.groupNames = (Vector) this.allGroups.clone();
            // The two fixed entries stay in adminCombo but are never offered as checkable groups.
            this.groupNames.remove("All Groups");
            this.groupNames.remove("My Group");
            adminCombo.setModel(new DefaultComboBoxModel(this.allGroups));
            this.groupEntries = new NamedChoice[this.groupNames.size()];
            for (int i = 0; i < this.groupEntries.length; i++) {
                String name = (String) this.groupNames.elementAt(i);
                this.groupEntries[i] = new NamedChoice(name, "", userProfile.interestList.contains(name));
            }
            groupList.setModel(new DefaultComboBoxModel(this.groupEntries));
            this.session.profileIndex.unlock();
        }
    }

}
