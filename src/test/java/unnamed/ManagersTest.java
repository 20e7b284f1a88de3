/*
 * Exercises the five manager dialogs from the main frame's menus, driving each one's tree and form
 * with pick, add, fill and delete. Each test then checks the tree through tree and the stored XML
 * through stored. The exercise and equipment managers stay read-only until their Edit button is
 * clicked, so the tests click it before changing anything. groupAccount and signIn build a
 * two-profile group account and start a separate program for each profile, which lets a test check
 * that one member's open manager keeps the other member out.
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
import static unnamed.Program.text;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;

import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The five managers: exercises and muscle groups, training equipment, recipes, grocery list, web links. */
class ManagersTest extends ProgramTest
{
    /**
     * Opens the manager from its menu item and takes the window with the given title as a
     * ManagerDialog.
     */
    static ManagerDialog open(MainFrame2 f, String menu, String item, String title)
    {
        click(menuItem(f, menu, item));
        return (ManagerDialog) awaitWindow(title);
    }

    /** Selects the entry with this name in the manager's tree (the form must hold no unsaved edits). */
    static void pick(ManagerDialog m, String name)
    {
        // Searches in preorder and selects the first node with the name, skipping the root, so
        // with duplicate names the one higher in the tree is chosen.
        onEdt(() -> {
            Enumeration e = m.rootNode.preorderEnumeration();
            while (e.hasMoreElements())
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
                if (node != m.rootNode && node.toString().equals(name))
                {
                    m.tree.setSelectionPath(new TreePath(node.getPath()));
                    return;
                }
            }
            throw new AssertionError("no " + name + " in " + tree(m));
        });
    }

    /** New (or New Folder), the given field values, Save. */
    static void add(ManagerDialog m, boolean folder, String... values)
    {
        // The new entry or folder is placed according to the current selection, so call pick first
        // when the position matters.
        click(folder ? m.folderButton : m.newButton);
        fill(m, values);
        click(m.saveButton);
    }

    static void fill(ManagerDialog m, String... values)
    {
        // A null leaves that field's current text in place; for example, fill(m, null, "8",
        // "green") keeps the name and sets fields 1 and 2.
        onEdt(() -> {
            for (int i = 0; i < values.length; i++)
                if (values[i] != null)
                    m.fields[i].setText(values[i]);
        });
    }

    static void delete(ManagerDialog m, String name)
    {
        pick(m, name);
        click(m.deleteButton);
        // Deleting asks for confirmation in a "Delete" dialog, which is answered "Yes".
        click(button(awaitWindow("Delete"), "Yes"));
    }

    static void close(ManagerDialog m)
    {
        click(m.closeButton);
        // Waits until the dialog has closed, because closing may be handled after the click
        // returns.
        await(() -> !m.isShowing(), "the manager closes");
    }

    /** The tree as "name/depth" in display order. */
    static String tree(ManagerDialog m)
    {
        StringBuilder s = new StringBuilder();
        // Skips the root, so top-level entries have depth 1. For example, "Cardio/1,Rowing/2"
        // means Rowing sits inside Cardio.
        Enumeration e = m.rootNode.preorderEnumeration();
        e.nextElement();
        while (e.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            s.append(s.length() == 0 ? "" : ",").append(node).append('/').append(node.getLevel());
        }
        return s.toString();
    }

    static String stored(MainFrame2 f, String table, boolean shared)
    {
        // Shared tables are read without a profile name from sharedDataTable; the others are read
        // from the current profile's row in privateDataTable.
        return read(() -> f.readDatabase(shared ? null : f.currentProfile, table,
                shared ? "sharedDataTable" : "privateDataTable", true));
    }

    /** A group account with Ann Lee and Bob Ray; signs in the given profile on a new start. */
    static Program groupAccount()
    {
        // Adds Bob Ray while signed in, then signs out before raising maxclients, so the returned
        // program is signed out and each signIn starts a new instance of it.
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        onEdt(() -> {
            NutritionProfile bob = new NutritionProfile();
            bob.firstName = "Bob";
            bob.lastName = "Ray";
            f.insertRecord("Bob Ray", "privateDataTable");
            f.writeDatabase("Bob Ray", "profile", "privateDataTable", "<record>" + bob.toXml() + "</record>");
        });
        p.signOut();
        Program.SERVER.setCustomerField(p.id, "maxclients", "5");
        return p;
    }

    static MainFrame2 signIn(Program group, String name)
    {
        // Uses launch rather than start because a group account stops at the profile list, where
        // the name is typed and submitted.
        Program q = group.again().launch();
        await(() -> q.frame != null && !all(q.frame, ProfileListView.class).isEmpty(), "the profile list");
        ProfileListView v = all(q.frame, ProfileListView.class).get(0);
        onEdt(() -> {
            v.nameField.setText(name);
            v.submit();
        });
        await(() -> q.frame.profileSelected, name + " is signed in");
        return q.frame;
    }

    @Test
    void exercisesAndMuscleGroupsAreEditedFoundAndOfferedToTheStatistics()
    {
        MainFrame2 f = signIn(groupAccount(), "Ann Lee");
        ManagerDialog m = open(f, "Edit", "Exercises and Muscle Groups...", "Edit Exercises and Muscle Groups");
        // A new exercise list starts with the two top-level folders only.
        assertEquals("Cardio/1,Weight Training/1", read(() -> tree(m)));
        assertFalse(read(m.saveButton::isEnabled), "read-only until Edit");
        click(m.editButton);
        pick(m, "Weight Training");
        // Chest becomes a muscle-group folder under Weight Training, and Bench Press goes inside
        // it with its type and description.
        add(m, true, "Chest");
        add(m, false, "Bench Press", "Free weights", "Flat bench");
        pick(m, "Cardio");
        click(m.folderButton);
        // A folder may not go under Cardio; the refusal is answered and Cardio stays selected for
        // the next entry.
        assertTrue(text(awaitWindow("Message")).contains("Select where the new folder belongs"), "muscle groups go under Weight Training");
        click(button(awaitWindow("Message"), "OK"));
        add(m, false, "Rowing");
        add(m, false, "Skipping");
        pick(m, "Bench Press");
        // Renames the selected entry through field 0 and saves.
        fill(m, "Bench Press (Flat)");
        click(m.saveButton);
        // The lowercase "row" finds "Rowing" and shows it in the form.
        onEdt(() -> m.findField.setText("row"));
        click(m.findButton);
        assertEquals("Rowing", read(() -> m.fields[0].getText()));
        delete(m, "Skipping");
        assertEquals("Cardio/1,Rowing/2,Weight Training/1,Chest/2,Bench Press (Flat)/3", read(() -> tree(m)));
        close(m);
        // Exercises are stored in the shared table, not in the profile's own.
        String saved = stored(f, "exercises", true);
        assertTrue(saved.contains("<na>Bench Press (Flat)</><t>Free weights</><d>Flat bench</>") && !saved.contains("Skipping"), saved);
        // Cardio groups are the entries under Cardio, so only Rowing remains after Skipping is
        // deleted.
        assertEquals("[Rowing]", read(() -> f.dataHub.exerciseTable.getCardioGroups().toString()));
        click(menuItem(f, "Reports", "Group Statistics..."));
        StatisticsPanel s = read(() -> f.groupStatisticsPanel);
        onEdt(() -> s.categoryBox.setSelectedItem("Weight Training"));
        String offered = read(() -> {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < s.fieldBox.getItemCount(); i++)
                b.append(s.fieldBox.getItemAt(i)).append('|');
            return b.toString();
        });
        // The statistics field list offers the muscle group's total and the renamed exercise.
        assertTrue(offered.contains("|MG. Total: Chest|") && offered.contains(": Bench Press (Flat)|"), offered);
    }

    @Test
    void equipmentAddedFromTheWorkoutEditorIsOfferedInItsList()
    {
        MainFrame2 f = Program.paidAccount().start();
        click(menuItem(f, "Tools", "Training Equipment Manager..."));
        ManagerDialog m = (ManagerDialog) awaitWindow("Training Equipment Manager");
        click(m.editButton);
        add(m, false, "Old Bike");
        close(m);
        // as the cardio form's Additional Info button opens it
        SwingUtilities.invokeLater(() -> new WorkoutEditorDialog(f, f.dataHub, new LabelEntry(), true, "Additional Information").setVisible(true));
        WorkoutEditorDialog editor = (WorkoutEditorDialog) awaitWindow("Additional Information");
        click(button(editor, "Equipment Manager..."));
        ManagerDialog n = (ManagerDialog) awaitWindow("Training Equipment Manager");
        click(n.editButton);
        add(n, true, "Machines");
        // The three nulls skip fields 1 to 3, so "Damper 5" goes into the fifth field.
        add(n, false, "Rowing Machine", null, null, null, "Damper 5");
        fill(n, "Rower");
        click(n.saveButton);
        onEdt(() -> n.findField.setText("bike"));
        click(n.findButton);
        // The search for "bike" selects Old Bike, which is then deleted.
        click(n.deleteButton);
        click(button(awaitWindow("Delete"), "Yes"));
        assertEquals("Machines/1,Rower/2", read(() -> tree(n)));
        close(n);
        assertTrue(stored(f, "equipment", false).contains("<n>Rower</><sm></><sd></><sy></><no>Damper 5</>"));
        // the folder is not equipment
        assertEquals("Rower|", read(() -> {
            ListModel list = editor.equipmentList.getModel();
            String s = "";
            for (int i = 0; i < list.getSize(); i++)
                s += list.getElementAt(i) + "|";
            return s;
        }));
    }

    /**
     * Values fill the recipe's fields in order; the calorie field (index 4) is later changed from
     * 250 to 240.
     */
    @Test
    void aRecipeWithItsNutrientsIsFoundByTheJournalsFoodLookup()
    {
        MainFrame2 f = Program.paidAccount().start();
        ManagerDialog m = open(f, "Tools", "Recipe Manager...", "Recipe Manager");
        add(m, false, "Oat Bars", "1 bar", "", "60", "250", "9", "0", "90", "36", "4", "12", "6");
        add(m, false, "Old Stew");
        pick(m, "Oat Bars");
        fill(m, null, null, null, null, "240");
        click(m.saveButton);
        delete(m, "Old Stew");
        close(m);
        assertFalse(stored(f, "recipes", false).contains("Old Stew"));
        MealLogPanel log = read(() -> f.journalPanel.mealLog);
        onEdt(() -> {
            log.searchField.setText("oat");
            log.search();
            log.resultList.setSelectedIndex(0);
            log.servingsField.setText("2");
            log.addFood();
        });
        // Recipes appear in the food lookup with a "RECIPE:" prefix.
        assertEquals("RECIPE:  Oat Bars", read(() -> log.resultList.getModel().getElementAt(0)));
        String[] row = read(() -> log.getRows()[0]);
        // Two servings double each value: 240 becomes 480, 9 becomes 18, 6 becomes 12 and 60
        // becomes 120, while the serving size "1 bar" stays as entered.
        assertEquals("RECIPE:  Oat Bars|1 bar|480|18|12|120", row[2] + "|" + row[4] + "|" + row[7] + "|" + row[8] + "|" + row[14] + "|" + row[16]);
    }

    @Test
    void groceryItemsAreKeptInTheirFolder()
    {
        MainFrame2 f = Program.paidAccount().start();
        ManagerDialog m = open(f, "Tools", "Grocery List Manager...", "Grocery List Manager");
        add(m, false, "Bread");
        // a new entry goes into the selected folder, or beside the selected entry
        add(m, true, "Produce");
        add(m, false, "Apples", "6");
        add(m, false, "Pears", "2");
        pick(m, "Apples");
        fill(m, null, "8", "green");
        click(m.saveButton);
        delete(m, "Pears");
        pick(m, "Bread");
        // Bakery goes beside Bread and Rolls goes inside it, so deleting Bakery also removes
        // Rolls.
        add(m, true, "Bakery");
        add(m, false, "Rolls");
        delete(m, "Bakery");
        assertEquals("Bread/1,Produce/1,Apples/2", read(() -> tree(m)));
        // New Folder, then another entry picked without typing: New makes an entry again
        click(m.folderButton);
        pick(m, "Apples");
        add(m, false, "Limes");
        assertTrue(!read(() -> ManagerDialog.isFolder(m.currentPanel)), "Limes is no folder");
        close(m);
        String saved = stored(f, "grocerylist", false);
        assertTrue(saved.contains("<n>Apples</><q>8</><p>green</>") && !saved.contains("Pears") && !saved.contains("Rolls"), saved);
    }

    @Test
    void webLinksAreEditedAndOpenedThroughTheBrowserLauncher()
    {
        MainFrame2 f = Program.paidAccount().start();
        ManagerDialog m = open(f, "Tools", "Web Link Manager...", "Web Link Manager");
        add(m, false, "Club", "http://club.example/", "");
        add(m, false, "Old", "http://old.example/");
        pick(m, "Club");
        fill(m, null, null, "Opening hours");
        click(m.saveButton);
        delete(m, "Old");
        pick(m, "Club");
        // Saves the error stream and os.name so the finally block can restore both.
        PrintStream err = System.err;
        String os = System.getProperty("os.name");
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        try
        {
            // as on Windows; here no "rundll32" runs, so the launcher reports the command it tried
            try
            {
                // Running a missing command makes the process support set itself up for the real
                // system before os.name is changed; the IOException is expected.
                Runtime.getRuntime().exec(new String[] { "/no/such/command" });
            }
            catch (IOException e)
            {
                // the process class is set up for this machine before os.name changes
            }
            // With os.name faked as Windows, the launcher builds its Windows command, and the
            // captured error output records that command.
            System.setProperty("os.name", "Windows 10");
            System.setErr(new PrintStream(said, true));
            click(((WebLinkPanel) m).openButton);
        }
        finally
        {
            System.setErr(err);
            System.setProperty("os.name", os);
        }
        // The launcher reports the rundll32 command with the link's address.
        assertTrue(said.toString().contains("command=rundll32 url.dll,FileProtocolHandler http://club.example/"), said.toString());
        close(m);
        String saved = stored(f, "weblinks", false);
        assertTrue(saved.contains("<n>Club</><d>Opening hours</><l>http://club.example/</>") && !saved.contains("Old"), saved);
    }

    @Test
    void closingWithUnsavedEditsAsksAndAManagerHeldByAnotherGroupMemberDoesNotOpen()
    {
        Program group = groupAccount();
        MainFrame2 ann = signIn(group, "Ann Lee");
        ManagerDialog m = open(ann, "Edit", "Exercises and Muscle Groups...", "Edit Exercises and Muscle Groups");
        click(m.editButton);
        pick(m, "Cardio");
        click(m.newButton);
        fill(m, "Cycling");
        // Closing with an unsaved new entry asks "Save Changes"; Cancel leaves the manager open
        // with the edit kept.
        click(m.closeButton);
        click(button(awaitWindow("Save Changes"), "Cancel"));
        assertTrue(read(m::isShowing), "Cancel keeps the manager open");

        // Bob signs in through a second program instance while Ann's manager is still open.
        MainFrame2 bob = signIn(group, "Bob Ray");
        click(menuItem(bob, "Edit", "Exercises and Muscle Groups..."));
        Window refused = awaitWindow("Message");
        // While Ann holds the exercises manager, Bob's attempt to open it is refused.
        assertTrue(text(refused).contains("currently being used by another member"), text(refused));
        click(button(refused, "OK"));

        click(m.closeButton);
        // "Yes" saves Cycling and closes Ann's manager, which lets Bob open it.
        click(button(awaitWindow("Save Changes"), "Yes"));
        await(() -> !m.isShowing(), "Ann's manager closes");
        ManagerDialog b = open(bob, "Edit", "Exercises and Muscle Groups...", "Edit Exercises and Muscle Groups");
        assertEquals("Cardio/1,Cycling/2,Weight Training/1", read(() -> tree(b)));
        click(b.editButton);
        pick(b, "Cycling");
        fill(b, "Cycling (road)");
        click(b.closeButton);
        // "No" closes without saving, so the rename never reaches the shared table.
        click(button(awaitWindow("Save Changes"), "No"));
        await(() -> !b.isShowing(), "Bob's manager closes");
        assertFalse(stored(bob, "exercises", true).contains("road"));
    }
}
