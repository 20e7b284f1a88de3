/*
 * Forwards each press of the heart rate calculator's Calculate button to TargetPanel.calculate,
 * ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the target heart rate calculator.
 */
final class TargetHeartRateCalculateListener implements ActionListener
{
    private TargetPanel calculator;
    TargetHeartRateCalculateListener( TargetPanel calculator )
    {
        super();
        // A null calculator fails here, at construction, not on the first press.
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculate();
    }
}
