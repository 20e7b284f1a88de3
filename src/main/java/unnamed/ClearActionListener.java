package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Opens the cardio filter settings of the statistics panel
 *
 */
final class ClearActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this ClearActionListener
     * @param owner StatisticsPanel that owns me
     */
    ClearActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first settings click.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Opens the cardio filter settings of the statistics panel
     * @param a Action that caused the method to launch
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls editCardioFilter().
        owner.editCardioFilter();
    }
}
