/*
 * Calls setActive(true) on the ChartsPanel given at construction; ShowActionListener makes exactly
 * the same call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        EnableActionListener
    implements ActionListener
{
    private ChartsPanel controls;

    EnableActionListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.setActive(true);
    }
}
