/*
 * Forwards presses of the web link manager's Open button to WebLinkPanel.openLink, which opens the
 * address typed in the form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** Open button of the web link manager. */
final class WebLinkOpenListener implements ActionListener
{
    private WebLinkPanel window;

    WebLinkOpenListener(final WebLinkPanel window) {
        // A null window fails here, at construction, not on the first press.
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.openLink();
    }
}
