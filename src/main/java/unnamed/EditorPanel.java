/*
 * Builds the cardio workout form and moves data between it and one SettingsRecord. showRecord
 * copies the record into the controls once, in the constructor. getData writes the controls back
 * into the same record object. Times are shown joined as h:mm:ss by joinTime and stored split by
 * splitTime. The combo boxes hold display names whose indexes pick codes from parallel arrays. The
 * Location, equipment and wind values travel through workoutData, and the splits through grid. Of
 * the ProfileDataSource methods, only setDetailField has an effect.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.text.JTextComponent;

/**
 * The cardiovascular workout form, a tab of the journal's Exercise view (code "A"), over a
 * SettingsRecord (fields by their tags: <ct> exercise, <sth..sts> start, <tth..tts> total time,
 * <di> distance, <ls> laps/steps, <pah..pas> pace, <sp> speed, <ms> max speed, <ah>/<mh> heart rate,
 * <in> incline, <ca> cadence, <tc> calories, <wu> water, <we> weather, <ws> wind, <te> temperature,
 * <wt> subtype, <cr> course, <wr> rating, <df> difficulty, <co> competition, <lo> location,
 * <eu> equipment, <cm> notes, <stb> splits). Times are typed as h:mm:ss.
 */
public final class EditorPanel extends JPanel implements ProfileDataSource {

    /**
     * Each codes array is indexed in step with its names array. A box's selected index picks the
     * stored code, so both arrays must keep the same length and order. The empty code at index 0
     * stands for no value.
     */
    static final String[] ratingCodes = { "", "P", "G", "V" };
    static final String[] ratingNames = { "", "Poor", "Good", "Excellent" };
    static final String[] difficultyCodes = { "", "E", "M", "H" };
    static final String[] difficultyNames = { "", "Easy", "Moderate", "Hard" };
    static final String[] competitionCodes = { "", "Y", "N" };
    static final String[] competitionNames = { "", "Yes", "No" };

    MainFrame2 mainFrame;
    DataManager dataManager;
    /** The record shown; getData() writes the form into it. */
    SettingsRecord record;
    /** Location (label), equipment keys (value) and wind code (unit), edited by WorkoutEditorDialog. */
    LabelEntry workoutData = new LabelEntry();
    /** The form has its own notes field, so WorkoutEditorDialog shows none. */
    boolean hasAccountKey = true;
    /**
     * Holds the splits cells; showRecord assigns the record's array itself, not a copy.
     */
    Grid grid = new Grid();
    /** The cardio subtypes (the journal's named list "cardioSubtypeList", edited in place). */
    Vector groupData;
    SummaryWindow summaryWindow = null;
    /** The profile, for the Calories Burned calculator. */
    NutritionProfile listData;
    /**
     * The tab holding this panel and its index, as passed to the constructor.
     */
    JTabbedPane tabbedPane;
    int tabIndex;
    /**
     * Stays false while the constructor fills the form and turns true only after showRecord has
     * run.
     */
    boolean renameEnabled = false;

    JComboBox nameBox = new JComboBox();
    JTextField titleField;
    JComboBox subtypeBox = new JComboBox();
    JComboBox courseBox = new JComboBox();
    JTextField startField = new JTextField(7);
    JTextField durationField = new JTextField(7);
    JTextField distanceField = new JTextField(7);
    JTextField lapsField = new JTextField(7);
    JTextField paceField = new JTextField(7);
    JTextField speedField = new JTextField(7);
    JTextField maxSpeedField = new JTextField(7);
    JTextField heartRateField = new JTextField(7);
    JTextField maxHeartRateField = new JTextField(7);
    JTextField inclineField = new JTextField(7);
    JTextField cadenceField = new JTextField(7);
    JTextField caloriesField = new JTextField(7);
    JTextField waterField = new JTextField(7);
    JTextField temperatureField = new JTextField(7);
    JTextField notesField = new JTextField(40);
    /**
     * Its five entries are chosen by index in GeneralPanel.weatherCodes, so their order must match
     * that array.
     */
    JComboBox weatherBox = new JComboBox(new String[] { "Sunny", "Partly Sunny", "Cloudy", "Rain", "Snow" });
    JComboBox ratingBox = new JComboBox(ratingNames);
    JComboBox difficultyBox = new JComboBox(difficultyNames);
    JComboBox competitionBox = new JComboBox(competitionNames);

    public EditorPanel(MainFrame2 frame, DataManager dataHub, SettingsRecord record, JTabbedPane tabbedPane, int tabIndex) {
        this.mainFrame = frame;
        this.dataManager = dataHub;
        this.record = record;
        this.tabbedPane = tabbedPane;
        this.tabIndex = tabIndex;
        this.listData = frame.profile;
        groupData = dataHub.profileTable.loadList("cardioSubtypeList");
        setLayout(new BorderLayout());
        setBackground(frame.theme.panelBackground);

        // Exercise names come from the exercise table's cardio groups; the box is editable, so a
        // name outside the list can be typed.
        nameBox.setModel(new DefaultComboBoxModel(dataHub.exerciseTable.getCardioGroups()));
        // not a UIResource editor, so a look and feel change keeps titleField
        nameBox.setEditor(new BasicComboBoxEditor());
        nameBox.setEditable(true);
        // getData reads the exercise from this editor text, so typed text that was never committed
        // to the box is still saved.
        titleField = (JTextField) nameBox.getEditor().getEditorComponent();
        // The prototype fixes each box's width at sixteen characters, whatever the lengths of the
        // items.
        nameBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        subtypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        courseBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        // The blank first entry lets a workout have no subtype or course. These boxes are not
        // editable, so a saved value missing from the list cannot be selected and the blank stays
        // shown.
        subtypeBox.setModel(new DefaultComboBoxModel(withBlank(groupData)));
        courseBox.setModel(new DefaultComboBoxModel(withBlank(dataHub.routeTable.getRecipeNames())));
        // Each numeric field gets a NUMBER LimitedTextDocument with its own length, heart rates 3
        // and distance 8 for example; this must come before showRecord sets the text.
        limit(distanceField, 8);
        limit(lapsField, 6);
        limit(speedField, 6);
        limit(maxSpeedField, 6);
        limit(heartRateField, 3);
        limit(maxHeartRateField, 3);
        limit(inclineField, 5);
        limit(cadenceField, 5);
        limit(caloriesField, 6);
        limit(waterField, 6);
        limit(temperatureField, 5);
        notesField.setDocument(new LimitedTextDocument("TEXT", true, false, 500));

        JPanel top = row();
        top.add(label("Exercise:"));
        top.add(nameBox);
        top.add(button("Exercises...", "Edit the cardio exercises.", new ClearAndRefreshListener(this)));
        top.add(label("Subtype:"));
        top.add(subtypeBox);
        top.add(button("Subtypes...", "Edit the cardio-workout subtypes.", new EditSubtypesListener(this)));
        JPanel course = row();
        course.add(label("Course/Route:"));
        course.add(courseBox);
        course.add(button("Courses...", "Open the course and route manager.", new RunZAndRefreshListener(this)));

        // Eight columns give four label and field pairs per row; the 36 cells below fill four rows
        // and half of a fifth.
        JPanel grid = new JPanel(new GridLayout(0, 8, 6, 6));
        grid.setBackground(frame.theme.panelBackground);
        // The array order is the reading order on screen, left to right and then down.
        Component[] cells = { label("Start Time:"), startField, label("Total Time:"), durationField,
            label("Distance:"), distanceField, label("Laps/Steps:"), lapsField,
            label("Pace:"), paceField, label("Speed:"), speedField,
            label("Max. Speed:"), maxSpeedField, label("Incline:"), inclineField,
            label("Avg. Heart Rate:"), heartRateField, label("Max. Heart Rate:"), maxHeartRateField,
            label("Cadence:"), cadenceField, label("Calories Burned:"), caloriesField,
            label("Water (oz/ml):"), waterField, label("Temperature:"), temperatureField,
            label("Weather:"), weatherBox, label("Rating:"), ratingBox,
            label("Difficulty:"), difficultyBox, label("Competition:"), competitionBox };
        for (int i = 0; i < cells.length; i++) {
            grid.add(cells[i]);
        }
        JPanel middle = new JPanel(new BorderLayout());
        middle.setBackground(frame.theme.panelBackground);
        middle.add(grid, BorderLayout.NORTH);
        JPanel notes = row();
        notes.add(label("Notes:"));
        notes.add(notesField);
        middle.add(notes, BorderLayout.CENTER);

        JPanel buttons = row();
        buttons.add(button("Calories Burned...", "Calculate the calories burned.", new OpenSelectDialogListener(this)));
        buttons.add(button("Splits...", "Enter the splits of this workout.", new EditSplitsListener(this)));
        buttons.add(button("Additional Info...", "Location, equipment used and wind speed.", new AdditionalInfoListener2(this)));
        buttons.add(button("Summary...", "Show a summary of this workout.", new ShowSummaryListener(this)));
        middle.add(buttons, BorderLayout.SOUTH);
        JPanel form = new JPanel(new BorderLayout());
        JPanel rows = new JPanel(new GridLayout(0, 1));
        rows.add(top);
        rows.add(course);
        form.add(rows, BorderLayout.NORTH);
        form.add(middle, BorderLayout.CENTER);
        // Placing the form in NORTH keeps it at its preferred height instead of stretching with
        // the tab.
        add(form, BorderLayout.NORTH);

        // Each field gets its own focus adapter bound to this panel.
        titleField.addFocusListener(new ComboFocusAdapter(this));
        startField.addFocusListener(new FieldFocusAdapter(this));
        durationField.addFocusListener(new ItemFocusAdapter(this));
        distanceField.addFocusListener(new ListFocusAdapter(this));
        lapsField.addFocusListener(new PanelFocusAdapter(this));
        paceField.addFocusListener(new TextFocusAdapter(this));
        speedField.addFocusListener(new FocusHandlerA(this));
        maxSpeedField.addFocusListener(new FocusHandlerB(this));
        heartRateField.addFocusListener(new FocusHandlerC(this));
        maxHeartRateField.addFocusListener(new FocusHandlerF2(this));
        inclineField.addFocusListener(new FocusHandlerG2(this));
        cadenceField.addFocusListener(new FocusHandlerL(this));
        caloriesField.addFocusListener(new FocusHandlerM(this));
        waterField.addFocusListener(new FocusHandlerN(this));
        temperatureField.addFocusListener(new FocusHandlerO(this));
        notesField.addFocusListener(new FocusHandlerQ(this));
        courseBox.addFocusListener(new FocusHandlerR(this));
        // Added after the models are set, so filling the boxes above does not reach this listener.
        nameBox.addActionListener(new TabTitleListener(this));

        // The record is shown before renameEnabled turns true, so the first load is told apart
        // from later edits.
        showRecord();
        renameEnabled = true;
    }

    /**
     * Copies the list before adding the blank, so the caller's Vector stays unchanged.
     */
    private static Vector withBlank(Vector names) {
        Vector v = new Vector(names);
        v.insertElementAt("", 0);
        return v;
    }

    private static void limit(JTextField field, int length) {
        field.setDocument(new LimitedTextDocument("NUMBER", true, true, length));
    }

    private JPanel row() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(mainFrame.theme.panelBackground);
        return p;
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setForeground(mainFrame.theme.labelForeground);
        return l;
    }

    private JButton button(String text, String tip, java.awt.event.ActionListener listener) {
        JButton b = new JButton(text);
        b.setToolTipText(tip);
        b.setBackground(mainFrame.theme.buttonBackground);
        b.addActionListener(listener);
        return b;
    }

    /** The tab title: the exercise, else "Cardio". */
    String tabTitle() {
        // An empty exercise name gives the tab the title "Cardio".
        return record.summary.length() > 0 ? record.summary : "Cardio";
    }

    /** "h:mm:ss" of the three parts ("" when all are empty). */
    static String joinTime(String h, String m, String s) {
        // Empty parts are dropped only from the left. ("", "5", "30") gives "5:30", ("", "", "45")
        // gives "45", and ("1", "05", "00") gives "1:05:00".
        if (h.length() == 0 && m.length() == 0 && s.length() == 0) {
            return "";
        }
        if (h.length() == 0) {
            return m.length() == 0 ? s : m + ":" + s;
        }
        return h + ":" + m + ":" + s;
    }

    /** Hours, minutes and seconds of a typed time; the parts count from the right (":45" or "45" is seconds). */
    static String[] splitTime(String text) {
        // The limit of -1 keeps empty parts, so "5:" gives minutes "5" and seconds "". With more
        // than three parts, as in "1:2:3:4", only the last three are used: 2, 3 and 4.
        String[] result = { "", "", "" };
        String[] parts = text.trim().split(":", -1);
        // Blank input returns three empty parts, which joinTime turns back into "".
        if (text.trim().length() == 0) {
            return result;
        }
        // Walks from the right, so "5:30" gives hours "", minutes "5" and seconds "30".
        for (int i = 0; i < parts.length && i < 3; i++) {
            result[2 - i] = parts[parts.length - 1 - i].trim();
        }
        return result;
    }

    /**
     * An unknown or empty code falls back to index 0, so a box with an unmatched value shows its
     * first entry.
     */
    private static int indexOf(String[] codes, String code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    private void showRecord() {
        SettingsRecord r = record;
        nameBox.setSelectedItem(r.summary);
        subtypeBox.setSelectedItem(r.cardioSubtype);
        courseBox.setSelectedItem(r.route);
        // Each time is shown as one field, built from its three stored parts.
        startField.setText(joinTime(r.startHour, r.startMinute, r.startSecond));
        durationField.setText(joinTime(r.totalHour, r.totalMinute, r.totalSecond));
        paceField.setText(joinTime(r.paceHour, r.paceMinute, r.paceSecond));
        distanceField.setText(r.distance);
        lapsField.setText(r.laps);
        speedField.setText(r.speed);
        maxSpeedField.setText(r.maxSpeed);
        heartRateField.setText(r.averageHeartRate);
        maxHeartRateField.setText(r.maxHeartRate);
        inclineField.setText(r.incline);
        cadenceField.setText(r.cadence);
        caloriesField.setText(r.totalCalories);
        waterField.setText(r.totalWater);
        temperatureField.setText(r.temperature);
        notesField.setText(r.notes);
        weatherBox.setSelectedIndex(indexOf(GeneralPanel.weatherCodes, r.weather));
        ratingBox.setSelectedIndex(indexOf(ratingCodes, r.rating));
        difficultyBox.setSelectedIndex(indexOf(difficultyCodes, r.difficulty));
        competitionBox.setSelectedIndex(indexOf(competitionCodes, r.competition));
        // These three values are edited elsewhere and only carried here until getData writes them
        // back.
        workoutData.label = r.location;
        workoutData.value = r.equipment;
        workoutData.unit = r.windSpeed;
        grid.cells = r.grid;
    }

    /** Writes the form into its record and returns it. */
    SettingsRecord getData() {
        // The shown record is changed in place, so anyone holding a reference to it sees the new
        // values before they are saved.
        SettingsRecord r = record;
        // Only the exercise name is trimmed; the other text fields are stored as typed.
        r.summary = titleField.getText().trim();
        r.cardioSubtype = text(subtypeBox);
        r.route = text(courseBox);
        // Each typed time is split back into its three parts, so "1:05:30" is stored as hours 1,
        // minutes 05 and seconds 30.
        String[] t = splitTime(startField.getText());
        r.startHour = t[0];
        r.startMinute = t[1];
        r.startSecond = t[2];
        t = splitTime(durationField.getText());
        r.totalHour = t[0];
        r.totalMinute = t[1];
        r.totalSecond = t[2];
        t = splitTime(paceField.getText());
        r.paceHour = t[0];
        r.paceMinute = t[1];
        r.paceSecond = t[2];
        r.distance = distanceField.getText();
        r.laps = lapsField.getText();
        r.speed = speedField.getText();
        r.maxSpeed = maxSpeedField.getText();
        r.averageHeartRate = heartRateField.getText();
        r.maxHeartRate = maxHeartRateField.getText();
        r.incline = inclineField.getText();
        r.cadence = cadenceField.getText();
        r.totalCalories = caloriesField.getText();
        r.totalWater = waterField.getText();
        r.temperature = temperatureField.getText();
        r.notes = notesField.getText();
        // The selected index picks the code from the array that matches the box.
        r.weather = GeneralPanel.weatherCodes[weatherBox.getSelectedIndex()];
        r.rating = ratingCodes[ratingBox.getSelectedIndex()];
        r.difficulty = difficultyCodes[difficultyBox.getSelectedIndex()];
        r.competition = competitionCodes[competitionBox.getSelectedIndex()];
        r.location = workoutData.label;
        r.equipment = workoutData.value;
        r.windSpeed = workoutData.unit;
        // An empty splits array is stored as null, so a record never keeps zero splits.
        r.grid = grid.cells != null && grid.cells.length > 0 ? grid.cells : null;
        return r;
    }

    /**
     * A box with no selection yields "" rather than null.
     */
    private static String text(JComboBox box) {
        Object item = box.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Selects all the text of a focused field, so typing replaces the old value; other components
     * are ignored.
     */
    static void onFocusGained(FocusEvent e) {
        if (e.getComponent() instanceof JTextComponent) {
            ((JTextComponent) e.getComponent()).selectAll();
        }
    }

    /**
     * Clears the selection when focus leaves, so the highlight does not stay on the field.
     */
    static void onFocusLost(FocusEvent e) {
        if (e.getComponent() instanceof JTextComponent) {
            ((JTextComponent) e.getComponent()).select(0, 0);
        }
    }

    // ProfileDataSource: the Calories Burned calculator writes its result into the calories field.
    public String getSearchText() {
        // The getters return empty text, and every setter other than setDetailField ignores its
        // value.
        return "";
    }

    public String getFilterText() {
        return "";
    }

    public String getSelectedKey() {
        return "";
    }

    public void setPrimaryField(String value) {
    }

    public void setSecondaryField(String value) {
    }

    public void setDetailField(String value) {
        caloriesField.setText(value);
    }

    public void setAddressField(String value) {
    }

    public void setContactField(String value) {
    }

    public void ignoreStatus(String value) {
    }
}
