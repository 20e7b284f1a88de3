/*
 * Passes every meal table model change, including MealTableModel's servings rescaling, to
 * updateTotals so the totals line is recomputed.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import java.util.Objects;

/**
 * Any change of the meal table: the totals follow.
 */
final class MealTableListener implements TableModelListener
{
    private MealLogPanel owner;
    MealTableListener( MealLogPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void tableChanged( TableModelEvent e )
    {
        owner.updateTotals();
    }
}
