package unnamed;

import java.awt.desktop.AboutEvent;
import java.util.Objects;

/**
 * The system About menu shows the same dialog as Help "About...".
 */
final class AboutHandler implements java.awt.desktop.AboutHandler
{
    private MainFrame2     mainFrame;
    AboutHandler( MainFrame2 frame )
    {
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void handleAbout( AboutEvent e )
    {
        new SubDialog(mainFrame).setVisible(true);
    }
}
