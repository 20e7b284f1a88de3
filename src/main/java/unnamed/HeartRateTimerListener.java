package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Start/Stop button of the heart rate timer: starts or stops counting seconds.
 */
final class HeartRateTimerListener implements ActionListener
{
    private AccessDialog calculator;
    HeartRateTimerListener( AccessDialog calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.toggleTimer();
    }
}
