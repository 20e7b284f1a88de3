package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusForwarderOne extends FocusAdapter
{
    private CreateProfileDialog owner;
    
    FocusForwarderOne(final CreateProfileDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    public final void focusGained(final FocusEvent focusEvent) {
        CreateProfileDialog.onFocusGained(focusEvent);
    }
    
    public final void focusLost(final FocusEvent focusEvent) {
        CreateProfileDialog.onFocusLost(focusEvent);
    }
}
