/*
 * Mirrors the value field into the conversion widget's text on every insertion or removal, reading
 * the field's whole text each time rather than applying the change.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Keeps the conversion's value text equal to what the value field holds.
 */
final class ConversionValueListener implements DocumentListener
{
    private TextCycler widget;
    ConversionValueListener( TextCycler widget )
    {
        super();
        Objects.requireNonNull(widget);
        this.widget = widget;
    }
    public final void insertUpdate( DocumentEvent e )
    {
        widget.text = widget.valueField.getText();
    }
    public final void removeUpdate( DocumentEvent e )
    {
        widget.text = widget.valueField.getText();
    }
    /**
     * Style changes leave the text as it was, so there is nothing to copy.
     */
    public final void changedUpdate( DocumentEvent e )
    {
    }
}
