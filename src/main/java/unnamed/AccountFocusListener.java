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
        final ProfileChooser profileChooser = this.panel;
        final FocusEvent event = e;
        ProfileChooser.selectOnFocus(event);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        final ProfileChooser profileChooser = this.panel;
        final FocusEvent event = e;
        ProfileChooser.deselectOnFocus(event);
    }
}
