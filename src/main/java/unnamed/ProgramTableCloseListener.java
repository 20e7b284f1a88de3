package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * Closing a program editor (predefined workouts or meals): saves its table and releases the lock
 * that MainFrame2.isLockedForOthers took when the editor opened.
 */
final class ProgramTableCloseListener extends WindowAdapter
{
    private DataTable table;

    ProgramTableCloseListener( DataTable table )
    {
        super();
        Objects.requireNonNull(table);
        this.table = table;
    }

    public final void windowClosed( WindowEvent e )
    {
        table.save();
        table.unlock();
    }
}
