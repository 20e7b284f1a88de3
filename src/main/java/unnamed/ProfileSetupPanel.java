package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

/**
 * The predefined workouts (programs) editor, a modal dialog over dataHub.workoutProgramTable
 * (Edit menu). A program is a name, a summary and the rows of the weight training table (muscle
 * group and exercise chosen from the exercise table). Add stores the form as a program; closing
 * saves the table and releases the lock the opener took.
 */
public final class ProfileSetupPanel extends JDialog {

    static final String[] headers = { "#", "Muscle Group", "Exercise", "Sets", "Wt. 1", "Reps.", "Wt. 2", "Reps.",
            "Wt. 3", "Reps.", "Wt. 4", "Reps.", "Wt. 5", "Reps.", "Wt. 6", "Reps.", "Exercise Notes" };

    MainFrame2 mainFrame;
    DataManager dataHub;
    NutritionProfile profile;
    /** The printed form: name, summary and table. */
    JComponent content = new JPanel(new BorderLayout());
    /** No click action is set, so a click on the table's empty area only adds a row (handleMouse). */
    SwingWorker clickAction = null;
    DefaultTableModel model = new DefaultTableModel(headers, 0);
    JTable table = new JTable(model);
    /** The table's rows. */
    Vector primaryItems = model.getDataVector();
    /** The muscle groups, ExerciseXml (column 1). */
    Vector items;
    /** The exercises of the muscle group of the row being edited (column 2). */
    Vector<ExerciseXml> currentItems = new Vector<>();
    JComboBox<ExerciseXml> entryCombo;
    JComboBox<ExerciseXml> subCombo = new JComboBox<>();
    Vector summaryItems;
    JComboBox summaryCombo;
    JComboBox programCombo = new JComboBox();
    JTextField nameField = new JTextField(20);
    /** Add, Reload, Clear, Print..., Close. */
    JPanel buttonPanel;
    /** Something was typed since the program was opened, created or added. */
    boolean changed = false;

    public ProfileSetupPanel(MainFrame2 frame, String title, DataManager dataHub, NutritionProfile profile) {
        super(frame, true);
        this.mainFrame = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        items = dataHub.exerciseTable.getMuscleGroups();
        entryCombo = new JComboBox<>(new DefaultComboBoxModel<>(items));
        summaryItems = dataHub.profileTable.loadList("weightSummaryList");
        summaryCombo = new JComboBox(new DefaultComboBoxModel(summaryItems));
        summaryCombo.setEditable(true);

        JPanel programPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        programPanel.add(new JLabel("Program:"));
        programPanel.add(programCombo);
        JButton openButton = new JButton("Open");
        openButton.addActionListener(new EditorOpenListener(this));
        programPanel.add(openButton);
        JButton newButton = new JButton("New");
        newButton.addActionListener(new CreateProgramListener(this));
        programPanel.add(newButton);
        getContentPane().add(programPanel, BorderLayout.NORTH);

        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        namePanel.add(new JLabel("Program Name:"));
        namePanel.add(nameField);
        nameField.addKeyListener(new KeyTypedListener(this));
        nameField.addFocusListener(new EditorFocusListener(this));
        namePanel.add(new JLabel("Summary:"));
        namePanel.add(summaryCombo);
        JButton summaryButton = new JButton("Edit List...");
        summaryButton.addActionListener(new EditSummaryListener(this));
        namePanel.add(summaryButton);
        content.add(namePanel, BorderLayout.NORTH);

        table.getColumnModel().getColumn(0).setPreferredWidth(30);
        table.getColumnModel().getColumn(1).setPreferredWidth(130);
        table.getColumnModel().getColumn(2).setPreferredWidth(160);
        table.getColumnModel().getColumn(16).setPreferredWidth(160);
        table.getColumnModel().getColumn(1).setCellEditor(new ComboCellEditor(this, entryCombo));
        table.getColumnModel().getColumn(2).setCellEditor(new ListCellEditor(this, subCombo));
        table.getColumnModel().addColumnModelListener(new ColumnChangeListener(this));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        table.addKeyListener(new EditorKeyListener(this));
        table.addKeyListener(new KeyTypedListener(this));
        JScrollPane scroller = new JScrollPane(table);
        scroller.addMouseListener(new EditorMouseListener(this));
        content.add(scroller, BorderLayout.CENTER);
        getContentPane().add(content, BorderLayout.CENTER);

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        String[] labels = { "Add", "Reload", "Clear", "Print...", "Close" };
        for (int i = 0; i < labels.length; i++) {
            JButton button = new JButton(labels[i]);
            button.addMouseListener(new HoverListener(this));
            buttonPanel.add(button);
        }
        ((JButton) buttonPanel.getComponent(0)).addActionListener(new RefreshListener3(this));
        ((JButton) buttonPanel.getComponent(1)).addActionListener(new ReloadListener(this));
        ((JButton) buttonPanel.getComponent(2)).addActionListener(new ClearDataActionListener(this));
        ((JButton) buttonPanel.getComponent(3)).addActionListener(new ShowLayoutListener(this));
        ((JButton) buttonPanel.getComponent(4)).addActionListener(new DialogCloseListener(this));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new ProgramTableCloseListener(dataHub.workoutProgramTable));
        refreshPrograms("");
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 400, bounds.y + bounds.height / 2 - 250, 800, 500);
        DialogUtils.center(this);
        setTitle(title);
    }

    /** The stored programs' names, sorted, with the given one selected. */
    void refreshPrograms(String selected) {
        Vector names = dataHub.workoutProgramTable.getKeys();
        Collections.sort(names);
        programCombo.setModel(new DefaultComboBoxModel(names));
        programCombo.setSelectedItem(names.contains(selected) ? selected : null);
    }

    /** Ends a cell edit, so its value is in the table; false when the editor keeps an invalid value. */
    boolean checkPendingChanges() {
        if (table.isEditing()) {
            return table.getCellEditor().stopCellEditing();
        }
        return true;
    }

    /** New: an empty form for a program not yet stored. */
    void createProgram() {
        showProgram(new NamedWeightTable());
        programCombo.setSelectedItem(null);
        nameField.requestFocus();
    }

    void showProgram(NamedWeightTable program) {
        nameField.setText(program.programName);
        summaryCombo.setSelectedItem(program.weightTitle);
        model.setRowCount(0);
        for (int r = 0; program.cells != null && r < program.cells.length; r++) {
            Vector row = new Vector();
            row.add("");
            for (int c = 0; c < program.columnCount; c++) {
                row.add(program.cells[r][c]);
            }
            model.addRow(row);
        }
        refreshTable();
        changed = false;
    }

    /** The muscle group or exercise of the list whose name is the value's, or null. */
    ExerciseXml findItem(Vector list, Object value) {
        for (int i = 0; value != null && i < list.size(); i++) {
            if (list.elementAt(i) instanceof ExerciseXml && list.elementAt(i).toString().equals(value.toString())) {
                return (ExerciseXml) list.elementAt(i);
            }
        }
        return null;
    }

    ExerciseXml toListItem(Object value) {
        ExerciseXml item = new ExerciseXml();
        item.name = value == null ? "" : value.toString();
        return item;
    }

    void handleFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    void handleFocusLost(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }

    /** Insert adds a row below the selected one; Delete removes the selected rows. */
    void handleKey(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_INSERT) {
            addRow(table.getSelectedRow() + 1);
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE && !table.isEditing()) {
            int[] selected = table.getSelectedRows();
            for (int i = selected.length - 1; i >= 0; i--) {
                model.removeRow(selected[i]);
            }
            refreshTable();
            changed = true;
        }
    }

    /** A press on the table's empty area adds a row at the end. */
    void handleMouse(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            addRow(model.getRowCount());
        }
    }

    void handleTyping() {
        changed = true;
    }

    void addRow(int at) {
        checkPendingChanges();
        Vector row = new Vector();
        for (int c = 0; c < headers.length; c++) {
            row.add("");
        }
        model.insertRow(at < 0 ? model.getRowCount() : at, row);
        refreshTable();
    }

    /** Open: shows the program chosen in the program list; typed changes to the one shown are given up first. */
    void openEditor() {
        Object name = programCombo.getSelectedItem();
        if (name != null) {
            if (changed) {
                ConfirmDialog dialog = new ConfirmDialog(mainFrame, "Open Program",
                        "<html><b>Discard the changes to the program now shown?</b></html>", (byte) 0);
                dialog.setVisible(true);
                if (dialog.result != 1) {
                    return;
                }
            }
            showProgram((NamedWeightTable) dataHub.workoutProgramTable.getRecord(name.toString()));
        }
    }

    /** Add: stores the form as the program of its name and saves the table. */
    void refresh() {
        checkPendingChanges();
        String name = nameField.getText().trim();
        if (name.length() == 0) {
            new ConfirmDialog2(mainFrame, "Message", false,
                    "<html><b>Please enter a program name.</b></html>").setVisible(true);
            return;
        }
        NamedWeightTable program = new NamedWeightTable();
        program.programName = name;
        program.weightTitle = summaryCombo.getSelectedItem() == null ? "" : summaryCombo.getSelectedItem().toString();
        if (model.getRowCount() > 0) {
            program.cells = new String[model.getRowCount()][program.columnCount];
            for (int r = 0; r < model.getRowCount(); r++) {
                for (int c = 0; c < program.columnCount; c++) {
                    Object value = model.getValueAt(r, c + 1);
                    program.cells[r][c] = value == null ? "" : value.toString();
                }
            }
        }
        dataHub.workoutProgramTable.putRecord(name, program);
        dataHub.workoutProgramTable.save();
        refreshPrograms(name);
        changed = false;
    }

    /** Reload: the stored programs read again, and the chosen program shown as it is stored. */
    void reload() {
        checkPendingChanges();
        Object name = programCombo.getSelectedItem();
        dataHub.workoutProgramTable.reload();
        refreshPrograms(name == null ? "" : name.toString());
        NamedWeightTable program = (NamedWeightTable) dataHub.workoutProgramTable.getRecord((String) programCombo.getSelectedItem());
        showProgram(program == null ? new NamedWeightTable() : program);
    }

    /** Numbers the rows and redraws the table. */
    void refreshTable() {
        for (int r = 0; r < model.getRowCount(); r++) {
            ((Vector) primaryItems.elementAt(r)).setElementAt(Integer.toString(r + 1), 0);
        }
        model.fireTableDataChanged();
    }

    /** The form follows the table's new column widths and order. */
    void updateColumns() {
        content.revalidate();
    }
}
