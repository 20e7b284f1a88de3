package unnamed;

import java.util.Comparator;

/**
 * Orders the names in a Vector alphabetically, ignoring case.
 */
final class VectorComparator implements Comparator
{
    public final int compare(Object first, Object second)
    {
        return String.valueOf(first).compareToIgnoreCase(String.valueOf(second));
    }
}
