package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Handles the selection of a range from the range combo box
 *
 */
final class RangeSelectionListener implements ActionListener {
    
    private ReportsPanel owner;
    
    /**
     * Initiates this RangeSelectionListener
     * @param owner ReportsPanel that owns me
     */
    RangeSelectionListener(ReportsPanel owner) {
        // A null owner fails here at construction, not on the first selection.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /**
     * Stores the selected range, enables the range controls only for
     * "Range Below" and refreshes the panel
     * @param a Action raised by this listener
     */
    @Override
    public final void actionPerformed(ActionEvent a) {
        // The selection is stored before the controls change, so refresh() sees the new range.
        owner.rangeSettings.defaultRange = (String)
        	owner.rangeCombo.getSelectedItem();
        boolean doFilter = false;
        // Only the exact text "Range Below" enables the six range controls; any other choice
        // disables them all.
        if (owner.rangeSettings.defaultRange.compareTo("Range Below") == 0) {
            doFilter = true;
        }
        owner.rangeFrom.setEnabled(doFilter);
        owner.rangeTo.setEnabled(doFilter);
        owner.rangeUnit.setEnabled(doFilter);
        owner.rangeLabel.setEnabled(doFilter);
        owner.rangeSpinner.setEnabled(doFilter);
        owner.rangeCheck.setEnabled(doFilter);
        owner.refresh();
    }
}
