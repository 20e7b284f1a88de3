/*
 * Wraps a Vector of strings and writes them as consecutive "<i>…</i>" elements, or as an empty
 * string when the list has none.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class StringList {
    public Vector items = null;

    public StringList() {
        this.items = new Vector();
    }

    public final String toXml() {
        String result = "";
        // This check makes an empty list write nothing, instead of the single "<i></i>" pair that
        // join would return.
        if (!this.items.isEmpty()) {
            result = join(this.items, "<i>", "</i>");
        }
        return result;
    }

    // Wraps every element in the open and close tags; an empty list still yields one empty pair.
    private static String join(Vector list, String open,
                               String close) {
        String result = "";
        if (list != null) {
            String current = open;
            Enumeration enumeration;
            if ((enumeration = list.elements()).hasMoreElements()) {
                current = current + (String) enumeration.nextElement();
            }
            // Example: ["a", "b"] builds "<i>a", then "<i>a</i>", then "<i>a</i><i>b", and returns
            // "<i>a</i><i>b</i>". A null list skips all of this and returns "".
            while (true) {
                result = current + close;
                if (!enumeration.hasMoreElements()) {
                    return result;
                }
                String opened = result + open;
                current = opened + (String) enumeration.nextElement();
            }
        }
        return result;
    }
}
