/*
 * Passes the Calculate button's action to the FieldFocusHelper it was built with, ignoring the
 * event, so the helper reads the fields and writes the results.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the distance, time, pace and speed calculator.
 */
final class PaceCalculateListener implements ActionListener
{
    private FieldFocusHelper calculator;
    PaceCalculateListener( FieldFocusHelper calculator )
    {
        super();
        // Rejecting null here means actionPerformed can call calculate without a check.
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculate();
    }
}
