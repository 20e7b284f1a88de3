package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.table.DefaultTableModel;

/**
 * The weight training workout form, a tab of the journal's Exercise view (code "W"), over an
 * ActivityEntry (fields by their tags: <wt> title, <sth..sts> start, <tth..tts> total time,
 * <wr> rating, <df> difficulty, <tc> calories, <tw> water, <te> temperature, <lo> location,
 * <eu> equipment, <no> notes, <wtb> the 16-column table: muscle group, exercise, sets, six pairs of
 * weight and reps, notes).
 */
public final class WorkoutPanel extends JPanel {

    static final String[] columnNames = { "Muscle Group", "Exercise", "Sets", "Wt 1", "Reps 1", "Wt 2", "Reps 2",
        "Wt 3", "Reps 3", "Wt 4", "Reps 4", "Wt 5", "Reps 5", "Wt 6", "Reps 6", "Notes" };

    MainFrame2 frame;
    /** The journal holding the form (prepare() ends edits before a dialog opens). */
    JournalPanel editor;
    ActivityEntry record;
    /** Additional information: the workout title, its day and its notes. */
    String primaryInfo = "";
    String secondaryInfo = "";
    String additionalInfo = "";
    boolean locked = false;

    /** The workout's summary (title), typed or picked from the journal list "weightSummaryList". */
    JComboBox summaryBox = new JComboBox();
    JTextField titleField;
    JTextField startField = new JTextField(7);
    JTextField durationField = new JTextField(7);
    JTextField caloriesField = new JTextField(6);
    JTextField waterField = new JTextField(6);
    JTextField temperatureField = new JTextField(5);
    JComboBox ratingBox = new JComboBox(EditorPanel.ratingNames);
    JComboBox difficultyBox = new JComboBox(EditorPanel.difficultyNames);
    JComboBox locationBox = new JComboBox();
    DefaultTableModel model = new DefaultTableModel(columnNames, 0);
    JTable table = new JTable(model);

    public WorkoutPanel(MainFrame2 frame, JournalPanel editor, ActivityEntry record) {
        this.frame = frame;
        this.editor = editor;
        this.record = record;
        setLayout(new BorderLayout());
        setBackground(frame.theme.panelBackground);
        caloriesField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        waterField.setDocument(new LimitedTextDocument("NUMBER", true, true, 6));
        temperatureField.setDocument(new LimitedTextDocument("NUMBER", true, true, 5));
        summaryBox.setModel(new DefaultComboBoxModel(withBlank(frame.dataHub.profileTable.loadList("weightSummaryList"))));
        // not a UIResource editor, so a look and feel change keeps titleField
        summaryBox.setEditor(new BasicComboBoxEditor());
        summaryBox.setEditable(true);
        titleField = (JTextField) summaryBox.getEditor().getEditorComponent();
        summaryBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        locationBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        locationBox.setModel(new DefaultComboBoxModel(withBlank(frame.dataHub.profileTable.loadList("locationList"))));

        JPanel header = new JPanel(new GridLayout(0, 1));
        JPanel first = row();
        first.add(label("Workout:"));
        first.add(summaryBox);
        first.add(label("Start Time:"));
        first.add(startField);
        first.add(label("Total Time:"));
        first.add(durationField);
        JPanel second = row();
        second.add(label("Location:"));
        second.add(locationBox);
        second.add(label("Calories Burned:"));
        second.add(caloriesField);
        second.add(label("Water:"));
        second.add(waterField);
        JButton infoButton = new JButton("Additional Info...");
        infoButton.setBackground(frame.theme.buttonBackground);
        infoButton.addActionListener(new AdditionalInfoListener(this));
        JPanel third = row();
        third.add(label("Temperature:"));
        third.add(temperatureField);
        third.add(label("Rating:"));
        third.add(ratingBox);
        third.add(label("Difficulty:"));
        third.add(difficultyBox);
        third.add(infoButton);
        header.add(first);
        header.add(second);
        header.add(third);
        add(header, BorderLayout.NORTH);

        JComboBox groupBox = new JComboBox(new Vector(frame.dataHub.exerciseTable.getMuscleGroups()));
        table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(groupBox));
        JComboBox exerciseBox = new JComboBox(frame.dataHub.exerciseTable.getChildGroups(null, true));
        exerciseBox.setEditable(true);
        table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(exerciseBox));
        table.getColumnModel().getColumn(0).setPreferredWidth(120);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
        table.getColumnModel().getColumn(15).setPreferredWidth(150);
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        table.setShowGrid(true);
        table.addKeyListener(new WorkoutKeyAdapter(this));
        add(new JScrollPane(table), BorderLayout.CENTER);
        showRecord();
    }

    private static Vector withBlank(Vector names) {
        Vector v = new Vector(names);
        v.insertElementAt("", 0);
        return v;
    }

    private JPanel row() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(frame.theme.panelBackground);
        return p;
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setForeground(frame.theme.labelForeground);
        return l;
    }

    /** The tab title: the workout's title, else "Weight Training". */
    String tabTitle() {
        return record.title.length() > 0 ? record.title : "Weight Training";
    }

    private void showRecord() {
        ActivityEntry r = record;
        summaryBox.setSelectedItem(r.title);
        startField.setText(EditorPanel.joinTime(r.startHour, r.startMinute, r.startSecond));
        durationField.setText(EditorPanel.joinTime(r.totalHour, r.totalMinute, r.totalSecond));
        caloriesField.setText(r.totalCalories);
        waterField.setText(r.totalWater);
        temperatureField.setText(r.temperature);
        ratingBox.setSelectedItem(EditorPanel.ratingNames[indexOf(EditorPanel.ratingCodes, r.rating)]);
        difficultyBox.setSelectedItem(EditorPanel.difficultyNames[indexOf(EditorPanel.difficultyCodes, r.difficulty)]);
        locationBox.setSelectedItem(r.location);
        additionalInfo = r.note;
        primaryInfo = r.title;
        secondaryInfo = CalendarUtil.formatDate(editor.selectedDate);
        addRows(r.cells);
        for (int i = model.getRowCount(); i < 10; i++) {
            model.addRow(new String[16]);
        }
    }

    private static int indexOf(String[] codes, String code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    private void addRows(String[][] cells) {
        if (cells != null) {
            for (int i = 0; i < cells.length; i++) {
                model.addRow(cells[i]);
            }
        }
    }

    /** Ends a cell edit in progress and takes the title for the additional information. */
    void stopEditing() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        primaryInfo = titleField.getText();
    }

    /** Writes the form into its record (rows with nothing in them left out) and returns it. */
    ActivityEntry getData() {
        stopEditing();
        ActivityEntry r = record;
        r.title = titleField.getText().trim();
        String[] t = EditorPanel.splitTime(startField.getText());
        r.startHour = t[0];
        r.startMinute = t[1];
        r.startSecond = t[2];
        t = EditorPanel.splitTime(durationField.getText());
        r.totalHour = t[0];
        r.totalMinute = t[1];
        r.totalSecond = t[2];
        r.totalCalories = caloriesField.getText();
        r.totalWater = waterField.getText();
        r.temperature = temperatureField.getText();
        r.rating = EditorPanel.ratingCodes[ratingBox.getSelectedIndex()];
        r.difficulty = EditorPanel.difficultyCodes[difficultyBox.getSelectedIndex()];
        Object location = locationBox.getSelectedItem();
        r.location = location == null ? "" : location.toString();
        r.note = additionalInfo;
        Vector rows = new Vector();
        for (int i = 0; i < model.getRowCount(); i++) {
            String[] row = new String[16];
            boolean empty = true;
            for (int c = 0; c < 16; c++) {
                Object value = model.getValueAt(i, c);
                row[c] = value == null ? "" : value.toString().trim();
                empty = empty && row[c].length() == 0;
            }
            if (!empty) {
                rows.add(row);
            }
        }
        r.cells = rows.isEmpty() ? null : (String[][]) rows.toArray(new String[rows.size()][]);
        return r;
    }

    /** Insert > Table Row: an empty row above the selected one, else at the end. */
    void insertRow() {
        stopEditing();
        int at = table.getSelectedRow();
        model.insertRow(at < 0 ? model.getRowCount() : at, new String[16]);
    }

    /** Insert > Predefined Workout (Program): the program's rows replace the empty rows; its title fills an empty title. */
    void insertProgram(NamedWeightTable program) {
        getData();
        if (titleField.getText().trim().length() == 0) {
            summaryBox.setSelectedItem(program.weightTitle);
        }
        model.setRowCount(0);
        addRows(record.cells);
        addRows(program.cells);
    }

    /** Insert and Delete keys in the table insert a row or delete the selected rows. */
    void handleKey(KeyEvent e) {
        if (locked || table.isEditing()) {
            return;
        }
        if (e.getKeyCode() == KeyEvent.VK_INSERT) {
            insertRow();
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            deleteSelectedRows();
        }
    }

    /** Prints the workout as a card (File > Print Workout Card...). */
    public void printCard() {
        stopEditing();
        PrintHelper.printComponent(this, true, true);
    }

    /** Deletes the selected exercise rows (Edit > Delete > Table Row(s)). */
    public void deleteSelectedRows() {
        stopEditing();
        int[] selected = table.getSelectedRows();
        for (int i = selected.length - 1; i >= 0; i--) {
            model.removeRow(selected[i]);
        }
    }
}
