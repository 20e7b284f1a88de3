package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards a cardio filter on/off change to the statistics panel
 *
 */
final class StartActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this StartActionListener
     * @param owner StatisticsPanel that owns me
     */
    StartActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first filter change.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Forwards a cardio filter on/off change to the statistics panel
     * @param a Action that caused the method to launch
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls onFilterChanged().
        owner.onFilterChanged();
    }
}
