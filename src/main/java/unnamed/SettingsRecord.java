/*
 * Stores one record's text settings plus an optional grid of cells, and converts them to and from
 * a single tagged string. serialize writes each field under a fixed short tag, and parse reads the
 * same tags back into a fresh record. The two methods must use the same tag for each field; tags
 * do not always match field names, such as <wt> for cardioSubtype and <cr> for route.
 */
package unnamed;

//=============================== SettingsRecord ===================================
public final class SettingsRecord {
  /**
   * Text fields start non-null, so serialize writes "" for any field left untouched. weather is
   * the only one with a non-empty default.
   */
  public String summary = "";

  /**
   * Times are split into hour, minute and second text, for the start, the total and, below, the
   * pace.
   */
  public String startHour = "";
  public String startMinute = "";
  public String startSecond = "";
  public String totalHour = "";
  public String totalMinute = "";
  public String totalSecond = "";

  public String distance = "";
  public String laps = "";

  public String paceHour = "";
  public String paceMinute = "";
  public String paceSecond = "";

  public String speed = "";
  public String maxSpeed = "";

  public String averageHeartRate = "";
  public String maxHeartRate = "";
  public String incline = "";
  public String cadence = "";
  public String totalCalories = "";

  public String totalWater = "";
  public String weather = "S";
  public String windSpeed = "";

  public String temperature = "";

  public String cardioSubtype = "";
  public String route = "";

  public String rating = "";
  public String difficulty = "";
  public String competition = "";
  public String location = "";
  public String equipment = "";
  public String notes = "";

  /**
   * grid stays null until set, and while it is null serialize leaves out the <stb> table entirely.
   */
  public String[][] grid = null;
  /**
   * columnCount fixes how many cells per row serialize writes and parse reads; each grid row must
   * hold at least this many cells, or indexing throws.
   */
  public int columnCount = 2;

  //-------------------------------------- serialize ---------------------------
  public final String serialize() {
    String gridText = "";
    if (grid != null) {
      // each row is written with columnCount cells
      String table = "<stb>";
      // Example with columnCount 2 and one row {"a", "b"}: table becomes
      // "<stb><r><c>a</><c>b</></r>", then "</stb>" is added. A grid array of length zero gives
      // "<stb></stb>".
      for (int row = 0; row < grid.length; row++) {
        String line = table + "<r>";
        // Cells past columnCount in a row are not written.
        for (int col = 0; col < columnCount; col++) {
          line = line + "<c>" + grid[row][col] + "</>";
        }
        table = line + "</r>";
      }
      gridText = table + "</stb>";
    }
    // The grid text, if any, comes last, after all the single-value tags.
    return  "<ct>" + summary + "</>" +
            "<sth>" + startHour + "</>" +
            "<stm>" + startMinute + "</>" +
            "<sts>" + startSecond + "</>" +
            "<tth>" + totalHour + "</>" +
            "<ttm>" + totalMinute + "</>" +
            "<tts>" + totalSecond + "</>" +
            "<di>" + distance + "</>" +
            "<ls>" + laps + "</>" +
            "<pah>" + paceHour + "</>" +
            "<pam>" + paceMinute + "</>" +
            "<pas>" + paceSecond + "</>" +
            "<sp>" + speed + "</>" +
            "<ms>" + maxSpeed + "</>" +
            "<ah>" + averageHeartRate + "</>" +
            "<mh>" + maxHeartRate + "</>" +
            "<in>" + incline + "</>" +
            "<ca>" + cadence + "</>" +
            "<tc>" + totalCalories + "</>" +
            "<wu>" + totalWater + "</>" +
            "<we>" + weather + "</>" +
            "<ws>" + windSpeed + "</>" +
            "<te>" + temperature + "</>" +
            "<wt>" + cardioSubtype + "</>" +
            "<cr>" + route + "</>" +
            "<wr>" + rating + "</>" +
            "<df>" + difficulty + "</>" +
            "<co>" + competition + "</>" +
            "<lo>" + location + "</>" +
            "<eu>" + equipment + "</>" +
            "<cm>" + notes + "</>" +
            gridText;
  }

  //-------------------------------------- parse ---------------------------
  /** Reads back what serialize writes. */
  public static SettingsRecord parse(final String xml) {
    // Starts from a new record, so the weather default "S" and columnCount 2 are in place before
    // parsing; weather is then overwritten with whatever the <we> tag yields.
    final SettingsRecord r = new SettingsRecord();
    r.summary = TagParser.extractTag(xml, "<ct>", "</>");
    r.startHour = TagParser.extractTag(xml, "<sth>", "</>");
    r.startMinute = TagParser.extractTag(xml, "<stm>", "</>");
    r.startSecond = TagParser.extractTag(xml, "<sts>", "</>");
    r.totalHour = TagParser.extractTag(xml, "<tth>", "</>");
    r.totalMinute = TagParser.extractTag(xml, "<ttm>", "</>");
    r.totalSecond = TagParser.extractTag(xml, "<tts>", "</>");
    r.distance = TagParser.extractTag(xml, "<di>", "</>");
    r.laps = TagParser.extractTag(xml, "<ls>", "</>");
    r.paceHour = TagParser.extractTag(xml, "<pah>", "</>");
    r.paceMinute = TagParser.extractTag(xml, "<pam>", "</>");
    r.paceSecond = TagParser.extractTag(xml, "<pas>", "</>");
    r.speed = TagParser.extractTag(xml, "<sp>", "</>");
    r.maxSpeed = TagParser.extractTag(xml, "<ms>", "</>");
    r.averageHeartRate = TagParser.extractTag(xml, "<ah>", "</>");
    r.maxHeartRate = TagParser.extractTag(xml, "<mh>", "</>");
    r.incline = TagParser.extractTag(xml, "<in>", "</>");
    r.cadence = TagParser.extractTag(xml, "<ca>", "</>");
    r.totalCalories = TagParser.extractTag(xml, "<tc>", "</>");
    r.totalWater = TagParser.extractTag(xml, "<wu>", "</>");
    r.weather = TagParser.extractTag(xml, "<we>", "</>");
    r.windSpeed = TagParser.extractTag(xml, "<ws>", "</>");
    r.temperature = TagParser.extractTag(xml, "<te>", "</>");
    // <wt> holds cardioSubtype and <cr> holds route, matching serialize.
    r.cardioSubtype = TagParser.extractTag(xml, "<wt>", "</>");
    r.route = TagParser.extractTag(xml, "<cr>", "</>");
    r.rating = TagParser.extractTag(xml, "<wr>", "</>");
    r.difficulty = TagParser.extractTag(xml, "<df>", "</>");
    r.competition = TagParser.extractTag(xml, "<co>", "</>");
    r.location = TagParser.extractTag(xml, "<lo>", "</>");
    r.equipment = TagParser.extractTag(xml, "<eu>", "</>");
    r.notes = TagParser.extractTag(xml, "<cm>", "</>");
    // The grid is rebuilt with the new record's columnCount of 2, the same width serialize writes
    // by default.
    r.grid = TagParser.getTable(xml, "<stb>", "</stb>", r.columnCount);
    return r;
  }
}
