package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Toolbar and Tools menu action that calls showCalendarTab on the frame and ignores the event.
 */
final class CalendarButtonListener implements ActionListener
{
    private MainFrame2             mainFrame;
    CalendarButtonListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showCalendarTab();
    }
}
