/*
 * Empties the text at widget.view.input.text and then calls TextCycler.update, so the update runs
 * after the text is already empty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        ClearTextListener
    implements ActionListener
{
    private TextCycler widget;

    ClearTextListener(final TextCycler self)
    {
        java.util.Objects.requireNonNull(self);
        this.widget  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        widget.view
        .input.text = "";
        widget.update();
    }
}
