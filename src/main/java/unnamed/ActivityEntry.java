package unnamed;

public final class ActivityEntry {
    public String title = "";
    public String startHour = "";
    public String startMinute = "";
    public String startSecond = "";
    public String endHour = "";
    public String endMinute = "";
    public String endSecond = "";
    public String writer = "";
    public String durationFormat = "";
    public String timeCode = "";
    public String tableWidth = "";
    public String tableEntry = "";
    public String location = "";
    public String units = "";
    public String note = "";
    public String[][] cells = null;
    /**
     * Every row is written with exactly this many cells, whatever the row's real length.
     */
    public int cellsPerRow = 16;

    public final String toXml() {
        String xml = "<wt>" + this.title + "</>" + "<sth>" + this.startHour + "</>" + "<stm>" + this.startMinute + "</>" + "<sts>" + this.startSecond + "</>" + "<tth>" + this.endHour + "</>" + "<ttm>" + this.endMinute + "</>" + "<tts>" + this.endSecond + "</>" + "<wr>" + this.writer + "</>" + "<df>" + this.durationFormat + "</>" + "<tc>" + this.timeCode + "</>" + "<tw>" + this.tableWidth + "</>" + "<te>" + this.tableEntry + "</>" + "<lo>" + this.location + "</>" + "<eu>" + this.units + "</>" + "<no>" + this.note + "</>";
        // A null table omits <wtb> entirely, while a zero-row table writes "<wtb></wtb>".
        if (this.cells != null) {
            xml = xml + "<wtb>";
            for (int row = 0; row < this.cells.length; ++row) {
                xml = xml + "<r>";
                // A row shorter than cellsPerRow throws ArrayIndexOutOfBoundsException, and extra
                // cells are dropped. For example, 2 rows at 16 give 32 <c> elements.
                for (int column = 0; column < this.cellsPerRow; ++column) {
                    xml = xml + "<c>" + this.cells[row][column] + "</>";
                }
                xml = xml + "</r>";
            }
            xml = xml + "</wtb>";
        }
        return xml;
    }

    /** Reads back what toXml writes. */
    public static ActivityEntry parse(final String xml) {
        final ActivityEntry r = new ActivityEntry();
        r.title = TagParser.extractTag(xml, "<wt>", "</>");
        r.startHour = TagParser.extractTag(xml, "<sth>", "</>");
        r.startMinute = TagParser.extractTag(xml, "<stm>", "</>");
        r.startSecond = TagParser.extractTag(xml, "<sts>", "</>");
        r.endHour = TagParser.extractTag(xml, "<tth>", "</>");
        r.endMinute = TagParser.extractTag(xml, "<ttm>", "</>");
        r.endSecond = TagParser.extractTag(xml, "<tts>", "</>");
        r.writer = TagParser.extractTag(xml, "<wr>", "</>");
        r.durationFormat = TagParser.extractTag(xml, "<df>", "</>");
        r.timeCode = TagParser.extractTag(xml, "<tc>", "</>");
        r.tableWidth = TagParser.extractTag(xml, "<tw>", "</>");
        r.tableEntry = TagParser.extractTag(xml, "<te>", "</>");
        r.location = TagParser.extractTag(xml, "<lo>", "</>");
        r.units = TagParser.extractTag(xml, "<eu>", "</>");
        r.note = TagParser.extractTag(xml, "<no>", "</>");
        r.cells = TagParser.getTable(xml, "<wtb>", "</wtb>", r.cellsPerRow);
        return r;
    }
}
