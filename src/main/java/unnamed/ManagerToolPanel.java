package unnamed;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The button row of a manager; as its toolbar it saves the manager's table and releases the lock
 * that MainFrame2.isLockedForOthers took when the manager opened.
 */
final class ManagerToolPanel extends JPanel
{
    ManagerToolPanel toolbar = this;
    private DataTable table;

    ManagerToolPanel(DataTable table)
    {
        super(new FlowLayout(FlowLayout.RIGHT));
        this.table = table;
    }

    final void saveState()
    {
        table.save();
    }

    final void releaseResources()
    {
        table.unlock();
    }
}
