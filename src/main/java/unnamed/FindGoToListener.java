package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The Go To button of the journal's Find dialog: shows the chosen day.
 */
final class FindGoToListener implements ActionListener
{
    private JournalFindDialog owner;
    FindGoToListener( JournalFindDialog owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.goTo();
    }
}
