package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Rebuilds the statistics table when another sort order is chosen.
 *
 */
final class SortChangeListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this SortChangeListener
     * @param owner StatisticsPanel that owns me
     */
    SortChangeListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Rebuilds the statistics table when another sort order is chosen.
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        owner.onSortChanged();
    }
}
