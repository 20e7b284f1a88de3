/*
 * Clears the panel's labelsVisible flag and then calls updateView, so the flag must be set first
 * for updateView to read the new value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        DisableLabelsListener
    implements ActionListener
{
    private ChartsPanel controls;

    DisableLabelsListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.labelsVisible = false;
        controls.updateView();
    }
}
