package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The Journal tab (key "logbook"): one day at a time, in the views 0 Exercise (the workout forms,
 * a WorkoutTypePanel always the last tab), 1 Nutrition (meal log), 2 Measurements, 3 Medical,
 * 4 General and 5 Photos. The day shown is a copy of the Session's DayEntry; flush() writes the
 * views back into the Session when anything changed.
 */
public final class JournalPanel extends JPanel {

    static final String[] viewNames = { "Exercise", "Nutrition", "Measurements", "Medical", "General", "Photos" };

    MainFrame2 frame;
    DataManager dataHub;
    NutritionProfile profile;
    /** The day shown; MainFrame2 keeps it across a profile switch. */
    public CalendarDate selectedDate = CalendarUtil.today();
    JTabbedPane viewTabs = new JTabbedPane();
    /** The day's workout forms; tabCodes and workoutPanels run in step with its tabs. */
    JTabbedPane tabbedPane = new JTabbedPane();
    Vector<String> tabCodes = new Vector<String>();
    Vector<WorkoutPanel> workoutPanels = new Vector<WorkoutPanel>();
    WorkoutTypePanel workoutTypePanel;
    MealLogPanel mealLog;
    MeasurementPanel measurementPanel;
    MedicalPanel medicalPanel;
    GeneralPanel generalPanel;
    PhotoPanel photoView;
    JournalPanel view = this;
    JLabel dateLabel = new JLabel();
    /** The day being edited (a copy of the stored one) and its XML as loaded. */
    DayEntry day;
    String loadedXml;
    /** Edit > Cut/Copy: the view it came from (-1 none) and its data (rows, or record XML). */
    int clipView = -1;
    Object clipData = null;

    public JournalPanel(MainFrame2 frame, DataManager dataHub, NutritionProfile profile) {
        this.frame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        setLayout(new BorderLayout());
        JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton previousButton = new JButton("<");
        previousButton.setToolTipText("Previous Day");
        previousButton.addActionListener(new JournalDayListener(this, -1));
        JButton nextButton = new JButton(">");
        nextButton.setToolTipText("Next Day");
        nextButton.addActionListener(new JournalDayListener(this, 1));
        JButton todayButton = new JButton("Today");
        todayButton.addActionListener(new JournalDayListener(this, 0));
        header.add(previousButton);
        header.add(dateLabel);
        header.add(nextButton);
        header.add(todayButton);
        add(header, BorderLayout.NORTH);

        workoutTypePanel = new WorkoutTypePanel(frame);
        mealLog = new MealLogPanel(frame);
        measurementPanel = new MeasurementPanel(frame, profile);
        medicalPanel = new MedicalPanel();
        generalPanel = new GeneralPanel();
        photoView = new PhotoPanel(frame, dataHub.profileTable);
        Component[] views = { tabbedPane, mealLog, measurementPanel, medicalPanel, generalPanel, photoView };
        for (int i = 0; i < views.length; i++) {
            viewTabs.addTab(viewNames[i], views[i]);
        }
        add(viewTabs, BorderLayout.CENTER);
        loadDay();
        viewTabs.setSelectedIndex(viewIndex());
        viewTabs.addChangeListener(new JournalViewListener(this));
        tabbedPane.addChangeListener(new JournalViewListener(this));
    }

    private int viewIndex() {
        int index = new DoubleParser().parseComponent(profile.userPreferences.viewMode);
        return index >= 0 && index < viewNames.length ? index : 0;
    }

    /** Shows the stored day of selectedDate in every view. */
    void loadDay() {
        DayEntry stored = dataHub.profileTable.getEntry(selectedDate);
        day = stored == null ? new DayEntry() : DayEntry.parse(stored.toXml());
        dateLabel.setText(LocalDate.of(selectedDate.year, selectedDate.month, selectedDate.day)
                .format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)));
        showForms();
        mealLog.setRows(day.nutrition.foodGrid);
        measurementPanel.showDay(day.measurements, previousMeasurements(), selectedDate);
        medicalPanel.showDay(day.medical);
        generalPanel.showDay(day.general);
        photoView.clear();
        photoView.setState(day.photos);
        loadedXml = collect();
    }

    /** The measurements of the last earlier day that has some, or null. */
    BodyMeasures previousMeasurements() {
        String best = null;
        Enumeration keys = dataHub.profileTable.days.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (key.compareTo(selectedDate.toKey()) < 0 && (best == null || key.compareTo(best) > 0)
                    && ((DayEntry) dataHub.profileTable.days.get(key)).measurements != null) {
                best = key;
            }
        }
        return best == null ? null : ((DayEntry) dataHub.profileTable.days.get(best)).measurements;
    }

    /**
     * One form tab per workout of the day (EditorPanel for "A", WorkoutPanel otherwise), then the
     * WorkoutTypePanel last.
     */
    void showForms() {
        tabbedPane.removeAll();
        tabCodes.clear();
        workoutPanels.clear();
        for (int i = 0; i < day.types.size(); i++) {
            if (day.types.elementAt(i).equals("A")) {
                EditorPanel form = new EditorPanel(frame, dataHub, (SettingsRecord) day.entries.elementAt(i), tabbedPane, i);
                tabbedPane.addTab(form.tabTitle(), form);
                tabCodes.add("A");
                workoutPanels.add(null);
            } else {
                WorkoutPanel form = new WorkoutPanel(frame, this, (ActivityEntry) day.entries.elementAt(i));
                tabbedPane.addTab(form.tabTitle(), form);
                tabCodes.add("W");
                workoutPanels.add(form);
            }
        }
        tabbedPane.addTab("New Workout", workoutTypePanel);
    }

    /** Writes the views into day; returns its XML. */
    private String collect() {
        day.nutrition.foodGrid = mealLog.getRows();
        day.measurements = measurementPanel.getData();
        day.medical = medicalPanel.getData();
        day.general = generalPanel.getData();
        day.photos = photoView.getState();
        for (int i = 0; i < tabCodes.size(); i++) {
            if (tabCodes.elementAt(i).equals("A")) {
                day.entries.setElementAt(((EditorPanel) tabbedPane.getComponentAt(i)).getData(), i);
            } else {
                day.entries.setElementAt(workoutPanels.elementAt(i).getData(), i);
            }
        }
        return day.toXml();
    }

    /** Writes the views into the Session when they changed the day; a day left empty is removed. */
    public void flush() {
        if (day == null) {
            return;
        }
        String xml = collect();
        if (!xml.equals(loadedXml)) {
            loadedXml = xml;
            if (xml.equals(new DayEntry().toXml())) {
                dataHub.profileTable.removeEntry(selectedDate);
            } else {
                dataHub.profileTable.putEntry(selectedDate, DayEntry.parse(xml));
            }
            frame.refreshOpenTabs();
        }
    }

    /** Shows the view the profile names (viewMode) with the stored data. */
    public void refresh() {
        int index = viewIndex();
        flush();
        loadDay();
        viewTabs.setSelectedIndex(index);
        updateMenus();
    }

    /** Reloads the lists the views offer (meal types, food categories). */
    public void refreshData() {
        mealLog.refreshLists();
        int form = tabbedPane.getSelectedIndex();
        flush();
        showForms();
        tabbedPane.setSelectedIndex(Math.max(0, Math.min(form, tabbedPane.getTabCount() - 1)));
    }

    public void showDate(CalendarDate date) {
        if (date == null) {
            return;
        }
        flush();
        selectedDate = new CalendarDate(date);
        loadDay();
        updateMenus();
    }

    /** The day buttons: steps days (0 = today) and keeps the small calendar in step. */
    void stepDate(int days) {
        showDate(days == 0 ? CalendarUtil.today() : new CalendarUtil().addDays(selectedDate, days));
        frame.forwardToSmallCalendar(selectedDate);
    }

    public Component currentView() {
        return viewTabs.getSelectedComponent();
    }

    /** Stops table editing before a dialog reads the views. */
    public void prepare() {
        mealLog.stopEditing();
        if (isWorkoutSelected()) {
            workoutPanels.elementAt(tabbedPane.getSelectedIndex()).stopEditing();
        }
    }

    /** Deletes every entry of the day shown. */
    public void clearDay() {
        if (dataHub.profileTable.getEntry(selectedDate) != null) {
            dataHub.profileTable.removeEntry(selectedDate);
        }
        loadDay();
    }

    /** Deletes the selected workout form; the WorkoutTypePanel tab is never deleted. */
    public void deleteForm() {
        int index = tabbedPane.getSelectedIndex();
        if (index >= 0 && index < tabCodes.size()) {
            flush();
            day.types.removeElementAt(index);
            day.entries.removeElementAt(index);
            tabbedPane.removeTabAt(index);
            tabCodes.removeElementAt(index);
            workoutPanels.removeElementAt(index);
            flush();
        }
    }

    /** True when the selected workout form is a weight training form. */
    public boolean isWorkoutSelected() {
        int index = tabbedPane.getSelectedIndex();
        return viewTabs.getSelectedIndex() == 0 && index >= 0 && index < tabCodes.size()
                && tabCodes.elementAt(index).equals("W");
    }

    /** The selected view changed: the profile keeps it and the menus follow. */
    void viewChanged() {
        if (day != null) {
            profile.userPreferences.viewMode = String.valueOf(viewTabs.getSelectedIndex());
            updateMenus();
        }
    }

    /** Sets MainFrame2's Edit, Insert, Print, Cut/Copy/Paste and tool items for the view shown. */
    void updateMenus() {
        int index = viewTabs.getSelectedIndex();
        String item = clipName(index);
        if (index == 0) {
            int form = tabbedPane.getSelectedIndex();
            boolean isForm = form >= 0 && form < tabCodes.size();
            if (isWorkoutSelected()) {
                frame.updateEditMenu("Weight Training Workout Form", null);
                frame.updateInsertMenu("Weight Training Workout Form");
                frame.setPrintLabel("Print Workout Card...");
            } else {
                frame.updateEditMenu(isForm ? "Cardiovascular Workout Form" : "Exercise Tab", null);
                frame.updateInsertMenu("Any Workout Form");
                frame.setPrintLabel(null);
            }
            if (!isForm) {
                item = null;
            }
        } else if (index == 1) {
            frame.updateEditMenu("Nutrition Tab", null);
            frame.updateInsertMenu("Nutrition Tab");
            frame.setPrintLabel("Print Meal Card...");
        } else {
            frame.updateEditMenu(viewNames[index] + " Tab", null);
            frame.updateInsertMenu(viewNames[index] + " Tab");
            frame.setPrintLabel(null);
        }
        frame.setCutLabel(item == null ? null : "Cut " + item);
        frame.setCopyLabel(item == null ? null : "Copy " + item);
        frame.updatePasteItem(clipView < 0 ? null : "Paste " + clipName(clipView), true, clipView == index);
        frame.setFindEnabled(true);
        frame.setToolEnabled("Nutrition Tab Tools", !mealLog.toolsPanel.isVisible());
    }

    /** What Cut/Copy/Paste name in a view (null: nothing to cut there). */
    private String clipName(int index) {
        String[] names = { "Workout Form", "Table Row(s)", "Measurements", "Medical Data", "General Data", null };
        return names[index];
    }

    /** Edit > Copy: keeps the selected form, the selected meal rows or the view's record. */
    public void notifyUser() {
        flush();
        int index = viewTabs.getSelectedIndex();
        Object data = null;
        if (index == 0) {
            int form = tabbedPane.getSelectedIndex();
            if (form >= 0 && form < tabCodes.size()) {
                DayEntry one = new DayEntry();
                one.types.add(day.types.elementAt(form));
                one.entries.add(day.entries.elementAt(form));
                data = one.toXml();
            }
        } else if (index == 1) {
            data = mealLog.getSelectedRows();
        } else if (index == 2 && day.measurements != null) {
            data = day.measurements.toXml();
        } else if (index == 3 && day.medical != null) {
            data = day.medical.toXml();
        } else if (index == 4 && day.general != null) {
            data = day.general.toXml();
        }
        if (data != null) {
            clipView = index;
            clipData = data;
        }
        updateMenus();
    }

    /** Edit > Cut: copies, then removes what was copied from the day. */
    public void addMeal() {
        notifyUser();
        int index = viewTabs.getSelectedIndex();
        if (index == 0) {
            deleteForm();
        } else if (index == 1) {
            mealLog.clearMeals();
        } else if (index == 2) {
            measurementPanel.clearData();
        } else if (index == 3) {
            medicalPanel.showDay(null);
        } else if (index == 4) {
            generalPanel.showDay(null);
        }
        flush();
        updateMenus();
    }

    /** Edit > Paste: adds what was cut or copied to the day shown, in the view it came from. */
    public void performAction() {
        int index = viewTabs.getSelectedIndex();
        if (clipView != index) {
            return;
        }
        if (index == 0) {
            flush();
            DayEntry one = DayEntry.parse((String) clipData);
            day.types.addAll(one.types);
            day.entries.addAll(one.entries);
            dataHub.profileTable.putEntry(selectedDate, DayEntry.parse(day.toXml()));
            showForms();
        } else if (index == 1) {
            mealLog.addRows((String[][]) clipData);
        } else if (index == 2) {
            measurementPanel.clearData();
            measurementPanel.copyMeasurements(BodyMeasures.parse((String) clipData));
        } else if (index == 3) {
            medicalPanel.showDay(CaseReport.parse((String) clipData));
        } else if (index == 4) {
            generalPanel.showDay(SetEntry.parse((String) clipData));
        }
        flush();
        updateMenus();
    }

    /** Insert > Cardiovascular Workout Form... */
    public void addCardioWorkout() {
        addForm("A", new SettingsRecord());
    }

    /** Insert > Weight Training Workout Form... */
    public void addWeightWorkout() {
        addForm("W", new ActivityEntry());
    }

    /** Adds a new form to the day, in front of the WorkoutTypePanel, and selects it. */
    private void addForm(String code, Object record) {
        flush();
        day.types.add(code);
        day.entries.add(record);
        showForms();
        viewTabs.setSelectedIndex(0);
        tabbedPane.setSelectedIndex(tabCodes.size() - 1);
        flush();
        updateMenus();
    }

    /** Insert > Predefined Workout (Program)...: the chosen program's rows go into the selected weight form. */
    public void insertWorkoutProgram() {
        if (!isWorkoutSelected()) {
            return;
        }
        Vector names = dataHub.workoutProgramTable.getKeys();
        if (names.isEmpty()) {
            new ConfirmDialog2(frame, "Message", false,
                    "<html><b>No predefined workouts (programs) have been created yet.</b></html>").setVisible(true);
            return;
        }
        GroupPicker picker = new GroupPicker(frame, names, "Insert Predefined Workout (Program)");
        picker.setVisible(true);
        if (picker.selectedGroup != null) {
            workoutPanels.elementAt(tabbedPane.getSelectedIndex())
                    .insertProgram((NamedWeightTable) dataHub.workoutProgramTable.getRecord(picker.selectedGroup));
            flush();
        }
    }

    /** Insert > Predefined Meal (Program): the chosen meal program's rows are added to the meal log. */
    public void insertMealProgram() {
        Vector names = dataHub.mealProgramTable.getKeys();
        if (names.isEmpty()) {
            new ConfirmDialog2(frame, "Message", false,
                    "<html><b>No predefined meals (programs) have been created yet.</b></html>").setVisible(true);
            return;
        }
        GroupPicker picker = new GroupPicker(frame, names, "Insert Predefined Meal (Program)");
        picker.setVisible(true);
        if (picker.selectedGroup != null) {
            viewTabs.setSelectedIndex(1);
            mealLog.addRows(((ProjectRecord) dataHub.mealProgramTable.getRecord(picker.selectedGroup)).mtbEntries);
        }
    }

    /** Insert > Table Row: a new row in the meal log or the selected weight training form. */
    public void insertTableRow() {
        if (viewTabs.getSelectedIndex() == 1) {
            mealLog.insertRow();
        } else if (isWorkoutSelected()) {
            workoutPanels.elementAt(tabbedPane.getSelectedIndex()).insertRow();
        }
    }

    /** View > Meal-Tab Tools Window... */
    public void showMealTools() {
        viewTabs.setSelectedIndex(1);
        mealLog.showTools();
    }

    /** Edit > Find... */
    public void find() {
        flush();
        new JournalFindDialog(this).setVisible(true);
    }

    /** The dates (oldest first) whose entries hold the text, ignoring case and the record tags. */
    Vector findDays(String text) {
        Vector found = new Vector();
        String query = text.trim().toLowerCase();
        if (query.length() == 0) {
            return found;
        }
        Enumeration keys = dataHub.profileTable.days.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            String words = ((DayEntry) dataHub.profileTable.days.get(key)).toXml().replaceAll("<[^>]*>", " ");
            if (words.toLowerCase().indexOf(query) >= 0) {
                found.add(key);
            }
        }
        Collections.sort(found);
        return found;
    }
}
