/*
 * Builds the journal's meal log: a table of 17-column food rows backed by MealTableModel, a totals
 * line under it, and a tools strip above it for finding foods and adding them. A search fills the
 * hits vector and the result list in the same order from custom foods, favorites, recipes and the
 * server lookup. Picking a result loads its serving sizes, and Add turns the picked food into one
 * serving through foodFor and multiplies its ten nutrient and weight values by the servings typed.
 * Every model change reaches updateTotals through MealTableListener, and rows enter and leave the
 * panel as String arrays through getRows, setRows and addRows.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The journal's meal log view (Journal tab, view 1): the day's food grid of 17 columns (type,
 * time, food, servings, serving size, points/GI, category, calories, fat, cholesterol, sodium,
 * carbohydrates, fiber, sugar, protein, water, weight) with its totals, and the meal tools: a
 * food lookup over the server's food database, the custom foods, the favorites and the recipes.
 */
public final class MealLogPanel extends JPanel {

    /**
     * Column order is fixed: the code indexes 0 type, 2 food, 3 servings, 4 serving size, 5
     * points, 6 category, and 7 to 16 the ten summed nutrient and weight columns.
     */
    static final String[] headers = { "Type", "Time", "Food", "# Servings", "Serving Size", "Point/GI",
            "Category", "Calories", "Fat (g)", "Chol. (mg)", "Sodium (mg)", "Carbs (g)", "Fiber (g)",
            "Sugar (g)", "Protein (g)", "Water (cups)", "Weight (g)" };

    MainFrame2 frame;
    DataManager dataHub;
    /**
     * The model rescales columns 7 to 16 when column 3 (servings) is edited, so editing servings
     * in the grid keeps each row's totals consistent.
     */
    MealTableModel model = new MealTableModel(headers);
    JTable table = new JTable(model);
    JLabel totalsLabel = new JLabel(" ");
    JPanel cardPanel = new JPanel(new BorderLayout());
    JComboBox typeCombo = new JComboBox();
    JComboBox categoryCombo = new JComboBox();
    /** The meal tools (View > Meal-Tab Tools Window...). */
    JPanel toolsPanel = new JPanel(new BorderLayout());
    JTextField searchField = new JTextField(16);
    /** The foods found: FoodEntry (server), FoodEntry2 (custom), PersonRecord (favorite), ContactInfo (recipe). */
    Vector hits = new Vector();
    /**
     * Shows the labels built by search; a selected index is read straight into hits, so both must
     * be filled in the same order.
     */
    JList resultList = new JList();
    JComboBox servingCombo = new JComboBox();
    JTextField servingsField = new JTextField("1", 4);
    /**
     * The result currently offered in servingCombo; addFood uses it, and pickFood compares against
     * it to skip reloading when the same hit is selected again.
     */
    private Object pickedFood = null;
    private DoubleParser numberUtil = new DoubleParser();

    public MealLogPanel(MainFrame2 frame) {
        this.frame = frame;
        this.dataHub = frame.dataHub;
        setLayout(new BorderLayout());
        typeCombo.setEditable(true);
        categoryCombo.setEditable(true);
        // Editable combos let a meal type or category be picked from the lists or typed freely.
        table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(typeCombo));
        table.getColumnModel().getColumn(6).setCellEditor(new DefaultCellEditor(categoryCombo));
        table.getColumnModel().getColumn(2).setPreferredWidth(220);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Ends a cell edit when focus leaves the table, so a typed value is not left uncommitted.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Registered after the model exists so every later row change, including the setRowCount
        // in setRows, refreshes the totals.
        model.addTableModelListener(new MealTableListener(this));
        cardPanel.add(new JScrollPane(table), BorderLayout.CENTER);
        cardPanel.add(totalsLabel, BorderLayout.SOUTH);
        add(cardPanel, BorderLayout.CENTER);

        JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        searchPanel.add(new JLabel("Food:"));
        searchPanel.add(searchField);
        JButton searchButton = new JButton("Search");
        searchPanel.add(searchButton);
        // Enter in the field and the Search button each get their own listener, and both run
        // search.
        searchField.addActionListener(new MealSearchListener(this));
        searchButton.addActionListener(new MealSearchListener(this));
        JButton hideButton = new JButton("Hide");
        hideButton.addActionListener(new MealToolsHideListener(this));
        searchPanel.add(hideButton);
        toolsPanel.add(searchPanel, BorderLayout.NORTH);
        resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultList.addListSelectionListener(new MealPickListener(this));
        JScrollPane resultScroll = new JScrollPane(resultList);
        resultScroll.setPreferredSize(new Dimension(400, 110));
        toolsPanel.add(resultScroll, BorderLayout.CENTER);
        JPanel addPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        addPanel.add(new JLabel("Servings:"));
        addPanel.add(servingsField);
        addPanel.add(new JLabel("Serving Size:"));
        servingCombo.setPreferredSize(new Dimension(220, servingCombo.getPreferredSize().height));
        addPanel.add(servingCombo);
        JButton addButton = new JButton("Add");
        addButton.addActionListener(new MealAddListener(this));
        addPanel.add(addButton);
        JButton favoriteButton = new JButton("Add to Favorites");
        favoriteButton.addActionListener(new MealFavoriteListener(this));
        addPanel.add(favoriteButton);
        toolsPanel.add(addPanel, BorderLayout.SOUTH);
        add(toolsPanel, BorderLayout.NORTH);
        // Fills the two cell-editor combos before the panel is first shown.
        refreshLists();
    }

    /** The meal types (profile) and food categories (journal list) offered by the table's editors. */
    public void refreshLists() {
        typeCombo.setModel(new DefaultComboBoxModel(new Vector(frame.profile.userPreferences.mealTimeWords)));
        categoryCombo.setModel(new DefaultComboBoxModel(new Vector(dataHub.profileTable.loadList("foodCategoryList"))));
    }

    public void stopEditing() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    /** The rows, or null when there are none (DayNutrition's "no food"). */
    public String[][] getRows() {
        // Commits an open cell edit first, so the returned rows hold what is on screen.
        stopEditing();
        int count = model.getRowCount();
        if (count == 0) {
            return null;
        }
        String[][] rows = new String[count][headers.length];
        for (int r = 0; r < count; r++) {
            for (int c = 0; c < headers.length; c++) {
                Object value = model.getValueAt(r, c);
                // Null cells become empty strings, so callers get no null entries.
                rows[r][c] = value == null ? "" : value.toString();
            }
        }
        return rows;
    }

    public void setRows(String[][] rows) {
        stopEditing();
        model.setRowCount(0);
        addRows(rows);
    }

    /** Appends rows (a meal program's or pasted ones); short rows are filled with empty cells. */
    public void addRows(String[][] rows) {
        if (rows != null) {
            for (int r = 0; r < rows.length; r++) {
                String[] row = new String[headers.length];
                for (int c = 0; c < headers.length; c++) {
                    // A missing or null cell becomes ""; a 3-cell row, for example, gets cells 3
                    // to 16 empty.
                    row[c] = c < rows[r].length && rows[r][c] != null ? rows[r][c] : "";
                }
                model.addRow(row);
            }
        }
    }

    /** The selected rows, or null when none is selected. */
    public String[][] getSelectedRows() {
        // getRows also commits any open edit before the selection is read.
        String[][] all = getRows();
        int[] selected = table.getSelectedRows();
        if (all == null || selected.length == 0) {
            return null;
        }
        String[][] rows = new String[selected.length][];
        for (int i = 0; i < selected.length; i++) {
            // Selected indices are view positions and are converted to model rows before indexing
            // the model copy.
            rows[i] = all[table.convertRowIndexToModel(selected[i])];
        }
        return rows;
    }

    /** Inserts an empty row below the selected one (Insert > Table Row). */
    public void insertRow() {
        stopEditing();
        int row = table.getSelectedRow();
        String[] cells = new String[headers.length];
        for (int c = 0; c < cells.length; c++) {
            cells[c] = "";
        }
        // With no selection (-1) the row is appended; with row 2 selected it goes in at index 3.
        model.insertRow(row < 0 ? model.getRowCount() : row + 1, cells);
    }

    /** Prints the day's meals as a card (File > Print Meal Card...). */
    public void printMealCard() {
        stopEditing();
        PrintHelper.printComponent(cardPanel, true, true);
    }

    /** Deletes the selected meal rows (Edit > Delete > Table Row(s)). */
    public void clearMeals() {
        stopEditing();
        int[] selected = table.getSelectedRows();
        // Removing from the highest index down keeps the lower selected indices pointing at the
        // same rows.
        for (int i = selected.length - 1; i >= 0; i--) {
            model.removeRow(selected[i]);
        }
    }

    public void updateTotals() {
        String[] names = { "Calories", "Fat", "Chol.", "Sodium", "Carbs", "Fiber", "Sugar", "Protein", "Water",
                "Weight" };
        String text = "Totals:";
        // Columns 7 to 16 map onto names 0 to 9 through c - 7.
        for (int c = 7; c < headers.length; c++) {
            double sum = 0;
            for (int r = 0; r < model.getRowCount(); r++) {
                sum += numberUtil.parse(String.valueOf(model.getValueAt(r, c)));
            }
            text = text + "   " + names[c - 7] + " " + numberUtil.format(sum, 1);
        }
        totalsLabel.setText(text);
    }

    public void hideTools() {
        toolsPanel.setVisible(false);
        // Hiding the tools enables the frame's menu item for showing them, and showTools disables
        // it again.
        frame.setToolEnabled("Nutrition Tab Tools", true);
    }

    public void showTools() {
        toolsPanel.setVisible(true);
        frame.setToolEnabled("Nutrition Tab Tools", false);
    }

    /** True when every word of the query is in the name, ignoring case. */
    static boolean matches(String name, String query) {
        // Both sides are upper-cased so case is ignored; a blank query has no tokens and matches
        // nothing. For example, "oat bran" matches "Bran Flakes, Oat" but not "Oatmeal".
        StringTokenizer words = new StringTokenizer(query.toUpperCase(), " ");
        if (!words.hasMoreTokens()) {
            return false;
        }
        while (words.hasMoreTokens()) {
            if (name.toUpperCase().indexOf(words.nextToken()) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Custom foods, favorites and recipes whose names hold the text, then the server's foods. */
    public void search() {
        String query = searchField.getText().trim();
        Vector labels = new Vector();
        // A fresh hits vector and a cleared pick keep old results from being reached through the
        // new list's indices.
        hits = new Vector();
        pickedFood = null;
        if (dataHub.customFoodTable.records != null) {
            Enumeration e = dataHub.customFoodTable.records.elements();
            while (e.hasMoreElements()) {
                FoodEntry2 food = (FoodEntry2) e.nextElement();
                if (matches(food.fnName, query)) {
                    hits.add(food);
                    labels.add("CUSTOM FOOD:  " + food.fnName);
                }
            }
        }
        if (dataHub.favoritesTable.records != null) {
            Enumeration e = dataHub.favoritesTable.records.elements();
            while (e.hasMoreElements()) {
                PersonRecord food = (PersonRecord) e.nextElement();
                if (matches(food.firstName, query)) {
                    hits.add(food);
                    labels.add("FAVORITE:  " + food.firstName);
                }
            }
        }
        // Recipes are looked up by the table's parseVersion, only when the recipe table has
        // records.
        Vector found = dataHub.recipeTable.records == null ? null : dataHub.recipeTable.parseVersion(query);
        if (found != null) {
            for (int i = 0; i < found.size(); i++) {
                hits.add(found.elementAt(i));
                labels.add(((ContactInfo) found.elementAt(i)).name);
            }
        }
        // The server lookup runs only for a non-empty query.
        found = query.length() == 0 ? null : dataHub.userSettings.findItems(query, false);
        if (found != null) {
            for (int i = 0; i < found.size(); i++) {
                hits.add(found.elementAt(i));
                labels.add(found.elementAt(i).toString());
            }
        }
        // Labels were added in the same order as hits, so list index i names hits element i.
        resultList.setListData(labels);
        // Servings are emptied until a result is picked, which keeps Add from using a stale
        // serving.
        servingCombo.setModel(new DefaultComboBoxModel());
    }

    /** Offers the picked food's serving sizes: the server's household weights, else the food's own serving. */
    public void pickFood() {
        int index = resultList.getSelectedIndex();
        // Also returns when the list is cleared (index -1) or the same food is reselected, which
        // keeps the chosen serving.
        if (index < 0 || index >= hits.size() || hits.elementAt(index) == pickedFood) {
            return;
        }
        pickedFood = hits.elementAt(index);
        Vector servings = new Vector();
        if (pickedFood instanceof FoodEntry) {
            String id = ((FoodEntry) pickedFood).id;
            dataHub.userSettings.loadNutrients(id);
            servings.addAll(frame.getFoodWeights(id));
            // The fixed 100 g entry ends in "(100 g)", the form foodFor parses grams from.
            servings.add("100 grams (100 g)");
        } else {
            // Custom foods, favorites and recipes offer just the serving held in startDate of
            // their one-serving record.
            servings.add(foodFor(pickedFood, "").startDate);
        }
        servingCombo.setModel(new DefaultComboBoxModel(servings));
    }

    /** One serving of a found food as a PersonRecord (name, serving, points, category, nutrients, weight). */
    PersonRecord foodFor(Object hit, String serving) {
        PersonRecord food;
        if (hit instanceof FoodEntry) {
            int open = serving.lastIndexOf('(');
            // Grams come from the last parenthesis: "1 cup (245 g)" gives "245 g)", then "245 "
            // after removing "g)", then "245"; a serving with no "(" uses 100.
            String grams = open < 0 ? "100" : serving.substring(open + 1).replace("g)", "").trim();
            food = dataHub.userSettings.buildFoodItem(true, grams);
            food.firstName = ((FoodEntry) hit).description;
            food.startDate = serving;
        } else if (hit instanceof FoodEntry2) {
            FoodEntry2 custom = (FoodEntry2) hit;
            food = new PersonRecord();
            food.firstName = custom.fnName;
            food.startDate = custom.ssName;
            // The ten fields from country to workplace hold the values for columns 7 to 16 in that
            // order, which addFood and addFavorite both rely on.
            food.point = custom.posName;
            food.fieldCount = custom.fgName;
            food.country = custom.countName;
            food.fax = custom.faName;
            food.chapter = custom.chName;
            food.source = custom.soName;
            food.category = custom.caName;
            food.file = custom.fiName;
            food.state = custom.sName;
            food.phone = custom.periodName;
            food.warning = custom.waName;
            food.workplace = custom.wordName;
        } else if (hit instanceof ContactInfo) {
            food = dataHub.recipeTable.scaleNutrients((ContactInfo) hit, false, 0);
            food.firstName = ((ContactInfo) hit).name;
        } else {
            // A favorite is returned as the stored record itself, not a copy, so callers must not
            // change its fields.
            food = (PersonRecord) hit;
        }
        return food;
    }

    /** Adds the picked food with the servings entered as a row; its values are one serving's times the servings. */
    public void addFood() {
        // Nothing is added until a result and a serving size are both chosen.
        if (pickedFood == null || servingCombo.getSelectedItem() == null) {
            return;
        }
        double servings = numberUtil.parse(servingsField.getText());
        // A servings value of zero or below is treated as 1.
        if (servings <= 0) {
            servings = 1;
        }
        PersonRecord food = foodFor(pickedFood, servingCombo.getSelectedItem().toString());
        String[] values = { food.country, food.fax, food.chapter, food.source, food.category, food.file,
                food.state, food.phone, food.warning, food.workplace };
        String[] row = new String[headers.length];
        // The new row's type defaults to the first meal type, or is blank when there are none.
        row[0] = typeCombo.getItemCount() > 0 ? typeCombo.getItemAt(0).toString() : "";
        row[1] = "";
        row[2] = food.firstName;
        row[3] = numberUtil.format(servings, 2);
        row[4] = food.startDate;
        row[5] = food.point;
        row[6] = food.fieldCount;
        for (int i = 0; i < values.length; i++) {
            // Each value is one serving's times the servings: 120 calories with 1.5 servings gives
            // 180.00.
            row[7 + i] = numberUtil.format(numberUtil.parse(values[i]) * servings, 2);
        }
        // An open cell edit is committed before the row is appended, so it is not applied to a
        // shifted row.
        stopEditing();
        model.addRow(row);
    }

    /** Keeps the selected rows' foods as favorites, one serving each, under the food name. */
    public void addFavorite() {
        String[][] rows = getSelectedRows();
        if (rows == null) {
            return;
        }
        for (int r = 0; r < rows.length; r++) {
            // Servings of zero or below count as 1, which also keeps the division below from using
            // zero.
            double servings = numberUtil.parse(rows[r][3]);
            if (servings <= 0) {
                servings = 1;
            }
            String[] one = new String[10];
            for (int i = 0; i < one.length; i++) {
                // Divides back to one serving with three decimals: 180 calories over 1.5 servings
                // gives 120.000.
                one[i] = numberUtil.format(numberUtil.parse(rows[r][7 + i]) / servings, 3);
            }
            PersonRecord food = new PersonRecord();
            food.firstName = rows[r][2];
            food.startDate = rows[r][4];
            food.point = rows[r][5];
            food.fieldCount = rows[r][6];
            food.country = one[0];
            food.fax = one[1];
            food.chapter = one[2];
            food.source = one[3];
            food.category = one[4];
            food.file = one[5];
            food.state = one[6];
            food.phone = one[7];
            food.warning = one[8];
            food.workplace = one[9];
            // The record is stored under the food name taken from column 2.
            dataHub.favoritesTable.putRecord(food.firstName, food);
        }
    }
}
