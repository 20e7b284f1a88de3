/*
 * Resets the main window on each action event from its component; the event's contents play no
 * part.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetListener implements ActionListener
{
    private MainWindow owner;

    ResetListener(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        owner.reset();
    }

}
