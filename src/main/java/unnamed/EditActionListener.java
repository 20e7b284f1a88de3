package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Forwards end month changes to the statistics panel.
 *
 */
final class EditActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this EditActionListener
     * @param owner StatisticsPanel that owns me
     */
    EditActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first end month change.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /* actionPerformed */
    /**
     * Forwards the end month change to the StatisticsPanel module
     * @param a The action that got passed to us
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action calls onEndMonthChanged().
        owner.onEndMonthChanged();
    } /* actionPerformed() */

    
}
