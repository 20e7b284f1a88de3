package unnamed;

import java.awt.AWTEvent;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.util.Objects;

final class WindowActivationListener implements AWTEventListener
{
    private MainFrame2 window;
    
    WindowActivationListener(final MainFrame2 mainFrame2) {
        Objects.requireNonNull(mainFrame2);
        this.window = mainFrame2;
    }
    
    public final void eventDispatched(final AWTEvent awtEvent) {
        // 200 is WindowEvent.WINDOW_OPENED
        if (awtEvent.getID() == 200 && this.window.theme != null && awtEvent.getSource() instanceof Window) {
            this.window.theme.applyTheme((Window)awtEvent.getSource());
        }
    }
}
