/*
 * Shows an HTML summary of one journal day in a single label. showDay stores the date and calls
 * refresh, which reads that day's DayEntry from dataHub.profileTable. It adds workout counts,
 * calories burned and eaten, weight, body fat, medical and general entries and photos, each line
 * only when its data is present. With no date the label is cleared, and with no entry only the
 * date heading and "No journal entries" appear.
 */
package unnamed;

import java.awt.BorderLayout;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The side panel under the small calendar: a summary of the day selected there (workouts,
 * calories, measurements and the other parts of the journal day).
 */
public final class MiniCalendarInfoPanel extends JPanel {

    MainFrame2 frame;
    DataManager dataHub;
    /** The day summarised; null until the small calendar names one. */
    CalendarDate shownDate;
    JLabel infoLabel;

    public MiniCalendarInfoPanel(MainFrame2 frame, DataManager dataHub) {
        this.frame = frame;
        this.dataHub = dataHub;
        infoLabel = new JLabel();
        infoLabel.setVerticalAlignment(SwingConstants.TOP);
        infoLabel.setFont(infoLabel.getFont().deriveFont(11f));
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 4));
        add(infoLabel, BorderLayout.CENTER);
    }

    /** Summarises the day (called by SmallCalendarPanel). */
    void showDay(CalendarDate date) {
        shownDate = date;
        refresh();
    }

    public void refresh() {
        // The background is reapplied on every refresh, so a theme change shows at the next
        // refresh, even when no date is set.
        setBackground(frame.theme.panelBackground);
        if (shownDate == null) {
            clear();
            return;
        }
        // The heading opens with the weekday's full US English name, then the date as CalendarUtil
        // formats it.
        String text = "<html><b>" + LocalDate.of(shownDate.year, shownDate.month, shownDate.day).getDayOfWeek()
            .getDisplayName(TextStyle.FULL, Locale.US) + ", " + CalendarUtil.formatDate(shownDate) + "</b>";
        DayEntry entry = dataHub.profileTable.getEntry(shownDate);
        if (entry == null) {
            infoLabel.setText(text + "<br>No journal entries</html>");
            return;
        }
        DoubleParser parser = new DoubleParser();
        int cardio = 0;
        double burned = 0.0;
        // Each form is either a SettingsRecord, counted as cardio, or is cast to ActivityEntry.
        // Weight workouts are the remainder: 5 forms with 2 SettingsRecords give Cardio 2 and
        // Weight 3.
        for (int i = 0; i < entry.entries.size(); i++) {
            Object form = entry.entries.elementAt(i);
            if (form instanceof SettingsRecord) {
                cardio++;
                burned += parser.parse(((SettingsRecord) form).totalCalories);
            } else {
                burned += parser.parse(((ActivityEntry) form).totalCalories);
            }
        }
        text += "<br>Cardio workouts: " + cardio + "<br>Weight workouts: " + (entry.entries.size() - cardio);
        // The burned line is left out when the summed calories are zero.
        if (burned > 0.0) {
            text += "<br>Calories burned: " + DoubleParser.formatValue(burned, 0);
        }
        String[][] food = entry.nutrition.foodGrid;
        // A null or empty food grid adds neither the food count nor the eaten line.
        if (food != null && food.length > 0) {
            double eaten = 0.0;
            for (int row = 0; row < food.length; row++) {
                // Column 7 of each food row is summed as that food's calories.
                eaten += parser.parse(food[row][7]);
            }
            text += "<br>Foods: " + food.length + "<br>Calories eaten: " + DoubleParser.formatValue(eaten, 0);
        }
        // A null measurements record skips both the weight and body fat lines, and each is also
        // skipped when its own string is empty.
        if (entry.measurements != null) {
            if (entry.measurements.bodyWeight.length() > 0) {
                text += "<br>Weight: " + entry.measurements.bodyWeight;
            }
            // chest holds the body fat percentage (<f>), as the export reads it
            if (entry.measurements.chest.length() > 0) {
                text += "<br>Body fat: " + entry.measurements.chest + " %";
            }
        }
        if (entry.medical != null) {
            text += "<br>Medical entry";
        }
        if (entry.general != null) {
            text += "<br>General entry";
        }
        // photos.items must not be null here; only a non-empty list adds a line with its size.
        if (!entry.photos.items.isEmpty()) {
            text += "<br>Photos: " + entry.photos.items.size();
        }
        infoLabel.setText(text + "</html>");
    }

    public void clear() {
        infoLabel.setText("");
    }
}
