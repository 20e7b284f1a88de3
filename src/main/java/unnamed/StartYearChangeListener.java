package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Rebuilds the start day list when the start year changes.
 *
 */
final class StartYearChangeListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this StartYearChangeListener
     * @param owner StatisticsPanel that owns me
     */
    StartYearChangeListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Rebuilds the start day list when the start year changes.
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        owner.onStartYearChanged();
    }
}
