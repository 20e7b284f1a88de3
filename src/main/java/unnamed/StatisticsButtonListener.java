package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Toolbar and Reports menu action that calls showStatisticsTab on the frame and ignores the event.
 */
final class StatisticsButtonListener implements ActionListener
{
    private MainFrame2             mainFrame;
    StatisticsButtonListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showStatisticsTab();
    }
}
