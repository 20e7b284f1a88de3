/*
 * Calls the panel's onConfirm when a key press reports Enter; every other key is ignored, so
 * ordinary typing in the field never confirms.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class AccountEnterKeyListener extends KeyAdapter
{
    private ProfileChooser panel;
    
    AccountEnterKeyListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        // 10 is the Enter key code
        if (e.getKeyCode() == 10) {
            this.panel.onConfirm();
        }
    }
}
