/*
 * Asks the main window to refresh itself whenever its component fires an action, and ignores the
 * event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshListener2 implements ActionListener
{
    private MainWindow owner;

    RefreshListener2(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        owner.refresh();
    }
}
