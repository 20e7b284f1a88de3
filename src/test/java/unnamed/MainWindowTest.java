/*
 * Drives the running program's main window through its toolbar, menus, combo boxes and home-page
 * tiles, and checks what each job stores, shows or ends with. Every test starts a paid account
 * with Program.paidAccount() and acts through onEdt, click, select and press. Dialogs the actions
 * open are waited for with awaitWindow and then answered. Tests that check what lasts sign out and
 * start again with p.again(), so the second frame reads what the first one wrote. day builds a
 * journal entry whose only content is a note, and tests look for that note in the stored text.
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
import static unnamed.Program.sync;
import static unnamed.Program.text;
import static unnamed.Program.toolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;

/** The main window's jobs, each from a start behind the subscription check with the profile "Ann Lee". */
class MainWindowTest extends ProgramTest
{
    /**
     * Builds a journal entry that holds only the general weather note, so the note's text can be
     * searched for in the stored journal or compared through toXml.
     */
    static DayEntry day(String note)
    {
        DayEntry day = new DayEntry();
        day.general = new SetEntry();
        day.general.weather = note;
        return day;
    }

    /** Chooses an item as the user does; what the choice starts may open modal dialogs. */
    static void select(JComboBox combo, Object item)
    {
        // Queued with invokeLater rather than run and waited for, because the selection may open a
        // modal dialog that would block the caller until it closed; the test returns after sync
        // and answers such a dialog with awaitWindow.
        SwingUtilities.invokeLater(() -> combo.setSelectedItem(item));
        sync();
    }

    static List<Object> items(JComboBox combo)
    {
        // Collects the entries on the event thread in combo order, so the result can be compared
        // directly with List.of in display order.
        return read(() -> {
            List<Object> items = new ArrayList<Object>();
            for (int i = 0; i < combo.getItemCount(); i++)
                items.add(combo.getItemAt(i));
            return items;
        });
    }

    /**
     * The first note carries an accented letter, an ampersand and a percent sign, and the stored
     * journal must contain them exactly as typed.
     */
    @Test
    void saveWritesProfileAndJournalAndBothComeBackAtTheNextStart()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        CalendarDate march7 = new CalendarDate(2024, 3, 7);
        CalendarDate march8 = new CalendarDate(2024, 3, 8);
        DayEntry first = day("saved from the toolbar, café & 100%");
        DayEntry second = day("saved from the File menu");
        onEdt(() -> f.dataHub.profileTable.putEntry(march7, first));
        click(toolbar(f, "Save"));
        // String.valueOf turns a missing stored value into "null", so the check fails on the
        // assertion rather than with a NullPointerException.
        assertTrue(String.valueOf(p.stored("Ann Lee", "journal")).contains("café & 100%"), "journal written by the toolbar's Save");
        onEdt(() -> {
            f.profile.goalWeight = "150";
            f.dataHub.profileTable.putEntry(march8, second);
        });
        click(menuItem(f, "File", "Save"));
        assertTrue(String.valueOf(p.stored("Ann Lee", "profile")).contains("<gw>150</>"), "profile written by File > Save");
        // Signing out before again() makes the second start read only what the two saves wrote.
        p.signOut();

        MainFrame2 g = p.again().start();
        assertEquals("150", g.profile.goalWeight);
        // Compares XML forms, so every field of each entry must come back unchanged after the
        // restart.
        assertEquals(first.toXml(), g.dataHub.profileTable.getEntry(march7).toXml());
        assertEquals(second.toXml(), g.dataHub.profileTable.getEntry(march8).toXml());
    }

    @Test
    void theProfileComboSwitchesProfilesAndTheGroupComboFiltersIt()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // a second profile in the group "Runners", as the profile editor writes them
        NutritionProfile bob = new NutritionProfile();
        bob.firstName = "Bob";
        bob.lastName = "Cole";
        bob.interestList.add("Runners");
        f.insertRecord("Bob Cole", "privateDataTable");
        // The profile is stored wrapped in a record element under the name that insertRecord just
        // created.
        f.writeDatabase("Bob Cole", "profile", "privateDataTable", "<record>" + bob.toXml() + "</record>");
        onEdt(() -> {
            ((Vector) f.dataHub.profileIndex.customInfo.get("groupList")).add("Runners");
            f.dataHub.profileIndex.save();
        });
        p.signOut();
        // The customer field is changed while signed out, so the next start runs as a group
        // account.
        Program.SERVER.setCustomerField(p.id, "maxclients", "5");  // a group account: the group combo is shown
        Program q = p.again();
        MainFrame2 g = q.start();
        assertTrue(read(g.groupCombo::isShowing), "group combo shown");
        assertEquals(List.of("Ann Lee", "Bob Cole"), items(g.profileCombo));

        select(g.profileCombo, "Bob Cole");
        assertEquals("Bob Cole", g.currentProfile);
        assertEquals("Bob", g.profile.firstName);
        // Switching moves the lock from the profile left to the one chosen, and hasRecord reports
        // which one this frame holds.
        assertFalse(g.dataHub.profileTable.hasRecord("Ann Lee"), "the profile left is unlocked");
        assertTrue(g.dataHub.profileTable.hasRecord("Bob Cole"), "the profile chosen is locked");

        // Choosing a group narrows the profile combo to members of it; "All Groups" brings back
        // every profile.
        select(g.groupCombo, "Runners");
        assertEquals(List.of("Bob Cole"), items(g.profileCombo));
        select(g.groupCombo, "All Groups");
        assertEquals(List.of("Ann Lee", "Bob Cole"), items(g.profileCombo));
    }

    @Test
    void aSwitchIsHeldBackByCancellingTheSaveQuestionOrByALockedProfile()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        f.insertRecord("Bob Cole", "privateDataTable");
        // Refreshing the combo makes Bob Cole selectable without a restart.
        onEdt(f::refreshProfileCombo);
        // The unsaved entry makes a switch ask the save question first.
        onEdt(() -> f.dataHub.profileTable.putEntry(new CalendarDate(2024, 6, 1), day("unsaved")));
        select(f.profileCombo, "Bob Cole");
        // Cancel on the save question keeps Ann Lee, and the combo goes back to her name.
        click(button(awaitWindow("Warning"), "Cancel"));
        assertEquals("Ann Lee", f.currentProfile);
        assertEquals("Ann Lee", read(() -> f.profileCombo.getSelectedItem()));

        // Writes a lock for Bob Cole stamped with the server's current time, so the switch finds
        // him in use by another session.
        RecordRulesTest.writeLock(f, "Bob Cole", f.getServerTimestamp(), 0);
        select(f.profileCombo, "Bob Cole");
        // "No" skips saving, and the switch then stops at the locked-profile message.
        click(button(awaitWindow("Warning"), "No"));
        Window locked = awaitWindow("Message");
        assertTrue(text(locked).contains("in use and locked"), text(locked));
        click(button(locked, "OK"));
        assertEquals("Ann Lee", f.currentProfile);
        assertEquals("Ann Lee", read(() -> f.profileCombo.getSelectedItem()));
        assertTrue(f.dataHub.profileTable.hasRecord("Ann Lee"), "still holds its own lock");
    }

    @Test
    void eachBackgroundColourIsAppliedAndKeptInTheProfile()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // Names and colours are paired by index; only "Dark Mode" (index 5) also switches the look
        // and feel to FlatMacDarkLaf, which the check at each step expects.
        String[] names = { "White", "Light Beige", "Silver", "Light Gray", "Light Blue", "Dark Mode" };
        Color[] colours = { Color.white, new Color(238, 238, 226), new Color(221, 227, 235), new Color(243, 243, 243),
                new Color(211, 229, 250), MainFrame2.DEFAULT_BACKGROUND };
        for (int i = 0; i < names.length; i++)
        {
            click(menuItem(f, "Edit", names[i]));
            // Each colour change asks for confirmation, and "Yes" applies it.
            click(button(awaitWindow("Warning"), "Yes"));
            assertEquals(colours[i], f.profile.userPreferences.backgroundColor, names[i]);
            assertEquals(i == 5, UIManager.getLookAndFeel() instanceof FlatMacDarkLaf, names[i] + ": dark look");
        }
        Color custom = new Color(12, 120, 200);
        click(menuItem(f, "Edit", "Custom Color..."));
        Window chooser = awaitWindow("Custom Color");
        // Sets the colour on the chooser directly instead of through its swatches.
        onEdt(() -> all(chooser, JColorChooser.class).get(0).setColor(custom));
        click(button(chooser, "OK"));
        click(button(awaitWindow("Warning"), "Yes"));
        assertEquals(custom, f.profile.userPreferences.backgroundColor);

        click(menuItem(f, "File", "Save"));
        // The saved profile is parsed back into a record, so the colour is compared as a Color and
        // not as text.
        NutritionProfile saved = (NutritionProfile) f.dataHub.profileIndex.createRecord(p.stored("Ann Lee", "profile"));
        assertEquals(custom, saved.userPreferences.backgroundColor, "kept in the saved profile");
    }

    @Test
    void theWindowBoundsAreRememberedFromOneStartToTheNextAndReset()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // Resetting first gives known default bounds whatever an earlier run left in the
        // preferences.
        click(menuItem(f, "View", "Reset Window Size and Position"));
        Rectangle defaults = read(f::getBounds);
        Rectangle moved = new Rectangle(defaults.x + 40, defaults.y + 30, defaults.width - 100, defaults.height - 80);
        onEdt(() -> f.setBounds(moved));
        Preferences saved = Preferences.userNodeForPackage(WindowBounds.class);
        // Waited for because the bounds are saved after the move; only the width and y are
        // checked. For example, a 1000-wide frame moved becomes 900 wide.
        await(() -> saved.getInt("w", 0) == moved.width && saved.getInt("y", 0) == moved.y, "the moved bounds are saved");
        p.signOut();

        MainFrame2 g = p.again().start();
        // The second start opens at the bounds the first one saved, and the reset brings back the
        // defaults.
        assertEquals(moved, read(g::getBounds), "bounds of the last start");
        click(menuItem(g, "View", "Reset Window Size and Position"));
        assertEquals(defaults, read(g::getBounds), "bounds after the reset");
    }

    /** A component lies wholly inside the window and every panel around it. */
    static void assertShown(Component c)
    {
        // The visible rectangle equals the full size only when no enclosing panel or the window
        // clips the component. For example, a 100×20 field half hidden on the right shows a
        // visible width of 50 and fails.
        assertEquals(read(() -> new Rectangle(c.getSize())), read(((JComponent) c)::getVisibleRect), c.getClass().getSimpleName() + " at " + read(c::getLocation));
    }

    /** A cell or header shows its whole text (its column is at least as wide as its text). */
    static void assertWhole(JTable t, int row, int column)
    {
        // A negative row checks the header, drawn by the header's default renderer with row -1;
        // otherwise the cell is rendered as the table draws it. Its preferred width must not
        // exceed the column width, so 120 pixels of text in a 100-pixel column fails.
        assertTrue(read(() -> (row < 0 ? t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(t,
                t.getColumnName(column), false, false, -1, column) : t.prepareRenderer(t.getCellRenderer(row, column), row,
                column)).getPreferredSize().width <= t.getColumnModel().getColumn(column).getWidth()),
                t.getColumnName(column) + " row " + row);
    }

    @Test
    void atTheWindowsOwnSizeTheScreensShowWhatTheyHold()
    {
        MainFrame2 f = Program.paidAccount().start();
        // Entering days first gives the journal, report and map screens data to lay out.
        StatisticsTest.enterDays(f);
        // Every check here runs at the window's default size.
        click(menuItem(f, "View", "Reset Window Size and Position"));
        JournalPanel j = JournalTest.journalOn(f, "Medical", 3);
        for (Component c : all(j.medicalPanel, JComponent.class))
            if (c instanceof JTextField || c instanceof JCheckBox)
                assertShown(c);

        JournalTest.journalOn(f, "Weight training", 0);
        for (Component c : all(read(() -> (WorkoutPanel) j.tabbedPane.getComponentAt(0)), JComponent.class))
            if (c instanceof JTextField || c instanceof JComboBox || c instanceof JButton)
                assertShown(c);

        // the nutrient table shows every column of the picked food without sideways scrolling
        NutritionPanel n = NutritionTest.picked(f, "apple", "2");
        // A table as wide as its visible part needs no sideways scrolling.
        assertEquals(read(n.nutrientTable::getWidth), read(() -> n.nutrientTable.getVisibleRect().width));
        for (int c = 1; c < 5; c++)
            assertWhole(n.nutrientTable, 1, c);

        // Raw Data: every header and date whole, the table scrolls sideways to the last column
        click(menuItem(f, "Reports", "Raw Data..."));
        // Switches the raw-data report to the measurements category before its columns are
        // checked.
        onEdt(() -> f.reportsPanel.categoryCombo.setSelectedItem("Measurements"));
        JTable raw = read(() -> f.reportsPanel.table);
        for (int c = 0; c < read(raw::getColumnCount); c++)
            assertWhole(raw, -1, c);
        // Row 0, column 0 holds the first date, which must show in full.
        assertWhole(raw, 0, 0);

        // Maps: every part of its three bars, and the map redraws all of itself
        AppFrame m = MapsTest.open(f);
        for (Component c : all(m, JComponent.class))
            if (c instanceof JTextField || c instanceof JComboBox || c instanceof JButton || c == m.distanceLabel)
                assertShown(c);
        // The map's drawn bounds must equal its size, so a resize redraws the whole map and not
        // only part of it.
        assertEquals(read(() -> new Rectangle(m.routeMap.getSize())), read(() -> m.routeMap.bounds));
    }

    /**
     * Runs once for each way of ending: the toolbar button, the File menu item and the window's
     * close box.
     */
    @ParameterizedTest
    @ValueSource(strings = { "Sign Out", "Quit and Sign Out", "close box" })
    void signingOutAsksToSaveSavesAndEnds(String way)
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        onEdt(() -> f.dataHub.profileTable.putEntry(new CalendarDate(2024, 5, 1), day("unsaved until " + way)));
        if (way.equals("Sign Out"))
            click(toolbar(f, "Sign Out"));
        else if (way.equals("Quit and Sign Out"))
            click(menuItem(f, "File", "Quit and Sign Out"));
        else
            SwingUtilities.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        Window ask = awaitWindow("Warning");
        assertTrue(text(ask).contains("Save changes?"), text(ask));
        click(button(ask, "Yes"));
        // Waits until the program has ended before reading what it stored.
        p.awaitExit();
        assertTrue(String.valueOf(p.stored("Ann Lee", "journal")).contains("unsaved until " + way), "the journal is saved");
        // A journal lock value of 0 means the lock was released on the way out.
        assertEquals(0, new KeyValueStore(p.stored("Ann Lee", "databaselock")).getLong("journal"), "the lock is released");
    }

    @Test
    void signOutAnsweredCancelStaysAndAnsweredNoEndsWithoutSaving()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        onEdt(() -> f.dataHub.profileTable.putEntry(new CalendarDate(2024, 5, 2), day("never saved")));
        click(toolbar(f, "Sign Out"));
        click(button(awaitWindow("Warning"), "Cancel"));
        // After Cancel the program keeps running, so the same button can be used again.
        assertFalse(p.exited(), "Cancel keeps the program");
        click(toolbar(f, "Sign Out"));
        click(button(awaitWindow("Warning"), "No"));
        p.awaitExit();
        // Answering "No" ends the program without writing the entry.
        assertFalse(String.valueOf(p.stored("Ann Lee", "journal")).contains("never saved"), "No saves nothing");
        assertEquals(0, new KeyValueStore(p.stored("Ann Lee", "databaselock")).getLong("journal"), "the lock is released");
    }

    @Test
    void eraseIdDeletesTheAccountFile()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        assertTrue(p.accountFile().exists());
        click(menuItem(f, "File", "Erase ID on This Computer (Deactivate)..."));
        // The dialog's title repeats the menu item's text, and "Yes" confirms the erase.
        click(button(awaitWindow("Erase ID on This Computer (Deactivate)"), "Yes"));
        assertFalse(p.accountFile().exists(), "account file deleted");
        // Erasing the ID removes only the account file; the window stays open.
        assertTrue(read(f::isShowing), "the program goes on");
    }

    @Test
    void helpWindowsAndTheTipsShownAtStartWhileThePreferenceAsks()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        // The tips window appears at the first start while the preference asks for it.
        assertTrue(p.sawWelcome, "tips shown at the first start");
        click(menuItem(f, "Help", "Contents..."));
        Window help = awaitWindow("Help Contents");
        onEdt(help::dispose);
        click(menuItem(f, "Help", "About..."));
        Window about = awaitWindow("About");
        assertTrue(text(about).contains("Version 7.8"), text(about));
        onEdt(about::dispose);
        click(menuItem(f, "Help", "Tips For New Users..."));
        Window tips = awaitWindow("Welcome!");
        JCheckBox atStart = button(tips, JCheckBox.class, "Show this window at startup");
        assertTrue(read(atStart::isSelected), "the box shows the preference");
        // Clearing the box turns the preference off before the next start.
        click(atStart);
        click(button(tips, "OK"));
        p.signOut();

        Program next = p.again();
        next.start();
        assertFalse(next.sawWelcome, "no tips once the box is cleared");
    }

    @Test
    void eachHomePageTileOpensTheToolItNames()
    {
        MainFrame2 f = Program.paidAccount().start();
        List<String> clicked = new ArrayList<String>();
        // Records the text of every leaf menu item that fires, so each tile can be matched with
        // the menu action it triggers.
        for (JMenuItem item : all(f.getJMenuBar(), JMenuItem.class))
            if (!(item instanceof JMenu))
                onEdt(() -> item.addActionListener(e -> clicked.add(item.getText())));
        // Each pair is a tile's text and the menu item text that tile must fire.
        String[][] tiles = { { "Nutrition", "Journal..." }, { "Cardiovascular", "Journal..." },
                { "Weight training", "Journal..." }, { "Measurements", "Journal..." }, { "Medical", "Journal..." },
                { "General", "Journal..." }, { "Find", "Find..." }, { "Maps", "Maps..." }, { "Calendar", "Calendar..." },
                { "Charts", "Charts..." }, { "Statistics", "Statistics..." }, { "Help", "Contents..." },
                { "Basal Metabolic Rate", "Basal Metabolic Rate (BMR) Calculator..." },
                { "Body Fat", "Body Fat Calculator..." }, { "Body Mass Index", "Body Mass Index (BMI) Calculator..." },
                { "Calories Burned", "Calories Burned Calculator..." },
                { "Calories Required", "Calories Required Calculator..." },
                { "Distance, Time, Pace", "Distance, Time, Pace, Speed Calculator..." },
                { "Math and Conversion", "Math and Conversion Calculator..." },
                { "One-Rep. Max.", "One-Rep. Max. Weight Calculator..." },
                { "Resting Heart Rate", "Heart Rate Timer and Calculator..." },
                { "Splits", "Splits Calculator..." }, { "Target Heart Rate", "Target Heart Rate Calculator..." },
                { "Target Weight", "Target Weight Calculator..." } };
        for (int i = 0; i < tiles.length; i++)
        {
            click(toolbar(f, "Home"));
            await(() -> f.startPanel != null && f.startPanel.isShowing(), "the home page");
            // Tiles from index 12 on (Basal Metabolic Rate onward) sit on the Calculators page,
            // which has to be opened first.
            if (i >= 12)
                press(tile(f, "Calculators"));
            // Cleared just before the press, so only this tile's action is recorded.
            onEdt(clicked::clear);
            press(tile(f, tiles[i][0]));
            await(() -> !clicked.isEmpty(), "tile " + tiles[i][0]);
            assertEquals(tiles[i][1], read(() -> clicked.get(0)), "tile " + tiles[i][0]);
            // Closing every other window lets the next round start from the home page with no
            // dialog open.
            onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w != f && w.isShowing())
                        w.dispose();
            });
            sync();
        }
    }

    static MenuItem tile(MainFrame2 f, String text)
    {
        // Returns the first tile with exactly this text, or fails the test if none has it.
        for (MenuItem tile : all(f.startPanel, MenuItem.class))
            if (tile.text.equals(text))
                return tile;
        throw new AssertionError("no tile " + text);
    }

    static void press(MenuItem tile)
    {
        // Sends only a button-1 press at (5, 5), with no release or click, so the tile has to act
        // on the press; it is queued because the tool it opens may be modal.
        SwingUtilities.invokeLater(() -> tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        sync();
    }
}
