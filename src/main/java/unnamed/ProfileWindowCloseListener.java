/*
 * When the window is closing and canEdit reports true, saves the toolbar state, then releases the
 * toolbar's resources, then hides and disposes the window. The state is saved first, while the
 * toolbar still holds its resources; if canEdit is false this handler does nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class ProfileWindowCloseListener extends WindowAdapter
{
    private EquipmentManager window;
    
    ProfileWindowCloseListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        final EquipmentManager equipmentManager = this.window;
        if (equipmentManager.canEdit()) {
            equipmentManager.toolPanel.toolbar.saveState();
            equipmentManager.toolPanel.toolbar.releaseResources();
            equipmentManager.setVisible(false);
            equipmentManager.dispose();
        }
    }
}
