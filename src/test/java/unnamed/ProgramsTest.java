/*
 * Drives the predefined workout and meal editors the way a user would, through Program's helpers:
 * a menu item opens an editor, clicks and writes on the event thread fill it, and its Add button
 * stores the program. Results are checked in three places: the text readDatabase returns from the
 * shared table, the editors' table models after Open or Reload, and the journal after an Insert
 * menu item. Some tests put exercise records or a workout program straight into dataHub tables
 * before the editor opens, so its lists have something to offer. The last test signs two members
 * in on one group account to check that an editor held by one is refused to the other.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.sync;
import static unnamed.Program.text;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.print.PrintServiceLookup;
import javax.swing.JDialog;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The predefined workouts and meals (programs) editors, from a start behind the subscription check. */
class ProgramsTest extends ProgramTest
{
    static
    {
        // Registered once when the class loads, so the Print dialog finds the test printer whose
        // PAGES list printOnePage counts.
        PrintServiceLookup.registerServiceProvider(new ProfileEditorTest.TestPrinterLookup());
    }

    static ProfileSetupPanel workouts(MainFrame2 f)
    {
        // The cast below only holds if the window titled like this is a ProfileSetupPanel;
        // awaitWindow fails after Program.WAIT if it never shows.
        click(menuItem(f, "Edit", "Predefined Workouts (Programs)..."));
        return (ProfileSetupPanel) awaitWindow("Edit Predefined Workouts (Programs)");
    }

    static MainPanel meals(MainFrame2 f)
    {
        // Same path as workouts, but this title's window is cast to MainPanel.
        click(menuItem(f, "Edit", "Predefined Meals (Programs)..."));
        return (MainPanel) awaitWindow("Edit Predefined Meals (Programs)");
    }

    static String stored(MainFrame2 f, String table)
    {
        // Read on the event thread, so the text comes back after all queued work such as a
        // preceding Add has run.
        return read(() -> f.readDatabase(null, table, "sharedDataTable", true));
    }

    static void close(JDialog d, Component buttons)
    {
        click(button((java.awt.Container) buttons, "Close"));
        // Waiting for the dialog to hide and then syncing lets events posted by the close finish
        // before the next step.
        await(() -> !d.isShowing(), d.getTitle() + " closes");
        sync();
    }

    static void printOnePage(Component buttons)
    {
        // The list is emptied first, so the wait below counts only this print; a second page would
        // never match the exact count of 1 and times out.
        ProfileEditorTest.TestPrinter.PAGES.clear();
        click(button((java.awt.Container) buttons, "Print..."));
        click(button(awaitWindow("Print"), "Print"));
        await(() -> ProfileEditorTest.TestPrinter.PAGES.size() == 1, "one page printed");
    }

    static String items(ListModel model)
    {
        return read(() -> {
            // Each element is followed by "|", so an empty first entry shows as a leading bar, as
            // in "|Chest|Legs|"; an empty model gives "".
            String s = "";
            for (int i = 0; i < model.getSize(); i++)
                s += model.getElementAt(i) + "|";
            return s;
        });
    }

    static void exercise(MainFrame2 f, String id, String parent, String name, String folder, String... children)
    {
        ExerciseXml x = new ExerciseXml();
        x.code = id;
        x.prefix = parent;
        x.name = name;
        x.flag = folder;
        // suffix is "Y" only when children are given; the test calls this inside onEdt.
        x.suffix = children.length > 0 ? "Y" : "";
        for (String c : children)
            x.children.add(c);
        f.dataHub.exerciseTable.putRecord(id, x);
    }

    @Test
    void aNewWorkoutProgramTakesItsRowsFromTheExerciseListsAndIsThereAtTheNextStart()
    {
        // The account file already exists, so the start skips setup, creates Ann Lee and goes
        // straight to the workspace.
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        onEdt(() -> {
            // A tree: folder 2 holds folders 10 and 20, 10 holds 11 and 12, 20 holds 21; the
            // editor's two combos are filled from it.
            exercise(f, "2", "0", "Weight Training", "Y", "10", "20");
            exercise(f, "10", "2", "Chest", "Y", "11", "12");
            exercise(f, "11", "10", "Bench Press", "");
            exercise(f, "12", "10", "Push-Up", "");
            exercise(f, "20", "2", "Legs", "Y", "21");
            exercise(f, "21", "20", "Squat", "");
        });
        ProfileSetupPanel d = workouts(f);
        click(button(d, "New"));
        // New asks for confirmation in "Create New Program" before it empties the editor.
        click(button(awaitWindow("Create New Program"), "Yes"));
        onEdt(() -> {
            d.nameField.setText("Upper Body");
            d.summaryCombo.setSelectedItem("Strength");
        });
        // a press on the table's empty area adds a row; the muscle group and the exercise come from the lists
        Component area = read(() -> d.table.getParent().getParent());
        // Posted with invokeLater so a dialog its handling might open cannot block the test; sync
        // then waits for it.
        SwingUtilities.invokeLater(() -> area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 150, 1, false)));
        sync();
        onEdt(() -> d.table.editCellAt(0, 1));
        // The first column offers the children of folder 2, after an empty entry at index 0.
        assertEquals("|Chest|Legs|", items(d.entryCombo.getModel()));
        onEdt(() -> {
            // Index 1 is Chest, so column 2 then lists only Chest's children 11 and 12.
            d.entryCombo.setSelectedIndex(1);  // a choice ends the edit
            d.table.editCellAt(0, 2);
        });
        assertEquals("|Bench Press|Push-Up|", items(d.subCombo.getModel()));
        onEdt(() -> {
            // Index 2 is Push-Up, again after the empty entry; column 3 gets the count 3.
            d.subCombo.setSelectedIndex(2);
            d.table.setValueAt("3", 0, 3);
        });
        click(button(d.buttonPanel, "Add"));
        close(d, d.buttonPanel);
        // The stored row keeps group, exercise and count in that order.
        assertTrue(stored(f, "workoutprograms").contains(
                "<pn>Upper Body</><wt>Strength</><wtb><r><c>Chest</><c>Push-Up</><c>3</>"), stored(f, "workoutprograms"));
        p.signOut();

        // again() keeps the ID and home folder, so this start reads the same account file and
        // server data.
        MainFrame2 g = p.again().start();
        ProfileSetupPanel e = workouts(g);
        onEdt(() -> e.programCombo.setSelectedItem("Upper Body"));
        click(button(e, "Open"));
        assertEquals("Upper Body|Strength|1|Chest|Push-Up", read(() -> e.nameField.getText() + "|"
                + e.summaryCombo.getSelectedItem() + "|" + e.model.getValueAt(0, 0) + "|" + e.model.getValueAt(0, 1)
                + "|" + e.model.getValueAt(0, 2)));
        close(e, e.buttonPanel);

        // Insert > Predefined Workout (Program)... on a weight training form offers it
        JournalPanel j = JournalTest.journalOn(g, "Weight training", 0);
        // The form is inserted first so the program has a weight training form to fill.
        click(menuItem(g, "Insert", "Weight Training Workout Form..."));
        click(menuItem(g, "Insert", "Predefined Workout (Program)..."));
        GroupPicker picker = (GroupPicker) awaitWindow("Insert Predefined Workout (Program)");
        // Upper Body is the only program, so it is the one preselected.
        assertEquals("Upper Body", read(() -> picker.groupCombo.getSelectedItem()));
        click(button(picker, "OK"));
        // The inserted row of the first workout panel repeats the saved group, exercise and count.
        assertEquals("Chest|Push-Up|3", read(() -> j.workoutPanels.elementAt(0).model.getValueAt(0, 0) + "|"
                + j.workoutPanels.elementAt(0).model.getValueAt(0, 1) + "|" + j.workoutPanels.elementAt(0).model.getValueAt(0, 2)));
    }

    @Test
    void aWorkoutProgramIsOpenedChangedReloadedClearedAndPrintedAndItsSummaryListEdited()
    {
        MainFrame2 f = Program.paidAccount().start();
        onEdt(() -> {
            NamedWeightTable legs = new NamedWeightTable();
            legs.programName = "Legs";
            legs.weightTitle = "Heavy";
            legs.cells = new String[][] { { "Legs", "Squat", "5", "100", "5", "", "", "", "", "", "", "", "", "", "", "" } };
            f.dataHub.workoutProgramTable.putRecord("Legs", legs);
            // Saved before the editor opens, so its program combo already offers Legs.
            f.dataHub.workoutProgramTable.save();
        });
        ProfileSetupPanel d = workouts(f);
        onEdt(() -> d.programCombo.setSelectedItem("Legs"));
        click(button(d, "Open"));
        assertEquals("Legs|Heavy|Squat|5", read(() -> d.nameField.getText() + "|" + d.summaryCombo.getSelectedItem()
                + "|" + d.model.getValueAt(0, 2) + "|" + d.model.getValueAt(0, 3)));
        // a typed change is given up only when the user says so
        JournalTest.type(d.nameField, "Legs B");
        onEdt(() -> d.table.setValueAt("8", 0, 3));
        click(button(d, "Open"));
        // No on "Open Program" keeps the unsaved edits, so the name stays Legs B and the cell 8.
        click(button(awaitWindow("Open Program"), "No"));
        assertEquals("Legs B|8", read(() -> d.nameField.getText() + "|" + d.model.getValueAt(0, 3)));
        // Reload drops the edits and shows the saved Legs with 5 again.
        click(button(d.buttonPanel, "Reload"));
        assertEquals("Legs|5", read(() -> d.nameField.getText() + "|" + d.model.getValueAt(0, 3)));

        printOnePage(d.buttonPanel);
        click(button(d.buttonPanel, "Clear"));
        assertEquals(0, (int) read(d.model::getRowCount));
        click(button(d.buttonPanel, "Add"));
        // After Clear the stored record ends right after the summary: Legs is kept with no rows.
        assertTrue(stored(f, "workoutprograms").contains("<pn>Legs</><wt>Heavy</></record>"), stored(f, "workoutprograms"));

        click(button(d, "Edit List..."));
        Window list = awaitWindow("Edit Weight Training Summary List");
        onEdt(() -> ((GroupEditorDialog) list).nameField.setText("Circuit"));
        click(button(list, "Add"));
        click(button(list, "OK"));
        // The new entry Circuit becomes both the combo's first item and the whole
        // weightSummaryList of the profile.
        assertEquals("Circuit", read(() -> d.summaryCombo.getItemAt(0)));
        assertEquals("[Circuit]", read(() -> f.dataHub.profileTable.loadList("weightSummaryList").toString()));
        close(d, d.buttonPanel);
    }

    @Test
    void aMealProgramIsMadeFromLookedUpFoodsOpenedReloadedClearedPrintedAndInsertedInTheJournal()
    {
        MainFrame2 f = Program.paidAccount().start();
        MainPanel d = meals(f);
        click(button(d, "New"));
        click(button(awaitWindow("Create New Program"), "Yes"));
        onEdt(() -> {
            d.nameField.setText("Snack");
            d.editor.searchField.setText("apples raw");
        });
        click(button(d.editor, "Search"));
        onEdt(() -> d.editor.resultList.setSelectedIndex(0));
        click(button(d.editor.toolsPanel, "Add"));
        click(button(d.buttonPanel, "Add"));
        String saved = stored(f, "mealprograms");
        assertTrue(saved.contains("<pn>Snack</><mtb><r>") && saved.contains("<c>Apples, raw, with skin</><c>1</>"), saved);

        onEdt(() -> d.editor.model.setValueAt("2", 0, 3));
        // Reload discards the quantity 2 and shows the stored 1 again, with column 7 at 94.64.
        click(button(d.buttonPanel, "Reload"));
        assertEquals("Snack|1|94.64", read(() -> d.nameField.getText() + "|" + d.editor.model.getValueAt(0, 3) + "|"
                + d.editor.model.getValueAt(0, 7)));
        printOnePage(d.buttonPanel);
        click(button(d.buttonPanel, "Clear"));
        // Clear empties both the rows and the search results, giving "0|" followed by an empty
        // list.
        assertEquals("0|", read(() -> d.editor.model.getRowCount() + "|") + items(d.editor.resultList.getModel()));
        click(button(d, "New"));
        click(button(awaitWindow("Create New Program"), "Yes"));
        onEdt(() -> d.programCombo.setSelectedItem("Snack"));
        click(button(d, "Open"));
        // Opening Snack after New brings back its one row: Clear and New touched only the editor,
        // not the stored program.
        assertEquals(1, (int) read(d.editor.model::getRowCount));
        close(d, d.buttonPanel);

        JournalPanel j = JournalTest.journalOn(f, "Nutrition", 1);
        click(menuItem(f, "Insert", "Predefined Meal (Program)..."));
        click(button(awaitWindow("Insert Predefined Meal (Program)"), "OK"));
        // The meal log's column 2 holds the food name of the program's only row.
        assertEquals("Apples, raw, with skin", read(() -> j.mealLog.model.getValueAt(0, 2)));
    }

    @Test
    void aGroupMemberCannotOpenAProgramEditorThatAnotherHoldsUntilItIsClosed()
    {
        Program group = ManagersTest.groupAccount();
        MainFrame2 ann = ManagersTest.signIn(group, "Ann Lee");
        ProfileSetupPanel a = workouts(ann);
        MainFrame2 bob = ManagersTest.signIn(group, "Bob Ray");
        click(menuItem(bob, "Edit", "Predefined Workouts (Programs)..."));
        // Bob's attempt while Ann's editor is open is refused in a "Message" dialog; once Ann
        // closes hers, Bob's opens normally.
        Window refused = awaitWindow("Message");
        assertTrue(text(refused).contains("currently being used by another member"), text(refused));
        click(button(refused, "OK"));
        close(a, a.buttonPanel);
        ProfileSetupPanel b = workouts(bob);
        close(b, b.buttonPanel);
    }
}
