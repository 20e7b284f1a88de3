/*
 * Routes an action event, such as a button press, to the panel's onConfirm; the panel reference is
 * required non-null at construction and never replaced.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AccountActionListener implements ActionListener
{
    private ProfileChooser panel;
    
    AccountActionListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.panel.onConfirm();
    }
}
