package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Toolbar and Tools menu action that calls showJournalTab on the frame and ignores the event.
 */
final class JournalButtonListener implements ActionListener
{
    private MainFrame2             mainFrame;
    JournalButtonListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showJournalTab();
    }
}
