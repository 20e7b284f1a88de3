/*
 * Forwards any action event it receives to openOptions() on the ChartsPanel given at construction,
 * which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        OptionsActionListener
    implements ActionListener
{
    private ChartsPanel controls;

    OptionsActionListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.openOptions();
    }
}
