/*
 * Builds the Nutrition tab's search, food list, amount controls, nutrient table, two summary
 * editors and chart, and keeps them in step through one NutrientDatabase. search fills foods and
 * the list, and a selection calls pickFood. pickFood loads the food's nutrients and measures and
 * then calls refresh. refresh turns amount times the measure's grams into the table and both
 * summaries, then repaints the chart. reset returns everything to empty, and refresh does nothing
 * while database.nutrients is null or no measure is selected.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The Nutrition tab (Tools > Nutrition...): searches the server's food database through its own
 * NutrientDatabase (MainFrame2.searchFoods/getFoodWeights/getAllFoodDetails), shows the picked
 * food's nutrients for an amount of a household measure, and its food summary tabs (ProgramEditor), which "Add to Custom Foods" puts
 * into dataHub.customFoodTable. The chart (View > Nutrition Tool Chart Window...) shows the
 * selected summary's weight by protein, carbohydrate, fat and the rest. content.getComponent() is
 * what File > Print prints.
 */
public final class NutritionPanel extends JPanel {

    MainFrame2 mainFrame;
    DataManager dataHub;
    NutritionPanel content = this;
    JTextField searchField = new JTextField(18);
    JLabel resultLabel = new JLabel(" ");
    /** The foods found (FoodEntry), in the order of foodList. */
    Vector foods = new Vector();
    JList foodList = new JList();
    FoodEntry pickedFood = null;
    JLabel foodLabel = new JLabel(" ");
    JTextField amountField = new JTextField("1", 5);
    JComboBox measureCombo = new JComboBox();
    /**
     * Five columns: nutrient name, value and unit for the chosen amount, and value and unit for
     * the database's serving. setColumnIdentifiers below names them.
     */
    DefaultTableModel nutrientModel = new DefaultTableModel(0, 5);
    JTable nutrientTable = new JTable(nutrientModel);
    JTabbedPane summaryTabs = new JTabbedPane();
    ProgramEditor amountSummary;
    ProgramEditor servingSummary;
    JPanel chartPanel = new JPanel(new BorderLayout());
    NutritionChart chart;
    /** The food database, holding the picked food's nutrients (dataHub.userSettings holds the meal log's). */
    NutrientDatabase database;
    private DoubleParser numberUtil = new DoubleParser();

    public NutritionPanel(MainFrame2 frame, DataManager dataHub) {
        this.mainFrame = frame;
        this.dataHub = dataHub;
        this.database = new NutrientDatabase(frame);
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        searchPanel.add(new JLabel("Food:"));
        searchPanel.add(searchField);
        JButton searchButton = new JButton("Search");
        searchPanel.add(searchButton);
        JButton resetButton = new JButton("Reset");
        searchPanel.add(resetButton);
        searchPanel.add(resultLabel);
        // Enter in the search field and the Search button share one kind of listener.
        searchField.addActionListener(new NutritionSearchListener(this));
        searchButton.addActionListener(new NutritionSearchListener(this));
        searchField.addFocusListener(new MainWindowFocusListener(this));
        resetButton.addActionListener(new MainWindowActionListener2(this));

        foodList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        foodList.addListSelectionListener(new NutritionPickListener(this));
        JScrollPane foodScroll = new JScrollPane(foodList);
        foodScroll.setPreferredSize(new Dimension(200, 110));

        JPanel amountPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        amountPanel.add(new JLabel("Amount:"));
        amountPanel.add(amountField);
        amountPanel.add(new JLabel("x"));
        measureCombo.setPreferredSize(new Dimension(220, measureCombo.getPreferredSize().height));
        amountPanel.add(measureCombo);
        JButton refreshButton = new JButton("Refresh");
        amountPanel.add(refreshButton);
        amountField.addActionListener(new MainWindowActionListener(this));
        amountField.addFocusListener(new MainWindowFocusListener(this));
        measureCombo.addActionListener(new MainWindowActionListener(this));
        refreshButton.addActionListener(new MainWindowActionListener(this));
        amountPanel.add(foodLabel);
        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(searchPanel, BorderLayout.NORTH);
        topPanel.add(amountPanel, BorderLayout.SOUTH);
        add(topPanel, BorderLayout.NORTH);
        // A null default editor for Object cells keeps the nutrient rows read-only.
        nutrientTable.setDefaultEditor(Object.class, null);
        nutrientTable.getTableHeader().setReorderingAllowed(false);
        JPanel centerPanel = new JPanel(new BorderLayout(6, 6));
        centerPanel.add(foodScroll, BorderLayout.NORTH);
        centerPanel.add(new JScrollPane(nutrientTable), BorderLayout.CENTER);
        add(centerPanel, BorderLayout.CENTER);

        // Both editors have this panel as owner. refresh fills amountSummary for the chosen amount
        // and servingSummary for the database's serving.
        amountSummary = new ProgramEditor(this);
        servingSummary = new ProgramEditor(this);
        summaryTabs.addTab("Selected Amount", amountSummary);
        summaryTabs.addTab("Household Serving", servingSummary);
        JButton addButton = new JButton("Add to Custom Foods");
        addButton.addActionListener(new AddFoodActionListener(this));
        JPanel addPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        addPanel.add(addButton);
        JPanel summaryPanel = new JPanel(new BorderLayout());
        summaryPanel.setBorder(BorderFactory.createTitledBorder("Food Summary"));
        summaryPanel.add(summaryTabs, BorderLayout.CENTER);
        summaryPanel.add(addPanel, BorderLayout.SOUTH);

        chart = new NutritionChart(this);
        chart.setPreferredSize(new Dimension(360, 170));
        chartPanel.setBorder(BorderFactory.createTitledBorder("Weight by Nutrient"));
        chartPanel.add(chart, BorderLayout.CENTER);
        JButton hideButton = new JButton("Hide");
        hideButton.addActionListener(new NutritionChartHideListener(this));
        JPanel hidePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        hidePanel.add(hideButton);
        chartPanel.add(hidePanel, BorderLayout.SOUTH);
        JPanel eastPanel = new JPanel(new BorderLayout());
        eastPanel.add(summaryPanel, BorderLayout.NORTH);
        eastPanel.add(chartPanel, BorderLayout.CENTER);
        add(eastPanel, BorderLayout.EAST);
        // reset must run last. It sets records on both summaries and repaints the chart, so
        // calling it before they are built would throw a NullPointerException.
        reset();
    }

    public Component getComponent() {
        return this;
    }

    /** Searches the food database for foods holding every word of the search text. */
    public void search() {
        // A null result becomes an empty Vector, so the size and list calls below never see null.
        // The picked food is dropped because the old indexes no longer apply.
        Vector found = database.findItems(searchField.getText().trim(), false);
        foods = found == null ? new Vector() : found;
        pickedFood = null;
        foodList.setListData(foods);
        resultLabel.setText(foods.isEmpty() ? "No foods found." : foods.size() + " foods found.");
    }

    /** Loads the picked food's nutrients and household measures. */
    public void pickFood() {
        int index = foodList.getSelectedIndex();
        // Returns when nothing is selected, the index is out of range, or the same food is picked
        // again. Re-picking therefore does not reload the food or replace the measure list.
        if (index < 0 || index >= foods.size() || foods.elementAt(index) == pickedFood) {
            return;
        }
        FoodEntry food = (FoodEntry) foods.elementAt(index);
        pickedFood = food;
        database.loadNutrients(food.id);
        // The fixed "100 grams (100 g)" entry is appended to the measures searchFoods returns, so
        // the combo always offers a 100-gram choice that gramsOf reads as 100.
        Vector measures = database.searchFoods(food.id);
        measures.addElement("100 grams (100 g)");
        measureCombo.setModel(new DefaultComboBoxModel(measures));
        foodLabel.setText(food.description);
        refresh();
    }

    /** The grams of a measure such as "1 medium (182 g)". */
    static double gramsOf(String measure) {
        // Takes the text after the last "(" and removes "g)". "1 medium (182 g)" leaves "182 ",
        // which parses to 182; a measure with no "(" parses the empty string.
        int open = measure.lastIndexOf('(');
        return new DoubleParser().parse(open < 0 ? "" : measure.substring(open + 1).replace("g)", ""));
    }

    /** Recomputes the nutrient table and the food summaries for the amount of the measure. */
    public void refresh() {
        if (database.nutrients == null || measureCombo.getSelectedItem() == null) {
            return;
        }
        String measure = (String) measureCombo.getSelectedItem();
        String amount = amountField.getText().trim();
        // Grams are the amount times the measure's grams, formatted to three decimals. Amount "2"
        // with "1 cup (240 g)" gives 480.
        String grams = numberUtil.format(numberUtil.parse(amount) * gramsOf(measure), 3);
        String[][] rows = database.buildNutrientTable(true, grams);
        nutrientModel.setRowCount(0);
        nutrientModel.setColumnIdentifiers(new String[] { "Nutrient", amount + " x " + measure, "Unit",
                database.getServingDescription(), "Unit" });
        setColumnWidths();
        // Stops at the first row with a null name, so unused trailing rows of the array are not
        // added.
        for (int r = 0; r < rows.length && rows[r][0] != null; r++) {
            nutrientModel.addRow(rows[r]);
        }
        // The name is read from the current amount summary before that summary is replaced. A name
        // typed there therefore survives every refresh and is copied into both summaries.
        String name = amountSummary.toXml().firstName;
        PersonRecord food = database.buildFoodItem(true, grams);
        food.firstName = name;
        // Both summaries get subject "1". startDate holds the measure text: "amount x measure" for
        // the first summary and the database's serving description for the second.
        food.subject = "1";
        food.startDate = amount + " x " + measure;
        amountSummary.setRecord(food);
        // Passing false with empty grams builds the household-serving version.
        food = database.buildFoodItem(false, "");
        food.firstName = name;
        food.subject = "1";
        food.startDate = database.getServingDescription();
        servingSummary.setRecord(food);
        // The chart reads whichever summary tab is selected, so it is repainted only after both
        // summaries are replaced.
        chart.repaint();
    }

    private void setColumnWidths() {
        // Preferred pixel widths for the five columns. They are reapplied after each
        // setColumnIdentifiers call, because JTable rebuilds its columns when the model's
        // structure changes, which drops earlier widths.
        int[] widths = { 170, 70, 35, 70, 35 };
        for (int c = 0; c < widths.length; c++) {
            nutrientTable.getColumnModel().getColumn(c).setPreferredWidth(widths[c]);
        }
    }

    /** Clears the search, the food and its summaries. */
    public void reset() {
        searchField.setText("");
        resultLabel.setText(" ");
        foods = new Vector();
        foodList.setListData(foods);
        pickedFood = null;
        // Clearing nutrients makes refresh return early until another food is picked.
        database.nutrients = null;
        foodLabel.setText("Search for a food and pick it from the list.");
        amountField.setText("1");
        // An empty model leaves no selected measure, which is refresh's other early-return
        // condition.
        measureCombo.setModel(new DefaultComboBoxModel());
        nutrientModel.setRowCount(0);
        nutrientModel.setColumnIdentifiers(new String[] { "Nutrient", "Amount", "Unit", "Serving", "Unit" });
        setColumnWidths();
        amountSummary.setRecord(new PersonRecord());
        servingSummary.setRecord(new PersonRecord());
        chart.repaint();
    }

    /** The food summary of the selected tab. */
    PersonRecord selectedSummary() {
        // Casts the selected tab, since both tabs are ProgramEditors. NutritionChart.parts reads
        // the PersonRecord that toXml returns.
        return ((ProgramEditor) summaryTabs.getSelectedComponent()).toXml();
    }

    static void onFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    /** Leaving the amount takes it. */
    void onFocusLost(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
        // Only the amount field triggers a refresh; the search field just loses its selection.
        if (e.getComponent() == amountField) {
            refresh();
        }
    }

    /**
     * Passes true to setToolEnabled for "Nutrition Tool Chart", and showChartWindow passes false,
     * so that menu state stays opposite to the chart's visibility.
     */
    void hideChart() {
        chartPanel.setVisible(false);
        mainFrame.setToolEnabled("Nutrition Tool Chart", true);
    }

    /** View > Nutrition Tool Chart Window...: shows the chart again on the Nutrition tab. */
    public void showChartWindow() {
        // The Nutrition tab is brought forward first, so the chart is made visible on the tab that
        // is showing.
        mainFrame.showNutritionTab();
        chartPanel.setVisible(true);
        mainFrame.setToolEnabled("Nutrition Tool Chart", false);
    }
}
