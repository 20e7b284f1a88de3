package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tells the table/building/process to stop in its noble, progressive tracks
 *
 */
final class StopActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this StopActionListener
     * @param owner StatisticsPanel that owns me
     */
    StopActionListener(StatisticsPanel owner) {
        // A null owner fails here, not when stop is pressed.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Stops the process after its current call.
     * @param a Action that was passed into this listener
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // Only clears the flag; ProcessNextAction finishes the current profile, then builds the
        // table from the reports done so far.
        owner.running = false;
    }
}
