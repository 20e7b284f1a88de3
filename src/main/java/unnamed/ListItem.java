package unnamed;

/** A mail message: <f> sender, <s> subject, <t> time, <r> read flag ("Y" read, "N" unread), <m> body. */
public final class ListItem {
  public String sender;
  public String subject;
  public String time;
  public String status;
  public String body;

  public ListItem() {
    this.sender = "";
    this.subject = "";
    this.time = "";
    this.status = "";
    this.body = "";
  }

  /** Returns the properties of the object in XML tags format. */
  public final String toXml() {
    final String xml = "<f>" + this.sender + "</>";
    return xml + "<s>" + this.subject + "</>" + 
        "<t>" + this.time + "</>" + "<r>" + this.status + "</>" + 
        "<m>" + this.body + "</>";
  }

  /** Returns the string representation of the object. */
  @Override
  public final String toString() {
    // Joined by single spaces, so all-empty fields give a string of two spaces.
    return this.time + " " + this.sender + " " + this.subject;
  }
}
