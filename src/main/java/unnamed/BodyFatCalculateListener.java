/*
 * Sends Calculate clicks of the body fat calculator to its MealPlanPanel's calculate method; a
 * null panel is refused when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the body fat calculator.
 */
final class BodyFatCalculateListener implements ActionListener
{
    private MealPlanPanel calculator;
    BodyFatCalculateListener( MealPlanPanel calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculate();
    }
}
