package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Previous/next month and year buttons of the Calendar tab: move the month shown.
 */
final class CalendarStepListener implements ActionListener
{
    private CalendarPanel          panel;
    private int                    months;
    CalendarStepListener( CalendarPanel owner, int months )
    {
        super();
        Objects.requireNonNull(owner);
        panel = owner;
        this.months = months;
    }
    public final void actionPerformed( ActionEvent e )
    {
        panel.moveMonths(months);
    }
}
