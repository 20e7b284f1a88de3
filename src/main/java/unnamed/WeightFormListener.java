package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Insert menu action that adds a weight training workout form to the journal.
 */
final class WeightFormListener implements ActionListener
{
    private MainFrame2             mainFrame;
    WeightFormListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.addWeightWorkout();
    }
}
