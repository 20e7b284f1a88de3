/*
 * Restarts the main frame's inactivity timer each time a watched popup menu is about to become
 * visible. Cancelling or hiding the menu does nothing.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class PopupVisibilityListener implements PopupMenuListener
{
    private MainFrame2     mainFrame;
    PopupVisibilityListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void popupMenuCanceled( PopupMenuEvent e )
    {
    }
    public final void popupMenuWillBecomeInvisible( PopupMenuEvent e )
    {
    }
    public final void popupMenuWillBecomeVisible( PopupMenuEvent e )
    {
        mainFrame.inactivityTimer.restart();
    }
}
