/*
 * Passes an action event, such as a button press, to the ProfileListView's submit; the panel
 * reference is required non-null at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class LoginActionListener implements ActionListener
{
    private ProfileListView panel;
    
    LoginActionListener(final ProfileListView panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.panel.submit();
    }
}
