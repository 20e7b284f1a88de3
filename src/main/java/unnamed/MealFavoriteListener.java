package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The meal log's Add to Favorites button: keeps the selected rows' foods as favorites.
 */
final class MealFavoriteListener implements ActionListener
{
    private MealLogPanel owner;
    MealFavoriteListener( MealLogPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.addFavorite();
    }
}
