/*
 * On an action, sets the EquipmentManager's currentPanel to null and then calls showCancelView, so
 * that view is shown with no current panel recorded.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileCancelListener implements ActionListener
{
    private EquipmentManager window;
    
    ProfileCancelListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        final EquipmentManager equipmentManager = this.window;
        equipmentManager.currentPanel = null;
        equipmentManager.showCancelView();
    }
}
