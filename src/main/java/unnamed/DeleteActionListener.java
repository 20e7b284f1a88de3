package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards end year changes to the statistics panel.
 *
 */
final class DeleteActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this DeleteActionListener
     * @param owner StatisticsPanel that owns me
     */
    DeleteActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first end year change.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /* actionPerformed */
    /**
     * Forwards the end year change to the StatisticsPanel module
     * @param a The action that got passed to us
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls onEndYearChanged().
        owner.onEndYearChanged();
    } /* actionPerformed() */
    
}
