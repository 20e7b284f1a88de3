/*
 * Calls find on the frame's journalPanel, which is looked up at click time rather than at
 * construction, so the panel may be created after this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Edit menu action that opens the journal's search.
 */
final class FindListener implements ActionListener
{
    private MainFrame2             mainFrame;
    FindListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.find();
    }
}
