/*
 * Selects the "Moving Avg. I" item in the panel's typeCombo, so the change of chart type runs
 * through the combo box's own selection handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        MovingAvg1Listener
    implements ActionListener
{
    private ChartsPanel controls;

    MovingAvg1Listener(final ChartsPanel self)
    {
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        controls.typeCombo.setSelectedItem("Moving Avg. I");
    }
}
