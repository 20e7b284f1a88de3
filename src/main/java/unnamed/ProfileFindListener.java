/*
 * Passes an action event, such as a button press, to the EquipmentManager's onFind; the window is
 * required non-null at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileFindListener implements ActionListener
{
    private EquipmentManager window;
    
    ProfileFindListener(final EquipmentManager window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.onFind();
    }
}
