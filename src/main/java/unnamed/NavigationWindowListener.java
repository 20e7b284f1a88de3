package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu action that calls showSmallCalendar on the frame and ignores the event.
 */
final class NavigationWindowListener implements ActionListener
{
    private MainFrame2             mainFrame;
    NavigationWindowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.showSmallCalendar();
    }
}
