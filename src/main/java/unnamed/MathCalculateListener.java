/*
 * Action for the calculator's = button that ignores the event and calls calculate on the
 * ToolsPanel it was given, which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The = button of the math calculator.
 */
final class MathCalculateListener implements ActionListener
{
    private ToolsPanel calculator;
    MathCalculateListener( ToolsPanel calculator )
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
