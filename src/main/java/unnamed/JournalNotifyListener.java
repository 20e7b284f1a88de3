/*
 * Calls the journal panel's notifyUser only if the selected main tab maps to "logbook" in the
 * profile's openTabs. That lookup uses the tabbed pane's selected index, so the two lists must
 * stay aligned.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class JournalNotifyListener implements ActionListener
{
    private MainFrame2             mainFrame;
    JournalNotifyListener( MainFrame2 mF )
    {
        super();
        Objects.requireNonNull(mF);
        mainFrame = mF;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        String key = parent.profile.userPreferences.openTabs.elementAt(parent.
                    tabbedPane.getSelectedIndex());
        if (key.compareTo("logbook") == 0)
            parent.journalPanel.notifyUser();
    }
}
