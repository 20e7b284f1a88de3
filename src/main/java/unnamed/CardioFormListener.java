package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Insert menu action that adds a cardiovascular workout form to the journal.
 */
final class CardioFormListener implements ActionListener
{
    private MainFrame2             mainFrame;
    CardioFormListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.addCardioWorkout();
    }
}
