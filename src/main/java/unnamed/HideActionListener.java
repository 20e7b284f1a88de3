/*
 * Calls setActive(false) on the ChartsPanel given at construction, the same call that
 * DisableActionListener makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        HideActionListener
    implements ActionListener
{
    private ChartsPanel controls;

    HideActionListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.setActive(false);
    }
}
