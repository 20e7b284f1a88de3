package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Handles events from which nothing happens
 *
 */
final class NoOpActionListener implements ActionListener {
    
    private StatisticsPanel owner;
    
    /**
     * Initiates this NoOpActionListener
     * @param owner StatisticsPanel that owns me
     */
    NoOpActionListener(StatisticsPanel owner) {
        // A null owner fails here even though actionPerformed does nothing with it.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Does nothing
     * @param a The action that we're doing nothing about
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is ignored and nothing changes.
    }
}
