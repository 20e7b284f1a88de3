package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document with a length limit. A "NUMBER" document takes digits only, plus a decimal
 * point where decimals are allowed; "TEXT" takes any character. Spaces can be refused in both.
 */
public class LimitedTextDocument extends PlainDocument {

    private boolean number;
    private boolean decimals;
    private boolean noSpaces;
    private int maxLength;

    public LimitedTextDocument(String type, boolean decimals, boolean noSpaces, int maxLength) {
        this.number = "NUMBER".equals(type);
        this.decimals = decimals;
        this.noSpaces = noSpaces;
        this.maxLength = maxLength;
    }

    @Override
    public final void insertString(int offset, String text, AttributeSet attributes)
            throws BadLocationException {
        if (text == null || getLength() + text.length() > this.maxLength) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (this.noSpaces && Character.isWhitespace(ch)) {
                return;
            }
            if (this.number && !Character.isDigit(ch) && !(this.decimals && ch == '.')) {
                return;
            }
        }
        super.insertString(offset, text, attributes);
    }
}
