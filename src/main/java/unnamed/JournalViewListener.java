package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.util.Objects;

/**
 * A journal view or workout form tab selected: the menus follow.
 */
final class JournalViewListener implements ChangeListener
{
    private JournalPanel owner;
    JournalViewListener( JournalPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void stateChanged( ChangeEvent e )
    {
        owner.viewChanged();
    }
}
