package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Hide button of the Nutrition tab's chart; View > Nutrition Tool Chart Window... shows it again.
 */
final class NutritionChartHideListener implements ActionListener
{
    private NutritionPanel owner;
    NutritionChartHideListener( NutritionPanel owner )
    {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        owner.hideChart();
    }
}
