/*
 * Forwards the body mass index calculator's Calculate button to that CustomFoodPanel's calculate
 * method; a null panel fails when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the body mass index calculator.
 */
final class BmiCalculateListener implements ActionListener
{
    private CustomFoodPanel calculator;
    BmiCalculateListener( CustomFoodPanel calculator )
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
