/*
 * Sends focus gains to the static FieldFocusHelper.selectAllOnFocus and focus losses to
 * clearSelectionOnFocus, each with the event; a null helper is refused at construction.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FocusHandlerF extends FocusAdapter
{
    private FieldFocusHelper   panel;
    FocusHandlerF( FieldFocusHelper keypad )
    {
        super();
        Objects.requireNonNull(keypad);
        panel = keypad;
    }
    public final void focusGained( FocusEvent e )
    {
        FieldFocusHelper.selectAllOnFocus(e);
    }
    public final void focusLost( FocusEvent e )
    {
        FieldFocusHelper.clearSelectionOnFocus(e);
    }
}
