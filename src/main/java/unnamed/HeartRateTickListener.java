package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The heart rate timer's tick, once a second while it runs.
 */
final class HeartRateTickListener implements ActionListener
{
    private AccessDialog calculator;
    HeartRateTickListener( AccessDialog calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.tick();
    }
}
