package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The meal log's Add button: adds the chosen food with its servings.
 */
final class MealAddListener implements ActionListener
{
    private MealLogPanel owner;
    MealAddListener( MealLogPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.addFood();
    }
}
