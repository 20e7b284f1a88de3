package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Menu handling convenience class
 *
 */
final class MenuActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this MenuActionListener
     * @param owner StatisticsPanel that owns me
     */
    MenuActionListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first menu choice.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Forwards the menu selection to the statistics panel
     * @param a Action that got handled here
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The listener sits on the one popup item, "Copy Selected Rows".
        owner.copySelectedRows();
    }
}
