/*
 * Forwards focus gain and loss to EquipmentManager's static selectOnFocus and deselectOnFocus,
 * which work from the event alone, so the behaviour follows whatever component this listener is
 * attached to.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ProfileWindowFocusListener extends FocusAdapter
{
    private EquipmentManager window;
    
    ProfileWindowFocusListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void focusGained(final FocusEvent e) {
        EquipmentManager.selectOnFocus(e);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        EquipmentManager.deselectOnFocus(e);
    }
}
