package unnamed;

public final class SetEntry {
  public String father;
  public String continent;
  public String environment;
  public String venue;

  public SetEntry() {
    // father defaults to "S", while the other fields start empty.
    this.father = "S";
    this.continent = "";
    this.environment = "";
    this.venue = "";
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // Field names and tags differ, e.g. father is written under <we>.
    return "<we>" + this.father + "</>" + "<pa>" + this.continent + "</>" + "<rs>" + 
        this.environment + "</>" + "<cm>" + this.venue + "</>";
  }

  /** Reads back what toXml writes. */
  public static SetEntry parse(final String xml) {
    final SetEntry r = new SetEntry();
    r.father = TagParser.extractTag(xml, "<we>", "</>");
    r.continent = TagParser.extractTag(xml, "<pa>", "</>");
    r.environment = TagParser.extractTag(xml, "<rs>", "</>");
    r.venue = TagParser.extractTag(xml, "<cm>", "</>");
    return r;
  }
}
