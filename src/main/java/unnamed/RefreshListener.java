package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Refreshes the interface to appear as expected
 *
 */
final class RefreshListener implements ActionListener {
    
    private ReportsPanel owner;
    
    /**
     * Initiates this RefreshListener
     * @param owner ReportsPanel that owns me
     */
    RefreshListener(ReportsPanel owner) {
        // A null owner fails here, not on the first action.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Refreshes the reports panel
     * @param a Action raised by this listener
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The event is not inspected; every action simply refreshes the owner.
        owner.refresh();
    }
}
