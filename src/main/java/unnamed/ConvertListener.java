/*
 * Forwards each Convert button press to the calculator's convert method and ignores the event
 * itself; the calculator reference is checked for null once, at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Convert button of the unit conversion calculator.
 */
final class ConvertListener implements ActionListener
{
    private TextCycler calculator;
    ConvertListener( TextCycler calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.convert();
    }
}
