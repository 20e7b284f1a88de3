package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.util.Objects;

/**
 * A food picked in the Nutrition tab's search results: loads its nutrients and measures.
 */
final class NutritionPickListener implements ListSelectionListener
{
    private NutritionPanel owner;
    NutritionPickListener( NutritionPanel owner )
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
