/*
 * Shows an ExportDialog for the main frame's data hub and profile. The dialog is created once and
 * cached in the frame's recordPanel field, so later actions reopen the same dialog built with the
 * profile passed at creation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class StatisticsWindowListener implements ActionListener
{
    private MainFrame2             mainFrame;
    StatisticsWindowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (parent.recordPanel == null)
            parent.recordPanel = new ExportDialog(parent,
                parent.dataHub,
                parent.profile);
        parent.recordPanel.setVisible(true);
    }
}
