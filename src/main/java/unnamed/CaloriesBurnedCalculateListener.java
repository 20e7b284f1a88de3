/*
 * Forwards each Calculate click to calculate on the GroceryPanel given at construction; the event
 * itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the calories burned calculator.
 */
final class CaloriesBurnedCalculateListener implements ActionListener
{
    private GroceryPanel calculator;
    CaloriesBurnedCalculateListener( GroceryPanel calculator )
    {
        super();
        // A null panel fails here rather than at the first click.
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculate();
    }
}
