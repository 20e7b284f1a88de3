/*
 * Waits half a second, then asks the panel's nameField for keyboard focus; an interrupt only
 * shortens the wait, and focus is still requested.
 */
package unnamed;

import java.util.Objects;

final class LoginFocusRequestTask implements Runnable
{
    private ProfileListView panel;
    
    LoginFocusRequestTask(final ProfileListView panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
        }
        catch (InterruptedException ex) {}
        this.panel.nameField.requestFocus();
    }
}
