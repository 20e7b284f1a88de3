package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Close button of the Calendar tab: closes the selected tab, which is the Calendar tab itself.
 */
final class CalendarCloseListener implements ActionListener
{
    private MainFrame2             mainFrame;
    CalendarCloseListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.closeSelectedTab();
    }
}
