/*
 * Runs the journal panel's performAction only when the selected main tab's key is "logbook". The
 * key comes from the profile's openTabs list at the tabbed pane's selected index, so both must
 * share indices.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class JournalActionListener implements ActionListener
{
    private MainFrame2     mainFrame;
    JournalActionListener( MainFrame2 frame )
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
            parent.journalPanel.performAction();
    }
}
