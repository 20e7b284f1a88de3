/*
 * Enters a small fixed journal and checks the figures the reporting features derive from it. The
 * journal has three days of weights, two cardio workouts, a weight training entry, food and a
 * blood pressure. Those features are the Statistics tab, the raw-data Reports tab, the Export Data
 * dialog's CSV files, Group Statistics across two profiles, and ReportBuilder called directly.
 * enterDays writes the data into the running frame's journal. The tests then read table rows
 * through row, whose bar-joined cells run name, count, minimum, maximum, average, total and
 * percent change. Days are placed relative to TODAY, which is fixed once when the class loads.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/** Statistics, Group Statistics, Reports (raw data) and File > Export Data..., on journal days the tests enter. */
class StatisticsTest extends ProgramTest
{
    /**
     * Shared by every test; it does the date arithmetic for ago.
     */
    static final CalendarUtil CU = new CalendarUtil();
    static final CalendarDate TODAY = CalendarUtil.today();

    /** days[i] is i days before today. */
    static CalendarDate ago(int days)
    {
        // Counting from the static TODAY keeps every ago(n) in a run on the same day, even if the
        // clock passes midnight during the tests.
        return CU.minusDays(TODAY, days);
    }

    static SettingsRecord cardio(String subtype, String start, String time, String distance, String rating, String location)
    {
        SettingsRecord r = new SettingsRecord();
        // Both strings must be hours:minutes:seconds in three parts, or the index 2 lookup throws;
        // the parts are stored as strings, unchanged.
        String[] s = start.split(":"), t = time.split(":");
        r.startHour = s[0];
        r.startMinute = s[1];
        r.startSecond = s[2];
        r.totalHour = t[0];
        r.totalMinute = t[1];
        r.totalSecond = t[2];
        r.distance = distance;
        r.cardioSubtype = subtype;
        // The rating is the stored code; the assertions show G and V from enterDays appearing on
        // the Statistics tab as Good and Excellent.
        r.rating = rating;
        r.location = location;
        return r;
    }

    /**
     * Ann's journal: weights 200, 190, 180 two days ago to today; a run (7:00, 0:30, 3, Good, City Park) two days ago,
     * a ride (8:00, 0:45, 5, Excellent) and a blood pressure yesterday, a bench press today, 500 calories of food two days ago.
     */
    static Session enterDays(MainFrame2 f)
    {
        // The whole fill runs inside read, and the journal is returned so a test can add days or
        // save it afterwards.
        return read(() -> {
            Session journal = f.dataHub.profileTable;
            // Weights 180 + 10 * i give today 180, yesterday 190 and two days ago 200, so in date
            // order the weight falls from 200 to 180.
            for (int i = 0; i < 3; i++)
            {
                DayEntry d = new DayEntry();
                d.measurements = new BodyMeasures();
                d.measurements.bodyWeight = String.valueOf(180 + 10 * i);
                journal.putEntry(ago(i), d);
            }
            // The days just stored are fetched back to add more to them. Each type code is added
            // together with its entry, A for a cardio form and W for weight training, so the two
            // lists stay in the same order.
            DayEntry d = journal.getEntry(ago(2));
            d.measurements.waist = "40";
            d.types.add("A");
            d.entries.add(cardio("Run", "7:00:00", "0:30:00", "3", "G", "City Park"));
            // The food row has 17 cells, all set to empty so none is null; cell 2 holds the food
            // name and cell 7 the 500.
            String[] food = new String[17];
            java.util.Arrays.fill(food, "");
            food[2] = "Toast";
            food[7] = "500";
            d.nutrition.foodGrid = new String[][] { food };
            d = journal.getEntry(ago(1));
            d.types.add("A");
            d.entries.add(cardio("Bike", "8:00:00", "0:45:00", "5", "V", "Road"));
            d.medical = new CaseReport();
            d.medical.systolic = "120";
            d = journal.getEntry(ago(0));
            ActivityEntry a = new ActivityEntry();
            a.title = "Chest day";
            // A 16-cell weight training row; the export test looks for the values from Bench Press
            // onward, in this order, in the exercise file.
            a.cells = new String[][] { { "Chest", "Bench Press", "2", "100", "10", "120", "5", "", "", "", "", "", "", "", "", "" } };
            d.types.add("W");
            d.entries.add(a);
            return journal;
        });
    }

    /** The cells of the table row whose first cell is first, joined by "|"; "" when there is none. */
    static String row(JTable t, String first)
    {
        // Rows are scanned top down and only the first match is used. A null cell adds nothing
        // between its bars, so an empty last column leaves a trailing bar, as in the Total Time
        // expectations.
        return read(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (first.equals(t.getValueAt(r, 0)))
                {
                    StringBuilder s = new StringBuilder();
                    for (int c = 0; c < t.getColumnCount(); c++)
                        s.append(c == 0 ? "" : "|").append(t.getValueAt(r, c) == null ? "" : t.getValueAt(r, c));
                    return s.toString();
                }
            return "";
        });
    }

    static void select(JComboBox box, Object item)
    {
        // Setting the item fires the box's listeners, which the tests rely on to rebuild the table
        // without pressing Refresh.
        onEdt(() -> box.setSelectedItem(item));
    }

    @Test
    void theStatisticsTabShowsEachRecordedFieldOfTheCategoryForTheRange()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        click(menuItem(f, "Reports", "Statistics..."));
        StatisticsPanel2 s = read(() -> f.statisticsPanel);
        // The menu item must also switch the tabbed pane to the statistics panel.
        assertEquals(s, read(() -> f.tabbedPane.getSelectedComponent()));
        // measurements: no total; % change is measured against the first value
        assertEquals("Weight|3|180|200|190|-|-10", row(s.table, "Weight"));
        // Waist was recorded once, so its first and last values agree and the change is 0.
        assertEquals("Waist|1|40|40|40|-|0", row(s.table, "Waist"));
        // Only fields with recorded values get a row, so Weight and Waist are the only two.
        assertEquals(2, read(() -> s.table.getRowCount()));
        select(s.categoryBox, "Cardiovascular");
        // Distance is 3, then 5: total 8, average 4, and a change of (5 - 3) / 3 = 66.67 percent
        // to two places.
        assertEquals("Distance|2|3|5|4|8|66.67", row(s.table, "Distance"));
        // Durations add up, 0:30:00 + 0:45:00 = 1:15:00, and average to 0:37:30; time rows show no
        // percent change.
        assertEquals("Total Time|2|0:30:00|0:45:00|0:37:30|1:15:00|", row(s.table, "Total Time"));
        // Start times average as times of day, so 7:00 and 8:00 give 7:30 AM, and they have no
        // total.
        assertEquals("Start Time|2|7:00 AM|8:00 AM|7:30 AM|-|", row(s.table, "Start Time"));
        // Ratings show as words, with Good as the minimum, Excellent as the maximum and Good as
        // the average.
        assertEquals("Workout Rating|2|Good|Excellent|Good|-|", row(s.table, "Workout Rating"));
        // Workout Count fills only the total column: one per cardio entry.
        assertEquals("Workout Count|2|-|-|-|2|", row(s.table, "Workout Count"));
        // the range: only today
        select(s.categoryBox, "Measurements");
        // With Range Below chosen and the first date box set to today, Refresh recomputes over
        // today alone, as the next assertions show.
        onEdt(() -> {
            s.rangeBox.setSelectedItem("Range Below");
            ReportsPanel.setDate(s.dateBoxes, 0, TODAY);
        });
        assertTrue(read(() -> s.dateBoxes[0].isEnabled()));
        click(button(s, "Refresh"));
        // Only today's 180 is left, so the count is 1 and the change 0; the waist was recorded two
        // days ago and drops out entirely.
        assertEquals("Weight|1|180|180|180|-|0", row(s.table, "Weight"));
        assertEquals("", row(s.table, "Waist"));
    }

    @Test
    void theReportsTabListsTheRawValuesDayByDay()
    {
        MainFrame2 f = Program.paidAccount().start();
        Session journal = enterDays(f);
        click(menuItem(f, "Reports", "Raw Data..."));
        ReportsPanel r = read(() -> f.reportsPanel);
        assertEquals(r, read(() -> f.tabbedPane.getSelectedComponent()));
        // Rows are journal days with measurements, oldest first, so row 0 is two days ago.
        assertEquals(3, read(() -> r.table.getRowCount()));
        // Looking columns up by header keeps these checks independent of column order.
        int weight = read(() -> r.table.getColumnModel().getColumnIndex("Weight"));
        int waist = read(() -> r.table.getColumnModel().getColumnIndex("Waist"));
        assertEquals(CalendarUtil.formatDate(ago(2)), read(() -> r.table.getValueAt(0, 0)));
        assertEquals("200", read(() -> r.table.getValueAt(0, weight)));
        assertEquals("40", read(() -> r.table.getValueAt(0, waist)));
        // A day without a waist shows an empty string, not null.
        assertEquals("", read(() -> r.table.getValueAt(1, waist)));
        // a day entered later shows after Refresh
        onEdt(() -> {
            DayEntry d = new DayEntry();
            d.measurements = new BodyMeasures();
            d.measurements.bodyWeight = "210";
            journal.putEntry(ago(5), d);
        });
        click(button(r, "Refresh"));
        // The added day, five days back, is older than the others and becomes row 0, so Refresh
        // rebuilt the table from the journal.
        assertEquals("210", read(() -> r.table.getValueAt(0, weight)));
        select(r.categoryCombo, "Cardiovascular");
        // Two days have cardio workouts. Raw data shows the rating as its stored code G, not as
        // the word the Statistics tab shows.
        assertEquals(2, read(() -> r.table.getRowCount()));
        assertEquals("G|3|0:30:00", read(() -> r.table.getValueAt(0, r.table.getColumnModel().getColumnIndex("Workout Rating")) + "|"
                + r.table.getValueAt(0, r.table.getColumnModel().getColumnIndex("Distance")) + "|"
                + r.table.getValueAt(0, r.table.getColumnModel().getColumnIndex("Total Time"))));
        // the range and category are kept in the profile's report settings
        onEdt(() -> r.rangeCombo.setSelectedItem("Last 7 Days"));
        // Choosing a preset range writes the range and the category straight into the profile's
        // report settings, and disables the From date box.
        assertEquals("Last 7 Days", read(() -> f.profile.userPreferences.reportSection.defaultRange));
        assertEquals("Cardiovascular", read(() -> f.profile.userPreferences.reportSection.category));
        assertTrue(!read(() -> r.rangeFrom.isEnabled()));
    }

    @Test
    void exportDataWritesTheFiveCsvFilesAndRefusesAnEmptySelectionOrReversedDates() throws Exception
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        onEdt(() -> {
            // a weight training entry with no table rows
            ActivityEntry a = new ActivityEntry();
            a.title = "Stretching";
            // Added to yesterday beside the ride, so the export must still list an entry that has
            // a title but no rows.
            DayEntry d = f.dataHub.profileTable.getEntry(ago(1));
            d.types.add("W");
            d.entries.add(a);
        });
        click(menuItem(f, "File", "Export Data..."));
        Window dialog = awaitWindow("Export Data");
        // Pressing Export with no data set chosen must warn before anything is written.
        click(button(dialog, "Export Data"));
        Window warning = awaitWindow("Warning");
        assertTrue(text(warning).contains("No data has been selected"), text(warning));
        click(button(warning, "OK"));
        JList list = all(dialog, JList.class).get(0);
        // A click is dispatched 5 pixels inside each of the five list cells, marking every data
        // set for export.
        for (int i = 0; i < 5; i++)
        {
            int index = i;
            onEdt(() -> {
                java.awt.Rectangle cell = list.getCellBounds(index, index);
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false));
            });
        }
        // A fresh temporary directory keeps the written files apart from other runs.
        File dir = Files.createTempDirectory("export").toFile();
        click(button(dialog, "Browse..."));
        Window chooser = awaitWindow("Select Export Filename");
        JFileChooser fc = all(chooser, JFileChooser.class).get(0);
        onEdt(() -> {
            // ann.csv is the base name; the reads below expect one file per data set, named by the
            // base name, an underscore and the set's suffix.
            fc.setSelectedFile(new File(dir, "ann.csv"));
            fc.approveSelection();
        });
        await(() -> !chooser.isShowing(), "the file chooser closes");
        // the first date boxes hold the range's first day (13 days ago), the second ones its last (today)
        List<JComboBox> boxes = all(dialog, JComboBox.class);
        // Index 1 in the sixth combo box puts the end date before the start, which Export must
        // refuse with a warning.
        onEdt(() -> boxes.get(5).setSelectedIndex(1));
        click(button(dialog, "Export Data"));
        warning = awaitWindow("Warning");
        assertTrue(text(warning).contains("start date is greater"), text(warning));
        click(button(warning, "OK"));
        onEdt(() -> boxes.get(5).setSelectedIndex(0));
        // With that box back on index 0, the fifth box is set to index TODAY.day - 1, today's day
        // of the month counted from zero.
        onEdt(() -> boxes.get(4).setSelectedIndex(TODAY.day - 1));
        click(button(dialog, "Export Data"));
        click(button(awaitWindow("Export Complete"), "OK"));
        // Each file starts with the profile name on its own line, then quoted, comma-separated
        // headers.
        String exercise = readFile(new File(dir, "ann_ExerciseData.csv"));
        assertTrue(exercise.startsWith("Ann Lee\n\"Date\",\"Summary\""), exercise);
        // The weight training row appears cell by cell in quotes, and the row-less Stretching
        // entry still has its title written.
        assertTrue(exercise.contains("\"Run\"") && exercise.contains("\"Bike\"") && exercise.contains("\"Bench Press\",\"2\",\"100\",\"10\",\"120\",\"5\"")
                && exercise.contains("\"Stretching\""), exercise);
        assertTrue(readFile(new File(dir, "ann_NutritionData.csv")).contains("\"Toast\""));
        String measures = readFile(new File(dir, "ann_MeasurementsData.csv"));
        // All three weights appear, so each of the three journal days reached the measurements
        // file.
        assertTrue(measures.contains("\"200\"") && measures.contains("\"190\"") && measures.contains("\"180\""), measures);
        assertTrue(readFile(new File(dir, "ann_MedicalData.csv")).contains("\"120\""));
        assertTrue(new File(dir, "ann_GeneralData.csv").exists());
    }

    @Test
    void groupStatisticsComputeSortFilterCopyAndPrintAcrossTheGroup() throws Exception
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        Session journal = enterDays(f);
        onEdt(() -> {
            // save() writes the first profile's journal out so the next start can read it. The
            // second profile and its journal go in as raw XML through writeDatabase and are never
            // opened in this frame.
            journal.save();
            NutritionProfile bob = new NutritionProfile();
            bob.firstName = "Bob";
            bob.lastName = "Ray";
            f.writeDatabase("Bob Ray", "profile", "privateDataTable", bob.toXml());
            DayEntry d = new DayEntry();
            d.types.add("A");
            d.entries.add(cardio("Run", "6:00:00", "1:00:00", "10", "P", "Lake"));
            // The value holds a version record, then one record keyed by yesterday's date key that
            // carries the day's XML: a single run of distance 10 at Lake.
            f.writeDatabase("Bob Ray", "journal", "privateDataTable",
                    "<record><databaseversion>4.2</></record><record><dk>" + ago(1).toKey() + "</>" + d.toXml() + "</record>");
        });
        p.signOut();
        // maxclients is raised to 5 before the new start; the sign-in list awaited below is what
        // that start then shows.
        Program.SERVER.setCustomerField(p.id, "maxclients", "5");
        Program q = p.again().launch();
        // the group account's sign-in screen: Ann picks her profile
        await(() -> q.frame != null && !all(q.frame, ProfileListView.class).isEmpty(), "the profile list");
        ProfileListView signIn = all(q.frame, ProfileListView.class).get(0);
        onEdt(() -> {
            signIn.nameField.setText("Ann Lee");
            // submit signs in with the typed name, and profileSelected turns true once the frame
            // has opened that profile.
            signIn.submit();
        });
        await(() -> q.frame.profileSelected, "Ann is signed in");
        MainFrame2 g = q.frame;
        click(menuItem(g, "Reports", "Group Statistics..."));
        StatisticsPanel s = read(() -> g.groupStatisticsPanel);
        onEdt(() -> {
            s.profileBox.setSelectedItem("All Groups");
            s.categoryBox.setSelectedItem("Cardiovascular");
            s.fieldBox.setSelectedItem("Distance");
        });
        // Go stays disabled while the group is computed, so waiting for it to be enabled again
        // waits for the results.
        click(s.goButton);
        await(() -> s.goButton.isEnabled(), "the group is computed");
        // sorted by total, smallest first, then the group total
        assertEquals("CARDIOVASCULAR::DISTANCE", read(() -> s.table.getValueAt(1, 0)));
        assertEquals("Ann Lee|2|3|5|4|8|66.67", row(s.table, "Ann Lee"));
        // The second profile has one value, so minimum, maximum, average and total are all 10 and
        // the change is 0.
        assertEquals("Bob Ray|1|10|10|10|10|0", row(s.table, "Bob Ray"));
        assertEquals("Ann Lee", read(() -> s.table.getValueAt(2, 0)));
        assertEquals("18", read(() -> s.table.getValueAt(5, 5)));
        // Sorting by the number of entries puts the profile with 1 entry ahead of the one with 2,
        // so this sort is ascending too.
        select(s.sortBox, "Sort by # Entries");
        assertEquals("Bob Ray", read(() -> s.table.getValueAt(2, 0)));
        // A new field or category redraws the table at once, without pressing Go again.
        select(s.fieldBox, "Total Time");
        assertEquals("Ann Lee|2|0:30:00|0:45:00|0:37:30|1:15:00|", row(s.table, "Ann Lee"));
        select(s.categoryBox, "Measurements");
        // For Measurements the first field shown is BMI.
        assertEquals("MEASUREMENTS::BMI", read(() -> s.table.getValueAt(1, 0)));
        // Stop after the first profile: one profile's row
        onEdt(() -> {
            s.categoryBox.setSelectedItem("Cardiovascular");
            s.fieldBox.setSelectedItem("Distance");
            // Go and Stop are clicked within one event-thread task, and the assertion then finds
            // exactly one of the two profile rows.
            s.goButton.doClick();
            button(s, "Stop").doClick();
        });
        await(() -> s.goButton.isEnabled(), "the computation stops");
        assertEquals(1, (row(s.table, "Ann Lee").isEmpty() ? 0 : 1) + (row(s.table, "Bob Ray").isEmpty() ? 0 : 1));
        // the cardio filter: only workouts at a park count
        click(button(s, "Settings..."));
        Window filter = awaitWindow("Cardio Filter");
        // The first text field of the filter dialog takes the location text, and the filter is
        // applied once On is pressed.
        onEdt(() -> all(filter, javax.swing.JTextField.class).get(0).setText("park"));
        click(button(filter, "OK"));
        click(button(s, "On"));
        click(s.goButton);
        await(() -> s.goButton.isEnabled(), "the filtered group is computed");
        // The first profile's run at City Park matches and its ride does not, leaving count 1 and
        // total 3. The other profile's run at Lake matches nothing, so it gets no row.
        assertEquals("Ann Lee|1|3|3|3|3|0", row(s.table, "Ann Lee"));
        assertEquals("", row(s.table, "Bob Ray"));
        // Copy Selected Rows puts the rows on the clipboard as an HTML table
        onEdt(() -> s.table.setRowSelectionInterval(2, 2));
        onEdt(() -> s.table.dispatchEvent(new MouseEvent(s.table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true)));
        click(read(() -> {
            for (Window w : Window.getWindows())
                for (javax.swing.JMenuItem m : all(w, javax.swing.JMenuItem.class))
                    if (m.isShowing() && m.getText().equals("Copy Selected Rows"))
                        return m;
            return null;
        }));
        // Copying also sets the frame's settings label, and the clipboard holds the rows as HTML
        // cells: the name, then the count of 1.
        assertEquals("Statistics Table Rows", read(() -> g.settings.label));
        String copied = (String) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor);
        assertTrue(copied.contains("<tr><td>Ann Lee</td><td>1</td>"), copied);
        // the info button explains the table
        javax.swing.JButton info = read(() -> {
            // The info button is picked out by its InfoButtonIcon, and its help window must
            // mention Go.
            for (javax.swing.JButton b : all(s, javax.swing.JButton.class))
                if (b.getIcon() instanceof InfoButtonIcon)
                    return b;
            return null;
        });
        click(info);
        Window help = awaitWindow("Group Statistics");
        assertTrue(text(help).contains("Go"), text(help));
        click(button(help, "OK"));
        // File > Print... prints the table (the print dialog is closed unanswered)
        javax.swing.SwingUtilities.invokeLater(() -> menuItem(g, "File", "Print...").doClick());
        Program.pause(500);
        for (Window w : Window.getWindows())
            if (w.isShowing() && w != g)
                onEdt(w::dispose);
    }

    static String readFile(File file) throws Exception
    {
        // CRLF is folded to LF so the assertions can use \n; the bytes are decoded with the
        // platform's default charset.
        return new String(Files.readAllBytes(file.toPath())).replace("\r\n", "\n");
    }

    /** Times typed without hours ("50:20", "8:13") are stored with an empty hour, as the cardio form stores them, and still count. */
    @Test
    void timesTypedWithoutHoursCountInRawDataAndStatistics()
    {
        MainFrame2 f = Program.paidAccount().start();
        onEdt(() -> {
            // Each row is a total time, a pace and a distance as typed; the first total and the
            // second pace lack hours.
            String[][] typed = { { "50:20", "0:08:47", "6.0" }, { "0:45:10", "8:13", "5.5" } };
            for (int i = 0; i < 2; i++)
            {
                SettingsRecord r = new SettingsRecord();
                r.cardioSubtype = "Run";
                r.distance = typed[i][2];
                // splitTime gives hour, minute and second strings, and for 50:20 and 8:13 the hour
                // part is empty.
                String[] t = EditorPanel.splitTime(typed[i][0]), p = EditorPanel.splitTime(typed[i][1]);
                r.totalHour = t[0];
                r.totalMinute = t[1];
                r.totalSecond = t[2];
                r.paceHour = p[0];
                r.paceMinute = p[1];
                r.paceSecond = p[2];
                DayEntry d = new DayEntry();
                d.types.add("A");
                d.entries.add(r);
                // ago(1 - i) puts the first workout yesterday and the second today, so raw data
                // lists them in that order.
                f.dataHub.profileTable.putEntry(ago(1 - i), d);
            }
        });
        click(menuItem(f, "Reports", "Raw Data..."));
        ReportsPanel r = read(() -> f.reportsPanel);
        select(r.categoryCombo, "Cardiovascular");
        // Raw data prints the parts as stored, so the empty hour shows as a leading colon: :50:20,
        // and :8:13 with its unpadded minute.
        assertEquals(":50:20|0:08:47", read(() -> r.table.getValueAt(0, r.table.getColumnModel().getColumnIndex("Total Time")) + "|"
                + r.table.getValueAt(0, r.table.getColumnModel().getColumnIndex("Pace"))));
        assertEquals("0:45:10|:8:13", read(() -> r.table.getValueAt(1, r.table.getColumnModel().getColumnIndex("Total Time")) + "|"
                + r.table.getValueAt(1, r.table.getColumnModel().getColumnIndex("Pace"))));
        click(menuItem(f, "Reports", "Statistics..."));
        StatisticsPanel2 s = read(() -> f.statisticsPanel);
        select(s.categoryBox, "Cardiovascular");
        // Statistics read the empty hour as zero: paces 8:13 (493 s) and 8:47 (527 s) average to
        // 510 s, which is 0:08:30.
        assertTrue(row(s.table, "Pace").startsWith("Pace|2|0:08:13|0:08:47|0:08:30|"), row(s.table, "Pace"));
        // Totals of 45:10 (2710 s) and 50:20 (3020 s) average to 2865 s, which is 0:47:45.
        assertTrue(row(s.table, "Total Time").startsWith("Total Time|2|0:45:10|0:50:20|0:47:45|"), row(s.table, "Total Time"));
    }

    @Test
    void theStatisticsRulesOnKnownData()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        // One filter object is reused: first with a subtype as its category, then with All and a
        // location text.
        CategoryFilter filter = new CategoryFilter();
        // ReportBuilder computes its statistics when constructed, for the profile and the date
        // range given, and a null filter applies no filter. Its statistics map is keyed by the
        // category name followed directly by the field name.
        ReportBuilder week = read(() -> new ReportBuilder(f, f.dataHub, f.currentProfile, ago(6), TODAY, null));
        MetricStats d = (MetricStats) week.statistics.get("CardiovascularDistance");
        // In order: count 2, minimum 3, maximum 5, total 8, average 4, first 3, last 5.
        // percentChange keeps full precision, (5 - 3) / 3 * 100, which the tab rounds to 66.67.
        assertEquals("2 3 5 8 4 3 5 66.66666666666666", (int) d.count + " " + (int) d.minimum + " " + (int) d.maximum + " " + (int) d.total + " "
                + (int) d.average + " " + (int) d.first + " " + (int) d.last + " " + d.percentChange);
        // times are seconds: a duration, and a start time of day
        assertEquals(4500.0, ((MetricStats) week.statistics.get("CardiovascularTotal Time")).total);
        // 7:00 and 8:00 are 25200 and 28800 seconds after midnight, averaging 27000, which is
        // 7:30.
        assertEquals(27000.0, ((MetricStats) week.statistics.get("CardiovascularStart Time")).average);
        // a field nobody recorded, and a day outside the range
        assertTrue(!((MetricStats) week.statistics.get("MeasurementsNeck")).hasData);
        // Both cardio days lie before today, so a today-only range has no distance data.
        ReportBuilder today = read(() -> new ReportBuilder(f, f.dataHub, f.currentProfile, TODAY, TODAY, null));
        assertTrue(!((MetricStats) today.statistics.get("CardiovascularDistance")).hasData);
        // the cardio filter: subtype, then a text contained in the location, ignoring case
        filter.category = "Bike";
        // The category is matched against the cardio subtype, so only the ride's 5 counts.
        ReportBuilder bike = read(() -> new ReportBuilder(f, f.dataHub, f.currentProfile, ago(6), TODAY, filter));
        assertEquals(5.0, ((MetricStats) bike.statistics.get("CardiovascularDistance")).total);
        filter.category = "All";
        filter.description = "park";
        // With category All, the lowercase park still matches the location City Park, leaving only
        // the run's 3.
        ReportBuilder park = read(() -> new ReportBuilder(f, f.dataHub, f.currentProfile, ago(6), TODAY, filter));
        assertEquals(3.0, ((MetricStats) park.statistics.get("CardiovascularDistance")).total);
        // the filter leaves other categories alone
        assertEquals(3.0, ((MetricStats) park.statistics.get("MeasurementsWeight")).count);
    }
}
