package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Toolbar and Reports menu action that calls showChartsTab on the frame and ignores the event.
 */
final class ChartsButtonListener implements ActionListener
{
    private MainFrame2             mainFrame;
    ChartsButtonListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showChartsTab();
    }
}
