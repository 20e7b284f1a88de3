/*
 * Calls setActive(false) on the ChartsPanel given at construction; HideActionListener makes
 * exactly the same call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        DisableActionListener
    implements ActionListener
{
    private ChartsPanel controls;

    DisableActionListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.setActive(false);
    }
}
