package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * A click on a day of the navigation window moves the journal to that day.
 */
final class SmallCalendarDayListener extends MouseAdapter
{
    private SmallCalendarPanel     panel;
    private CalendarDate           date;
    SmallCalendarDayListener( SmallCalendarPanel owner, CalendarDate date )
    {
        super();
        Objects.requireNonNull(owner);
        panel = owner;
        this.date = date;
    }
    @Override
    public final void mouseClicked( MouseEvent e )
    {
        panel.selectDay(date);
    }
}
