/*
 * Holds a person's details as strings and converts them to and from tagged text. The String
 * constructor reads each field by its opening code through TagParser. toXml writes the fields with
 * the same codes in the same order, each closed by "</>". The no-argument constructor leaves every
 * field at "".
 */
package unnamed;

public final class PersonRecord {
    public String firstName = "";
    public String maidenName = "";
    public String type = "";
    public String workplace = "";
    public String subject = "";
    public String startDate = "";
    public String point = "";
    public String fieldCount = "";
    public String country = "";
    public String fax = "";
    public String chapter = "";
    public String source = "";
    public String category = "";
    public String file = "";
    public String state = "";
    public String phone = "";
    public String warning = "";
    public String owner = "";

    public PersonRecord() {
    }

    /**
     * Every field is assigned from the given text, so none keeps its "" default in this path.
     */
    public PersonRecord(String xml) {
        new TagParser();
        this.firstName =
                TagParser.extractTag(xml, "<fn>", "</>");
        this.maidenName =
                TagParser.extractTag(xml, "<mt>", "</>");
        // The codes here must match toXml exactly. For example, type is read from "<t>" and state
        // from "<s>", and each is a distinct string from "<ss>" or "<sd>".
        this.type =
                TagParser.extractTag(xml, "<t>", "</>");
        this.workplace =
                TagParser.extractTag(xml, "<w>", "</>");
        this.subject =
                TagParser.extractTag(xml, "<ss>", "</>");
        this.startDate =
                TagParser.extractTag(xml, "<sd>", "</>");
        this.point =
                TagParser.extractTag(xml, "<pt>", "</>");
        this.fieldCount =
                TagParser.extractTag(xml, "<fc>", "</>");
        this.country =
                TagParser.extractTag(xml, "<c>", "</>");
        this.fax =
                TagParser.extractTag(xml, "<f>", "</>");
        this.chapter =
                TagParser.extractTag(xml, "<ch>", "</>");
        this.source =
                TagParser.extractTag(xml, "<so>", "</>");
        this.category =
                TagParser.extractTag(xml, "<ca>", "</>");
        this.file =
                TagParser.extractTag(xml, "<fi>", "</>");
        this.state =
                TagParser.extractTag(xml, "<s>", "</>");
        this.phone =
                TagParser.extractTag(xml, "<p>", "</>");
        this.warning =
                TagParser.extractTag(xml, "<wa>", "</>");
        this.owner =
                TagParser.extractTag(xml, "<o>", "</>");
    }

    /**
     * A round trip through the String constructor relies on this list of codes staying in step
     * with the constructor's list.
     */
    public final String toXml() {
        return "<fn>" + this.firstName + "</>" + "<mt>" + this.maidenName + "</>" + "<t>" + this.type + "</>" + "<w>" + this.workplace + "</>" + "<ss>" + this.subject + "</>" + "<sd>" + this.startDate + "</>" + "<pt>" + this.point + "</>" + "<fc>" + this.fieldCount + "</>" + "<c>" + this.country + "</>" + "<f>" + this.fax + "</>" + "<ch>" + this.chapter + "</>" + "<so>" + this.source + "</>" + "<ca>" + this.category + "</>" + "<fi>" + this.file + "</>" + "<s>" + this.state + "</>" + "<p>" + this.phone + "</>" + "<wa>" + this.warning + "</>" + "<o>" + this.owner + "</>";
    }
}
