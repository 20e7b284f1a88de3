/*
 * Routes focus events to ChartsPanel. Focus gains go to the static onFocusGained, which receives
 * only the event, and focus losses go to onFocusLost on the panel given at construction.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class
        FocusHandler
    extends FocusAdapter
{
    private ChartsPanel controls;

    FocusHandler(final ChartsPanel self)
    {
        super();
        java.util.Objects.requireNonNull(self);
        this.controls  = self;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ChartsPanel.onFocusGained(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        controls.onFocusLost(event);
    }
}
