/*
 * Exercise entry extending BaseEntry with type, detail and how-to lines. The copy constructor
 * builds its own how-to list and children vector so that the copy and its source can be changed
 * separately. toXml writes every field as a tag, with children rendered through
 * BaseEntry.joinElements.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ExerciseXml extends BaseEntry {
  /** type */
  public String type;
  /** detail */
  public String detail;
  /** how-to */
  public StringList howto;

  public ExerciseXml() {
    this.type = "";
    this.detail = "";
    this.howto = new StringList();
  }

  /**
   * The superclass constructor runs first and sets the base fields, which are then overwritten
   * here.
   */
  public ExerciseXml(final ExerciseXml entry) {
    this.howto = new StringList();
    this.name = entry.name;
    this.type = entry.type;
    this.detail = entry.detail;
    // The how-to lines go into the list created above, independent of the source's.
    this.howto.items.addAll(entry.howto.items);
    this.code = entry.code;
    this.flag = entry.flag;
    this.prefix = entry.prefix;
    this.suffix = entry.suffix;
    // A new vector holds the same child strings, so adding or removing children on the copy leaves
    // the source unchanged.
    this.children = new Vector(1);
    final Enumeration ele = entry.children.elements();
    while (ele.hasMoreElements()) {
      this.children.add((String)ele.nextElement());
    }
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    String xml = "<na>" + this.name + "</>";
    xml += "<t>" + this.type + "</>";
    xml += "<d>" + this.detail + "</>";
    xml += "<pho>" + this.howto.toXml() + "</pho>";
    xml += "<id>" + this.code + "</>";
    xml += "<pi>" + this.prefix + "</>";
    xml += "<f>" + this.flag + "</>";
    xml += "<h>" + this.suffix + "</>";
    // Each child is wrapped as <c>…</c>: children "a" and "b" give "<c>a</c><c>b</c>", and an
    // empty vector still gives "<c></c>".
    return xml + joinElements(this.children, "<c>", "</c>");
  }
}
