package unnamed;

import java.util.Enumeration;
import java.util.Objects;

final class UnreadMailPrompt implements Runnable
{
    private MainFrame2 window;
    
    UnreadMailPrompt(final MainFrame2 mainFrame2) {
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void run() {
        int n = 0;
        final Enumeration elements = this.window.dataHub.mailTable.records.elements();
        while (elements.hasMoreElements()) {
            if (!((ListItem)elements.nextElement()).status.equals("Y")) {
                ++n;
            }
        }
        final int n2;
        if ((n2 = n) > 0) {
            final ConfirmDialog confirmDialog;
            (confirmDialog = new ConfirmDialog(this.window.self, "New Mail", "<html><b>You have " + n2 + " unread message(s). Do you want to read them now?</b></html>", (byte)0)).setVisible(true);
            if (confirmDialog.result == 1) {
                this.window.openMessaging();
                this.window.dataHub.mailTable.markAllRead();
            }
        }
        this.window.messageButton.setEnabled(true);
        this.window.messagingItem.setEnabled(true);
    }
}
