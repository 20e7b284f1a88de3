package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * The window's close box signs out and quits, the same as File "Quit and Sign Out".
 */
final class MainWindowListener extends WindowAdapter
{
    private MainFrame2     mainFrame;
    MainWindowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void windowClosing( WindowEvent e )
    {
        mainFrame.quitAndSignOut();
    }
}
