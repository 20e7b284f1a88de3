/*
 * Holds one logged activity as strings plus an optional table of cells, and converts it to and
 * from a flat tagged text. toXml writes each field as an opening code followed by the shared
 * closing "</>". When cells is set, it then adds a <wtb> block of <r> rows of <c> cells. parse
 * reads the same codes back through TagParser, so the two methods must keep the same code for a
 * field to survive a round trip.
 */
package unnamed;

public final class ActivityEntry {
    public String title = "";
    public String startHour = "";
    public String startMinute = "";
    public String startSecond = "";
    public String totalHour = "";
    public String totalMinute = "";
    public String totalSecond = "";
    public String rating = "";
    public String difficulty = "";
    public String totalCalories = "";
    public String totalWater = "";
    public String temperature = "";
    public String location = "";
    public String equipment = "";
    public String note = "";
    /**
     * Null means there is no table, and toXml then writes no <wtb> block at all.
     */
    public String[][] cells = null;
    /**
     * This is the number of cells written per row, so every row of cells must hold at least this
     * many entries or toXml throws ArrayIndexOutOfBoundsException.
     */
    public int cellsPerRow = 16;

    public final String toXml() {
        String xml = "<wt>" + this.title + "</>" + "<sth>" + this.startHour + "</>" + "<stm>" + this.startMinute + "</>" + "<sts>" + this.startSecond + "</>" + "<tth>" + this.totalHour + "</>" + "<ttm>" + this.totalMinute + "</>" + "<tts>" + this.totalSecond + "</>" + "<wr>" + this.rating + "</>" + "<df>" + this.difficulty + "</>" + "<tc>" + this.totalCalories + "</>" + "<tw>" + this.totalWater + "</>" + "<te>" + this.temperature + "</>" + "<lo>" + this.location + "</>" + "<eu>" + this.equipment + "</>" + "<no>" + this.note + "</>";
        if (this.cells != null) {
            xml = xml + "<wtb>";
            for (int row = 0; row < this.cells.length; ++row) {
                xml = xml + "<r>";
                // The loop walks cellsPerRow columns, not the row's own length, so a two-row table
                // with cellsPerRow 16 writes 32 <c> elements.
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
        r.totalHour = TagParser.extractTag(xml, "<tth>", "</>");
        r.totalMinute = TagParser.extractTag(xml, "<ttm>", "</>");
        r.totalSecond = TagParser.extractTag(xml, "<tts>", "</>");
        r.rating = TagParser.extractTag(xml, "<wr>", "</>");
        r.difficulty = TagParser.extractTag(xml, "<df>", "</>");
        r.totalCalories = TagParser.extractTag(xml, "<tc>", "</>");
        r.totalWater = TagParser.extractTag(xml, "<tw>", "</>");
        r.temperature = TagParser.extractTag(xml, "<te>", "</>");
        r.location = TagParser.extractTag(xml, "<lo>", "</>");
        r.equipment = TagParser.extractTag(xml, "<eu>", "</>");
        r.note = TagParser.extractTag(xml, "<no>", "</>");
        // parse hands over cellsPerRow, which is 16 for a fresh entry, so the table is read with
        // the same width toXml uses by default.
        r.cells = TagParser.getTable(xml, "<wtb>", "</wtb>", r.cellsPerRow);
        return r;
    }
}
