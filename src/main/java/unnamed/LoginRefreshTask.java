/*
 * Refreshes the panel's profile list when run, holding nothing beyond the non-null panel
 * reference.
 */
package unnamed;

import java.util.Objects;

final class LoginRefreshTask implements Runnable
{
    private ProfileListView panel;
    
    LoginRefreshTask(final ProfileListView panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void run() {
        this.panel.profileList.refresh();
    }
}
