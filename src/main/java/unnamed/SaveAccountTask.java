/*
 * Applies the panel's remember choice to the account, saves the account only when something
 * changed, then shows the main interface.
 */
package unnamed;

import java.util.Objects;

final class SaveAccountTask implements Runnable
{
    private String user;
    private String password;
    private ProfileChooser panel;
    
    SaveAccountTask(final ProfileChooser panel, final String user, final String password) {
        this.user = user;
        this.password = password;
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void run() {
        final AccountStore account = this.panel.account;
        String remember;
        String userString;
        String passwordString;
        // With the box unchecked, the user and password are replaced by empty strings, so empty
        // values are stored and later written as empty tags.
        if (this.panel.rememberBox.isSelected()) {
            remember = "true";
            userString = this.user;
            passwordString = this.password;
        }
        else {
            remember = "false";
            userString = "";
            passwordString = "";
        }
        // Only rewrite the settings file when something changed.
        if (!remember.equals(account.remember) || !userString.equals(account.encryptedUser) || !passwordString.equals(account.encryptedPassword)) {
            account.remember = remember;
            account.encryptedUser = userString;
            account.encryptedPassword = passwordString;
            account.save();
        }
        // The main interface opens whether or not a save happened; for example, remember already
        // "false" with both values empty and the box unchecked gives no write.
        this.panel.frame.showMainUi();
    }
}
