/*
 * Clears the panel's gridVisible flag and then calls updateView, so the flag must be set first for
 * updateView to read the new value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        DisableGridListener
    implements ActionListener
{
    private ChartsPanel controls;

    DisableGridListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.gridVisible   = false;
        controls.updateView();
    }
}
