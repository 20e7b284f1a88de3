package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The Find button and text field of the journal's Find dialog.
 */
final class FindTextListener implements ActionListener
{
    private JournalFindDialog owner;
    FindTextListener( JournalFindDialog owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.search();
    }
}
