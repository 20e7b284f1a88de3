package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that takes no more than a given number of characters.
 */
public final class MaxLengthDocument extends PlainDocument {

    private int maxLength;

    public MaxLengthDocument(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final void insertString(int offset, String text, AttributeSet attributes)
            throws BadLocationException {
        if (text == null || getLength() + text.length() > this.maxLength) {
            return;
        }
        super.insertString(offset, text, attributes);
    }
}
