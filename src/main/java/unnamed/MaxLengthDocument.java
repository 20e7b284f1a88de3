package unnamed;

/**
 * A text document that takes no more than a given number of characters.
 */
public final class MaxLengthDocument extends LimitedTextDocument {

    public MaxLengthDocument(int maxLength) {
        super("TEXT", false, false, maxLength);
    }
}
