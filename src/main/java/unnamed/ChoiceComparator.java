package unnamed;

import java.util.Comparator;

/** Orders NamedChoice items by their labels, ignoring case. */
public final class ChoiceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return first.toString().compareToIgnoreCase(second.toString());
    }
}
