package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.util.Objects;

/**
 * A food picked in the search results: loads its serving sizes.
 */
final class MealPickListener implements ListSelectionListener
{
    private MealLogPanel owner;
    MealPickListener( MealLogPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void valueChanged( ListSelectionEvent e )
    {
        owner.pickFood();
    }
}
