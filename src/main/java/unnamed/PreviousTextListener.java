/*
 * Steps TextCycler.index back by one, wrapping below 0 to the last entry. It shows that entry of
 * texts in the text field and then calls update; with three texts, index 0 becomes 2.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class
        PreviousTextListener
    implements ActionListener
{
    private TextCycler widget;

    PreviousTextListener(final TextCycler self)
    {
        java.util.Objects.requireNonNull(self);
        this.widget  = self;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        --widget.index;
        if (widget.index < 0)
            widget.index = widget.texts.length - 1;
        // texts must be non-empty, otherwise this lookup throws.
        widget.textField.setText(widget.texts[widget.index]);
        widget.update();
    }
}
