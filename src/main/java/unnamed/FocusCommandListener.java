/*
 * Forwards every action event to the FieldFocusHelper's reset method; the constructor rejects a
 * null helper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FocusCommandListener implements ActionListener
{
    private FieldFocusHelper   panel;
    FocusCommandListener( FieldFocusHelper keypad )
    {
        super();
        Objects.requireNonNull(keypad);
        panel = keypad;
    }
    public final void actionPerformed( ActionEvent e )
    {
        panel.reset();
    }
}
