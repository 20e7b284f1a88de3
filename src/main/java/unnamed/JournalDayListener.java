package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The journal's day buttons: a step of -1 or 1 day, or 0 for today.
 */
final class JournalDayListener implements ActionListener
{
    private JournalPanel owner;
    private int step;
    JournalDayListener( JournalPanel owner, int step )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.step = step;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.stepDate(step);
    }
}
