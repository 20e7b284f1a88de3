package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * A click on a day of the Calendar tab opens the journal on that day.
 */
final class CalendarDayListener extends MouseAdapter
{
    private CalendarPanel          panel;
    private CalendarDate           date;
    CalendarDayListener( CalendarPanel owner, CalendarDate date )
    {
        super();
        Objects.requireNonNull(owner);
        panel = owner;
        this.date = date;
    }
    @Override
    public final void mouseClicked( MouseEvent e )
    {
        panel.openDay(date);
    }
}
