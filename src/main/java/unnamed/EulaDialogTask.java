/*
 * Shows the licence dialog and, when it reports acceptance, sets the account's eula field to
 * "true"; a refusal leaves the field as it was. Only the account is checked non-null.
 */
package unnamed;

import java.util.Objects;

final class EulaDialogTask implements Runnable
{
    private MainFrame2 frame;
    private AccountStore account;
    
    EulaDialogTask(final AccountStore account, final MainFrame2 frame) {
        this.frame = frame;
        Objects.requireNonNull(account);
        this.account = account;
    }
    
    @Override
    public final void run() {
        final EulaDialog dialog = new EulaDialog(this.frame);
        dialog.setVisible(true);
        if (dialog.accepted) {
            this.account.eula = "true";
        }
    }
}
