/*
 * Forwards each action to toggleStartup on the window given at construction and ignores the event;
 * a null window fails early.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class StartupTipsListener implements ActionListener
{
    private DismissibleWindow window;
    
    StartupTipsListener(final DismissibleWindow window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.toggleStartup();
    }
}
