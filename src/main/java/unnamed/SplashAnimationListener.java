package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Each tick of the splash screen's animation timer moves its progress bar on.
 */
final class SplashAnimationListener implements ActionListener
{
    private SplashScreen           splash;
    SplashAnimationListener( SplashScreen window )
    {
        super();
        Objects.requireNonNull(window);
        splash = window;
    }
    public final void actionPerformed( ActionEvent e )
    {
        splash.advance();
    }
}
