/*
 * Connects the Delete button of the date dialog to ChartWindow.deletePrior, which asks for
 * confirmation before anything is deleted; the event itself is never read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The Delete button of the delete-prior-to-date dialog.
 */
final class ChartDeleteListener implements ActionListener
{
    private ChartWindow owner;
    ChartDeleteListener( ChartWindow owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.deletePrior();
    }
}
