/*
 * Prints a meal card or a workout card from the logbook tab, choosing which by the current text of
 * the frame's printCardItem menu item. Meal cards go straight to the meal log. Workout cards are
 * printed only for a workout tab selected among the journal's form tabs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrintCardActionListener implements ActionListener
{
    private MainFrame2             mainFrame;
    PrintCardActionListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent event )
    {
        MainFrame2 parent = mainFrame;
        String key = parent.profile.userPreferences.openTabs.elementAt(parent.
                    tabbedPane.getSelectedIndex());
        if (key.compareTo("logbook") == 0)
        {
            String text = parent.printCardItem.getText();
            if (text.equals("Print Meal Card..."))
                parent.journalPanel.mealLog.printMealCard();
            else if (text.equals("Print Workout Card..."))
            {
                JournalPanel journal = parent.journalPanel;
                int index = journal.viewTabs.getSelectedIndex();
                // Requires view tab 0, at least two form tabs, and a selected index below the last
                // tab. For example, with 3 tabs only indices 0 and 1 qualify, so the final tab is
                // never printed.
                if (index == 0 && journal.tabbedPane.getTabCount() > 1 &&
                            journal.tabbedPane.getSelectedIndex() < 
                            journal.tabbedPane.getTabCount()-1)
                {
                    int tab = journal.tabbedPane.getSelectedIndex();
                    String tabcode = journal.tabCodes.elementAt(tab);
                    // Only tabs coded "W" print. workoutPanels is read at the same index as
                    // tabCodes, so the two vectors must stay aligned.
                    if (tabcode.compareTo("W") == 0)
                    {                    
                        WorkoutPanel panel = journal.workoutPanels.
                            elementAt(tab);
                        panel.printCard();
                    }
                }
            }
        }
    }
}
