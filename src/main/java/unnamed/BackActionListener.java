package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards a cardio filter on/off change to the statistics panel
 *
 */
final class BackActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this BackActionListener
     * @param owner StatisticsPanel that owns me
     */
    BackActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first filter change.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Forwards a cardio filter on/off change to the statistics panel
     * @param a Action that launched the call to this listener
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls onFilterChanged().
        owner.onFilterChanged();
    }
}
