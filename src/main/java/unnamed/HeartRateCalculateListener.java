/*
 * Routes the Calculate button's action to calculate() on the AccessDialog it was built with; a
 * null dialog is rejected at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the heart rate timer and calculator.
 */
final class HeartRateCalculateListener implements ActionListener
{
    private AccessDialog calculator;
    HeartRateCalculateListener( AccessDialog calculator )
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
