/*
 * A DataTable of NamedWeightTable records. createRecord decodes the program name, title and cell
 * table from tagged text, and parseRecord files the result in the inherited records table under
 * its program name. serializeRecord wraps the table's own XML in a record element.
 */
package unnamed;

//=============================== WeightStore ===================================
public final class WeightStore extends DataTable {

  //------------------------------------------------- WeightStore --------------
  public WeightStore(MainFrame2 mf, String name) {
      store = mf;
      tableName = name;
  }


  //---------------------------------- parseRecord ---------------------------------
  @Override
  public final void parseRecord(final String xml) {
    final NamedWeightTable t = (NamedWeightTable) createRecord(xml);
    records.put(t.programName, t);
  }

  //---------------------------------- createRecord ---------------------------------
  @Override
  public final Object createRecord(final String xml) {
    final NamedWeightTable t = new NamedWeightTable();
    t.programName = tagParser.getValue(xml, "<pn>", "</>");
    t.weightTitle = tagParser.getValue(xml, "<wt>", "</>");
    // The table width comes from the fresh record's columnCount, so rows are read at that record's
    // default width.
    t.cells = tagParser.getTable(xml, "<wtb>", "</wtb>", t.columnCount);
    return t;
  }

  //---------------------------------- serializeRecord ---------------------------------
  @Override
  public final String serializeRecord(final Object record) {
    return "<record>" + ((NamedWeightTable) record).toXml() + "</record>";
  }
}
