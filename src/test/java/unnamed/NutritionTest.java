/*
 * Drives the Nutrition tab and the custom food editor in a running program and checks food search,
 * nutrient scaling, the chart, printing and stored custom foods. The helpers open the tab from the
 * Tools menu, search, pick the first result with an amount, read a nutrient row, and answer a
 * titled dialog by one of its buttons. Edits go through onEdt, and results are read back on the
 * event thread with read. The static block registers a test print service before any test runs, so
 * Print dialogs find a printer whose rendered pages land in ProfileEditorTest.TestPrinter.PAGES.
 * The last test calls NutritionPanel and NutrientDatabase directly to pin the per-100-gram scaling
 * arithmetic.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.text;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.print.PrintServiceLookup;

import org.junit.jupiter.api.Test;

/** The Nutrition tab and the custom food database, each job from a start behind the subscription check. */
class NutritionTest extends ProgramTest
{
    static
    {
        PrintServiceLookup.registerServiceProvider(new ProfileEditorTest.TestPrinterLookup());
    }

    static NutritionPanel open(MainFrame2 f)
    {
        click(menuItem(f, "Tools", "Nutrition..."));
        // The panel is created lazily, so the wait covers it being null as well as not yet
        // showing.
        await(() -> f.nutritionPanel != null && f.nutritionPanel.isShowing(), "the Nutrition tab");
        return f.nutritionPanel;
    }

    static void search(NutritionPanel n, String query)
    {
        onEdt(() -> n.searchField.setText(query));
        click(button(n, "Search"));
    }

    /** Searches, picks the first food found and takes the amount (Enter in the field). */
    static NutritionPanel picked(MainFrame2 f, String query, String amount)
    {
        NutritionPanel n = open(f);
        search(n, query);
        // Selection and the amount happen in separate event-thread steps, so the chosen food's
        // measures are loaded before the amount is applied.
        onEdt(() -> n.foodList.setSelectedIndex(0));
        onEdt(() -> {
            n.amountField.setText(amount);
            // postActionEvent fires the field's action listeners just as Enter would.
            n.amountField.postActionEvent();
        });
        return n;
    }

    /** Column 1 (the amount) of the nutrient row whose name starts with this. */
    static String nutrient(NutritionPanel n, String name)
    {
        return read(() -> {
            for (int r = 0; r < n.nutrientModel.getRowCount(); r++)
                if (((String) n.nutrientModel.getValueAt(r, 0)).startsWith(name))
                    return n.nutrientModel.getValueAt(r, 1) + " " + n.nutrientModel.getValueAt(r, 2);
            return null;
        });
    }

    /** Answers the dialog with this title by the button, returning its message. */
    static String answer(String title, String buttonText)
    {
        Window w = awaitWindow(title);
        String said = text(w);
        click(button(w, buttonText));
        return said;
    }

    @Test
    void foodsAreFoundAndTheNutrientsFollowTheMeasureAndAmount()
    {
        MainFrame2 f = Program.paidAccount().start();
        NutritionPanel n = open(f);
        search(n, "pizza");
        assertEquals("No foods found.", read(n.resultLabel::getText));
        assertEquals(0, (int) read(() -> n.foodList.getModel().getSize()));
        search(n, "chicken roasted");
        assertEquals("Chicken breast, roasted, meat only", read(() -> n.foodList.getModel().getElementAt(0).toString()));
        search(n, "apples raw");
        onEdt(() -> n.foodList.setSelectedIndex(0));
        assertEquals("1 medium (182 g)|1 cup, sliced (109 g)|100 grams (100 g)|", read(() -> {
            String s = "";
            for (int i = 0; i < n.measureCombo.getItemCount(); i++)
                s += n.measureCombo.getItemAt(i) + "|";
            return s;
        }));
        // The first measure is 182 g. At 52 kcal per 100 g, that gives 1.82 × 52 = 94.64 kcal.
        assertEquals("94.64 Food Energy, kcal", nutrient(n, "Calories"));
        onEdt(() -> n.measureCombo.setSelectedIndex(1));
        assertEquals("56.68 Food Energy, kcal", nutrient(n, "Calories"), "1 x 109 g");
        onEdt(() -> n.amountField.setText("2"));
        onEdt(() -> {
            // Calling the focus listeners directly commits the typed amount without a real focus
            // change, which a headless run cannot make.
            for (FocusListener l : n.amountField.getFocusListeners())
                l.focusLost(new FocusEvent(n.amountField, FocusEvent.FOCUS_LOST));
        });
        assertEquals("113.36 Food Energy, kcal", nutrient(n, "Calories"), "2 x 109 g");
        // Field 3 holds the weight, 2 × 109 g, and field 6 holds the calories.
        assertEquals("218.0", read(() -> n.amountSummary.fields[3].getText()));
        assertEquals("113.36", read(() -> n.amountSummary.fields[6].getText()));
        // The serving summary stays on the first household measure (182 g), whatever the amount.
        assertEquals("94.64", read(() -> n.servingSummary.fields[6].getText()), "the household serving stays");
        click(button(n, "Reset"));
        assertEquals(0, (int) read(n.nutrientModel::getRowCount));
    }

    @Test
    void theShownFoodIsAddedToTheCustomFoodsOnlyWithANameAndWeightAndReplacedOnlyWhenAllowed()
    {
        MainFrame2 f = Program.paidAccount().start();
        NutritionPanel n = picked(f, "bananas", "1");
        ProgramEditor s = n.amountSummary;
        click(button(n, "Add to Custom Foods"));
        assertTrue(answer("Message", "OK").contains("value for name"));
        onEdt(() -> {
            s.fields[0].setText("My Banana");
            // A weight of only a space counts as missing.
            s.fields[3].setText(" ");
        });
        click(button(n, "Add to Custom Foods"));
        assertTrue(answer("Message", "OK").contains("value for weight"));
        onEdt(() -> s.fields[3].setText("118"));
        click(button(n, "Add to Custom Foods"));
        assertTrue(answer("Message", "OK").contains("successfully added"));
        FoodEntry2 food = (FoodEntry2) read(() -> f.dataHub.customFoodTable.getRecord("My Banana"));
        // The stored record keeps the summary's weight 118, 105.02 kcal (1.18 × 89) and 1.286 in
        // the fields named here.
        assertEquals("118|105.02|1.286", food.wordName + "|" + food.countName + "|" + food.periodName);
        assertTrue(ManagersTest.stored(f, "customfoods", true).contains("<fn>My Banana</>"));

        onEdt(() -> s.fields[6].setText("999"));
        click(button(n, "Add to Custom Foods"));
        // An existing name asks before replacing. No leaves the stored 105.02, and Yes writes the
        // 999 typed into field 6.
        assertTrue(answer("Warning", "No").contains("already exists"));
        assertEquals("105.02", ((FoodEntry2) read(() -> f.dataHub.customFoodTable.getRecord("My Banana"))).countName);
        click(button(n, "Add to Custom Foods"));
        answer("Warning", "Yes");
        answer("Message", "OK");
        assertEquals("999", ((FoodEntry2) read(() -> f.dataHub.customFoodTable.getRecord("My Banana"))).countName);
    }

    @Test
    void theChartShowsTheFoodAndIsHiddenAndShownAgainFromTheViewMenu()
    {
        MainFrame2 f = Program.paidAccount().start();
        NutritionPanel n = picked(f, "peanut butter", "1");
        // A pixel in the chart's third colour must appear once peanut butter is charted.
        assertTrue(inked(n.chart, NutritionChart.colors[2]), "the fat slice is drawn");
        // The View menu item is enabled only while the chart is hidden.
        assertFalse(read(menuItem(f, "View", "Nutrition Tool Chart Window...")::isEnabled));
        click(button(n, "Hide"));
        assertFalse(read(n.chartPanel::isVisible));
        assertTrue(read(menuItem(f, "View", "Nutrition Tool Chart Window...")::isEnabled));
        click(menuItem(f, "View", "Nutrition Tool Chart Window..."));
        assertTrue(read(n.chartPanel::isVisible));
        assertFalse(read(menuItem(f, "View", "Nutrition Tool Chart Window...")::isEnabled));
    }

    static boolean inked(Component c, Color color)
    {
        return read(() -> {
            BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            // Paints the component into an off-screen RGB image and compares only the low 24 bits,
            // so alpha is ignored.
            c.paint(img.getGraphics());
            for (int x = 0; x < img.getWidth(); x++)
                for (int y = 0; y < img.getHeight(); y++)
                    if ((img.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff))
                        return true;
            return false;
        });
    }

    @Test
    void theNutritionTabIsPrinted()
    {
        MainFrame2 f = Program.paidAccount().start();
        picked(f, "salmon", "1");
        // Cleared first, so the page count only reflects this print job.
        ProfileEditorTest.TestPrinter.PAGES.clear();
        click(menuItem(f, "File", "Print..."));
        click(button(awaitWindow("Print"), "Print"));
        await(() -> ProfileEditorTest.TestPrinter.PAGES.size() == 1, "one page");
        BufferedImage page = ProfileEditorTest.TestPrinter.PAGES.get(0);
        boolean fat = false;
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++)
                fat |= (page.getRGB(x, y) & 0xffffff) == (NutritionChart.colors[2].getRGB() & 0xffffff);
        assertTrue(fat, "the page shows the tab with its chart");
    }

    @Test
    void customFoodsAreAddedChangedDeletedUnderTheTableLockAndFoundByTheJournal()
    {
        MainFrame2 f = ManagersTest.signIn(ManagersTest.groupAccount(), "Ann Lee");
        click(menuItem(f, "Edit", "Food Database (Custom Foods)..."));
        CustomFoodEditor e = (CustomFoodEditor) awaitWindow("Edit Food Database (Custom Foods)");
        // The lock record holds a nonzero value for customfoods while the editor is open, and 0
        // again after it closes.
        assertTrue(lock(f) > 0, "the table is locked while the editor is open");
        click(e.saveButton);
        assertTrue(answer("Message", "OK").contains("enter a name"));
        // Each array fills the editor's fields in order. The second food fills only the first
        // three, leaving the rest as New left them.
        for (String[] food : new String[][] { { "Oat Cookie", "1 cookie", "30", "", "Snacks", "140" }, { "Green Tea", "1 cup", "240" } })
        {
            click(e.newButton);
            onEdt(() -> {
                for (int i = 0; i < food.length; i++)
                    e.fields[i].setText(food[i]);
            });
            click(e.saveButton);
        }
        // The names are kept sorted, whatever order they were saved in.
        assertEquals("[Green Tea, Oat Cookie]", read(() -> e.names.toString()));
        onEdt(() -> e.foodList.setSelectedValue("Oat Cookie", false));
        onEdt(() -> {
            e.fields[0].setText("Oat Cookies");
            e.fields[5].setText("150");
        });
        click(e.saveButton);
        click(e.newButton);
        onEdt(() -> e.fields[0].setText("Oat Cookies"));
        click(e.saveButton);
        // Saving New under a name that exists asks first, and No keeps the renamed food unchanged.
        answer("Warning", "No");
        onEdt(() -> e.foodList.setSelectedValue("Green Tea", false));
        click(e.deleteButton);
        answer("Delete", "Yes");
        assertEquals("[Oat Cookies]", read(() -> e.names.toString()));
        click(e.closeButton);
        await(() -> !e.isShowing(), "the editor closes");
        assertEquals(0, lock(f), "the lock is released");
        String saved = ManagersTest.stored(f, "customfoods", true);
        assertTrue(saved.contains("<fn>Oat Cookies</>") && saved.contains("<c>150</>") && !saved.contains("Green Tea"), saved);

        MealLogPanel m = JournalTest.journalOn(f, "Nutrition", 1).mealLog;
        onEdt(() -> m.searchField.setText("oat cookie"));
        click(button(m, "Search"));
        // The journal's meal search finds custom foods by words, ignoring case and the plural, and
        // marks them as custom.
        assertEquals("CUSTOM FOOD:  Oat Cookies", read(() -> m.resultList.getModel().getElementAt(0).toString()));
    }

    static long lock(MainFrame2 f)
    {
        // Reads the lock record's customfoods value as a long, through the program's own database
        // call.
        return read(() -> new KeyValueStore(f.readDatabase(null, "databaselock", "sharedDataTable", true)).getLong("customfoods"));
    }

    @Test
    void nutrientsAreScaledFromPer100GramsToTheAmountOfTheMeasure()
    {
        assertEquals(182.0, NutritionPanel.gramsOf("1 medium (182 g)"));
        assertEquals(28.35, NutritionPanel.gramsOf("1 oz (28.35 g)"));
        // A measure with no grams in parentheses gives 0.0.
        assertEquals(0.0, NutritionPanel.gramsOf("a pinch"));
        NutrientDatabase d = new NutrientDatabase(null);
        d.nutrients = new Hashtable();
        d.nutrients.put("Calories (Food Energy, kcal)", "52");
        d.nutrients.put("Protein (g)", "0.26");
        d.nutrients.put("Water (g)", "85.6");
        d.nutrients.put("First household weight", "182");
        // Builds the table for an amount of 364 g: 52 × 3.64 = 189.28 kcal, and the 182 g
        // household serving gives 94.64 kcal.
        String[][] rows = d.buildNutrientTable(true, "364");
        String calories = null;
        for (String[] row : rows)
            if (row[0] != null && row[0].startsWith("Calories"))
                calories = String.join("|", row);
        assertEquals("Calories |189.28|Food Energy, kcal|94.64|Food Energy, kcal", calories, "the amount and the household serving");
        // An amount of "0" leaves the amount column of row 4 blank rather than showing zero.
        assertEquals("", d.buildNutrientTable(true, "0")[4][1], "no amount leaves the column blank");
        PersonRecord food = d.buildFoodItem(true, "364");
        // Protein 0.26 × 3.64 ≈ 0.946 g, and water 85.6 × 3.64 = 311.58 g, which is 1.315 cups of
        // 237 ml.
        assertEquals("189.28|0.946|1.315", food.country + "|" + food.phone + "|" + food.warning, "water in cups of 237 ml");
        // With no carbohydrate or fat given, the rest is 364 − 0.946 = 363.054.
        assertEquals("0.946|0|0|363.054", String.join("|", fmt(NutritionChart.parts(food))), "the chart's rest is the weight less protein, carbs and fat");
    }

    /**
     * Formats each value to three decimals, as DoubleParser.formatValue does for the nutrient
     * values above.
     */
    static String[] fmt(double[] v)
    {
        String[] s = new String[v.length];
        for (int i = 0; i < v.length; i++)
            s[i] = DoubleParser.formatValue(v[i], 3);
        return s;
    }
}
