/*
 * Connects the calculator's Calculate button to SetupPanel.calculate and ignores the event; a null
 * calculator fails at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the splits calculator.
 */
final class SplitsCalculateListener implements ActionListener
{
    private SetupPanel calculator;
    SplitsCalculateListener( SetupPanel calculator )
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
