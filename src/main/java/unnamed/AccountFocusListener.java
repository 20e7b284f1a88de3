/*
 * Sends focus gained and focus lost events to the static selectOnFocus and deselectOnFocus of
 * ProfileChooser, each handler working only from the event it receives.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class AccountFocusListener extends FocusAdapter
{
    private ProfileChooser panel;
    
    AccountFocusListener(final ProfileChooser panel) {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    @Override
    public final void focusGained(final FocusEvent e) {
        ProfileChooser.selectOnFocus(e);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        ProfileChooser.deselectOnFocus(e);
    }
}
