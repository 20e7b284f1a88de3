/*
 * Passes the Calculate button's action to the ExerciseEditorPanel it was built with, ignoring the
 * event, so the panel does all reading of inputs and output.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the one-rep. max. weight calculator.
 */
final class OneRepMaxCalculateListener implements ActionListener
{
    private ExerciseEditorPanel calculator;
    OneRepMaxCalculateListener( ExerciseEditorPanel calculator )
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
