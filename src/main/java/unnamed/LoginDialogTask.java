/*
 * Shows the setup dialog, copies its full name and user id into the account and saves the account
 * file, then shows a notice about erasing the id on shared computers. Whatever the dialog holds
 * when setVisible returns is saved, even empty values.
 */
package unnamed;

import java.util.Objects;

final class LoginDialogTask implements Runnable
{
    private MainFrame2 frame;
    private AccountStore account;
    
    LoginDialogTask(final AccountStore account, final MainFrame2 frame) {
        this.frame = frame;
        Objects.requireNonNull(account);
        this.account = account;
    }
    
    @Override
    public final void run() {
        final SetupDialog d = new SetupDialog(this.frame);
        d.setVisible(true);
        this.account.name = d.fullName;
        this.account.id = d.getUserId();
        this.account.save();
        new ConfirmDialog2(this.account.frame, "Important Notice", true, "<html><b>On public and shared computers, we recommend erasing the information you just entered before exiting (see \"Erase ID\" under File menu).</b></html>").setVisible(true);
    }
}
