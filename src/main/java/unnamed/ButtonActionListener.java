package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Triggers the calculation on the statistics panel.
 *
 */
final class ButtonActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this ButtonActionListener
     * @param owner StatisticsPanel that owns me
     */
    ButtonActionListener(StatisticsPanel owner) {
        // A null owner fails here, not when the button is pressed.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Starts the calculation
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; any action starts the calculation.
        owner.calculate();
    }
}
