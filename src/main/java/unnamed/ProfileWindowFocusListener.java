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
        final EquipmentManager equipmentManager = this.window;
        final FocusEvent event = e;
        EquipmentManager.selectOnFocus(event);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        final EquipmentManager equipmentManager = this.window;
        final FocusEvent event = e;
        EquipmentManager.deselectOnFocus(event);
    }
}
