package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the tree records ChildEntry, ContactInfo and TripRecord: id <id>, parent id
 * pictureIndex <pi>, hidden flag file <f> ("Y"), has-children flag height <h> ("Y") and the
 * child ids <c>.
 */
public class ProgramEntry {
    public String name = "";
    public String id = "";
    public String file = "";
    public String pictureIndex = "";
    public String height = "";
    public Vector children = new Vector(1);

    public ProgramEntry() {
    }

    /** prefix + item + suffix for each item; an empty list still gives one empty pair. */
    public static String join(Vector items, String prefix, String suffix) {
        String s = "";
        Enumeration enumeration = items.elements();
        if (!enumeration.hasMoreElements()) {
            return prefix + suffix;
        }
        while (enumeration.hasMoreElements()) {
            s = s + prefix + (String) enumeration.nextElement() + suffix;
        }
        return s;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
