/*
 * Swing action that runs one JournalLockTask on a daemon thread per trigger, and skips triggers
 * while the volatile running flag shows a run is still in progress.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class JournalLockAction extends AbstractAction {
    MainFrame2 project = null;
    DataManager session = null;
    volatile boolean running = false;
    private JournalLockTask lockTask = new JournalLockTask( this );

    public JournalLockAction(MainFrame2 proj, DataManager sess) {
        super();
        this.project = proj;
        this.session = sess;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        try {
            if( !this.running ){
                // Raised before the thread starts, and the task's finally block resets it, so even
                // a failed run frees later triggers.
                this.running = true;
                Thread t = new Thread( this.lockTask, "WMJournalLockThread" );
                t.setDaemon( true );
                t.start();
            }
        }
        catch( Exception e ){}
    }

}
