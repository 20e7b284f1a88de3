/*
 * Waits half a second, then asks the panel's idField for keyboard focus; an interrupt only
 * shortens the wait, and focus is still requested.
 */
package unnamed;

import java.util.Objects;

final class AccountFocusRequestTask implements Runnable
{
    private ProfileChooser panel;
    
    AccountFocusRequestTask(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
        }
        catch (InterruptedException ex) {}
        this.panel.idField.requestFocus();
    }
}
