/*
 * Checks the Calendar tab, the navigation window and the summary window. Each test starts a paid
 * account, writes journal days straight into the profile table on the event thread, and then
 * drives menus, buttons and label clicks. It reads the resulting label texts and preferences back.
 * The day and enter helpers build and store entries, and only and label locate components under a
 * root. Dates are computed from today, so the month and year checks hold on any run date, apart
 * from the fixed March 2025 jump in the navigation test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/** The Calendar tab, the navigation window (small calendar and day summary) and the summary window. */
class CalendarPanelsTest extends ProgramTest
{
    /** A journal day as the journal stores it: one cardio workout, a food row, and a weighing when weight is given. */
    static DayEntry day(String calories, String protein, String weight)
    {
        DayEntry entry = new DayEntry();
        SettingsRecord cardio = new SettingsRecord();
        // These 300 burned calories are what the day summary later reports as "Calories burned:
        // 300".
        cardio.totalCalories = "300";
        // Types and entries are added in step, so the type at an index describes the record at the
        // same index; the calendar cell counts this "A" workout as "Cardio: 1".
        entry.types.add("A");
        entry.entries.add(cardio);
        // Every one of the 17 columns starts as an empty string rather than null; column 7 holds
        // the calories and column 14 the protein, which the summary reads back as "Calories eaten"
        // and "Protein (g)".
        String[] row = new String[17];
        java.util.Arrays.fill(row, "");
        row[7] = calories;
        row[14] = protein;
        entry.nutrition.foodGrid = new String[][] { row };
        // With a null weight no measurements object is made, so that day's calendar cell has no
        // "Measurements" line, which the previous-year check relies on.
        if (weight != null)
        {
            entry.measurements = new BodyMeasures();
            entry.measurements.bodyWeight = weight;
        }
        return entry;
    }

    /** Enters the days into the journal store and refreshes the open tools, as the journal does when it saves. */
    static void enter(MainFrame2 f, CalendarDate[] dates, DayEntry[] days)
    {
        // Dates and days are paired by index, so days must be at least as long as dates; all
        // writes and the refresh run as one task on the event thread.
        Program.onEdt(() -> {
            for (int i = 0; i < dates.length; i++)
                f.dataHub.profileTable.putEntry(dates[i], days[i]);
            f.refreshOpenTabs();
        });
    }

    /**
     * Returns the first component of the given type found under root; the tests use it where they
     * expect one such panel.
     */
    static <T extends Container> T only(Container root, Class<T> type)
    {
        return Program.all(root, type).get(0);
    }

    /** The first label under root whose text starts with the prefix. */
    static JLabel label(Container root, String prefix)
    {
        // Labels with null text are skipped, and a missing label fails the test with the prefix in
        // the message rather than returning null.
        for (JLabel l : Program.all(root, JLabel.class))
            if (l.getText() != null && l.getText().startsWith(prefix))
                return l;
        throw new AssertionError("no label \"" + prefix + "\"");
    }

    static void clickLabel(JLabel l)
    {
        // A single click at (2,2) is sent on the event thread, and Program.sync follows so the
        // caller asserts after the click has been dispatched.
        Program.onEdt(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false)));
        Program.sync();
    }

    static String key(CalendarDate d)
    {
        // Null-safe, so an unset selected date compares as null instead of throwing.
        return d == null ? null : d.toKey();
    }

    @Test
    void calendarTabShowsMonthsAndOpensTheJournalOnADay()
    {
        MainFrame2 f = Program.paidAccount().start();
        CalendarDate today = CalendarUtil.today();
        CalendarDate tenth = new CalendarDate(today.year, today.month, 10);
        CalendarDate lastYear = new CalendarDate(today.year - 1, today.month, 10);
        enter(f, new CalendarDate[] { tenth, lastYear }, new DayEntry[] { day("500", "20", "180"), day("400", "", null) });

        Program.click(Program.menuItem(f, "Tools", "Calendar..."));
        CalendarPanel calendar = only(f, CalendarPanel.class);
        // monthNames is indexed from zero, so month 5 (May) reads monthNames[4].
        String month = CalendarPanel.monthNames[today.month - 1];
        assertEquals(month + " " + today.year, calendar.monthLabel.getText());
        // A cell's text opens with the bold day number; a day with entries lists its categories
        // after it, while day 11 holds only the number.
        String cell = label(calendar.dayGrid, "<html><b>10</b>").getText();
        assertTrue(cell.contains("Cardio: 1") && cell.contains("Nutrition") && cell.contains("Measurements"), cell);
        assertEquals("<html><b>11</b></html>", label(calendar.dayGrid, "<html><b>11</b>").getText(), "a day without entries");

        // Previous Year shows the entries of last year's tenth, which has no weighing; Next Year
        // then returns to the current month.
        Program.click(Program.button(calendar, "Previous Year"));
        assertEquals(month + " " + (today.year - 1), calendar.monthLabel.getText());
        assertFalse(label(calendar.dayGrid, "<html><b>10</b>").getText().contains("Measurements"), "last year's day holds its own entries");
        Program.click(Program.button(calendar, "Next Year"));
        // the months run on into January of the next year
        for (int m = today.month; m <= 12; m++)
            Program.click(Program.button(calendar, "Next Month"));
        assertEquals("January " + (today.year + 1), calendar.monthLabel.getText());
        Program.click(Program.button(calendar, "Previous Month"));
        assertEquals("December " + today.year, calendar.monthLabel.getText());
        // From December this runs 12 - month times; for May, 7 clicks lead back to May.
        for (int m = today.month; m < 12; m++)
            Program.click(Program.button(calendar, "Previous Month"));
        assertEquals(month + " " + today.year, calendar.monthLabel.getText());

        // Clicking the tenth opens the journal on that day, and the small calendar moves to the
        // same date.
        clickLabel(label(calendar.dayGrid, "<html><b>10</b>"));
        JTabbedPane tabs = f.tabbedPane;
        assertTrue(f.journalPanel != null && tabs.getSelectedComponent() == f.journalPanel, "the journal is shown");
        assertEquals(tenth.toKey(), key(f.journalPanel.selectedDate));
        assertEquals(tenth.toKey(), key(only(f, SmallCalendarPanel.class).selectedDate), "the navigation window follows");

        Program.onEdt(() -> tabs.setSelectedComponent(calendar));
        Program.click(Program.button(calendar, "Close"));
        assertTrue(tabs.indexOfComponent(calendar) < 0, "the Calendar tab is closed");
        // Closing removes "calendar" from the saved open tabs, while "logbook", the journal opened
        // by the click, stays.
        assertFalse(f.profile.userPreferences.openTabs.contains("calendar"));
        assertTrue(f.profile.userPreferences.openTabs.contains("logbook"));
    }

    @Test
    void navigationWindowMovesTheJournalAndFollowsIt()
    {
        MainFrame2 f = Program.paidAccount().start();
        CalendarDate today = CalendarUtil.today();
        CalendarDate tenth = new CalendarDate(today.year, today.month, 10);
        enter(f, new CalendarDate[] { tenth }, new DayEntry[] { day("500", "20", "180") });
        Program.click(Program.menuItem(f, "Tools", "Journal..."));
        SmallCalendarPanel small = only(f, SmallCalendarPanel.class);
        MiniCalendarInfoPanel info = only(f, MiniCalendarInfoPanel.class);

        // In the small calendar a cell is just the day number, and bold marks a day with entries.
        JLabel tenthCell = label(small.dayGrid, "10");
        assertTrue(tenthCell.getFont().isBold() && !label(small.dayGrid, "11").getFont().isBold(), "days with entries are marked");
        clickLabel(tenthCell);
        assertEquals(tenth.toKey(), key(f.journalPanel.selectedDate), "a click moves the journal");
        String summary = info.infoLabel.getText();
        assertTrue(summary.contains("Cardio workouts: 1") && summary.contains("Calories burned: 300")
                && summary.contains("Calories eaten: 500") && summary.contains("Weight: 180"), summary);

        // the journal moves to a day of another month: the small calendar and the day summary follow
        CalendarDate other = new CalendarDate(2025, 3, 5);
        // forwardToSmallCalendar is called directly on the event thread, which moves both the
        // small calendar and the day summary to that date.
        Program.onEdt(() -> f.forwardToSmallCalendar(other));
        assertEquals("Mar 2025", small.monthLabel.getText());
        assertEquals(other.toKey(), key(small.selectedDate));
        // The summary shows the date as year.month.day followed by a tag, and reports no entries
        // for an empty day.
        assertTrue(info.infoLabel.getText().contains("2025.03.05<") && info.infoLabel.getText().contains("No journal entries"));
        Program.click(Program.button(small, "<"));
        assertEquals("Feb 2025", small.monthLabel.getText());
        assertEquals(other.toKey(), key(small.selectedDate), "paging months keeps the day");

        // The "x" button hides the small calendar and its summary, and the menu item is enabled
        // only while they are hidden.
        Program.click(Program.button(small, "x"));
        assertFalse(small.isVisible() || info.isVisible(), "hidden");
        assertTrue(Program.menuItem(f, "View", "Navigation Window...").isEnabled());
        Program.click(Program.menuItem(f, "View", "Navigation Window..."));
        assertTrue(small.isVisible(), "shown again");
        assertFalse(Program.menuItem(f, "View", "Navigation Window...").isEnabled());
    }

    @Test
    void summaryWindowShowsFiguresAgainstGoals()
    {
        MainFrame2 f = Program.paidAccount().start();
        SpecialInfoPanel summary = f.specialInfoPanel;
        CalendarDate today = CalendarUtil.today();
        Program.onEdt(() -> {
            f.profile.fitnessWeight = "190";
            f.profile.goalWeight = "160";
            f.profile.goalCalories = "2000";
            f.profile.goalProtein = "90";
            f.refreshOpenTabs();
        });
        // With no weighing in the journal, the Weight row shows the profile's fitnessWeight of 190
        // against the goal of 160.
        assertTrue(summary.summaryLabel.getText().contains("<td>Weight</td><td>190</td><td>160</td>"), "the profile's weight without a weighing");

        CalendarUtil util = new CalendarUtil();
        // Weighings are 178 five days ago, 175 three days ago and 150 two days ahead, so the
        // expected 175 is the latest weighing on or before today; the 900 calories three days ago
        // are ignored in favour of today's 700.
        CalendarDate weighed = util.minusDays(today, 3);
        enter(f, new CalendarDate[] { weighed, util.minusDays(today, 5), today, util.addDays(today, 2) },
                new DayEntry[] { day("900", "", "175"), day("", "", "178"), day("700", "30", null), day("", "", "150") });
        String text = summary.summaryLabel.getText();
        assertTrue(text.contains("<td>Weight</td><td>175</td><td>160</td>"), "the latest weighing up to today: " + text);
        assertTrue(text.contains("<td>Calories</td><td>700</td><td>2000</td>"), "today's calories: " + text);
        assertTrue(text.contains("<td>Protein (g)</td><td>30</td><td>90</td>"), text);

        // The summary window follows the same pattern: "x" hides it and enables its View menu
        // item, and showing it again disables the item.
        Program.click(Program.button(summary, "x"));
        assertFalse(summary.isVisible());
        assertTrue(Program.menuItem(f, "View", "Summary Window...").isEnabled());
        Program.click(Program.menuItem(f, "View", "Summary Window..."));
        assertTrue(summary.isVisible());
        assertFalse(Program.menuItem(f, "View", "Summary Window...").isEnabled());
    }
}
