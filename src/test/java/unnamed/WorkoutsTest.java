/*
 * Fills cardio and weight training forms in the journal through the running program and checks
 * what reaches the day entries and what survives a save, sign-out and restart. It also checks what
 * the forms' helper dialogs add to them: splits, subtypes, locations, the calories calculator, the
 * summary, the exercise and course managers, and predefined workouts. Each form is a tab of the
 * journal panel, and the panel's tabCodes and each day's types hold one code per form, A for
 * cardio and W for weight training. Before reading stored records, the tests call j.flush() or
 * press Save, which moves the forms' values into the day entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;

import java.awt.Window;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

/** The workout forms, each from a start behind the subscription check with the profile "Ann Lee". */
class WorkoutsTest extends ProgramTest
{
    static EditorPanel cardio(JournalPanel j, int tab)
    {
        // Casts the tab's component, so the tab must hold a cardio form; a weight training tab
        // would fail the cast.
        return read(() -> (EditorPanel) j.tabbedPane.getComponentAt(tab));
    }

    static String codes(JournalPanel j)
    {
        // Tab codes joined by bars, for example A|W for a cardio form followed by a weight
        // training form.
        return read(() -> String.join("|", j.tabCodes));
    }

    static String items(JComboBox box)
    {
        return JournalTest.items(box);
    }

    @Test
    void aCardioFormIsAddedFromTheMenuAndTheButtonFilledSavedAndComesBack()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        JournalPanel j = JournalTest.journalOn(f, "Cardiovascular", 0);
        assertEquals("New Workout", read(() -> j.tabbedPane.getTitleAt(0)));
        click(menuItem(f, "Insert", "Cardiovascular Workout Form..."));
        click(button(j.workoutTypePanel, "Cardiovascular"));
        assertEquals("A|A", codes(j));
        // After the menu item and the type button there are two cardio forms, and the new one at
        // index 1 is selected.
        assertEquals(1, (int) read(j.tabbedPane::getSelectedIndex), "the new form is selected");
        EditorPanel e = cardio(j, 1);
        // The pace is typed without hours, and the combo boxes take their display words; the
        // stored record below shows their codes.
        onEdt(() -> {
            e.startField.setText("6:30:00");
            e.durationField.setText("1:05:30");
            e.paceField.setText("8:13");
            e.distanceField.setText("10.5");
            e.heartRateField.setText("150");
            e.caloriesField.setText("700");
            e.notesField.setText("easy run");
            e.weatherBox.setSelectedItem("Cloudy");
            e.ratingBox.setSelectedItem("Good");
            e.competitionBox.setSelectedItem("Yes");
        });
        // Save writes the forms out and signOut ends this start, so the second start must read
        // everything back from what was saved.
        click(Program.toolbar(f, "Save"));
        p.signOut();

        MainFrame2 g = p.again().start();
        DayEntry day = g.dataHub.profileTable.getEntry(CalendarUtil.today());
        // Both cardio forms are stored in tab order, and entry 1 is the one filled in.
        assertEquals("[A, A]", day.types.toString());
        SettingsRecord r = (SettingsRecord) day.entries.elementAt(1);
        // The stored parts are 6, 30, 00 for the start; 1, 05, 30 for the duration; an empty hour
        // with 8 and 13 for the pace; then distance, heart rate, calories, the codes C, G and Y
        // for Cloudy, Good and Yes, and the notes.
        assertEquals("6|30|00 1|05|30 |8|13 10.5 150 700 C G Y easy run", r.startHour + "|" + r.startMinute + "|"
                + r.startSecond + " " + r.totalHour + "|" + r.totalMinute + "|" + r.totalSecond + " " + r.paceHour + "|"
                + r.paceMinute + "|" + r.paceSecond + " " + r.distance + " " + r.averageHeartRate + " " + r.totalCalories
                + " " + r.weather + " " + r.rating + " " + r.competition + " " + r.notes);
        JournalPanel k = JournalTest.journalOn(g, "Cardiovascular", 0);
        EditorPanel back = cardio(k, 1);
        // The reopened form shows the pace as typed, 8:13, without the leading colon that raw data
        // shows.
        assertEquals("1:05:30|8:13|10.5|Cloudy", read(() -> back.durationField.getText() + "|" + back.paceField.getText()
                + "|" + back.distanceField.getText() + "|" + back.weatherBox.getSelectedItem()));
    }

    @Test
    void cardioSplitsAdditionalInfoSubtypesAndSummary()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = JournalTest.journalOn(f, "Cardiovascular", 0);
        click(button(j.workoutTypePanel, "Cardiovascular"));
        // A distance is typed so the stored record and the summary have a value to show.
        onEdt(() -> cardio(j, 0).distanceField.setText("3"));

        // splits: the rows entered, empty rows left out
        click(button(cardio(j, 0), "Splits..."));
        SplitsEditor s = (SplitsEditor) awaitWindow("Edit Splits");
        // Rows 0 and 2 are filled and row 1 is left empty, so the stored splits have two rows.
        onEdt(() -> {
            s.splitModel.setValueAt("1", 0, 0);
            s.splitModel.setValueAt("5:10", 0, 1);
            s.splitModel.setValueAt("2", 2, 0);
            s.splitModel.setValueAt("10:30", 2, 1);
        });
        click(button(s, "OK"));
        await(() -> !s.isShowing(), "the splits editor closes");

        // subtypes: the list is edited and offered by the form
        click(button(cardio(j, 0), "Subtypes..."));
        Window subtypes = awaitWindow("Edit Cardio-Workout Subtypes");
        GroupEditorDialog ge = (GroupEditorDialog) subtypes;
        onEdt(() -> ge.nameField.setText("Intervals"));
        click(button(ge, "Add"));
        click(button(ge, "OK"));
        // items ends each entry with a bar, so |Intervals| is an empty first entry followed by the
        // new subtype.
        await(() -> items(cardio(j, 0).subtypeBox).equals("|Intervals|"), "the form offers the new subtype");
        onEdt(() -> cardio(j, 0).subtypeBox.setSelectedItem("Intervals"));

        // additional information: location (added there), wind speed
        click(button(cardio(j, 0), "Additional Info..."));
        WorkoutEditorDialog w = (WorkoutEditorDialog) awaitWindow("Additional Information");
        // Add... opens the location editor, and the location added there then becomes selectable
        // in this dialog's location box.
        click(button(w, "Add..."));
        GroupEditorDialog locations = (GroupEditorDialog) awaitWindow("Edit Locations");
        onEdt(() -> locations.nameField.setText("City Park"));
        click(button(locations, "Add"));
        click(button(locations, "OK"));
        onEdt(() -> {
            w.locationBox.setSelectedItem("City Park");
            // The dialog's second combo box gets index 3, and the stored windSpeed checked below
            // comes from that choice.
            all(w, JComboBox.class).get(1).setSelectedIndex(3);
        });
        click(button(w, "OK"));
        await(() -> !w.isShowing(), "the dialog closes");

        // flush copies the form, with its dialogs' results, into the day entry for the selected
        // date.
        onEdt(j::flush);
        SettingsRecord r = (SettingsRecord) f.dataHub.profileTable.getEntry(j.selectedDate).entries.elementAt(0);
        // ExportRow.splits yields 1 5:10; 2 10:30; for the two filled rows, with the empty row
        // left out.
        assertEquals("1 5:10; 2 10:30; |Intervals|City Park|WGB|3", ExportRow.splits(r) + "|" + r.cardioSubtype + "|"
                + r.location + "|" + r.windSpeed + "|" + r.distance);

        // the Calories Burned calculator writes its result into the form
        click(button(cardio(j, 0), "Calories Burned..."));
        Window calc = awaitWindow("Calories Burned Calculator");
        onEdt(() -> {
            // The first two text fields get 150 and 30. Only the shape of the result is checked, a
            // whole number without a leading zero, so the formula itself is not pinned.
            all(calc, javax.swing.JTextField.class).get(0).setText("150");
            all(calc, javax.swing.JTextField.class).get(1).setText("30");
        });
        click(button(calc, "Calculate"));
        click(button(calc, "Close"));
        String calories = read(cardio(j, 0).caloriesField::getText);
        assertTrue(calories.matches("[1-9][0-9]*"), calories);

        // summary: built from the form when first shown
        onEdt(() -> cardio(j, 0).notesField.setText("windy"));
        click(button(cardio(j, 0), "Summary..."));
        SummaryWindow sum = (SummaryWindow) awaitWindow("Workout Summary");
        String text = read(sum.summaryArea::getText);
        assertTrue(text.contains("Subtype: Intervals") && text.contains("Distance: 3") && text.contains("Notes: windy"), text);
    }

    static WorkoutPanel weight(JournalPanel j, int tab)
    {
        return read(() -> j.workoutPanels.elementAt(tab));
    }

    static String row(WorkoutPanel w, int row)
    {
        // Reads all 16 model columns of a row, with null read as empty, each value followed by a
        // bar.
        return read(() -> {
            String s = "";
            for (int c = 0; c < 16; c++)
                s += (w.model.getValueAt(row, c) == null ? "" : w.model.getValueAt(row, c)) + "|";
            return s;
        });
    }

    @Test
    void aWeightTrainingFormKeepsItsRowsOfSetsWeightsAndRepsAndItsNotes()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        JournalPanel j = JournalTest.journalOn(f, "Weight training", 0);
        click(menuItem(f, "Insert", "Weight Training Workout Form..."));
        click(button(j.workoutTypePanel, "Weight Training"));
        assertEquals("W|W", codes(j));
        WorkoutPanel w = weight(j, 0);
        onEdt(() -> {
            j.tabbedPane.setSelectedIndex(0);
            w.summaryBox.setSelectedItem("Upper Body");
            // The cells go into row 1, leaving row 0 empty.
            String[] cells = { "Chest", "Bench Press", "2", "135", "10", "155", "8" };
            for (int c = 0; c < cells.length; c++)
                w.model.setValueAt(cells[c], 1, c);
            w.caloriesField.setText("300");
            w.ratingBox.setSelectedItem("Excellent");
        });
        click(button(w, "Additional Info..."));
        AdditionalInfoDialog a = (AdditionalInfoDialog) awaitWindow("Additional Information");
        assertTrue(Program.text(a).contains("Workout: Upper Body"), Program.text(a));
        onEdt(() -> a.notesArea.setText("felt strong"));
        click(button(a, "OK"));
        await(() -> !a.isShowing(), "the dialog closes");
        click(Program.toolbar(f, "Save"));
        p.signOut();

        MainFrame2 g = p.again().start();
        ActivityEntry r = (ActivityEntry) g.dataHub.profileTable.getEntry(CalendarUtil.today()).entries.elementAt(0);
        // Only one row is stored, the filled one, and the rating Excellent is saved as the code V.
        assertEquals("Upper Body|300|V|felt strong|1", r.title + "|" + r.totalCalories + "|" + r.rating + "|" + r.note + "|" + r.cells.length);
        JournalPanel k = JournalTest.journalOn(g, "Weight training", 0);
        // The tab's title is the workout summary chosen on the form.
        assertEquals("Upper Body", read(() -> k.tabbedPane.getTitleAt(0)));
        // After reloading, the filled row comes back as row 0, so the empty row above it was not
        // kept.
        assertEquals("Chest|Bench Press|2|135|10|155|8||||||||||", row(weight(k, 0), 0));
    }

    @Test
    void aPredefinedWorkoutFillsTheSelectedWeightTrainingForm()
    {
        MainFrame2 f = Program.paidAccount().start();
        NamedWeightTable push = new NamedWeightTable();
        push.programName = "Push Day";
        push.weightTitle = "Push";
        push.cells = new String[][] { { "Chest", "Bench Press", "3", "135", "10", "", "", "", "", "", "", "", "", "", "", "" },
                { "Shoulders", "Overhead Press", "3", "75", "8", "", "", "", "", "", "", "", "", "", "", "slow" } };
        // The program table is filled directly, and Push Day is the only program stored when the
        // insert dialog's OK is pressed.
        onEdt(() -> f.dataHub.workoutProgramTable.putRecord("Push Day", push));
        JournalPanel j = JournalTest.journalOn(f, "Weight training", 0);
        click(button(j.workoutTypePanel, "Cardiovascular"));
        // With the cardio form selected the menu item is disabled; selecting a weight training
        // form enables it again.
        assertFalse(read(menuItem(f, "Insert", "Predefined Workout (Program)...")::isEnabled), "only on a weight training form");
        click(button(j.workoutTypePanel, "Weight Training"));
        WorkoutPanel w = weight(j, 1);
        // Row 0 already holds Legs, so the program's two rows go below it.
        onEdt(() -> w.model.setValueAt("Legs", 0, 0));
        click(menuItem(f, "Insert", "Predefined Workout (Program)..."));
        click(button(awaitWindow("Insert Predefined Workout (Program)"), "OK"));
        assertEquals("Push", read(w.titleField::getText));
        // Row 2 is the program's second row, with its note slow in the last of the 16 columns.
        assertEquals("Shoulders|Overhead Press|3|75|8|||||||||||slow|", row(w, 2));
        onEdt(j::flush);
        ActivityEntry r = (ActivityEntry) f.dataHub.profileTable.getEntry(j.selectedDate).entries.elementAt(1);
        // After flush the stored cells keep that order. Entry 1 is the weight training form,
        // behind the cardio form at entry 0.
        assertEquals("Legs Chest Shoulders", r.cells[0][0] + " " + r.cells[1][0] + " " + r.cells[2][0]);
    }

    @Test
    void tableRowsAndWorkoutFormsAreInsertedAndDeleted()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = JournalTest.journalOn(f, "Cardiovascular", 0);
        click(button(j.workoutTypePanel, "Cardiovascular"));
        click(button(j.workoutTypePanel, "Weight Training"));
        WorkoutPanel w = weight(j, 1);
        onEdt(() -> {
            for (int i = 0; i < 3; i++)
                w.model.setValueAt("row " + i, i, 1);
            // Three rows get text in column 1, and row 1 is selected as the place to insert.
            w.table.setRowSelectionInterval(1, 1);
        });
        click(menuItem(f, "Insert", "Table Row"));
        // The new blank row goes in at index 1, bringing the model to 11 rows and pushing row 1
        // down to index 2.
        assertEquals(11, (int) read(w.model::getRowCount));
        assertEquals("", row(w, 1).replace("|", ""), "the new row goes above the selected one");
        // Rows 0 and 1, the first text and the new blank row, are selected, and deleting them
        // after the Yes confirmation moves row 1's text up to index 0.
        onEdt(() -> w.table.setRowSelectionInterval(0, 1));
        click(menuItem(f, "Edit", "Table Row(s)"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertEquals("row 1", read(() -> w.model.getValueAt(0, 1)));

        // The selected form is deleted only after Yes; No leaves both forms.
        click(menuItem(f, "Edit", "Workout Form"));
        click(button(awaitWindow("Delete Workout Form"), "No"));
        assertEquals("A|W", codes(j));
        click(menuItem(f, "Edit", "Workout Form"));
        click(button(awaitWindow("Delete Workout Form"), "Yes"));
        // The weight training form, the one selected, is removed.
        assertEquals("A", codes(j));
        onEdt(j::flush);
        // After flush the day's types have lost the W code as well.
        assertEquals("[A]", f.dataHub.profileTable.getEntry(j.selectedDate).types.toString());
    }

    @Test
    void theSelectedWeightTrainingFormIsPrintedAsACard()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = JournalTest.journalOn(f, "Weight training", 0);
        click(button(j.workoutTypePanel, "Cardiovascular"));
        // While a cardio form is selected the print item keeps its general text; with the weight
        // training form selected, the item below is found as Print Workout Card....
        assertEquals("Print Meal or Workout Card...", read(f.printCardItem::getText));
        click(button(j.workoutTypePanel, "Weight Training"));
        // PAGES is static state shared by the test printer, so it is cleared before this print is
        // counted.
        ProfileEditorTest.TestPrinter.PAGES.clear();
        click(menuItem(f, "File", "Print Workout Card..."));
        click(button(awaitWindow("Print"), "Print"));
        await(() -> ProfileEditorTest.TestPrinter.PAGES.size() == 1, "the card prints one page");
    }

    @Test
    void theCardioFormOpensTheExerciseEditorAndTheCourseManagerAndOffersWhatTheyAdd()
    {
        MainFrame2 f = Program.paidAccount().start();
        JournalPanel j = JournalTest.journalOn(f, "Cardiovascular", 0);
        click(button(j.workoutTypePanel, "Cardiovascular"));
        onEdt(() -> cardio(j, 0).distanceField.setText("5"));
        click(button(cardio(j, 0), "Exercises..."));
        ManagerDialog m = (ManagerDialog) awaitWindow("Edit Exercises and Muscle Groups");
        // The edit button is clicked first; the ManagersTest helpers then pick the group, add the
        // exercise and close the dialog.
        click(m.editButton);
        ManagersTest.pick(m, "Cardio");
        ManagersTest.add(m, false, "Rowing");
        ManagersTest.close(m);
        // The name box lists just Rowing, with no empty first entry, unlike the subtype and course
        // boxes.
        await(() -> items(cardio(j, 0).nameBox).equals("Rowing|"), "the form offers the new exercise");
        // Refreshing the box after the manager closes must not clear what the form already holds.
        assertEquals("5", read(cardio(j, 0).distanceField::getText), "the form keeps what was typed");
        onEdt(() -> cardio(j, 0).nameBox.setSelectedItem("Rowing"));
        assertEquals("Rowing", read(() -> j.tabbedPane.getTitleAt(0)), "the tab takes the exercise's name");

        click(button(cardio(j, 0), "Courses..."));
        ManagerDialog c = (ManagerDialog) awaitWindow("Course and Route Manager");
        // Adds the course with the values River Loop and Miles, and an empty third value.
        ManagersTest.add(c, false, "River Loop", "Miles", "");
        ManagersTest.close(c);
        await(() -> items(cardio(j, 0).courseBox).equals("|River Loop|"), "the form offers the new course");
        onEdt(() -> cardio(j, 0).courseBox.setSelectedItem("River Loop"));
        onEdt(j::flush);
        SettingsRecord r = (SettingsRecord) f.dataHub.profileTable.getEntry(j.selectedDate).entries.elementAt(0);
        // The exercise name is stored as the summary and the course as the route.
        assertEquals("Rowing|River Loop|5", r.summary + "|" + r.route + "|" + r.distance);
    }

    /** The splits as the export writes them. */
    static final class ExportRow
    {
        /**
         * Each grid row contributes its first two cells followed by a semicolon and a space, so
         * the result ends with that separator and an empty grid gives an empty string.
         */
        static String splits(SettingsRecord r)
        {
            String s = "";
            for (String[] row : r.grid)
                s += row[0] + " " + row[1] + "; ";
            return s;
        }
    }
}
