package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.await;
import static unnamed.Program.onEdt;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: the record formats through the server, the profile lock, the profile list, record copies. */
class RecordRulesTest extends ProgramTest
{
    /** Gives every public text field of a record, and of the program's objects it holds, a value of its own. */
    static void fill(Object record) throws IllegalAccessException
    {
        for (Field field : record.getClass().getFields())
        {
            // Static fields would be shared by every record and final ones cannot be set, so both
            // are skipped.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()))
                continue;
            // Nested objects of the program's own classes are filled recursively, but only when
            // already present; lists and other library types are left as they are.
            Object value = field.get(record);
            if (field.getType() == String.class)
                field.set(record, field.getName() + " é&ü");
            else if (value != null && field.getType().getName().startsWith("unnamed."))
                fill(value);
        }
    }

    @Test
    void aProfileComesBackFromTheServerFieldForField() throws Exception
    {
        MainFrame2 f = Program.paidAccount().start();
        NutritionProfile sent = new NutritionProfile();
        fill(sent);
        // fill sets only text fields, so a list entry and a colour are added by hand to cover
        // those types too.
        sent.interestList.add("Runners");
        sent.userPreferences.openTabs.add("chart");
        sent.userPreferences.backgroundColor = new java.awt.Color(1, 2, 3);
        f.insertRecord("Round Trip", "privateDataTable");
        // The record must exist before writeDatabase can store the profile XML in it.
        f.writeDatabase("Round Trip", "profile", "privateDataTable", "<record>" + sent.toXml() + "</record>");
        NutritionProfile back = (NutritionProfile) f.dataHub.profileIndex.createRecord(
                f.readDatabase("Round Trip", "profile", "privateDataTable", true));
        assertEquals(sent.toXml(), back.toXml());
    }

    @Test
    void aJournalDayWithEveryPartAndTheNamedListsComeBackFromTheServer() throws Exception
    {
        MainFrame2 f = Program.paidAccount().start();
        Session journal = f.dataHub.profileTable;
        DayEntry day = new DayEntry();
        SettingsRecord cardio = new SettingsRecord();
        ActivityEntry weights = new ActivityEntry();
        day.measurements = new BodyMeasures();
        day.medical = new CaseReport();
        day.general = new SetEntry();
        for (Object part : new Object[] { cardio, weights, day.measurements, day.medical, day.general })
            fill(part);
        // types and entries pair up by index: "A" goes with the cardio record, "W" with the
        // weights record.
        day.types.add("A");
        day.entries.add(cardio);
        day.types.add("W");
        day.entries.add(weights);
        day.nutrition.foodGrid = new String[2][day.nutrition.columns];
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < day.nutrition.columns; c++)
                day.nutrition.foodGrid[r][c] = "food " + r + "/" + c;
        day.photos.items.add("photo é.jpg");
        CalendarDate date = new CalendarDate(2023, 12, 31);
        // The day and the list are saved before loadProfile runs, so what is read afterwards is
        // what was stored.
        onEdt(() -> {
            journal.putEntry(date, day);
            journal.loadList("locationList").add("Park & Lake");
            journal.save();
            journal.loadProfile("N");
        });
        assertEquals(day.toXml(), journal.getEntry(date).toXml());
        assertEquals(List.of("Park & Lake"), journal.loadList("locationList"));
        // The only entry is 2023-12-31, so it is also the earliest date.
        assertEquals(date.toXml(), journal.getEarliestDate());
    }

    @Test
    void aLockHoldsForAMinuteTheRunningProgramRenewsItAndSignOutReleasesIt()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        Session journal = f.dataHub.profileTable;
        assertTrue(journal.hasRecord("Ann Lee"), "held by this start");
        long now = f.getServerTimestamp();
        // Trace: 50 s old still counts as held and 70 s old does not, which brackets the
        // one-minute rule.
        writeLock(f, "Bob Cole", now - 50, 0);
        assertTrue(journal.hasRecord("Bob Cole"), "renewed 50 s ago");
        writeLock(f, "Ann Lee", now - 70, 12345);
        assertFalse(journal.hasRecord("Ann Lee"), "not renewed for 70 s");
        // The timer's listener is fired directly, so the test need not wait for the timer's own
        // interval.
        f.retryTimer.getActionListeners()[0].actionPerformed(null);
        await(() -> journal.hasRecord("Ann Lee"), "the renewal");
        // The renewal rewrites the journal time but must keep the table lock of 12345 written
        // above.
        assertEquals(12345, new KeyValueStore(p.stored("Ann Lee", "databaselock")).getLong("exercises"), "table lock kept");
        p.signOut();
        assertFalse(journal.hasRecord("Ann Lee"), "released");
    }

    static void writeLock(MainFrame2 f, String profile, long journalTime, long tableTime)
    {
        KeyValueStore lock = new KeyValueStore("");
        lock.putLong("journal", journalTime);
        // A zero table time leaves the exercises key out of the lock.
        if (tableTime != 0)
            lock.putLong("exercises", tableTime);
        f.writeDatabase(profile, "databaselock", "privateDataTable", lock.serialize());
    }

    @Test
    void theProfileListComesBackSortedIgnoringCaseWithWholeNames()
    {
        MainFrame2 f = Program.paidAccount().start();
        f.insertRecord("alan Bee", "privateDataTable");
        f.insertRecord("Bob Cole", "privateDataTable");
        Vector names = f.dataHub.profileIndex.loadGroups("All Groups", "", false);
        // Ignoring case, "alan" sorts before "Ann" because l comes before n; a case-sensitive
        // order would put it after both capitalised names.
        assertEquals(List.of("alan Bee", "Ann Lee", "Bob Cole"), names);
    }

    /** A copied recipe (as the meal search makes), course, exercise or equipment item has a photo list of its own. */
    @Test
    void aCopiedRecordHasAPhotoListOfItsOwn()
    {
        ContactInfo recipe = new ContactInfo();
        TripRecord course = new TripRecord();
        ExerciseXml exercise = new ExerciseXml();
        WorkoutXml equipment = new WorkoutXml();
        StringList[] originals = { recipe.phones, course.photos, exercise.howto, equipment.howto };
        for (StringList photos : originals)
            photos.items.add("1.jpg");
        StringList[] copies = { new ContactInfo(recipe).phones, new TripRecord(course).photos,
                new ExerciseXml(exercise).howto, new WorkoutXml(equipment).howto };
        // Each copy gains 2.jpg while its original still holds only 1.jpg, so the two never share
        // one list.
        for (int i = 0; i < copies.length; i++)
        {
            copies[i].items.add("2.jpg");
            assertEquals("<i>1.jpg</i>|<i>1.jpg</i><i>2.jpg</i>", originals[i].toXml() + "|" + copies[i].toXml());
        }
    }
}
