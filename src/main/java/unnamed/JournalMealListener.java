/*
 * Adds a meal through the journal panel only when the key of the selected main tab is "logbook".
 * The key is looked up in the profile's openTabs at the tabbed pane's selected index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class JournalMealListener implements ActionListener
{
    private MainFrame2     mainFrame;
    JournalMealListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        String key = parent.profile.userPreferences.openTabs.elementAt(parent.
                    tabbedPane.getSelectedIndex());
        if (key.compareTo("logbook") == 0)
            parent.journalPanel.addMeal();
    }
}
