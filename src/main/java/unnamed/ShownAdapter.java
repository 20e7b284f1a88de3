/*
 * Tells the main window it has been shown each time the watched component becomes visible, and
 * leaves the event unused.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class ShownAdapter extends ComponentAdapter
{
    private MainWindow owner;

    ShownAdapter(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt)
    {
        owner.onShown();
    }
}
