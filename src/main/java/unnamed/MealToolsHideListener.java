package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The meal tools' Hide button; View > Meal-Tab Tools Window... shows them again.
 */
final class MealToolsHideListener implements ActionListener
{
    private MealLogPanel owner;
    MealToolsHideListener( MealLogPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.hideTools();
    }
}
