package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Shows the help of this statistics window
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
        // A null owner fails here, not on the first help request.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Shows the owning panel's help; the event itself is not used.
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        StatisticsPanel o = owner;
        o.showHelp();
    }
}
