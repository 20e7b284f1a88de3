/*
 * Calls setActive(true) on the ChartsPanel given at construction, the same call that
 * EnableActionListener makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        ShowActionListener
    implements ActionListener
{
    private ChartsPanel controls;

    ShowActionListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.setActive(true);
    }
}
