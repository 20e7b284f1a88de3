package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The meal log's Search button and search field: looks the typed food up.
 */
final class MealSearchListener implements ActionListener
{
    private MealLogPanel owner;
    MealSearchListener( MealLogPanel owner )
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
