package unnamed;

public final class SetEntry {
  public String weather;
  public String plannedActivities;
  public String remindOnStartup;
  public String notes;

  public SetEntry() {
    // weather defaults to "S", while the other fields start empty.
    this.weather = "S";
    this.plannedActivities = "";
    this.remindOnStartup = "";
    this.notes = "";
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // Field names and tags differ, e.g. weather is written under <we>.
    return "<we>" + this.weather + "</>" + "<pa>" + this.plannedActivities + "</>" + "<rs>" + 
        this.remindOnStartup + "</>" + "<cm>" + this.notes + "</>";
  }

  /** Reads back what toXml writes. */
  public static SetEntry parse(final String xml) {
    final SetEntry r = new SetEntry();
    r.weather = TagParser.extractTag(xml, "<we>", "</>");
    r.plannedActivities = TagParser.extractTag(xml, "<pa>", "</>");
    r.remindOnStartup = TagParser.extractTag(xml, "<rs>", "</>");
    r.notes = TagParser.extractTag(xml, "<cm>", "</>");
    return r;
  }
}
