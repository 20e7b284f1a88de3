/*
 * Entry extending BaseEntry with hemisphere and weather strings. It has a copy constructor that
 * gives the copy its own children vector, and toXml writes the fields as short tags followed by
 * the children.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class QuoteRecord extends BaseEntry {
  public String hemisphere;
  public String weather;

  public QuoteRecord() {
    this.hemisphere = "";
    this.weather = "";
  }

  /** Copy constructor. */
  public QuoteRecord(final QuoteRecord l) {
    this.name = l.name;
    this.hemisphere = l.hemisphere;
    this.weather = l.weather;
    this.code = l.code;
    this.flag = l.flag;
    this.prefix = l.prefix;
    this.suffix = l.suffix;
    // A new vector with the same child strings keeps the copy's child list separate from the
    // source's.
    this.children = new Vector(1);
    final Enumeration ele = l.children.elements();
    while (ele.hasMoreElements()) {
      this.children.add((String)ele.nextElement());
    }
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // Tags differ from field names: name goes under <n>, hemisphere under <q> and weather under
    // <p>.
    final String xml = "<n>" + this.name + "</>";
    return xml + "<q>" + this.hemisphere + "</>" + "<p>" + 
        this.weather + "</>" + "<id>" + this.code + "</>" + "<pi>" + 
        this.prefix + "</>" + "<f>" + this.flag + "</>" + 
        "<h>" + this.suffix + "</>" + 
        joinElements(this.children, "<c>", "</c>");
  }
}
