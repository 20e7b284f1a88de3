/*
 * Drives the journal of a running program as a user would, through home page tiles, buttons, menu
 * items and fields, then checks both the widgets and the day entries kept in the data hub's
 * profile table. The helpers at the top reach the widgets: tile presses a start panel tile,
 * journalOn waits for a given view tab, type finishes an entry with a key typed event, and items
 * joins a list or combo model into one string. Each test starts its own paid account. The first
 * test saves, signs out and starts the account again to check that the days it wrote come back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.sync;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.print.PrintServiceLookup;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The journal's jobs, each from a start behind the subscription check with the profile "Ann Lee". */
class JournalTest extends ProgramTest
{
    static
    {
        // Registered once, when the class loads; the print test later counts the pages this
        // lookup's printer collects in ProfileEditorTest.TestPrinter.PAGES.
        PrintServiceLookup.registerServiceProvider(new ProfileEditorTest.TestPrinterLookup());
    }

    /** Clicks a home page tile as the user does (the tiles act on a mouse press). */
    static void tile(MainFrame2 f, String name)
    {
        // The first MenuItem whose text equals name exactly gets the press and the method returns,
        // so fail is reached only when no tile matches.
        for (MenuItem m : all(f.startPanel, MenuItem.class))
            if (m.text.equals(name))
            {
                // The press at point (5,5) with a click count of 1 is queued on the event thread;
                // sync follows so it is handled before the caller goes on.
                SwingUtilities.invokeLater(() -> m.dispatchEvent(new MouseEvent(m, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false)));
                sync();
                return;
            }
        fail("no home page tile " + name);
    }

    /**
     * Presses the tile, then waits until journalPanel shows with viewTabs at the given index: in
     * these tests "Nutrition" is 1, "Measurements" 2 and "General" 4.
     */
    static JournalPanel journalOn(MainFrame2 f, String tile, int view)
    {
        tile(f, tile);
        await(() -> f.journalPanel.isShowing() && f.journalPanel.viewTabs.getSelectedIndex() == view,
                "the journal on view " + view);
        return f.journalPanel;
    }

    /** Types a value into a field: its last character comes as a key typed event, as from the keyboard. */
    static void type(JTextField field, String text)
    {
        onEdt(() -> {
            // Every character but the last is set directly, and the last arrives as KEY_TYPED so
            // listeners for typed keys see an edit; text must not be empty, or substring(0, -1)
            // throws.
            field.setText(text.substring(0, text.length() - 1));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_UNDEFINED, text.charAt(text.length() - 1)));
        });
        sync();
        // The field must end up with the whole text, which checks that the typed character was
        // inserted after the set part.
        assertEquals(text, text(field));
    }

    static String text(JTextField field)
    {
        return read(field::getText);
    }

    static String items(ListModel model)
    {
        return read(() -> {
            String s = "";
            // Each element is followed by "|", so an empty model gives "" and a model holding x
            // gives "x|".
            for (int i = 0; i < model.getSize(); i++)
                s += model.getElementAt(i) + "|";
            return s;
        });
    }

    static String items(JComboBox combo)
    {
        return items(read(combo::getModel));
    }

    static DayEntry general(String notes)
    {
        // Only the general set is filled, holding the notes; the rest of the DayEntry stays as its
        // constructor leaves it.
        DayEntry day = new DayEntry();
        day.general = new SetEntry();
        day.general.notes = notes;
        return day;
    }

    @Test
    void eachViewFollowsTheDaysAndComesBackAfterSaveAndANewStart()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        assertTrue(read(() -> f.tabbedPane.indexOfComponent(f.journalPanel) >= 0), "the journal opens at the start");
        onEdt(() -> {
            f.profile.heightFeet = "5";
            f.profile.heightInches = "10";
            f.profile.gender = "Male";
            // Born on December 31, thirty-one years before this year, the user is 30 on every
            // other day of the year, the age the body fat check expects.
            f.profile.birthYear = String.valueOf(CalendarUtil.today().year - 31);
            f.profile.birthMonth = "12";
            f.profile.birthDay = "31";
        });
        JournalPanel j = journalOn(f, "Measurements", 2);
        CalendarDate yesterday = new CalendarUtil().addDays(CalendarUtil.today(), -1);
        // "<" moves the selection from today to yesterday, and the small calendar must move with
        // it.
        click(button(j, "<"));
        assertEquals(yesterday.toKey(), j.selectedDate.toKey());
        assertEquals(yesterday.toKey(), read(() -> all(f.getContentPane(), SmallCalendarPanel.class).get(0).selectedDate.toKey()), "the small calendar follows");

        // BMI follows the weight, body fat the seven caliper sites (age 30)
        MeasurementPanel m = j.measurementPanel;
        type(m.fields[0], "180");
        // 180 lb at 5 ft 10 in (70 in) matches 703 × 180 / 70² ≈ 25.82, shown as 25.8.
        assertEquals("25.8", text(m.fields[1]));
        // Fields 5 to 11 are the seven sites, each set to 10, for a sum of 70.
        for (int i = 5; i < 12; i++)
            type(m.fields[i], "10");
        assertEquals("10.2", text(m.fields[3]));
        // These edits go to the fields directly, without key events, and still have to be stored
        // with the day by the later Save.
        onEdt(() -> {
            j.medicalPanel.fields[1].setText("120");
            j.medicalPanel.injuryBox.setSelected(true);
            j.generalPanel.notesArea.setText("rest day");
            j.generalPanel.weatherCombo.setSelectedIndex(2);
        });

        // the next day starts empty; Copy Previous fills it from the last earlier day
        click(button(j, ">"));
        assertEquals("", text(m.fields[0]));
        click(button(m, "Copy Previous"));
        click(button(awaitWindow("Copy Previous Measurements"), "Yes"));
        assertEquals("180", text(m.fields[0]));
        // Save, then sign out; again().start() below is a new start of the same account, so the
        // asserts read what was stored.
        click(Program.toolbar(f, "Save"));
        p.signOut();

        MainFrame2 g = p.again().start();
        DayEntry stored = g.dataHub.profileTable.getEntry(yesterday);
        // The stored field named hips is expected to hold 25.8, the value the BMI field showed.
        assertEquals("180|25.8", stored.measurements.bodyWeight + "|" + stored.measurements.hips);
        // The ticked injury box is stored as "Y", and weather index 2 as "C".
        assertEquals("120|Y|rest day|C", stored.medical.systolic + "|" + stored.medical.injured + "|"
                + stored.general.notes + "|" + stored.general.weather);
        // Today's entry, filled by Copy Previous, was saved too.
        assertEquals("180", g.dataHub.profileTable.getEntry(CalendarUtil.today()).measurements.bodyWeight);
        // The General view, moved back to yesterday, must reload both the notes and the medical
        // field.
        JournalPanel k = journalOn(g, "General", 4);
        click(button(k, "<"));
        assertEquals("rest day", read(k.generalPanel.notesArea::getText));
        assertEquals("120", text(k.medicalPanel.fields[1]));
    }

    @Test
    void mealsAreLookedUpAddedScaledInsertedDeletedTakenFromAProgramAndPrinted()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = journalOn(f, "Nutrition", 1);
        MealLogPanel m = j.mealLog;
        onEdt(() -> m.searchField.setText("apples raw"));
        click(button(m, "Search"));
        // "apples raw" gives exactly one result, followed by the "|" that items adds.
        assertEquals("Apples, raw, with skin|", items(m.resultList.getModel()));
        onEdt(() -> m.resultList.setSelectedIndex(0));
        assertTrue(items(m.servingCombo).startsWith("1 medium (182 g)|"), items(m.servingCombo));
        onEdt(() -> m.servingsField.setText("2"));
        click(button(m, "Add"));
        // Column 2 holds the food, 3 the servings and 7 the calories: 2 servings give 189.28, so 1
        // serving is 94.64.
        assertEquals("Apples, raw, with skin|2|189.28", read(() -> m.model.getValueAt(0, 2) + "|"
                + m.model.getValueAt(0, 3) + "|" + m.model.getValueAt(0, 7)));
        // The totals label rounds to one decimal, so 189.28 shows as "Calories 189.3".
        assertTrue(read(m.totalsLabel::getText).contains("Calories 189.3"));
        // Changing the servings cell in the model recomputes the calories cell to 94.64 and
        // updates the totals.
        onEdt(() -> m.model.setValueAt("1", 0, 3));
        assertEquals("94.64", read(() -> m.model.getValueAt(0, 7)));
        assertTrue(read(m.totalsLabel::getText).contains("Calories 94.6"));

        // the row kept as a favorite is found by the next search
        onEdt(() -> m.table.setRowSelectionInterval(0, 0));
        click(button(m, "Add to Favorites"));
        click(button(m, "Search"));
        // The favorite comes first, prefixed "FAVORITE:" and two spaces, followed by the regular
        // result.
        assertEquals("FAVORITE:  Apples, raw, with skin|Apples, raw, with skin|", items(m.resultList.getModel()));

        // Insert > Table Row, then Edit > Delete > Table Row(s) on it
        click(menuItem(f, "Insert", "Table Row"));
        assertEquals(2, (int) read(m.model::getRowCount));
        onEdt(() -> m.table.setRowSelectionInterval(1, 1));
        // The new row 1 is deleted only after the Warning is answered Yes, leaving one row.
        click(menuItem(f, "Edit", "Table Row(s)"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertEquals(1, (int) read(m.model::getRowCount));

        // Insert > Predefined Meal (Program)
        ProjectRecord lunch = new ProjectRecord();
        lunch.projectName = "Light Lunch";
        // The program's one row is inserted as table row 1 with Soup in column 2, and its 90
        // calories make 94.64 + 90 = 184.64, shown as "Calories 184.6".
        lunch.mtbEntries = new String[][] { { "Lunch", "12:00", "Soup", "1", "1 cup", "", "", "90" } };
        onEdt(() -> f.dataHub.mealProgramTable.putRecord("Light Lunch", lunch));
        click(menuItem(f, "Insert", "Predefined Meal (Program)..."));
        click(button(awaitWindow("Insert Predefined Meal (Program)"), "OK"));
        assertEquals("Soup", read(() -> m.model.getValueAt(1, 2)));
        assertTrue(read(m.totalsLabel::getText).contains("Calories 184.6"));
        // Flushed on the event thread before the stored entry is read, which must then hold both
        // rows.
        onEdt(j::flush);
        assertEquals(2, f.dataHub.profileTable.getEntry(j.selectedDate).nutrition.foodGrid.length);

        // Edit > Cut of a row, Edit > Paste on the next day
        CalendarDate today = j.selectedDate;
        onEdt(() -> m.table.setRowSelectionInterval(1, 1));
        click(menuItem(f, "Edit", "Cut Table Row(s)"));
        click(button(j, ">"));
        click(menuItem(f, "Edit", "Paste Table Row(s)"));
        assertEquals(1, f.dataHub.profileTable.getEntry(today).nutrition.foodGrid.length);
        assertEquals("Soup", f.dataHub.profileTable.getEntry(j.selectedDate).nutrition.foodGrid[0][2]);

        // View > Meal-Tab Tools Window... brings back the hidden tools
        click(button(m, "Hide"));
        assertFalse(read(m.toolsPanel::isVisible));
        click(menuItem(f, "View", "Meal-Tab Tools Window..."));
        assertTrue(read(m.toolsPanel::isVisible));
        assertFalse(read(menuItem(f, "View", "Meal-Tab Tools Window...")::isEnabled));

        // File > Print Meal Card... and File > Print... each print a page
        for (String item : new String[] { "Print Meal Card...", "Print..." })
        {
            // Cleared on each pass, so each menu item must print exactly one page.
            ProfileEditorTest.TestPrinter.PAGES.clear();
            click(menuItem(f, "File", item));
            click(button(awaitWindow("Print"), "Print"));
            await(() -> ProfileEditorTest.TestPrinter.PAGES.size() == 1, item + " prints one page");
        }
    }

    @Test
    void findCopyPasteAndDeleteTheDayAndTheDaysBeforeADate()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = journalOn(f, "General", 4);
        // Only d7 and d9 get entries; d8 starts empty, so the paste and the cut-off below can be
        // seen on it.
        CalendarDate d7 = new CalendarDate(2024, 3, 7), d8 = new CalendarDate(2024, 3, 8), d9 = new CalendarDate(2024, 3, 9);
        onEdt(() -> {
            f.dataHub.profileTable.putEntry(d7, general("picnic at the lake"));
            f.dataHub.profileTable.putEntry(d9, general("a later day"));
        });

        // Find (the home page's tile) lists the days holding the text (not the record tags) and goes to one in the journal
        click(Program.toolbar(f, "Home"));
        tile(f, "Find");
        Window find = awaitWindow("Find");
        // The upper case "LAKE" finds "picnic at the lake", and days are listed as "2024.03.07".
        onEdt(() -> all(find, JTextField.class).get(0).setText("LAKE"));
        click(button(find, "Find"));
        assertEquals("2024.03.07|", items(read(() -> ((JournalFindDialog) find).dayList.getModel())));
        click(button(find, "Go To"));
        assertEquals(d7.toKey(), j.selectedDate.toKey());
        assertTrue(read(j.generalPanel.notesArea::isShowing), "the journal is in front");
        assertEquals("picnic at the lake", read(j.generalPanel.notesArea::getText));
        assertEquals(0, j.findDays("gen").size(), "tags are not searched");

        // Edit > Copy, next day, Edit > Paste
        click(menuItem(f, "Edit", "Copy General Data"));
        click(button(j, ">"));
        click(menuItem(f, "Edit", "Paste General Data"));
        assertEquals("picnic at the lake", f.dataHub.profileTable.getEntry(d8).general.notes);

        // Edit > Delete > All Journal Data for Selected Day
        click(menuItem(f, "Edit", "All Journal Data for Selected Day"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertNull(f.dataHub.profileTable.getEntry(d8));
        assertEquals("", read(j.generalPanel.notesArea::getText));

        // Edit > Delete > All Journal Data Prior to Date...: the days before 2024-03-08 go, the date itself stays
        onEdt(() -> j.generalPanel.notesArea.setText("cut-off day"));
        click(menuItem(f, "Edit", "All Journal Data Prior to Date..."));
        // Cast to ChartWindow for its year, month and day combos.
        ChartWindow prior = (ChartWindow) awaitWindow("Delete All Journal Data Prior to Date");
        onEdt(() -> {
            prior.yearCombo.setSelectedItem("2024");
            // The date is picked by index: month index 2 and day index 7, with year "2024". The
            // asserts then expect d7 to be gone while d8 and d9 stay.
            prior.monthCombo.setSelectedIndex(2);
            prior.dayCombo.setSelectedIndex(7);
        });
        click(button(prior, "Delete"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertNull(f.dataHub.profileTable.getEntry(d7));
        assertEquals("cut-off day", f.dataHub.profileTable.getEntry(d8).general.notes);
        assertEquals("a later day", f.dataHub.profileTable.getEntry(d9).general.notes);
        assertEquals("cut-off day", read(j.generalPanel.notesArea::getText));
    }

    @Test
    void editedMealTypesAndFoodCategoriesAreOfferedByTheMealLog()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = journalOn(f, "Nutrition", 1);
        // Each row holds the Edit menu item, the title of the dialog it opens and the value to add
        // there.
        String[][] edits = { { "Meal Types...", "Edit Meal Types", "Brunch" },
                { "Food Categories (Groups)...", "Edit Food Categories (Groups)", "Dairy" } };
        for (String[] edit : edits)
        {
            click(menuItem(f, "Edit", edit[0]));
            Window dialog = awaitWindow(edit[1]);
            // The value goes into the first text field found in the dialog; Add, then OK, keeps
            // it.
            onEdt(() -> all(dialog, JTextField.class).get(0).setText(edit[2]));
            click(button(dialog, "Add"));
            click(button(dialog, "OK"));
        }
        // Checked with the trailing "|", so only a whole item matches.
        assertTrue(items(j.mealLog.typeCombo).contains("Brunch|"), items(j.mealLog.typeCombo));
        assertTrue(items(j.mealLog.categoryCombo).contains("Dairy|"), items(j.mealLog.categoryCombo));
    }

    @Test
    void metricBmiAndWomensSevenSiteBodyFat()
    {
        // 80 kg at 180 cm gives 80 / 1.8² ≈ 24.69; a height of 0 gives 0.
        assertEquals(24.69, MeasurementPanel.computeBmi(80, 180, true), 0.005);
        assertEquals(0, MeasurementPanel.computeBmi(80, 0, true));
        // Sum 70, age 30, with false as the third argument, expected 15.66.
        assertEquals(15.66, MeasurementPanel.computeBodyFat(70, 30, false), 0.005);
    }
}
