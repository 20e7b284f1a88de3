/*
 * A DataTable whose records are ChildEntry objects decoded from short tagged text. parseRecord
 * builds each entry through createRecord and files it in the inherited records table under its id.
 * serializeRecord wraps an entry's own XML in a record element, and load simply defers to the
 * DataTable version.
 */
package unnamed;

//=============================== ItemStore ===================================
public final class ItemStore extends DataTable {

  //------------------------------------------------- ItemStore --------------
  public ItemStore(MainFrame2 mf, String name) {
      store = mf;
      tableName = name;
  }

  //---------------------------------- createRecord ---------------------------------
  @Override
  public final Object createRecord(final String xml) {
    final ChildEntry g = new ChildEntry();
    // Each plain field comes from a tag closed by the shared "</>" marker, while children is a
    // list of items enclosed in full <c>...</c> pairs.
    g.name = tagParser.getValue(xml, "<n>", "</>");
    g.description = tagParser.getValue(xml, "<d>", "</>");
    g.label = tagParser.getValue(xml, "<l>", "</>");
    g.id = tagParser.getValue(xml, "<id>", "</>");
    g.pictureIndex = tagParser.getValue(xml, "<pi>", "</>");
    g.file = tagParser.getValue(xml, "<f>", "</>");
    g.height = tagParser.getValue(xml, "<h>", "</>");
    g.children = tagParser.getList(xml, "<c>", "</c>");
    return g;
  }

  //---------------------------------- parseRecord ---------------------------------
  @Override
  public final void parseRecord(final String xml) {
    final ChildEntry record = (ChildEntry) createRecord(xml);
    records.put(record.id, record);
  }

  //---------------------------------- serializeRecord ---------------------------------
  @Override
  public final String serializeRecord(final Object record) {
    return "<record>" + ((ChildEntry) record).toXml() + "</record>";
  }

  //------------------------------------------------------ load -----------------------
  @Override
  public final void load(final String xml) {
    super.load(xml);
  }
}
