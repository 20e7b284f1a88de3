package unnamed;

//=============================== SettingsRecord ===================================
public final class SettingsRecord {
  /**
   * Text fields start non-null, so serialize writes "" for any field left untouched. weightEnd is
   * the only one with a non-empty default.
   */
  public String customTag = "";

  public String startHour = "";
  public String startMinute = "";
  public String startSecond = "";
  public String endHour = "";
  public String endMinute = "";
  public String endSecond = "";

  public String distance = "";
  public String lifeStyle = "";

  public String pulseHour = "";
  public String pulseMinute = "";
  public String pulseSecond = "";

  public String speed = "";
  public String mealSize = "";

  public String averageHeartRate = "";
  public String maxHeartRate = "";
  public String intensity = "";
  public String calories = "";
  public String timeCode = "";

  public String weightUnit = "";
  public String weightEnd = "S";
  public String weightStart = "";

  public String textEntry = "";

  public String walkTime = "";
  public String cardio = "";

  public String weightRange = "";
  public String defaultFont = "";
  public String color = "";
  public String layout = "";
  public String enableLabels = "";
  public String customColor = "";

  /**
   * A null grid means serialize writes no <stb> table. columnCount sets the number of cells
   * written per row.
   */
  public String[][] grid = null;
  public int columnCount = 2;

  //-------------------------------------- serialize ---------------------------
  public final String serialize() {
    // Every grid row needs at least columnCount cells, or serialize throws
    // ArrayIndexOutOfBoundsException. Cells past columnCount are dropped. For example, a 3-row
    // grid with columnCount 2 writes three <r> rows of two <c> cells each.
    String gridText = "";
    if (grid != null) {
      // each row is written with columnCount cells
      String table = "<stb>";
      for (int row = 0; row < grid.length; row++) {
        String line = table + "<r>";
        for (int col = 0; col < columnCount; col++) {
          line = line + "<c>" + grid[row][col] + "</>";
        }
        table = line + "</r>";
      }
      gridText = table + "</stb>";
    }
    // Scalar fields are written in a fixed order, each closed by "</>". The grid table always
    // comes last.
    return  "<ct>" + customTag + "</>" +
            "<sth>" + startHour + "</>" +
            "<stm>" + startMinute + "</>" +
            "<sts>" + startSecond + "</>" +
            "<tth>" + endHour + "</>" +
            "<ttm>" + endMinute + "</>" +
            "<tts>" + endSecond + "</>" +
            "<di>" + distance + "</>" +
            "<ls>" + lifeStyle + "</>" +
            "<pah>" + pulseHour + "</>" +
            "<pam>" + pulseMinute + "</>" +
            "<pas>" + pulseSecond + "</>" +
            "<sp>" + speed + "</>" +
            "<ms>" + mealSize + "</>" +
            "<ah>" + averageHeartRate + "</>" +
            "<mh>" + maxHeartRate + "</>" +
            "<in>" + intensity + "</>" +
            "<ca>" + calories + "</>" +
            "<tc>" + timeCode + "</>" +
            "<wu>" + weightUnit + "</>" +
            "<we>" + weightEnd + "</>" +
            "<ws>" + weightStart + "</>" +
            "<te>" + textEntry + "</>" +
            "<wt>" + walkTime + "</>" +
            "<cr>" + cardio + "</>" +
            "<wr>" + weightRange + "</>" +
            "<df>" + defaultFont + "</>" +
            "<co>" + color + "</>" +
            "<lo>" + layout + "</>" +
            "<eu>" + enableLabels + "</>" +
            "<cm>" + customColor + "</>" +
            gridText;
  }

  //-------------------------------------- parse ---------------------------
  /** Reads back what serialize writes. */
  public static SettingsRecord parse(final String xml) {
    final SettingsRecord r = new SettingsRecord();
    r.customTag = TagParser.extractTag(xml, "<ct>", "</>");
    r.startHour = TagParser.extractTag(xml, "<sth>", "</>");
    r.startMinute = TagParser.extractTag(xml, "<stm>", "</>");
    r.startSecond = TagParser.extractTag(xml, "<sts>", "</>");
    r.endHour = TagParser.extractTag(xml, "<tth>", "</>");
    r.endMinute = TagParser.extractTag(xml, "<ttm>", "</>");
    r.endSecond = TagParser.extractTag(xml, "<tts>", "</>");
    r.distance = TagParser.extractTag(xml, "<di>", "</>");
    r.lifeStyle = TagParser.extractTag(xml, "<ls>", "</>");
    r.pulseHour = TagParser.extractTag(xml, "<pah>", "</>");
    r.pulseMinute = TagParser.extractTag(xml, "<pam>", "</>");
    r.pulseSecond = TagParser.extractTag(xml, "<pas>", "</>");
    r.speed = TagParser.extractTag(xml, "<sp>", "</>");
    r.mealSize = TagParser.extractTag(xml, "<ms>", "</>");
    r.averageHeartRate = TagParser.extractTag(xml, "<ah>", "</>");
    r.maxHeartRate = TagParser.extractTag(xml, "<mh>", "</>");
    r.intensity = TagParser.extractTag(xml, "<in>", "</>");
    r.calories = TagParser.extractTag(xml, "<ca>", "</>");
    r.timeCode = TagParser.extractTag(xml, "<tc>", "</>");
    r.weightUnit = TagParser.extractTag(xml, "<wu>", "</>");
    r.weightEnd = TagParser.extractTag(xml, "<we>", "</>");
    r.weightStart = TagParser.extractTag(xml, "<ws>", "</>");
    r.textEntry = TagParser.extractTag(xml, "<te>", "</>");
    r.walkTime = TagParser.extractTag(xml, "<wt>", "</>");
    r.cardio = TagParser.extractTag(xml, "<cr>", "</>");
    r.weightRange = TagParser.extractTag(xml, "<wr>", "</>");
    r.defaultFont = TagParser.extractTag(xml, "<df>", "</>");
    r.color = TagParser.extractTag(xml, "<co>", "</>");
    r.layout = TagParser.extractTag(xml, "<lo>", "</>");
    r.enableLabels = TagParser.extractTag(xml, "<eu>", "</>");
    r.customColor = TagParser.extractTag(xml, "<cm>", "</>");
    r.grid = TagParser.getTable(xml, "<stb>", "</stb>", r.columnCount);
    return r;
  }
}
