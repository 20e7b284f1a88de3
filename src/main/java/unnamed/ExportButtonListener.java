/*
 * Forwards each button action to the export dialog's end-month handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExportButtonListener implements ActionListener
{
    private ExportDialog owner;

    ExportButtonListener(ExportDialog owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        // The event is not passed on, so the handler cannot tell which component fired.
        owner.onEndMonthChanged();
    }
}
