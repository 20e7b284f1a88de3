package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Explains how the group statistics table is built.
 *
 */
final class InfoActionListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this InfoActionListener
     * @param owner StatisticsPanel that owns me
     */
    InfoActionListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Shows the explanation in a message window
     * @param a Action that launched this method
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        new ConfirmDialog2(owner.mainFrame, "Group Statistics", false,
            "<html>Choose a date range, a category and field, and a group, then click <b>Go</b>. "
            + "One row is built for each profile of the group that recorded the field in the range, "
            + "followed by the group total. Use the sort box to order the rows.</html>").setVisible(true);
    }
}
