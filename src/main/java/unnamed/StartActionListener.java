package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards the start action to the statistics panel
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
        // A null owner fails here, not on the first start action.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Forwards the start action to the statistics panel
     * @param a Action that caused the method to launch
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls start().
        owner.start();
    }
}
