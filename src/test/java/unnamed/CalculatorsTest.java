/*
 * Drives each calculator end to end through the running program. A test starts its own main window
 * with start() and opens a calculator from the Tools menu, a home page tile or a profile editor
 * button. It types into the text fields by position with fill(), picks combo entries by index with
 * choose() and presses buttons. Results are read from the calculator's own labels and fields and
 * compared with worked figures. Each test opened from the Tools menu then empties or breaks one
 * entry and expects refused() to find a Message window naming it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.text;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The twelve calculators from the program's start: Tools items, home page tiles, the profile editor's buttons. */
class CalculatorsTest extends ProgramTest
{
    /** Starts with "Ann Lee", metric or not. */
    private static MainFrame2 start(boolean metric)
    {
        MainFrame2 f = Program.paidAccount().start();
        // usesMetric is stored as the text "Y" or "N" and is set after the window starts but
        // before any calculator opens, so each test fixes its own units.
        onEdt(() -> f.profile.userPreferences.usesMetric = metric ? "Y" : "N");
        return f;
    }

    private static Window open(MainFrame2 f, String item, String title)
    {
        // The window is awaited by title, passed apart from the menu text because the Calories
        // Required and Target Weight items open windows with the same title.
        click(menuItem(f, "Tools", item));
        return awaitWindow(title);
    }

    /** Types the texts into the window's text fields in their order; null leaves a field as it is. */
    private static void fill(Window w, String... texts)
    {
        // The field list is taken once, in the order Program.all gives; texts[i] goes to the i-th
        // field, and more texts than fields makes fields.get throw IndexOutOfBoundsException.
        List<JTextField> fields = all(w, JTextField.class);
        onEdt(() -> {
            // A null skips a field so a later one can be reached without retyping, while an empty
            // string clears it to provoke a refusal.
            for (int i = 0; i < texts.length; i++)
                if (texts[i] != null)
                    fields.get(i).setText(texts[i]);
        });
    }

    private static void choose(Window w, int combo, int index)
    {
        onEdt(() -> all(w, JComboBox.class).get(combo).setSelectedIndex(index));
    }

    private static String label(JLabel label)
    {
        return read(label::getText);
    }

    /** A home page tile pressed as the user does. */
    private static void press(MainFrame2 f, String text)
    {
        // Every tile whose text matches gets a left-button MOUSE_PRESSED at (5, 5), queued with
        // invokeLater instead of going through click(); with no match nothing is pressed and the
        // test fails only further on.
        for (MenuItem tile : all(f.startPanel, MenuItem.class))
            if (tile.text.equals(text))
                SwingUtilities.invokeLater(() -> tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        Program.sync();
    }

    /** A private field of the profile editor or a calculator. */
    @SuppressWarnings("unchecked")
    private static <T> T widget(Object owner, String name)
    {
        try
        {
            // getDeclaredField looks only at the owner's own class, so a field declared in a
            // superclass is not found; setAccessible opens private fields.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast to T is unchecked, so a wrong type argument fails with ClassCastException
            // where the caller uses the value, not here.
            return (T) field.get(owner);
        }
        catch (ReflectiveOperationException e)
        {
            // A renamed or missing field turns into an AssertionError, so the test fails instead
            // of needing a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The refusal: a message that names what to enter, closed with OK. */
    private static void refused(String what)
    {
        Window m = awaitWindow("Message");
        // The whole message text is the assertion message, so a mismatch shows what the dialog
        // said.
        assertTrue(text(m).contains(what), text(m));
        click(button(m, "OK"));
        await(() -> !m.isShowing(), "the message closes");
    }

    // ------------------------------------------------------------------ one per Tools item

    @Test
    void mathAndConversion()
    {
        ToolsPanel w = (ToolsPanel) open(start(true), "Math and Conversion Calculator...", "Math and Conversion Calculator");
        fill(w, "7", "6");
        choose(w, 0, 2);
        click(button(w, "="));
        assertEquals("42", label(w.resultLabel));
        fill(w, null, null, null, "100");
        // The fourth text field holds the value to convert; > steps to the next conversion and
        // converts it: 100 × 2.204623 = 220.4623.
        click(button(w, ">"));
        assertEquals("Kilograms to pounds", read(w.input.textField::getText));
        assertEquals("100 = 220.4623  (Kilograms to pounds)", label(w.input.resultLabel));
        click(button(w, "<"));
        // Two presses of < go back past the starting conversion to the one before it.
        click(button(w, "<"));
        assertEquals("Kilojoules to calories", read(w.input.textField::getText));
        click(button(w, "Clear"));
        assertEquals("", read(w.input.valueField::getText));
        click(button(w, "Convert"));
        refused("You must enter a value for the conversion");
        // A zero second operand with the fourth operator entry must be refused as division by
        // zero.
        fill(w, null, "0");
        choose(w, 0, 3);
        click(button(w, "="));
        refused("divide by zero");
    }

    @Test
    void basalMetabolicRate()
    {
        ExerciseListPanel w = (ExerciseListPanel) open(start(false), "Basal Metabolic Rate (BMR) Calculator...",
                "Basal Metabolic Rate (BMR) Calculator");
        // Non-metric, first combo at its second entry, age 40: 1431 is 10 × 68.04 (150 lb in kg) +
        // 6.25 × 177.8 (70 in in cm) − 5 × 40 − 161 = 1430.65, rounded.
        choose(w, 0, 1);
        fill(w, "40", "70", "150");
        click(button(w, "Calculate"));
        assertEquals("1431", label(w.resultLabel));
        fill(w, "");
        click(button(w, "Calculate"));
        refused("age");
        // Opened from the Tools menu the calculator has no owner, unlike the profile editor cases,
        // which expect the editor.
        assertNull(w.owner);
    }

    @Test
    void bodyFat()
    {
        MealPlanPanel w = (MealPlanPanel) open(start(true), "Body Fat Calculator...", "Body Fat Calculator");
        choose(w, 0, 0);
        fill(w, "180", "38", "85");
        click(button(w, "Calculate"));
        assertEquals("16.1", label(w.resultLabel));
        // The second option uses a fourth field, the hip; emptying it later is what gets refused.
        choose(w, 0, 1);
        fill(w, "165", "34", "80", "100");
        click(button(w, "Calculate"));
        assertEquals("31.4", label(w.resultLabel));
        fill(w, null, null, null, "");
        click(button(w, "Calculate"));
        refused("hip");
    }

    @Test
    void bodyMassIndex()
    {
        CustomFoodPanel w = (CustomFoodPanel) open(start(true), "Body Mass Index (BMI) Calculator...",
                "Body Mass Index (BMI) Calculator");
        fill(w, "175", "70");
        click(button(w, "Calculate"));
        // 70 / 1.75² = 22.86, shown to one decimal.
        assertEquals("22.9", label(w.resultLabel));
        // A height of 300 is outside the 10 to 250 range, so it is refused although the field is
        // filled.
        fill(w, "300");
        click(button(w, "Calculate"));
        refused("height must be from 10 to 250");
    }

    @Test
    void caloriesBurned()
    {
        GroceryPanel w = (GroceryPanel) open(start(true), "Calories Burned Calculator...", "Calories Burned Calculator");
        choose(w, 0, 3);
        fill(w, "70", "30");
        click(button(w, "Calculate"));
        assertEquals("343", label(w.resultLabel));
        fill(w, null, "");
        click(button(w, "Calculate"));
        refused("duration");
    }

    @Test
    void caloriesRequired()
    {
        EquipmentPanel w = (EquipmentPanel) open(start(true), "Calories Required Calculator...",
                "Calories Required and Target Weight Calculator");
        choose(w, 0, 0);
        choose(w, 1, 2);
        fill(w, "30", "180", "80");
        click(button(w, "Calories Required"));
        // 2759 is 1.55 × 1780, where 1780 = 10 × 80 + 6.25 × 180 − 5 × 30 + 5 is the BMR the
        // profile editor case expects for the same 30, 180, 80.
        assertEquals("2759", label(w.caloriesLabel));
        fill(w, null, null, "");
        click(button(w, "Calories Required"));
        refused("weight");
    }

    @Test
    void targetWeight()
    {
        EquipmentPanel w = (EquipmentPanel) open(start(false), "Target Weight Calculator...",
                "Calories Required and Target Weight Calculator");
        fill(w, null, null, "80", "25", "15");
        click(button(w, "Target Weight"));
        // Only fields three to five are typed; the lean 80 × 0.75 = 60 kept at 15% fat gives 60 /
        // 0.85 = 70.6.
        assertEquals("70.6", label(w.targetWeightLabel));
        fill(w, null, null, null, null, "80");
        click(button(w, "Target Weight"));
        refused("goal body fat");
    }

    @Test
    void distanceTimePaceSpeed()
    {
        MessagePanel w = (MessagePanel) open(start(true), "Distance, Time, Pace, Speed Calculator...",
                "Distance, Time, Pace, Speed Calculator");
        // 10 in 50:00 is a pace of 5:00 and 10 / (50 / 60) = 12 per hour.
        fill(w, "10", "50:00");
        click(button(w, "Calculate"));
        assertEquals("5:00 12", read(() -> w.form.paceField.getText() + " " + w.form.speedField.getText()));
        click(button(w, "Reset"));
        // After Reset only the speed, 8, is set; a single value is refused.
        fill(w, null, null, null, "8");
        click(button(w, "Calculate"));
        refused("two of distance, time and pace or speed");
        fill(w, "5");
        click(button(w, "Calculate"));
        // Distance 5 at speed 8 takes 5 / 8 h = 37:30, at a pace of 60 / 8 = 7:30.
        assertEquals("37:30 7:30", read(() -> w.form.timeField.getText() + " " + w.form.paceField.getText()));
    }

    @Test
    void heartRateTimerAndCalculator()
    {
        AccessDialog w = (AccessDialog) open(start(true), "Heart Rate Timer and Calculator...",
                "Heart Rate Timer and Calculator");
        click(button(w, "Start"));
        await(() -> w.secondsField.getText().equals("2"), "two seconds counted");
        click(button(w, "Stop"));
        fill(w, "15", "18");
        click(button(w, "Calculate"));
        // 18 beats in 15 seconds is 18 × 60 / 15 = 72 a minute.
        assertEquals("72", label(w.resultLabel));
        fill(w, null, "");
        click(button(w, "Calculate"));
        refused("beats");
    }

    @Test
    void oneRepMax()
    {
        ExerciseEditorPanel w = (ExerciseEditorPanel) open(start(false), "One-Rep. Max. Weight Calculator...",
                "One-Rep. Max. Weight Calculator");
        fill(w, "100", "10");
        click(button(w, "Calculate"));
        // 100 × (1 + 10 / 30) = 133.3.
        assertEquals("133.3", label(w.resultLabel));
        fill(w, null, "");
        click(button(w, "Calculate"));
        refused("repetitions");
    }

    @Test
    void splits()
    {
        SetupPanel w = (SetupPanel) open(start(true), "Splits Calculator...", "Splits Calculator");
        fill(w, "5", "25:00", "2");
        click(button(w, "Calculate"));
        // 5 in 25:00 is 5:00 per unit: two splits of 2 take 10:00 each and the last unit 5:00,
        // with elapsed times summed.
        assertEquals("Split\tDistance\tSplit time\tElapsed\n1\t2\t10:00\t10:00\n2\t4\t10:00\t20:00\n3\t5\t5:00\t25:00\n",
                read(w.splitsArea::getText));
        fill(w, null, "");
        click(button(w, "Calculate"));
        refused("finish time");
    }

    @Test
    void targetHeartRate()
    {
        TargetPanel w = (TargetPanel) open(start(true), "Target Heart Rate Calculator...", "Target Heart Rate Calculator");
        fill(w, "40", "60", "50", "85");
        click(button(w, "Calculate"));
        // Age 40, resting 60, 50% to 85%: 220 − 40 = 180, reserve 120, so 60 + 0.5 × 120 = 120 and
        // 60 + 0.85 × 120 = 162.
        assertEquals("120 - 162", label(w.resultLabel));
        fill(w, null, "");
        click(button(w, "Calculate"));
        refused("resting heart rate");
    }

    // ------------------------------------------------------------------ the home page and the profile editor

    @Test
    void aHomePageTileOpensItsCalculatorWithTheProfilesValues()
    {
        MainFrame2 f = start(true);
        onEdt(() -> {
            f.profile.heightCm = "175";
            f.profile.fitnessWeight = "70";
        });
        click(Program.toolbar(f, "Home"));
        await(() -> f.startPanel != null && f.startPanel.isShowing(), "the home page");
        press(f, "Calculators");
        press(f, "Body Mass Index");
        CustomFoodPanel w = (CustomFoodPanel) awaitWindow("Body Mass Index (BMI) Calculator");
        assertEquals("175 70", read(() -> w.heightField.getText() + " " + w.weightField.getText()));
        click(button(w, "Calculate"));
        assertEquals("22.9", label(w.resultLabel));
    }

    @Test
    void theProfileEditorsCalculatorsWriteTheirResultsIntoTheForm()
    {
        MainFrame2 f = start(true);
        click(menuItem(f, "Edit", "Setup..."));
        ProfileEditorDialog d = (ProfileEditorDialog) awaitWindow("Setup User Profiles");
        onEdt(() -> CalculatorsTest.<JList>widget(d, "profileList").setSelectedValue("Ann Lee", true));
        onEdt(() -> {
            CalculatorsTest.<JTabbedPane>widget(d, "tabbedPane").setSelectedIndex(1);
            CalculatorsTest.<JCheckBox>widget(d, "metricCheckBox").setSelected(true);
        });
        // Each case: the editor's button field, the calculator's title, the editor field receiving
        // the result, the expected result, then the texts typed in field order; with combos at
        // index 0 the calories case gives 1780 × 1.2 = 2136.
        String[][] cases = { { "bodyFatCalcButton", "Body Fat Calculator", "bodyFatField", "16.1", "180", "38", "85" },
                { "bmiCalcButton", "Body Mass Index (BMI) Calculator", "bmiField", "22.9", "175", "70" },
                { "heartRateCalcButton", "Heart Rate Timer and Calculator", "restingHrField", "72", "15", "18" },
                { "bmrCalcButton", "Basal Metabolic Rate (BMR) Calculator", "bmrField", "1780", "30", "180", "80" },
                { "calorieCalcButton", "Calories Required and Target Weight Calculator", "caloriesField", "2136", "30",
                        "180", "80" } };
        for (String[] c : cases)
        {
            click(widget(d, c[0]));
            Window w = awaitWindow(c[1]);
            // A calculator opened from the editor must be owned by it.
            assertSame(d, widget(w, "owner"));
            onEdt(() -> {
                for (JComboBox box : all(w, JComboBox.class))
                    box.setSelectedIndex(0);
            });
            fill(w, Arrays.copyOfRange(c, 4, c.length));
            // The shared-title calories window is driven by its Calories Required button, the
            // others by Calculate.
            click(button(w, c[1].startsWith("Calories") ? "Calories Required" : "Calculate"));
            click(button(w, "Close"));
            await(() -> !w.isShowing(), c[1] + " closes");
            // The editor field is checked after Close, with the window title as the message so a
            // failing case is named.
            assertEquals(c[3], read(() -> CalculatorsTest.<JTextComponent>widget(d, c[2]).getText()), c[1]);
        }
    }
}
