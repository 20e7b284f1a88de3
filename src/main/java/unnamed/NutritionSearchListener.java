package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Search button or Enter in the search field of the Nutrition tab.
 */
final class NutritionSearchListener implements ActionListener
{
    private NutritionPanel owner;
    NutritionSearchListener( NutritionPanel owner )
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
