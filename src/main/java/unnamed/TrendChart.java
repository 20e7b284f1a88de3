/*
 * Holds one chart's settings and writes them as tagged text that ProfileStore.createRecord reads
 * back into a new TrendChart. The full constructor turns three booleans into "Y" or keeps the
 * empty default. The no-argument constructor leaves the title, type, category, range, metric,
 * dates and filter null.
 */
package unnamed;

public final class TrendChart {
  public String title;
  public String type;
  public String category;
  public String defaultRange;
  public String metric;
  public String fillColor = "";
  public String lineStyle = "";
  public CalendarDate startData;
  public CalendarDate endData;
  public CategoryFilter filter;
  public String footer = "";
  /**
   * maxItems is not written by serialize, so a chart rebuilt by ProfileStore has 100.
   */
  public int    maxItems = 100;

  //----------------------------------------- TrendChart ------------------------------------
  public TrendChart(String t, String ct, String ca, String dr, String ma,
                    boolean hg, boolean hl, CalendarDate sd, CalendarDate ed,
                    boolean fo, CategoryFilter cfd) {
    title = t;
    type = ct;
    category = ca;
    defaultRange = dr;
    metric = ma;
    // Example: hg true and hl false give fillColor "Y" and lineStyle "".
    if (hg) fillColor = "Y";
    if (hl) lineStyle = "Y";
    startData = sd;
    endData = ed;
    if (fo) footer = "Y";
    filter = cfd;
  }

  //----------------------------------------- TrendChart ------------------------------------
  public TrendChart() {
  }

  //-------------------------------------- serialize ---------------------------
  public final String serialize() {
    // startData, endData and filter are dereferenced here, so all three must be set; the dates sit
    // in full <sd>/<ed> pairs and the filter in a <cfd> block.
    return  "<dr>" + title + "</>" +
            "<ct>" + type + "</>" +
            "<ca>" + category + "</>" +
            "<df>" + defaultRange + "</>" +
            "<ma>" + metric + "</>" +
            "<hg>" + fillColor + "</>" +
            "<hl>" + lineStyle + "</>" +
            "<sd>" + startData.toXml() + "</sd>" +
            "<ed>" + endData.toXml() + "</ed>" +
            "<fo>" + footer + "</>" +
            "<cfd>" + filter.serialize() + "</cfd>";
  }

  //-------------------------------------- toString ----------------------------------
  @Override
  public final String toString() {
    // Printing a chart gives its full serialized text.
    return serialize();
  }
}
