/*
 * Forwards every action event to the owning calendar panel's moveMonths, with a month step fixed
 * at construction, and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Previous/next month buttons of the navigation window: move the month shown.
 */
final class SmallCalendarStepListener implements ActionListener
{
    private SmallCalendarPanel     panel;
    /**
     * Step passed unchanged to moveMonths on each click.
     */
    private int                    months;
    SmallCalendarStepListener( SmallCalendarPanel owner, int months )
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
