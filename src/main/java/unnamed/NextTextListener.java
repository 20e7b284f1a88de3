/*
 * Steps TextCycler.index forward by one, wrapping past the last entry back to 0. It shows that
 * entry of texts in the text field and then calls update; with three texts, index 2 becomes 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        NextTextListener
    implements ActionListener
{
    private TextCycler widget;

    NextTextListener(final TextCycler self)
    {
        java.util.Objects.requireNonNull(self);
        this.widget = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        ++widget.index;
        if (widget.index >= widget.texts.length)
            widget.index  = 0;
        // texts must be non-empty, otherwise this lookup throws.
        widget.textField.setText(
        widget.texts[widget.index]);
        widget.update();
    }
}
