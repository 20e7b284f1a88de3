/*
 * Exercises the Charts tab from a paid-account start, on journal days placed around today by
 * enterDays. The helpers drive the tab through its controls: chart picks a 7-day range, a category
 * and a field, then presses Apply. Results are read in two ways: values turns the charted series
 * into text, and pixels captures the drawn image so drawings can be compared as strings in sets.
 * Swing state is read and written only through read and onEdt. export goes through the file
 * chooser and reads back the CSV it writes, and the last test calls movingAverage and normalized
 * directly on arrays.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.Program.all;
import static unnamed.Program.awaitWindow;
import static unnamed.Program.await;
import static unnamed.Program.button;
import static unnamed.Program.click;
import static unnamed.Program.menuItem;
import static unnamed.Program.onEdt;
import static unnamed.Program.read;
import static unnamed.Program.toolbar;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The Charts tab's jobs, from a start behind the subscription check, on journal days the tests enter. */
class ChartsTest extends ProgramTest
{
    /**
     * One shared CalendarUtil does the date arithmetic for ago.
     */
    static final CalendarUtil CU = new CalendarUtil();

    static CalendarDate ago(int days)
    {
        // ago(0) is today, so in a 7-day chart ago(6) is the first point and ago(0) the last.
        return CU.minusDays(CalendarUtil.today(), days);
    }

    static SettingsRecord cardio(String distance, String time, String location)
    {
        SettingsRecord r = new SettingsRecord();
        r.distance = distance;
        // The time must be given as hours:minutes:seconds; fewer than three parts would throw on
        // t[2].
        String[] t = time.split(":");
        r.totalHour = t[0];
        r.totalMinute = t[1];
        r.totalSecond = t[2];
        r.location = location;
        return r;
    }

    /** Weights 200, 190, 180 four, two and no days ago; two workouts (3 in the park, 5 on the road) two days ago, one (4 in the park) today. */
    static void enterDays(MainFrame2 f)
    {
        onEdt(() -> {
            // i takes 0, 2 and 4, giving weights 180, 190 and 200 on ago(0), ago(2) and ago(4).
            for (int i = 0; i <= 4; i += 2)
            {
                DayEntry d = new DayEntry();
                d.measurements = new BodyMeasures();
                d.measurements.bodyWeight = String.valueOf(180 + 5 * i);
                f.dataHub.profileTable.putEntry(ago(i), d);
            }
            // The workouts are added to the entries just stored, so days two ago and today carry
            // both weights and cardio.
            DayEntry d = f.dataHub.profileTable.getEntry(ago(2));
            d.types.add("A");
            d.entries.add(cardio("3", "0:30:00", "City Park"));
            d.types.add("A");
            d.entries.add(cardio("5", "0:45:00", "Road"));
            d = f.dataHub.profileTable.getEntry(ago(0));
            d.types.add("A");
            d.entries.add(cardio("4", "0:40:00", "Park Lane"));
        });
    }

    /** Opens the tab from the toolbar and charts the field over the last 7 days. */
    static ChartsPanel chart(MainFrame2 f, String category, String field)
    {
        click(toolbar(f, "Charts"));
        ChartsPanel c = read(() -> f.chartsPanel);
        onEdt(() -> {
            c.rangeCombo.setSelectedItem("Last 7 Days");
            c.categoryCombo.setSelectedItem(category);
            c.fieldCombo.setSelectedItem(field);
        });
        click(button(c, "Apply"));
        return c;
    }

    static String values(ChartsPanel c)
    {
        // A cleared chart has a null series, which this reports as "none".
        return read(() -> c.series == null ? "none" : Arrays.toString(c.series.values));
    }

    static int[] pixels(ChartsPanel c)
    {
        return read(() -> {
            // The chart is taken to be shown as an ImageIcon on a BufferedImage; getRGB returns
            // every pixel row by row, with a scan width equal to the image width.
            BufferedImage image = (BufferedImage) ((ImageIcon) c.view.getIcon()).getImage();
            return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        });
    }

    static void popup(ChartsPanel c, String item)
    {
        click(button(c.popup, item));
    }

    /** What the field's FocusHandler does when the user leaves the field. */
    static void focusLost(JTextField field)
    {
        // Only FocusHandler listeners are called, and they are called directly, so a field's value
        // is applied without moving real focus.
        for (FocusListener l : field.getFocusListeners())
            if (l instanceof FocusHandler)
                l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    }

    static String export(ChartsPanel c) throws Exception
    {
        // The file is named without an extension, and the read below opens "weight.csv", so the
        // export adds ".csv" to the chosen name.
        File file = new File(Files.createTempDirectory("chart").toFile(), "weight");
        click(button(c, "Export..."));
        Window chooser = awaitWindow("Export Chart Data");
        JFileChooser fc = all(chooser, JFileChooser.class).get(0);
        onEdt(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        // Waiting for the chooser to close comes before the file is read.
        await(() -> !chooser.isShowing(), "the file chooser closes");
        return new String(Files.readAllBytes(new File(file.getPath() + ".csv").toPath()));
    }

    @Test
    void applyChartsTheChosenFieldWithOneValuePerDay()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        click(menuItem(f, "Reports", "Charts..."));
        ChartsPanel c = read(() -> f.chartsPanel);
        assertEquals(c, read(() -> f.tabbedPane.getSelectedComponent()));
        // a new profile's chart: calories over the last 30 days
        assertEquals(30, read(() -> c.series.values.length));
        assertEquals("Total Calories", read(() -> c.fieldCombo.getSelectedItem()));
        chart(f, "Measurements", "Weight");
        assertEquals(c, read(() -> f.chartsPanel));
        // Values run oldest first; days without a weighing are NaN, so index 2 is ago(4) with 200.
        assertEquals("[NaN, NaN, 200.0, NaN, 190.0, NaN, 180.0]", values(c));
        assertEquals(ago(6).toKey(), read(() -> c.chart.startData.toKey()));
        // The alpha byte is masked off, so any pixel that is not pure white counts as drawn.
        assertTrue(Arrays.stream(pixels(c)).anyMatch(p -> (p & 0xffffff) != 0xffffff), "something is drawn");
        // a new category lists its own fields
        onEdt(() -> c.categoryCombo.setSelectedItem("Cardiovascular"));
        // Changing the category refills the field list and selects its first field.
        assertEquals("Average Heart Rate", read(() -> c.fieldCombo.getSelectedItem()));
    }

    @Test
    void eachChartTypeAndTheMovingAverageDaysDrawTheirOwnChart()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        ChartsPanel c = chart(f, "Measurements", "Weight");
        // a right-click on the toolbar opens the chart menu
        onEdt(() -> c.toolbar.dispatchEvent(new MouseEvent(c.toolbar, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true,
                MouseEvent.BUTTON3)));
        assertTrue(read(() -> c.popup.isVisible()));
        Set<String> drawn = new HashSet<String>();
        for (String type : ChartsPanel.TYPES)
        {
            popup(c, type);
            assertEquals(type, read(() -> c.chart.type));
            drawn.add(Arrays.toString(pixels(c)));
        }
        // Each chart type in TYPES has to give a drawing distinct from all the others, five in
        // all.
        assertEquals(5, drawn.size());
        JTextField days = c.daysField;
        onEdt(() -> {
            days.setText("1");
            focusLost(days);
        });
        // The days value only takes effect on focus loss and becomes the chart's metric.
        assertEquals("1", read(() -> c.chart.metric));
        assertFalse(drawn.contains(Arrays.toString(pixels(c))), "a 1-day average is another line");
        onEdt(() -> {
            days.setText("x");
            focusLost(days);
        });
        // A non-numeric entry is refused and the field reverts to the last accepted value, "1".
        assertEquals("1", read(() -> days.getText()));
    }

    @Test
    void viewOptionsRefreshClearAndReset()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        ChartsPanel c = chart(f, "Measurements", "Weight");
        int[] first = pixels(c);
        // Clicks go grid off, grid on, labels off, labels on; grid on and labels on redraw the
        // first chart, so three drawings are distinct.
        AbstractButton[] toggles = { c.gridOffButton, c.gridOnButton, c.labelsOffButton, c.labelsOnButton };
        Set<String> drawn = new HashSet<String>();
        for (AbstractButton b : toggles)
        {
            click(b);
            drawn.add(Arrays.toString(pixels(c)));
        }
        assertEquals(3, drawn.size(), "grid off, then labels off, each change the chart");
        assertTrue(drawn.contains(Arrays.toString(first)));
        popup(c, "Normalize");
        assertNotEquals(Arrays.toString(first), Arrays.toString(pixels(c)));
        click(c.gridOffButton);
        // Reset View turns the grid back on and undoes Normalize, so the first drawing returns.
        popup(c, "Reset View");
        assertTrue(read(() -> c.gridOnButton.isSelected()));
        assertEquals(Arrays.toString(first), Arrays.toString(pixels(c)));
        // Refresh reads the journal again
        onEdt(() -> f.dataHub.profileTable.getEntry(ago(4)).measurements.bodyWeight = "210");
        click(button(c, "Refresh"));
        assertEquals("[NaN, NaN, 210.0, NaN, 190.0, NaN, 180.0]", values(c));
        click(button(c, "Clear"));
        assertEquals("none", values(c));
        assertTrue(Arrays.stream(pixels(c)).allMatch(p -> (p & 0xffffff) == 0xffffff), "the chart is empty");
        click(button(c, "Reset"));
        // Reset restores the new-profile defaults: Nutrition, Total Calories, Bar, a 30-day title
        // and 30 values.
        assertEquals("Nutrition Total Calories Bar Last 30 Days 30", read(() -> c.categoryCombo.getSelectedItem() + " "
                + c.fieldCombo.getSelectedItem() + " " + c.typeCombo.getSelectedItem() + " " + c.chart.title + " " + c.series.values.length));
    }

    @Test
    void theCardioFilterKeepsOnlyTheWorkoutsItMatches()
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        ChartsPanel c = chart(f, "Cardiovascular", "Distance");
        // the workouts of a day are summed
        assertEquals("[NaN, NaN, NaN, NaN, 8.0, NaN, 4.0]", values(c));
        click(button(c, "Options..."));
        Window options = awaitWindow("Cardio Filter Settings");
        // "park" matches "City Park" and "Park Lane" regardless of case, but not "Road"; entering
        // it alone does not filter until the filter is switched on.
        onEdt(() -> all(options, JTextField.class).get(0).setText("park"));
        click(button(options, "OK"));
        assertEquals("[NaN, NaN, NaN, NaN, 8.0, NaN, 4.0]", values(c), "the filter is off");
        click(c.filterOnButton);
        assertEquals("[NaN, NaN, NaN, NaN, 3.0, NaN, 4.0]", values(c));
        popup(c, "Cardio Filter Off");
        assertTrue(read(() -> c.filterOffButton.isSelected()));
        assertEquals("[NaN, NaN, NaN, NaN, 8.0, NaN, 4.0]", values(c));
        popup(c, "Cardio Filter On");
        assertEquals("[NaN, NaN, NaN, NaN, 3.0, NaN, 4.0]", values(c));
        // times are charted in seconds
        onEdt(() -> c.fieldCombo.setSelectedItem("Total Time"));
        click(button(c, "Apply"));
        // 0:30:00 is 1800 seconds and 0:40:00 is 2400.
        assertEquals("[NaN, NaN, NaN, NaN, 1800.0, NaN, 2400.0]", values(c));
    }

    @Test
    void saveKeepsTheChartInTheProfileForTheNextStart()
    {
        Program p = Program.paidAccount();
        MainFrame2 f = p.start();
        ChartsPanel c = chart(f, "Measurements", "Weight");
        onEdt(() -> {
            c.typeCombo.setSelectedItem("Line");
            c.daysField.setText("5");
        });
        click(c.gridOffButton);
        click(c.filterOnButton);
        click(button(c, "Save"));
        // The saved chart settings are stored in the profile's XML, with the chart type under the
        // ct tag.
        assertTrue(p.stored("Ann Lee", "profile").contains("<ct>Line</>"));
        p.signOut();
        // A fresh start of the same account restores the type, days, grid and filter choices even
        // after chart applies a new field.
        MainFrame2 g = p.again().start();
        ChartsPanel d = chart(g, "Measurements", "Weight");
        assertEquals("Line 5 true true", read(() -> d.typeCombo.getSelectedItem() + " " + d.daysField.getText() + " "
                + d.gridOffButton.isSelected() + " " + d.filterOnButton.isSelected()));
    }

    @Test
    void exportWritesTheSeriesAsShown() throws Exception
    {
        MainFrame2 f = Program.paidAccount().start();
        enterDays(f);
        ChartsPanel c = chart(f, "Measurements", "Weight");
        onEdt(() -> c.daysField.setText("3"));
        popup(c, "Moving Avg. I");
        popup(c, "Normalize");
        String[] lines = export(c).split("\r?\n");
        assertEquals("Date,Weight,Moving Average", lines[0]);
        // Row 1 is ago(6), which has neither a value nor an average.
        assertEquals(CalendarUtil.formatDate(ago(6)) + ",,", lines[1]);
        // Normalize expresses values as a percentage of the largest absolute value, so 200, 190
        // and 180 become 100, 95 and 90.
        assertEquals(CalendarUtil.formatDate(ago(4)) + ",100,100", lines[3]);
        // Rows 4 to 7 are ago(3) to today with the dates cut off; a 3-day average skips NaN, so
        // today averages 95 and 90 to 92.5, and ago(3) has only 100.
        assertEquals(",,100|,95,97.5|,,95|,90,92.5", String.join("|", Arrays.stream(lines, 4, 8)
                .map(l -> l.substring(l.indexOf(','))).toArray(String[]::new)));
    }

    /** Waits for the printer dialog (with no printer: its "No print service found." message) and closes it. */
    static void closePrinterDialog(MainFrame2 f)
    {
        // Any showing window other than the frame counts as the printer dialog, and every such
        // window is disposed.
        await(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w != f), "the printer dialog");
        for (Window w : Window.getWindows())
            if (w.isShowing() && w != f)
                onEdt(w::dispose);
    }

    @Test
    void printFromTheTabAndFromTheFileMenuThenCloseTheTab()
    {
        MainFrame2 f = Program.paidAccount().start();
        ChartsPanel c = chart(f, "Measurements", "Weight");
        click(button(c, "Print"));
        closePrinterDialog(f);
        click(menuItem(f, "File", "Print..."));
        closePrinterDialog(f);
        click(button(c, "Close"));
        assertEquals(-1, (int) read(() -> f.tabbedPane.indexOfComponent(c)));
        // Closing removes "chart" from the saved open tabs.
        assertFalse(read(() -> f.profile.userPreferences.openTabs.contains("chart")));
    }

    @Test
    void movingAverageAndNormalisationOnKnownValues()
    {
        double n = Double.NaN;
        // A 2-day window averages only its non-NaN values: (2,4) gives 3, (4,NaN) gives 4, and
        // (NaN,NaN) stays NaN.
        assertEquals("[NaN, 2.0, 3.0, 4.0, NaN, 8.0]",
                Arrays.toString(ChartsPanel.movingAverage(new double[] { n, 2, 4, n, n, 8 }, 2)));
        // Each value becomes a percentage of the largest absolute value, 4, so -2 gives -50 and 1
        // gives 25; NaN stays NaN.
        assertEquals("[-50.0, 100.0, NaN, 25.0]", Arrays.toString(ChartsPanel.normalized(new double[] { -2, 4, n, 1 })));
        // When every value is zero, zero stays 0.0 rather than becoming NaN.
        assertEquals("[0.0, NaN]", Arrays.toString(ChartsPanel.normalized(new double[] { 0, n })));
    }
}
