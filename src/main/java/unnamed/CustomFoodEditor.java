/*
 * Builds the custom food editor: a sorted name list on the left, one label and text field for each
 * entry of labels in the centre, and New, Save, Delete and Close below. Each button, the list and
 * the close box go to a small listener that calls back into this dialog. Picking a name loads that
 * FoodEntry2 through showSelected and showFood, and current remembers which record the form edits.
 * Save and Delete change the table and then rebuild the list with refreshList. Close saves and
 * unlocks the table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/**
 * The food database (custom foods) editor, a modal dialog over dataHub.customFoodTable (Edit >
 * Food Database (Custom Foods)...): lists the custom foods (FoodEntry2, keyed by name) and adds,
 * changes and deletes them. The opener took the table's lock (MainFrame2.isLockedForOthers);
 * closing saves the table and releases the lock.
 */
public final class CustomFoodEditor extends JDialog {

    /**
     * fields[i] shows labels[i], and showFood and saveFood map the same indices to FoodEntry2
     * fields. A label added here needs matching changes in both mappings.
     */
    static final String[] labels = { "Name:", "Serving Size:", "Weight (g):", "Point/GI:", "Category:",
            "Calories:", "Fat (g):", "Chol. (mg):", "Sodium (mg):", "Carbs (g):", "Fiber (g):", "Sugar (g):",
            "Protein (g):", "Water (cups):" };

    MainFrame2 frame;
    DataManager dataHub;
    CustomFoodTable table;
    JList foodList = new JList();
    /**
     * Replaced on every refreshList with the table's current keys.
     */
    Vector names = new Vector();
    JTextField[] fields = new JTextField[labels.length];
    /** The food in the form, null for a new one. */
    FoodEntry2 current = null;
    JButton newButton = new JButton("New");
    JButton saveButton = new JButton("Save");
    JButton deleteButton = new JButton("Delete");
    JButton closeButton = new JButton("Close");

    public CustomFoodEditor(MainFrame2 frame, String title, DataManager dataHub) {
        super(frame, true);
        this.frame = frame;
        this.dataHub = dataHub;
        this.table = dataHub.customFoodTable;
        // The close box does nothing by itself; the window listener routes it to close, so the
        // table is still saved and unlocked.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new CustomFoodWindowListener(this));
        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.setBackground(frame.theme.panelBackground);

        foodList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        foodList.addListSelectionListener(new CustomFoodSelectListener(this));
        JScrollPane listScroll = new JScrollPane(foodList);
        listScroll.setPreferredSize(new Dimension(230, 300));
        content.add(listScroll, BorderLayout.WEST);

        JPanel formPanel = new JPanel(new GridLayout(0, 2, 4, 2));
        formPanel.setBackground(frame.theme.panelBackground);
        for (int i = 0; i < labels.length; i++) {
            formPanel.add(new JLabel(labels[i]));
            fields[i] = new JTextField(16);
            formPanel.add(fields[i]);
        }
        JPanel formHolder = new JPanel(new BorderLayout());
        formHolder.setBackground(frame.theme.panelBackground);
        formHolder.add(formPanel, BorderLayout.NORTH);
        content.add(formHolder, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBackground(frame.theme.panelBackground);
        newButton.addActionListener(new CustomFoodNewListener(this));
        saveButton.addActionListener(new CustomFoodSaveListener(this));
        deleteButton.addActionListener(new CustomFoodDeleteListener(this));
        closeButton.addActionListener(new CustomFoodCloseListener(this));
        buttonPanel.add(newButton);
        buttonPanel.add(saveButton);
        buttonPanel.add(deleteButton);
        buttonPanel.add(closeButton);
        content.add(buttonPanel, BorderLayout.SOUTH);
        setContentPane(content);

        // Starts with an unselected list and an empty form, so Delete begins disabled.
        refreshList(null);
        showFood(null);
        Rectangle bounds = frame.getBounds();
        // Centres a 650 by 500 dialog on the frame before DialogUtils.center runs: for a frame at
        // x 0 with width 1000, x is 0 + 500 - 325 = 175.
        setBounds(bounds.x + bounds.width / 2 - 325, bounds.y + bounds.height / 2 - 250, 650, 500);
        DialogUtils.center(this);
        setTitle(title);
    }

    /** Lists the foods by name (ignoring case) and selects the named one. */
    void refreshList(String select) {
        names = table.getKeys();
        // Case-insensitive order sorts "apple" before "Banana"; a plain sort would put all
        // capitalised names first.
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        foodList.setListData(names);
        // A null name, or one not in the list, clears the selection; true scrolls the selected
        // name into view.
        foodList.setSelectedValue(select, true);
    }

    /** Shows the food picked in the list. */
    void showSelected() {
        // Clearing the selection also fires the list listener. A null name then leaves the form
        // alone, and newFood and deleteFood empty it themselves.
        String name = (String) foodList.getSelectedValue();
        if (name != null) {
            showFood((FoodEntry2) table.getRecord(name));
        }
    }

    void showFood(FoodEntry2 food) {
        current = food;
        // A null food gives an array of nulls, so every field ends up empty. Otherwise the
        // record's values are taken in the order of labels.
        String[] values = food == null ? new String[labels.length] : new String[] { food.fnName, food.ssName,
            food.wordName, food.posName, food.fgName, food.countName, food.faName, food.chName, food.soName,
            food.caName, food.fiName, food.sName, food.periodName, food.waName };
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i] == null ? "" : values[i]);
        }
        // Delete works only on a stored food, so it is off while a new one is being entered.
        deleteButton.setEnabled(food != null);
    }

    /** New: an empty form for a new food. */
    void newFood() {
        foodList.clearSelection();
        showFood(null);
        fields[0].requestFocusInWindow();
    }

    /** Save: the form into the shown food (a new one when none); a name taken by another food asks first. */
    void saveFood() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().trim();
        }
        // The name is the table key, so an empty name is refused before anything changes.
        if (values[0].length() == 0) {
            new ConfirmDialog2(frame, "Message", false, "<html><b>Please enter a name.</b></html>").setVisible(true);
            return;
        }
        // Asks only when the name would land on another record. Saving "Oats" as "Oats" goes
        // through silently, while renaming it to an existing "Rice", or a new food named "Rice",
        // asks first.
        if ((current == null || !current.fnName.equals(values[0])) && table.hasRecord(values[0])) {
            ConfirmDialog dialog = new ConfirmDialog(this, frame, "Warning",
                    "<html><b>This food already exists in the custom foods database. Do you want to replace it?</b></html>");
            dialog.setVisible(true);
            // Any answer other than 1 abandons the save and leaves both the table and the form
            // unchanged.
            if (dialog.result != 1) {
                return;
            }
        }
        // An existing food is edited in place; a new FoodEntry2 is made only when the form shows
        // no stored food.
        FoodEntry2 food = current == null ? new FoodEntry2() : current;
        // The old key is removed first, so a renamed food is not left under its former name as
        // well.
        if (current != null) {
            table.removeRecord(current.fnName);
        }
        food.fnName = values[0];
        food.ssName = values[1];
        food.wordName = values[2];
        food.posName = values[3];
        food.fgName = values[4];
        food.countName = values[5];
        food.faName = values[6];
        food.chName = values[7];
        food.soName = values[8];
        food.caName = values[9];
        food.fiName = values[10];
        food.sName = values[11];
        food.periodName = values[12];
        food.waName = values[13];
        table.putRecord(food.fnName, food);
        // Rebuilding the list and reselecting the saved name keeps the list, the form and current
        // pointing at the same record.
        refreshList(food.fnName);
        showFood(food);
    }

    /** Delete: the shown food, after asking. */
    void deleteFood() {
        if (current == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, frame, "Delete",
                "<html><b>Delete " + current.fnName + " from the custom foods?</b></html>");
        dialog.setVisible(true);
        if (dialog.result == 1) {
            // Removes the food, then shows an unselected list and an empty form, and
            // showFood(null) disables Delete again.
            table.removeRecord(current.fnName);
            refreshList(null);
            showFood(null);
        }
    }

    /** Close: saves the table and releases its lock. */
    void close() {
        // The table is saved before its lock is released, so it is written while still locked. The
        // dialog is then disposed and not reused.
        table.save();
        table.unlock();
        setVisible(false);
        dispose();
    }
}
