package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Convenience class for processing the data for a date range
 *
 */
final class ProcessNextAction extends AbstractAction {

    /* Statistics panel whose profile queue is processed */
    private StatisticsPanel owner;
    
    /**
     * Initiates our ProcessNextAction for the given
     * <code>StatisticsPanel</code>
     * @param s StatisticsPanel whose profiles will be processed
     */
    public ProcessNextAction(StatisticsPanel s) {
        owner = s;
    }
    
    /**
     * Builds the report for the next profile of the queue; when the queue is
     * done or processing was stopped, builds the table and enables the
     * controls again.
     * @param e Action event that caused us to call this method
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
    	
        // Each call builds one profile; index points at the next profile to build.
        String currentProfile =
        	(String) owner.profileNames.get(owner.index);
        
        ReportBuilder rb;
        // The category filter is passed only when cardioOn is set; otherwise the builder gets
        // null.
        if (owner.cardioOn) {
            rb = new ReportBuilder
            	(owner.mainFrame, owner.dataManager,
            	currentProfile, owner.startDate, owner.endDate,
            	owner.categoryFilter);
        } else {
            rb = new ReportBuilder
            	(owner.mainFrame, owner.dataManager,
            	currentProfile, owner.startDate, owner.endDate,
            	null);
        }
        
        owner.profiles.add(rb);
        owner.index++;
        
        // Clearing running ends the loop early; reports already built are kept and the table is
        // built from them.
        if (owner.index < owner.profileCount && owner.running) {
            // More profiles remain: another pass is scheduled, progress is shown, and the controls
            // stay disabled.
            owner.scheduleRefresh();
            owner.progressBar.setProgress(owner.index, owner.profileCount);
            return;
        }
        owner.profiles.trimToSize();
        // ready is set before buildTable() runs.
        owner.ready = true;
        owner.buildTable();
        owner.rangeBox.setEnabled(true);
        owner.categoryBox.setEnabled(true);
        owner.fieldBox.setEnabled(true);
        owner.profileBox.setEnabled(true);
        owner.sortBox.setEnabled(true);
        owner.goButton.setEnabled(true);
        owner.progressBar.reset();
    }
}
