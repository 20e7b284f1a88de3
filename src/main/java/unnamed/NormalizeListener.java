/*
 * Forwards any action event it receives to normalize() on the ChartsPanel given at construction,
 * which must not be null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        NormalizeListener
    implements ActionListener
{
    private ChartsPanel controls;

    NormalizeListener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.normalize();
    }
}
