package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards the back action to the statistics panel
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
        // A null owner fails here, not on the first back action.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Forwards the back action to the statistics panel
     * @param a Action that launched the call to this listener
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls back().
        owner.back();
    }
}
