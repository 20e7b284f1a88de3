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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The predefined meals (programs) editor, a modal dialog over dataHub.mealProgramTable (Edit
 * menu). A program is a name and meal rows with the meal log's columns and food look-up (a
 * MealLogPanel). Add stores the form as a program; closing saves the table and releases the lock
 * the opener took.
 */
public final class MainPanel extends JDialog {

    MainFrame2 shell;
    DataManager dataHub;
    NutritionProfile profile;
    /** The program's rows and the food look-up. */
    MealLogPanel editor;
    JTable table;
    /** The table's rows. */
    Vector items;
    JComboBox programCombo = new JComboBox();
    JTextField nameField = new JTextField(20);
    /** Add, Reload, Clear, Print..., Close. */
    JPanel buttonPanel;
    /** Something was typed since the program was opened, created or added. */
    boolean changed = false;

    public MainPanel(MainFrame2 frame, String title, DataManager dataHub, NutritionProfile profile) {
        super(frame, true);
        this.shell = frame;
        this.dataHub = dataHub;
        this.profile = profile;
        editor = new MealLogPanel(frame);
        table = editor.table;
        items = editor.model.getDataVector();

        JPanel programPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        programPanel.add(new JLabel("Program:"));
        programPanel.add(programCombo);
        JButton openButton = new JButton("Open");
        openButton.addActionListener(new OpenAction(this));
        programPanel.add(openButton);
        JButton newButton = new JButton("New");
        newButton.addActionListener(new CreateProgramAction(this));
        programPanel.add(newButton);
        programPanel.add(new JLabel("   Program Name:"));
        programPanel.add(nameField);
        nameField.addKeyListener(new KeyTypedHandler(this));
        nameField.addFocusListener(new PanelFocusHandler(this));
        getContentPane().add(programPanel, BorderLayout.NORTH);

        table.getColumnModel().addColumnModelListener(new ColumnLayoutListener(this));
        table.addKeyListener(new KeyPressHandler(this));
        table.addKeyListener(new KeyTypedHandler(this));
        editor.cardPanel.getComponent(0).addMouseListener(new MouseHandler(this));
        getContentPane().add(editor, BorderLayout.CENTER);

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        String[] labels = { "Add", "Reload", "Clear", "Print...", "Close" };
        for (int i = 0; i < labels.length; i++) {
            buttonPanel.add(new JButton(labels[i]));
        }
        ((JButton) buttonPanel.getComponent(0)).addActionListener(new BackAction(this));
        ((JButton) buttonPanel.getComponent(1)).addActionListener(new ReloadAction(this));
        ((JButton) buttonPanel.getComponent(2)).addActionListener(new ResetListsAction(this));
        ((JButton) buttonPanel.getComponent(3)).addActionListener(new SelectTextAction(this));
        ((JButton) buttonPanel.getComponent(4)).addActionListener(new DialogCloseListener(this));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new ProgramTableCloseListener(dataHub.mealProgramTable));
        refreshPrograms("");
        Rectangle bounds = frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 400, bounds.y + bounds.height / 2 - 275, 800, 550);
        DialogUtils.center(this);
        setTitle(title);
    }

    /** The stored programs' names, sorted, with the given one selected. */
    void refreshPrograms(String selected) {
        Vector names = dataHub.mealProgramTable.getKeys();
        Collections.sort(names);
        programCombo.setModel(new DefaultComboBoxModel(names));
        programCombo.setSelectedItem(names.contains(selected) ? selected : null);
    }

    /** Ends a cell edit, so its value is in the table; false when the editor keeps an invalid value. */
    boolean confirmEdits() {
        if (table.isEditing()) {
            return table.getCellEditor().stopCellEditing();
        }
        return true;
    }

    /** New: an empty form for a program not yet stored. */
    void create() {
        showProgram(new ProjectRecord());
        programCombo.setSelectedItem(null);
        nameField.requestFocus();
    }

    void showProgram(ProjectRecord program) {
        nameField.setText(program.projectName);
        editor.setRows(program.mtbEntries);
        changed = false;
    }

    static void onFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    static void onFocusLost(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }

    /** Insert adds a row below the selected one; Delete removes the selected rows. */
    void onKeyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_INSERT) {
            editor.insertRow();
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE && !table.isEditing()) {
            editor.clearMeals();
            changed = true;
        }
    }

    void onTyped() {
        changed = true;
    }

    /** A press on the table's empty area adds a row at the end. */
    void onMouse(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            editor.addRows(new String[][] { {} });
        }
    }

    /** Open: shows the program chosen in the program list; typed changes to the one shown are given up first. */
    void open() {
        Object name = programCombo.getSelectedItem();
        if (name != null) {
            if (changed) {
                ConfirmDialog dialog = new ConfirmDialog(shell, "Open Program",
                        "<html><b>Discard the changes to the program now shown?</b></html>", (byte) 0);
                dialog.setVisible(true);
                if (dialog.result != 1) {
                    return;
                }
            }
            showProgram((ProjectRecord) dataHub.mealProgramTable.getRecord(name.toString()));
        }
    }

    /** Add: stores the form as the program of its name and saves the table. */
    void back() {
        if (!confirmEdits()) {
            return;
        }
        String name = nameField.getText().trim();
        if (name.length() == 0) {
            new ConfirmDialog2(shell, "Message", false,
                    "<html><b>Please enter a program name.</b></html>").setVisible(true);
            return;
        }
        ProjectRecord program = new ProjectRecord();
        program.projectName = name;
        program.mtbEntries = editor.getRows();
        dataHub.mealProgramTable.putRecord(name, program);
        dataHub.mealProgramTable.save();
        refreshPrograms(name);
        changed = false;
    }

    /** Reload: the stored programs read again, and the chosen program shown as it is stored. */
    void reload() {
        confirmEdits();
        Object name = programCombo.getSelectedItem();
        dataHub.mealProgramTable.reload();
        refreshPrograms(name == null ? "" : name.toString());
        ProjectRecord program = (ProjectRecord) dataHub.mealProgramTable.getRecord((String) programCombo.getSelectedItem());
        showProgram(program == null ? new ProjectRecord() : program);
    }

    /** Redraws the rows and the foods found. */
    void refresh() {
        editor.model.fireTableDataChanged();
        editor.resultList.setListData(editor.hits);
    }

    /** The form follows the table's new column widths and order. */
    void updateLayout() {
        editor.revalidate();
    }
}
