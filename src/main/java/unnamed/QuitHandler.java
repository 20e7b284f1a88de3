package unnamed;

import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitResponse;
import java.util.Objects;

/**
 * The system Quit menu signs out the same as File "Quit and Sign Out". quitAndSignOut exits
 * itself, so it only returns when the user cancelled, and then the quit is cancelled too.
 */
final class QuitHandler implements java.awt.desktop.QuitHandler
{
    private MainFrame2     mainFrame;
    QuitHandler( MainFrame2 frame )
    {
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void handleQuitRequestWith( QuitEvent e, QuitResponse response )
    {
        mainFrame.quitAndSignOut();
        response.cancelQuit();
    }
}
