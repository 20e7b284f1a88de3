/*
 * Sends every key press to the panel's handleKey, which decides what each key does; other key
 * events are left to KeyAdapter.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class AccountKeyPressListener2 extends KeyAdapter
{
    private ProfileChooser panel;
    
    AccountKeyPressListener2(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        this.panel.handleKey(e);
    }
}
