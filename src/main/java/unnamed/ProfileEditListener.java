/*
 * Passes an action event, such as a button press, to the EquipmentManager's onEdit; the window is
 * required non-null at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileEditListener implements ActionListener
{
    private EquipmentManager window;
    
    ProfileEditListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.onEdit();
    }
}
