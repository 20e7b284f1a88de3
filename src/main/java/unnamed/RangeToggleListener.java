package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The range toggle listener is called whenever the value of the range combo
 * changes.
 *
 */
final class RangeToggleListener implements ActionListener {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this RangeToggleListener
     * @param owner StatisticsPanel that owns me
     */
    RangeToggleListener(StatisticsPanel owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Disables/enables the 'range from' and 'range to' portions of the
     * program based on the selection detected in the range combo box.
     * @param a The action that the event listener dealt with
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The selection is stored first, so statusSection matches the combo box.
        owner.statusSection.defaultRange = (String)
        	owner.rangeBox.getSelectedItem();
        boolean doFilter = false;
        // Only the exact text "Range Below" enables the six date boxes. Unlike
        // RangeSelectionListener, this does not refresh the panel.
        if (owner.statusSection.defaultRange.compareTo("Range Below") == 0) {
            doFilter = true;
        }
        owner.startMonthBox.setEnabled(doFilter);
        owner.startDayBox.setEnabled(doFilter);
        owner.startYearBox.setEnabled(doFilter);
        owner.endMonthBox.setEnabled(doFilter);
        owner.endDayBox.setEnabled(doFilter);
        owner.endYearBox.setEnabled(doFilter);
    }
}
