/*
 * Turns the EquipmentManager's editing on on an action, but only when canEdit reports true;
 * otherwise the event is ignored and nothing changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileEnableListener implements ActionListener
{
    private EquipmentManager window;
    
    ProfileEnableListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        final EquipmentManager equipmentManager = this.window;
        if (equipmentManager.canEdit()) {
            equipmentManager.setEditable(true);
        }
    }
}
