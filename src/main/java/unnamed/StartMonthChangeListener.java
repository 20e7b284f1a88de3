package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Rebuilds the start day list when the start month changes.
 *
 */
final class StartMonthChangeListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this StartMonthChangeListener
     * @param owner StatisticsPanel that owns me
     */
    StartMonthChangeListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Rebuilds the start day list when the start month changes.
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        owner.onStartMonthChanged();
    }
}
