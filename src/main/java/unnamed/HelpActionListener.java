package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Rebuilds the field list of the statistics panel when the category changes
 *
 */
final class HelpActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this HelpActionListener
     * @param owner StatisticsPanel that owns me
     */
    HelpActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first category change.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Refills the field list for the new category; the event itself is not used.
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        StatisticsPanel o = owner;
        o.updateFieldList();
    }
}
