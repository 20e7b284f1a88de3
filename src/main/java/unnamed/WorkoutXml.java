/*
 * Workout entry extending BaseEntry with example summary, example detail, synonyms, a tle string
 * and how-to lines. The copy constructor gives the copy its own how-to list and children vector.
 * toXml writes every field as a tag, with children rendered through BaseEntry.joinElements.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class WorkoutXml extends BaseEntry {
  public String exampleDetail;
  public String exampleSummary;
  public String synonyms;
  public String tle;
  public StringList howto;

  public WorkoutXml() {
    this.exampleDetail = "";
    this.exampleSummary = "";
    this.synonyms = "";
    this.tle = "";
    this.howto = new StringList();
  }

  /**
   * The superclass constructor runs first and fills the base fields with empty values, which are
   * then overwritten from entry.
   */
  public WorkoutXml(final WorkoutXml entry) {
    this.howto = new StringList();
    this.name = entry.name;
    this.exampleSummary = entry.exampleSummary;
    this.exampleDetail = entry.exampleDetail;
    this.synonyms = entry.synonyms;
    this.tle = entry.tle;
    // The how-to lines go into the list created above, independent of the source's.
    this.howto.items.addAll(entry.howto.items);
    this.code = entry.code;
    this.flag = entry.flag;
    this.prefix = entry.prefix;
    this.suffix = entry.suffix;
    // A new vector holding the same child strings keeps the copy's children separate from the
    // source's.
    this.children = new Vector(1);
    final Enumeration ele = entry.children.elements();
    while (ele.hasMoreElements()) {
      this.children.add((String)ele.nextElement());
    }
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // Tags differ from field names: exampleSummary is written under <sm>, exampleDetail under <sd>
    // and tle under <no>, and the how-to XML is wrapped in <pho>…</pho>.
    String xml = "<n>" + this.name + "</>";
    xml += "<sm>" + this.exampleSummary + "</>";
    xml += "<sd>" + this.exampleDetail + "</>";
    xml += "<sy>" + this.synonyms + "</>";
    xml += "<no>" + this.tle + "</>";
    xml += "<pho>" + this.howto.toXml() + "</pho>";
    xml += "<id>" + this.code + "</>";
    xml += "<pi>" + this.prefix + "</>";
    xml += "<f>" + this.flag + "</>";
    xml += "<h>" + this.suffix + "</>";
    // Children "a" and "b" give "<c>a</c><c>b</c>", and an empty vector still gives "<c></c>".
    return xml + joinElements(this.children, "<c>", "</c>");
  }
}
