/*
 * Sends Calculate clicks of the BMR calculator to its ExerciseListPanel's calculate method; a null
 * panel is refused when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calculate button of the BMR calculator.
 */
final class BmrCalculateListener implements ActionListener
{
    private ExerciseListPanel calculator;
    BmrCalculateListener( ExerciseListPanel calculator )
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
