/*
 * Drives the profile editor dialog through each of its jobs with JUnit, pressing its Swing
 * buttons, menus and lists, then checking both the widgets and the records the program stored on
 * its server. Each test builds a signed-in account with start, may add profiles and groups with
 * seed, and opens the dialog from the Edit menu with open. Tests read private widgets by field
 * name through widget and change them through onEdt. Window closing and the file chooser's
 * approval are posted with invokeLater, because those actions show or sit inside modal dialogs. A
 * print lookup registered when the class loads sends every print dialog to an in-memory printer,
 * whose rendered pages are collected in one static list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.await;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.onEdt;
import static unnamed.Program.text;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.*;
import javax.print.attribute.*;
import javax.print.event.*;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The profile editor (Edit > Setup...): its jobs from the program's start, against the stand-in. */
class ProfileEditorTest extends ProgramTest
{
    // ------------------------------------------------------------------ the jobs

    @Test
    void theListShowsSaveAgeDotsAndTheGroupFilterNarrowsIt()
    {
        // A limit of 3 leaves room for Ann Lee plus the seeded Bob Ray. Bob alone is placed in the
        // Runners group, so the filter further down has something to narrow.
        Program p = start(3);
        seed(p, "Bob", "Ray", "Runners");
        ProfileEditorDialog d = open(p);
        JList list = widget(d, "profileList");
        assertEquals(Arrays.asList("Ann Lee", "Bob Ray"), items(list.getModel()));
        // The renderer is asked for the cell of Ann Lee at index 0. Ann's record was written
        // moments ago by start, so her dot must show the recent-save color.
        JLabel cell = onEdt(() -> { return (JLabel) list.getCellRenderer().getListCellRendererComponent(list, "Ann Lee", 0, false, false); });
        // The color is read from a private field of the cell's icon, because the icon exposes no
        // getter for it.
        assertEquals(new Color(6, 114, 0), widget(cell.getIcon(), "color"), "saved within 24 hours");
        JComboBox groups = widget(d, "legendCombo");
        // Choosing Runners in the legend combo filters the list, and Ann Lee is dropped because
        // seed put only Bob in that group.
        onEdt(() -> groups.setSelectedItem("Runners"));
        assertEquals(Arrays.asList("Bob Ray"), items(list.getModel()));
    }

    /** Selecting a profile fills every tab from its record; every field survives Modify and a new read. */
    @Test
    void everyFieldOfEveryTabSurvivesModifyAndIsReadBackOnSelection() throws Exception
    {
        Program p = start(3);
        seed(p, "Bob", "Ray", "Runners");
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        assertEquals("Ann", this.<JTextComponent>widget(d, "firstNameField").getText());
        Map<String, Object> typed = new LinkedHashMap<String, Object>();
        onEdt(() -> {
            // Text fields get the distinct numbers 10, 11, 12 and so on, so a value landing in the
            // wrong field after the read-back shows up as a mismatch.
            int n = 10;
            // Day combos are filled in a second pass, after the month and year combos have taken
            // their last items. Changing month or year rebuilds the day lists, so setting a day
            // first could be undone.
            for (String pass : new String[] { "other", "DayBox" })
                for (Field field : ProfileEditorDialog.class.getDeclaredFields())
                {
                    Object c = widget(d, field.getName());
                    String name = field.getName();
                    // The name fields are skipped so the record keeps the key "Ann Lee" that
                    // select looks up. The legend combo is skipped so the profile list stays
                    // unfiltered. The second half keeps day boxes out of the first pass and
                    // everything else out of the second.
                    if (name.matches("firstNameField|middleInitialField|lastNameField|legendCombo") || name.endsWith("DayBox") != pass.equals("DayBox"))
                        continue;
                    // Checkboxes are toggled rather than set, so each one differs from its loaded
                    // state whatever that was. Combos take their last item. Only the first entry
                    // of the group list is marked selected.
                    if (c instanceof JTextComponent)
                        ((JTextComponent) c).setText(Integer.toString(n++));
                    else if (c instanceof JCheckBox)
                        ((JCheckBox) c).setSelected(!((JCheckBox) c).isSelected());
                    else if (c instanceof JRadioButton && name.endsWith("SharedRadio"))
                        ((JRadioButton) c).setSelected(true);
                    else if (c instanceof JComboBox)
                        ((JComboBox) c).setSelectedIndex(((JComboBox) c).getItemCount() - 1);
                    else if (name.equals("groupList"))
                        ((NamedChoice) ((JList) c).getModel().getElementAt(0)).selected = true;
                    else
                        continue;
                    // The recorded value comes from state, the same reader used after the reload,
                    // so both maps hold comparable values.
                    typed.put(name, state(c));
                }
        });
        // Requiring more than 50 recorded widgets guards against the reflective loop matching
        // almost nothing and passing trivially.
        assertTrue(typed.size() > 50, typed.toString());
        click(button(d, "Modify"));
        // The dialog is closed and reopened so the values must come back from the stored record,
        // not from widgets still holding what was typed.
        close(d);
        ProfileEditorDialog again = open(p);
        select(again, "Ann Lee");
        Map<String, Object> read = new LinkedHashMap<String, Object>();
        onEdt(() -> {
            for (String name : typed.keySet())
                read.put(name, state(widget(again, name)));
        });
        assertEquals(typed, read);
        // The last admin-combo item is expected to be Bob Ray, and the first group-list entry is
        // expected to be Runners. That is why both names appear in the stored XML.
        assertTrue(p.stored("Ann Lee", "profile").contains("<gpa>Bob Ray</><gpl><i>Runners</i></gpl>"), p.stored("Ann Lee", "profile"));
    }

    @Test
    void newAndAddCreateTheProfileOnTheServerUpToTheSubscriptionLimit()
    {
        // With a limit of 2, Ann Lee plus the new Bob Ray fill the subscription, so the second New
        // is refused.
        Program p = start(2);
        ProfileEditorDialog d = open(p);
        newProfile(d, "Bob", "Ray");
        // The middle initial was never typed, so its element is stored empty.
        assertTrue(p.stored("Bob Ray", "profile").contains("<fn>Bob</><mi></><ln>Ray</>"), p.stored("Bob Ray", "profile"));
        assertEquals(Arrays.asList("Ann Lee", "Bob Ray"), items(this.<JList>widget(d, "profileList").getModel()));
        click(button(d, "New"));
        Window refusal = awaitWindow("Message");
        assertTrue(text(refusal).contains("more than 2 profiles"), text(refusal));
        click(button(refusal, "OK"));
    }

    @Test
    void modifyWithANewNameRenamesTheRecordOnTheServer()
    {
        Program p = start(3);
        seed(p, "Bob", "Ray");
        ProfileEditorDialog d = open(p);
        select(d, "Bob Ray");
        onEdt(() -> this.<JTextComponent>widget(d, "lastNameField").setText("Roy"));
        click(button(d, "Modify"));
        // After the rename no record remains under the old key "Bob Ray".
        assertNull(p.stored("Bob Ray", "profile"));
        assertTrue(p.stored("Bob Roy", "profile").contains("<ln>Roy</>"));
        assertEquals(Arrays.asList("Ann Lee", "Bob Roy"), items(this.<JList>widget(d, "profileList").getModel()));
    }

    @Test
    void deleteIsRefusedWhileTheProfileIsInUseAndOtherwiseRemovesIt()
    {
        Program p = start(3);
        seed(p, "Bob", "Ray");
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        // Ann Lee is the profile signed in by start. Her delete passes the Warning confirmation
        // but then stops at the PROFILE LOCKED message, and her record survives.
        click(button(d, "Delete"));
        click(button(awaitWindow("Warning"), "Yes"));
        click(button(awaitWindow("PROFILE LOCKED"), "OK"));
        assertNotNull(p.stored("Ann Lee", "profile"));
        select(d, "Bob Ray");
        click(button(d, "Delete"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertNull(p.stored("Bob Ray", "profile"));
        assertEquals(Arrays.asList("Ann Lee"), items(this.<JList>widget(d, "profileList").getModel()));
    }

    @Test
    void printProfileAndPrintAllPrintOnePagePerProfile()
    {
        Program p = start(3);
        seed(p, "Bob", "Ray");
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        // PAGES is static and shared by every test, so it is cleared here before any page is
        // counted.
        TestPrinter.PAGES.clear();
        click(button(d, "Print Profile..."));
        click(button(awaitWindow("Print"), "Print"));
        await(() -> TestPrinter.PAGES.size() == 1, "one page");
        click(button(d, "Print All Profiles..."));
        click(button(awaitWindow("Print"), "Print"));
        // The count is cumulative: 1 page from Print Profile plus 2 from Print All, one each for
        // Ann Lee and Bob Ray, makes 3.
        await(() -> TestPrinter.PAGES.size() == 3, "a page for each of the two profiles");
        for (BufferedImage page : TestPrinter.PAGES)
            assertTrue(inked(page), "the page shows the report");
    }

    @Test
    void aPhotoIsAddedStoredShownAndDeleted() throws Exception
    {
        Program p = start(1);
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        File file = Files.createTempFile("photo", ".png").toFile();
        // A 300 by 150 image is written out so the thumbnail width check below has a known source
        // size.
        ImageIO.write(new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB), "png", file);
        rightClick(widget(d, "photoPanel"));
        click(menu("Add Image..."));
        JFileChooser chooser = all(awaitWindow("Open..."), JFileChooser.class).get(0);
        // The chooser is modal, so selecting and approving the file is posted to the event thread
        // rather than waited on from the test thread.
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        await(() -> d.pendingImage != null, "the photo is loaded");
        // The image is stored on the server under the account id, an underscore and the image file
        // name.
        String key = p.id + "_" + d.pendingImage.fileName;
        assertNotNull(Program.SERVER.getStoredText("imageDataTable", key, "imagedata"));
        // The source image was 300 pixels wide, so a 120-pixel icon shows a scaled thumbnail was
        // shown, not the full image.
        assertEquals(120, (int) onEdt(() -> { return d.pendingImage.label.getIcon().getIconWidth(); }), "shown as a thumbnail");
        click(button(d, "Modify"));
        assertTrue(p.stored("Ann Lee", "profile").contains("<f>" + d.pendingImage.fileName + "</>"));
        rightClick(widget(d, "photoPanel"));
        click(menu("Delete Image..."));
        click(button(awaitWindow("Remove Image"), "Yes"));
        assertNull(d.pendingImage);
        assertNull(Program.SERVER.getStoredText("imageDataTable", key, "imagedata"));
    }

    @Test
    void aCalculatorOpenedFromTheFormWritesItsResultBackIntoTheField()
    {
        Program p = start(1);
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        JTabbedPane tabs = widget(d, "tabbedPane");
        // Each row holds a tab index, the calculator button's field name, the window title it
        // opens and the dialog field expected to receive the result. The two BMI buttons share one
        // calculator window title.
        String[][] cases = { { "1", "bmiCalcButton", "Body Mass Index (BMI) Calculator", "bmiField" },
                             { "2", "goalBmiCalcButton", "Body Mass Index (BMI) Calculator", "goalBmiField" },
                             { "3", "calorieCalcButton", "Calories Required and Target Weight Calculator", "caloriesField" } };
        for (String[] c : cases)
        {
            onEdt(() -> tabs.setSelectedIndex(Integer.parseInt(c[0])));
            click(widget(d, c[1]));
            Window calculator = awaitWindow(c[2]);
            // The calculator keeps the dialog that opened it in its owner field. Results are
            // passed back through the ProfileDataSource methods called on that owner.
            ProfileDataSource owner = widget(calculator, "owner");
            assertSame(d, owner);
            // setPrimaryField and setDetailField are called for every calculator. Only the calorie
            // calculator's detail value, 2100, is checked, against caloriesField.
            onEdt(() -> owner.setPrimaryField("23.5"));
            onEdt(() -> owner.setDetailField("2100"));
            click(button(calculator, "Close"));
        }
        assertEquals("23.5", this.<JTextComponent>widget(d, "bmiField").getText());
        assertEquals("23.5", this.<JTextComponent>widget(d, "goalBmiField").getText());
        assertEquals("2100", this.<JTextComponent>widget(d, "caloriesField").getText());
    }

    @Test
    void theGroupListIsEditedAndAProfileJoinsAGroupUnderAnAdministrator()
    {
        Program p = start(3);
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        click(button(d, "Add..."));
        GroupEditorDialog editor = (GroupEditorDialog) awaitWindow("Edit Groups");
        for (String group : new String[] { "Walkers", "Runners" })
        {
            onEdt(() -> editor.nameField.setText(group));
            click(button(editor, "Add"));
        }
        click(button(editor, "OK"));
        // Groups belong to the account as a whole, so they are stored in the shared table under
        // the account id, in the order they were added.
        assertTrue(Program.SERVER.getStoredText("sharedDataTable", p.id, "profiles").contains("<g><i>Walkers</i><i>Runners</i></g>"));
        JList groups = widget(d, "groupList");
        // A real MOUSE_CLICKED event is dispatched two pixels inside cell 1, so the list's own
        // mouse handling toggles the entry. Simply setting a selection would not do that.
        onEdt(() -> groups.dispatchEvent(new MouseEvent(groups, MouseEvent.MOUSE_CLICKED, 0, 0,
                groups.getCellBounds(1, 1).x + 2, groups.getCellBounds(1, 1).y + 2, 1, false)));
        onEdt(() -> this.<JComboBox>widget(d, "adminCombo").setSelectedItem("Ann Lee"));
        click(button(d, "Modify"));
        // The saved record is expected to name Ann Lee as administrator and Walkers as the
        // profile's only group.
        assertTrue(p.stored("Ann Lee", "profile").contains("<gpa>Ann Lee</><gpl><i>Walkers</i></gpl>"), p.stored("Ann Lee", "profile"));
    }

    /** The list editor works on a copy: Add inserts before the selection, rows move and go, Cancel keeps the list. */
    @Test
    void theListEditorEditsItsCopyAndOnlyOkWritesItBack()
    {
        Program p = start(3);
        // A null first name makes seed add only the groups A and C, with no new profile.
        seed(p, null, null, "A", "C");
        ProfileEditorDialog d = open(p);
        click(button(d, "Add..."));
        GroupEditorDialog editor = (GroupEditorDialog) awaitWindow("Edit Groups");
        onEdt(() -> {
            // Selecting C at index 1 before Add shows that B is inserted before the selection: A,
            // B, C.
            editor.itemList.setSelectedIndex(1);
            editor.nameField.setText("B");
        });
        click(button(editor, "Add"));
        assertEquals(Arrays.asList("A", "B", "C"), editor.items);
        onEdt(() -> editor.itemList.setSelectedIndex(0));
        // The selection moves with A. The first Move Down gives B, A, C and the second gives B, C,
        // A.
        click(button(editor, "Move Down"));
        click(button(editor, "Move Down"));
        assertEquals(Arrays.asList("B", "C", "A"), editor.items);
        // Move Up brings A back to B, A, C with A still selected, so Delete removes A and leaves
        // B, C.
        click(button(editor, "Move Up"));
        click(button(editor, "Delete"));
        assertEquals(Arrays.asList("B", "C"), items(editor.itemList.getModel()));
        click(button(editor, "Cancel"));
        // Cancel discards the editor's copy, and the dialog keeps its original A, C.
        assertEquals(Arrays.asList("A", "C"), d.groupNames);
    }

    @Test
    void bulkOperationsAddRemoveAndAssignAnAdministratorToTheSelectedProfiles()
    {
        Program p = start(3);
        seed(p, "Bob", "Ray", "Runners");
        seed(p, "Cy", "Day");
        ProfileEditorDialog d = open(p);
        JList list = widget(d, "profileList");
        // Indices 1 and 2 are Bob Ray and Cy Day, while Ann Lee at index 0 stays unselected.
        onEdt(() -> list.setSelectedIndices(new int[] { 1, 2 }));
        pick(list, "Assign Selected Users to Group...", "Add User(s) to Group", "Runners");
        assertTrue(p.stored("Cy Day", "profile").contains("<i>Runners</i></gpl>"));
        // Bob was seeded into Runners, so assigning Runners again must not add a second entry.
        assertTrue(p.stored("Bob Ray", "profile").contains("<gpl><i>Runners</i></gpl>"), "not added twice");
        pick(list, "Assign Admin to Manage Selected Users...", "Select Admin to Manage User(s)", "Ann Lee");
        pick(list, "Remove Selected Users From Group...", "Remove User(s) From Group", "Runners");
        for (String name : new String[] { "Bob Ray", "Cy Day" })
            assertTrue(p.stored(name, "profile").contains("<gpa>Ann Lee</><gpl><i></i></gpl>"), p.stored(name, "profile"));
        assertFalse(p.stored("Ann Lee", "profile").contains("<gpa>Ann Lee</>"), "unselected profiles stay");
    }

    @Test
    void theDayListsFollowTheMonthAndYearOfBothDates()
    {
        Program p = start(1);
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        for (String date : new String[] { "birth", "start" })
        {
            // The birth and start dates each have their own month, year and day combos, found by
            // the shared name pattern.
            JComboBox month = widget(d, date + "MonthBox"), year = widget(d, date + "YearBox"), day = widget(d, date + "DayBox");
            // The year is set first. With February in leap year 2004 there are 29 days, in 2005
            // there are 28, and April gives 30.
            onEdt(() -> year.setSelectedItem("2004"));
            onEdt(() -> month.setSelectedItem("FEB"));
            assertEquals(29, day.getItemCount());
            onEdt(() -> year.setSelectedItem("2005"));
            assertEquals(28, day.getItemCount());
            onEdt(() -> month.setSelectedItem("APR"));
            assertEquals(30, day.getItemCount());
        }
    }

    @Test
    void closingWithUnsavedChangesAsksToSave()
    {
        Program p = start(1);
        ProfileEditorDialog d = open(p);
        select(d, "Ann Lee");
        onEdt(() -> this.<JTextComponent>widget(d, "weightField").setText("150"));
        // An edited weight makes the dialog ask about unsaved changes when it closes. Cancel must
        // keep it open, and Yes must save and then close.
        requestClose(d);
        click(button(awaitWindow("Warning"), "Cancel"));
        assertTrue(onEdt(() -> { return d.isShowing(); }), "Cancel keeps the editor open");
        requestClose(d);
        click(button(awaitWindow("Warning"), "Yes"));
        await(() -> !d.isShowing(), "the editor closes");
        assertTrue(p.stored("Ann Lee", "profile").contains("<fw>150</>"));
    }

    // ------------------------------------------------------------------ helpers

    /** A paid account whose subscription allows this many profiles, signed in as its first profile, "Ann Lee". */
    private static Program start(int limit)
    {
        // With a limit of 1, the first signed-in session is returned as it is, and the server's
        // profile limit is left unchanged.
        Program first = Program.paidAccount();
        first.start();
        if (limit == 1)
            return first;
        first.signOut();
        // The new limit is written to the server while signed out, so the next launch reads it.
        Program.SERVER.setCustomerField(first.id, "maxclients", Integer.toString(limit));
        Program p = first.again().launch();
        // With a higher limit, the relaunch shows a profile list to sign in from. The loop waits
        // until the frame exists and holds one.
        await(() -> p.frame != null && !all(p.frame, ProfileListView.class).isEmpty(), "the group's profile list");
        ProfileListView signIn = all(p.frame, ProfileListView.class).get(0);
        onEdt(() -> {
            signIn.nameField.setText("Ann Lee");
            signIn.submit();
        });
        // Tests need Ann Lee signed in, since the delete test depends on her profile being in use.
        await(() -> p.frame.profileSelected, "Ann is signed in");
        return p;
    }

    /** Stores a profile (when first is given) in these groups and adds the groups to the account's list. */
    private static void seed(Program p, String first, String last, String... groups)
    {
        DataManager data = p.frame.dataHub;
        onEdt(() -> {
            // Groups already in the account's list are skipped, so seeding the same group twice
            // adds it once.
            for (String g : groups)
                if (!data.profileIndex.getGroupNames().contains(g))
                    ((Vector) data.profileIndex.customInfo.get("groupList")).add(g);
            // The group list is saved even when no profile is created, which the list-editor test
            // relies on.
            data.profileIndex.save();
            if (first != null)
            {
                NutritionProfile np = new NutritionProfile();
                np.firstName = first;
                np.lastName = last;
                np.interestList.addAll(Arrays.asList(groups));
                // The record is keyed by first and last name joined with a space, the same string
                // the tests pass to select and to stored.
                p.frame.insertRecord(first + " " + last, "privateDataTable");
                // The profile's interest list holds the given groups, which is how a seeded
                // profile joins them.
                p.frame.writeDatabase(first + " " + last, "profile", "privateDataTable", "<record>" + np.toXml() + "</record>");
            }
        });
    }

    private static ProfileEditorDialog open(Program p)
    {
        // Opening from the menu exercises the same path a user takes. The dialog is then found by
        // its window title.
        click(Program.menuItem(p.frame, "Edit", "Setup..."));
        return (ProfileEditorDialog) awaitWindow("Setup User Profiles");
    }

    private static void select(ProfileEditorDialog d, String name)
    {
        // Selecting by value relies on the list's items matching the "first last" string.
        onEdt(() -> ProfileEditorTest.<JList>widget(d, "profileList").setSelectedValue(name, true));
    }

    private static void newProfile(ProfileEditorDialog d, String first, String last)
    {
        click(button(d, "New"));
        // New asks for confirmation and then for a user type, with Yes answered both times, before
        // the name fields are filled and Add creates the record.
        click(button(awaitWindow("Create New Profile"), "Yes"));
        click(button(awaitWindow("Select New User Type"), "Yes"));
        onEdt(() -> {
            ProfileEditorTest.<JTextComponent>widget(d, "firstNameField").setText(first);
            ProfileEditorTest.<JTextComponent>widget(d, "lastNameField").setText(last);
        });
        click(button(d, "Add"));
    }

    private static void close(ProfileEditorDialog d)
    {
        requestClose(d);
        await(() -> !d.isShowing(), "the editor closes");
    }

    private static void requestClose(Window w)
    {
        // invokeLater does not wait, so the test thread stays free while the closing handler shows
        // its modal Warning dialog.
        SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        // Program.sync is called before returning, so a later awaitWindow or assertion runs after
        // the posted close request.
        Program.sync();
    }

    /** Right-clicks the list, takes the menu item, and picks the entry in the group picker it opens. */
    private static void pick(JList list, String item, String title, String entry)
    {
        rightClick(list);
        click(menu(item));
        Window picker = awaitWindow(title);
        onEdt(() -> all(picker, JComboBox.class).get(0).setSelectedItem(entry));
        click(button(picker, "OK"));
        // The picker must have closed, and Program.sync must have run, before callers read the
        // stored records it changed.
        await(() -> !picker.isShowing(), "the picker closes");
        Program.sync();
    }

    private static void rightClick(JComponent c)
    {
        // The press at (5, 5) carries button 3 and is flagged as a popup trigger, so a listener
        // that checks isPopupTrigger on press opens the context menu.
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                5, 5, 1, true, MouseEvent.BUTTON3)));
    }

    /** The item of the popup menu that is showing. */
    private static AbstractButton menu(String text)
    {
        AbstractButton found = onEdt(() -> {
            // Every window is searched because the popup may be shown in its own window rather
            // than inside the dialog. Only showing items count, so hidden menus with the same text
            // are ignored.
            for (Window w : Window.getWindows())
                for (JMenuItem item : all(w, JMenuItem.class))
                    if (item.isShowing() && text.equals(item.getText()))
                        return item;
            return null;
        });
        assertNotNull(found, text);
        return found;
    }

    private static Object state(Object c)
    {
        // The kinds handled mirror what the fill loop changes. Any other widget is assumed to be
        // the group list, whose first entry's flag is the state.
        if (c instanceof JTextComponent)
            return ((JTextComponent) c).getText();
        if (c instanceof AbstractButton)
            return ((AbstractButton) c).isSelected();
        if (c instanceof JComboBox)
            return ((JComboBox) c).getSelectedItem();
        return ((NamedChoice) ((JList) c).getModel().getElementAt(0)).selected;
    }

    private static List<Object> items(ListModel model)
    {
        // Items are read on the event thread and turned into strings, so lists compare against
        // plain names.
        return onEdt(() -> {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < model.getSize(); i++)
                list.add(model.getElementAt(i).toString());
            return list;
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T widget(Object owner, String name)
    {
        try
        {
            // Only fields declared on the exact runtime class are found, not inherited ones. A
            // missing field fails the test with an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    private static boolean inked(BufferedImage page)
    {
        for (int y = 0; y < page.getHeight(); y++)
            for (int x = 0; x < page.getWidth(); x++)
                if ((page.getRGB(x, y) & 0xffffff) != 0xffffff)
                    return true;
        return false;
    }

    static
    {
        // The provider is registered once, when the test class loads, so every print dialog opened
        // by any test offers TestPrinter.
        PrintServiceLookup.registerServiceProvider(new TestPrinterLookup());
    }

    /** The one printer the tests' print dialogs offer. */
    static final class TestPrinterLookup extends PrintServiceLookup
    {
        private final PrintService printer = new TestPrinter();

        public PrintService getDefaultPrintService() { return printer; }
        public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) { return new PrintService[] { printer }; }
        public PrintService[] getPrintServices() { return new PrintService[] { printer }; }
        public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) { return new MultiDocPrintService[0]; }
    }

    /** A printer that draws each page of the document into an image of white paper. */
    static final class TestPrintJob implements DocPrintJob
    {
        private final PrintService printer;

        TestPrintJob(PrintService printer)
        {
            this.printer = printer;
        }

        public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException
        {
            try
            {
                // The print data is cast to Pageable, so a document sent as a plain Printable
                // would fail here and be rethrown as a PrintException.
                Pageable pages = (Pageable) doc.getPrintData();
                // A negative page count means the count is unknown. The loop then runs until the
                // printable stops returning PAGE_EXISTS.
                for (int i = 0; pages.getNumberOfPages() < 0 || i < pages.getNumberOfPages(); i++)
                {
                    // 612 by 792 is a US Letter page at 72 units per inch: 8.5 × 72 by 11 × 72.
                    BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = page.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, 612, 792);
                    g.setColor(Color.BLACK);
                    // A page is added only when its printable reports it exists, so a page past
                    // the end leaves no blank image.
                    if (pages.getPrintable(i).print(g, pages.getPageFormat(i), i) != Printable.PAGE_EXISTS)
                        break;
                    TestPrinter.PAGES.add(page);
                }
            }
            catch (Exception e)
            {
                // Any failure, including the cast or a drawing error, becomes the PrintException
                // the interface declares.
                throw new PrintException(e);
            }
        }

        public PrintService getPrintService() { return printer; }
        public PrintJobAttributeSet getAttributes() { return new HashPrintJobAttributeSet(); }
        public void addPrintJobListener(PrintJobListener listener) { }
        public void removePrintJobListener(PrintJobListener listener) { }
        public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) { }
        public void removePrintJobAttributeListener(PrintJobAttributeListener listener) { }
    }

    static final class TestPrinter implements PrintService
    {
        /**
         * Pages from every job accumulate here across tests until a test clears the list.
         */
        static final List<BufferedImage> PAGES = new ArrayList<BufferedImage>();

        public String getName() { return "Test Printer"; }
        public DocPrintJob createPrintJob() { return new TestPrintJob(this); }
        public DocFlavor[] getSupportedDocFlavors() { return new DocFlavor[] { DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE }; }
        /**
         * Any service-formatted flavor is accepted, though the job itself can only print Pageable
         * data.
         */
        public boolean isDocFlavorSupported(DocFlavor flavor) { return flavor instanceof DocFlavor.SERVICE_FORMATTED; }
        public PrintServiceAttributeSet getAttributes() { return new HashPrintServiceAttributeSet(); }
        public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) { return null; }
        public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[0]; }
        public boolean isAttributeCategorySupported(Class<? extends Attribute> category) { return false; }
        public Object getDefaultAttributeValue(Class<? extends Attribute> category) { return null; }
        public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) { return null; }
        public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) { return false; }
        public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) { return null; }
        public ServiceUIFactory getServiceUIFactory() { return null; }
        public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) { }
        public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) { }
    }
}
