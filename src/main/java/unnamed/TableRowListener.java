package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Insert menu action that inserts a table row into the journal form shown.
 */
final class TableRowListener implements ActionListener
{
    private MainFrame2             mainFrame;
    TableRowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.insertTableRow();
    }
}
