/*
 * Searches the journal through JournalPanel.findDays and lists each matching day as
 * year.month.day, keeping the raw keys in days at the same indices. Both the Find button and Enter
 * in the text field run search(). Go To turns the selected key back into a CalendarDate and
 * switches the frame to the journal tab. It then shows that day, moves the small calendar to it
 * and closes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edit > Find...: lists the journal days whose entries hold a text; Go To shows the chosen day.
 */
public final class JournalFindDialog extends JDialog {

    JournalPanel journal;
    JTextField findField = new JTextField(20);
    JList dayList = new JList();
    /** The keys (CalendarDate.toKey) of the days listed. */
    Vector days = new Vector();

    public JournalFindDialog(JournalPanel journal) {
        super(journal.frame, true);
        this.journal = journal;
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Find:"));
        top.add(findField);
        JButton findButton = new JButton("Find");
        findButton.addActionListener(new FindTextListener(this));
        findField.addActionListener(new FindTextListener(this));
        top.add(findButton);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(dayList), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton goButton = new JButton("Go To");
        goButton.addActionListener(new FindGoToListener(this));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new DialogCloseListener(this));
        buttons.add(goButton);
        buttons.add(closeButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        Rectangle bounds = journal.frame.getBounds();
        setBounds(bounds.x + bounds.width / 2 - 200, bounds.y + bounds.height / 2 - 150, 400, 300);
        DialogUtils.center(this);
        setTitle("Find");
    }

    void search() {
        days = journal.findDays(findField.getText());
        Vector labels = new Vector();
        for (int i = 0; i < days.size(); i++) {
            String key = (String) days.elementAt(i);
            // The first four characters of a key are the year, the next two the month and the rest
            // the day, joined here with dots.
            labels.add(key.substring(0, 4) + "." + key.substring(4, 6) + "." + key.substring(6));
        }
        if (labels.isEmpty()) {
            // When nothing matches, one message row is shown while days stays empty.
            labels.add("No journal entries found.");
        }
        dayList.setListData(labels);
        // Selecting the first row lets Go To work at once without a click.
        dayList.setSelectedIndex(0);
    }

    void goTo() {
        int index = dayList.getSelectedIndex();
        // The index must also fall inside days, which rules out the message row shown when nothing
        // matched.
        if (index >= 0 && index < days.size()) {
            String key = (String) days.elementAt(index);
            // parseInt drops the leading zeros of month and day.
            CalendarDate date = new CalendarDate(Integer.parseInt(key.substring(0, 4)),
                    Integer.parseInt(key.substring(4, 6)), Integer.parseInt(key.substring(6)));
            // The journal tab is shown before the day is loaded, and the small calendar is moved
            // to the same date so both views agree.
            journal.frame.showJournalTab();
            journal.frame.journalPanel.showDate(date);
            journal.frame.forwardToSmallCalendar(date);
            setVisible(false);
            dispose();
        }
    }
}
