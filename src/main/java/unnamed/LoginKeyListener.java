/*
 * Sends every key press to the ProfileListView's handleKey, which decides what each key does;
 * other key events are left to KeyAdapter.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class LoginKeyListener extends KeyAdapter
{
    private ProfileListView panel;
    
    LoginKeyListener(final ProfileListView panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        this.panel.handleKey(e);
    }
}
