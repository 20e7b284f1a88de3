/*
 * Forwards each click to the navigation panel's hideWindow, which hides the calendar and its day
 * summary and re-enables the Small Calendar tool so it can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Hide button of the navigation window.
 */
final class SmallCalendarHideListener implements ActionListener
{
    private SmallCalendarPanel     panel;
    SmallCalendarHideListener( SmallCalendarPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        panel = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        panel.hideWindow();
    }
}
