package unnamed;

public final class ListItem {
  public String developer;
  public String abbreviation;
  public String flag;
  public String rank;
  public String notes;

  public ListItem() {
    this.developer = "";
    this.abbreviation = "";
    this.flag = "";
    this.rank = "";
    this.notes = "";
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    // Tags don't follow field names: developer goes under <f> and flag under <t>.
    final String xml = "<f>" + this.developer + "</>";
    return xml + "<s>" + this.abbreviation + "</>" + 
        "<t>" + this.flag + "</>" + "<r>" + this.rank + "</>" + 
        "<m>" + this.notes + "</>";
  }

  /** Returns the string representation of the object. */
  @Override
  public final String toString() {
    // Joined by single spaces, so all-empty fields give a string of two spaces.
    return this.flag + " " + this.developer + " " + this.abbreviation;
  }
}
