/*
 * Hands each key press to the panel's handleEditKey, leaving all key filtering to that method;
 * releases and typed events fall through to KeyAdapter.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class AccountKeyPressListener extends KeyAdapter
{
    private ProfileChooser panel;
    
    AccountKeyPressListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        this.panel.handleEditKey(e);
    }
}
