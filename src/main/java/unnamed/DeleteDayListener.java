/*
 * Asks for confirmation, then clears all data for the day shown in the journal and refreshes the
 * frame's open tabs. Nothing happens when the journal panel is not one of the main tabbed pane's
 * tabs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteDayListener implements ActionListener
{
    private MainFrame2     mainFrame;
    DeleteDayListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        int comp = parent.tabbedPane.indexOfComponent(parent.journalPanel);
        // indexOfComponent returns -1 when the journal is not open as a tab.
        if (comp >= 0)
        {
            ConfirmDialog cd = new ConfirmDialog(
                    parent, "Warning",
                    "<html><b>Are you sure you want to delete all data"
                            + " entered for the day currently shown in"
                            + " the journal?</b></html>", (byte) 0);
            cd.setVisible(true);
            // Only a result of 1 counts as confirmation; any other value leaves the day untouched.
            if (cd.result == 1)
            {
                parent.journalPanel.clearDay();
                parent.refreshOpenTabs();
            }
        }
    }
}
