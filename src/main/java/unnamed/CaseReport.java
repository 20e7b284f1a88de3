package unnamed;

public final class CaseReport {
    /**
     * Defaults to "N". It is declared first but written near the end, as <i>.
     */
    public String flag = "N";
    public String heading = "";
    public String subject = "";
    public String description = "";
    public String pattern = "";
    public String kind = "";
    public String height = "";
    public String length = "";
    public String trace = "";
    public String beforeBreakfast = "";
    public String afterBreakfast = "";
    public String beforeLunch = "";
    public String afterLunch = "";
    public String beforeDinner = "";
    public String afterDinner = "";
    public String bedtimeA = "";
    public String bedtimeB = "";
    public String midMorning = "";
    public String midAfternoon = "";
    public String duration = "";
    public String total = "";
    public String identifier = "";
    public String comment = "";

    public final String toXml() {
        // The order differs from the field order: flag is emitted between total and identifier.
        // Every element closes with the shared "</>", so only the opening codes tell values apart.
        return "<hs>" + this.heading + "</>" + "<s>" + this.subject + "</>" + "<d>" + this.description + "</>" + "<p>" + this.pattern + "</>" + "<t>" + this.kind + "</>" + "<h>" + this.height + "</>" + "<l>" + this.length + "</>" + "<tr>" + this.trace + "</>" + "<bbb>" + this.beforeBreakfast + "</>" + "<bab>" + this.afterBreakfast + "</>" + "<bbl>" + this.beforeLunch + "</>" + "<bal>" + this.afterLunch + "</>" + "<bbd>" + this.beforeDinner + "</>" + "<bad>" + this.afterDinner + "</>" + "<ba1>" + this.bedtimeA + "</>" + "<ba2>" + this.bedtimeB + "</>" + "<mb>" + this.midMorning + "</>" + "<ml>" + this.midAfternoon + "</>" + "<md>" + this.duration + "</>" + "<ma>" + this.total + "</>" + "<i>" + this.flag + "</>" + "<id>" + this.identifier + "</>" + "<cm>" + this.comment + "</>";
    }

    /** Reads back what toXml writes. */
    public static CaseReport parse(final String xml) {
        final CaseReport r = new CaseReport();
        r.heading = TagParser.extractTag(xml, "<hs>", "</>");
        r.subject = TagParser.extractTag(xml, "<s>", "</>");
        r.description = TagParser.extractTag(xml, "<d>", "</>");
        r.pattern = TagParser.extractTag(xml, "<p>", "</>");
        r.kind = TagParser.extractTag(xml, "<t>", "</>");
        r.height = TagParser.extractTag(xml, "<h>", "</>");
        r.length = TagParser.extractTag(xml, "<l>", "</>");
        r.trace = TagParser.extractTag(xml, "<tr>", "</>");
        r.beforeBreakfast = TagParser.extractTag(xml, "<bbb>", "</>");
        r.afterBreakfast = TagParser.extractTag(xml, "<bab>", "</>");
        r.beforeLunch = TagParser.extractTag(xml, "<bbl>", "</>");
        r.afterLunch = TagParser.extractTag(xml, "<bal>", "</>");
        r.beforeDinner = TagParser.extractTag(xml, "<bbd>", "</>");
        r.afterDinner = TagParser.extractTag(xml, "<bad>", "</>");
        r.bedtimeA = TagParser.extractTag(xml, "<ba1>", "</>");
        r.bedtimeB = TagParser.extractTag(xml, "<ba2>", "</>");
        r.midMorning = TagParser.extractTag(xml, "<mb>", "</>");
        r.midAfternoon = TagParser.extractTag(xml, "<ml>", "</>");
        r.duration = TagParser.extractTag(xml, "<md>", "</>");
        r.total = TagParser.extractTag(xml, "<ma>", "</>");
        r.flag = TagParser.extractTag(xml, "<i>", "</>");
        r.identifier = TagParser.extractTag(xml, "<id>", "</>");
        r.comment = TagParser.extractTag(xml, "<cm>", "</>");
        return r;
    }
}
