/*
 * Routes the summary window's hide button to the panel's hideWindow and ignores the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Hide button of the summary window.
 */
final class SpecialInfoHideListener implements ActionListener
{
    private SpecialInfoPanel       panel;
    SpecialInfoHideListener( SpecialInfoPanel owner )
    {
        super();
        // A null panel fails at construction rather than on the first click.
        Objects.requireNonNull(owner);
        panel = owner;
    }
    public final void actionPerformed( ActionEvent e )
    {
        panel.hideWindow();
    }
}
