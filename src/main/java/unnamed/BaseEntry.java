package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/** Base class for an entry. */
public class BaseEntry {
  /** entry id */
  public String code;
  /** entry name */
  public String name;
  /** entry flag */
  public String flag;
  /** prefix */
  public String prefix;
  /** suffix */
  public String suffix;
  /** child strings */
  public Vector children;

  public BaseEntry() {
    this.code = "";
    this.name = "";
    this.flag = "";
    this.prefix = "";
    this.suffix = "";
    // Children start empty with room for one element.
    this.children = new Vector(1);
  }

  /** join the contents of the elements of the given vector */
  public static String joinElements(final Vector children, final String prefix, final String suffix) {
    // Puts prefix before and suffix after each element. For ["a","b"] with "<c>","</c>" the result
    // is "<c>a</c><c>b</c>". An empty vector still gives one "<c></c>". Non-String elements throw
    // ClassCastException.
    String childString = prefix;
    Enumeration ele;
    if ((ele = children.elements()).hasMoreElements()) {
      // prefix + first
      childString = childString + (String)ele.nextElement();
    }
    while (true) {
      // suffix
      childString += suffix;
      if (!ele.hasMoreElements()) break;
      // prefix + next element
      childString = childString + prefix + (String)ele.nextElement();
    }
    return childString;
  }

  /** Returns the string representation of the object. */
  @Override
  public String toString() {
    return this.name;
  }
}
