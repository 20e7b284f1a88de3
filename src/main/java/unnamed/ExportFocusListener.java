/*
 * Relays focus changes to the export dialog and passes the event along: gaining focus selects all
 * of the text, and losing focus clears the selection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ExportFocusListener extends FocusAdapter
{
    private ExportDialog owner;

    ExportFocusListener(ExportDialog owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt)
    {
        owner.selectAllOnFocus(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt)
    {
        owner.clearSelectionOnFocus(evt);
    }
}
