/*
 * Forwards mouse presses and releases, but not clicks, to ChartsPanel.handleToolbarMouse. It
 * passes the panel's toolbar field along, read again on each event, so a replaced toolbar is
 * picked up.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class
            ToolbarMouseAdapter
        extends MouseAdapter
{
    private ChartsPanel controls;

    ToolbarMouseAdapter(final ChartsPanel self)
    {
        super();
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        controls.handleToolbarMouse (controls.toolbar, event);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        controls.handleToolbarMouse (controls.toolbar, event);
    }
}
