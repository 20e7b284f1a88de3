/*
 * Builds a modal dialog with month, day and year choices set to today, plus Delete and Close
 * buttons. Delete runs deletePrior, which turns the choices into a cut-off date and asks for
 * confirmation. It then calls deleteBefore on the data manager's profile table and has the frame
 * reload the journal and refresh its open tabs. deleteBefore is static and works on any Session
 * passed to it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Edit > Delete > "All Journal Data Prior to Date..." dialog: deletes every journal day before
 * the chosen date (the date itself is kept).
 */
public final class ChartWindow extends JDialog {

    MainFrame2 frame;
    DataManager dataHub;
    /**
     * The selected index plus 1 is the month number, so JAN is 1 and DEC is 12.
     */
    JComboBox monthCombo = new JComboBox(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG",
            "SEP", "OCT", "NOV", "DEC" });
    /**
     * Always lists 1 to 31 whatever the month; deletePrior clamps a day that the chosen month does
     * not have.
     */
    JComboBox dayCombo = new JComboBox();
    /**
     * Filled from calendar.minYear to calendar.maxYear inclusive, so a year outside that span
     * cannot be picked.
     */
    JComboBox yearCombo = new JComboBox();

    public ChartWindow(MainFrame2 frame, DataManager dataHub) {
        // The true flag makes the dialog modal over the frame.
        super(frame, true);
        this.frame = frame;
        this.dataHub = dataHub;
        CalendarUtil calendar = new CalendarUtil();
        CalendarDate today = CalendarUtil.today();
        for (int d = 1; d <= 31; d++) {
            dayCombo.addItem(String.valueOf(d));
        }
        for (int y = calendar.minYear; y <= calendar.maxYear; y++) {
            yearCombo.addItem(String.valueOf(y));
        }
        monthCombo.setSelectedIndex(today.month - 1);
        dayCombo.setSelectedIndex(today.day - 1);
        // Selected by its text; if today's year is not in the list, the non-editable combo keeps
        // its previous selection.
        yearCombo.setSelectedItem(String.valueOf(today.year));
        JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        datePanel.add(new JLabel("Delete all journal data prior to:"));
        datePanel.add(monthCombo);
        datePanel.add(dayCombo);
        datePanel.add(yearCombo);
        getContentPane().add(datePanel, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton deleteButton = new JButton("Delete");
        deleteButton.addActionListener(new ChartDeleteListener(this));
        buttonPanel.add(deleteButton);
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        // A 440 x 140 box whose centre is the frame's centre, e.g. a frame at x 100 and width 800
        // gives x 100 + 400 - 220 = 280.
        setBounds(bounds.x + bounds.width / 2 - 220, bounds.y + bounds.height / 2 - 70, 440, 140);
        DialogUtils.center(this);
        setTitle("Delete All Journal Data Prior to Date");
    }

    /** Asks, then deletes the days before the chosen date (a day past the month's end is its last day). */
    void deletePrior() {
        // The first of the chosen month only serves to ask daysInMonth for that month's length.
        CalendarDate first = new CalendarDate(Integer.parseInt((String) yearCombo.getSelectedItem()),
                monthCombo.getSelectedIndex() + 1, 1);
        // E.g. FEB 31 gives min(31, days in that February), so the cut-off becomes the month's
        // last day.
        CalendarDate cutoff = new CalendarDate(first.year, first.month,
                Math.min(dayCombo.getSelectedIndex() + 1, new CalendarUtil().daysInMonth(first)));
        ConfirmDialog confirm = new ConfirmDialog(frame, "Warning", "<html><b>Are you sure you want to delete all"
                + " journal data prior to " + CalendarUtil.formatDate(cutoff) + "?</b></html>", (byte) 0);
        confirm.setVisible(true);
        // Only a result of 1 deletes; any other closing of the confirmation leaves the data and
        // this dialog as they are.
        if (confirm.result == 1) {
            if (frame.journalPanel != null) {
                // Flushed before the deletion and reloaded after it; both steps are skipped when
                // the frame has no journal panel.
                frame.journalPanel.flush();
            }
            deleteBefore(dataHub.profileTable, cutoff);
            if (frame.journalPanel != null) {
                frame.journalPanel.loadDay();
            }
            frame.refreshOpenTabs();
            // Hidden only after a deletion, so a declined confirmation keeps the dialog open for
            // another date.
            setVisible(false);
        }
    }

    /** Removes the days before the cut-off date; returns how many. */
    static int deleteBefore(Session journal, CalendarDate cutoff) {
        // Keys are gathered first and removed in a second loop, so the days table is not changed
        // while its enumeration runs.
        Vector keys = new Vector();
        Enumeration e = journal.days.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            // Plain string order; it matches date order for keys laid out as the parsing below
            // reads them.
            if (key.compareTo(cutoff.toKey()) < 0) {
                keys.add(key);
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.elementAt(i);
            // Year is characters 0-3, month 4-5 and day the rest, e.g. "20240315" gives 2024, 3,
            // 15.
            journal.removeEntry(new CalendarDate(Integer.parseInt(key.substring(0, 4)),
                    Integer.parseInt(key.substring(4, 6)), Integer.parseInt(key.substring(6))));
        }
        return keys.size();
    }
}
