package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Rebuilds the statistics table when another field is chosen.
 *
 */
final class FieldChangeListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this FieldChangeListener
     * @param owner StatisticsPanel that owns me
     */
    FieldChangeListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Rebuilds the statistics table when another field is chosen.
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        owner.onFieldChanged();
    }
}
