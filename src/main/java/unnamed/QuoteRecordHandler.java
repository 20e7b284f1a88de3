/*
 * Converts quote records between tagged text and QuoteRecord objects for the data table, and
 * stores each parsed record under the value of its id tag. Loading is handed unchanged to the base
 * table, and serialization wraps the record's own XML in record tags.
 */
package unnamed;

public final class QuoteRecordHandler extends DataTable
{
    public QuoteRecordHandler(MainFrame2 store, String recordType)
    {
        this.store = store;
        tableName = recordType;
    }

    @Override
    public final void load(String fileName)
    {
        // Only delegates, so loading behaves exactly as the inherited version.
        super.load(fileName);
    }

    @Override
    public final void parseRecord(String recordBody)
    {
        QuoteRecord record = (QuoteRecord)createRecord(recordBody);
        // Records that share an id overwrite each other, so the last one parsed is the one kept.
        records.put(record.code, record);
    }

    @Override
    public final Object createRecord(String recordBody)
    {
        QuoteRecord record = new QuoteRecord();

        // Each single-value field is read between its own opening tag and the shared short closing
        // tag.
        record.name = tagParser.extractText(recordBody, "<n>", "</>");
        record.hemisphere = tagParser.extractText(recordBody, "<q>", "</>");
        record.weather = tagParser.extractText(recordBody, "<p>", "</>");
        record.code = tagParser.extractText(recordBody, "<id>", "</>");
        record.prefix = tagParser.extractText(recordBody, "<pi>", "</>");
        record.flag = tagParser.extractText(recordBody, "<f>", "</>");
        record.suffix = tagParser.extractText(recordBody, "<h>", "</>");
        // Children can repeat, so every c block is collected, unlike the single-value tags above.
        record.children = tagParser.extractAll(recordBody, "<c>", "</c>");

        return record;
    }

    @Override
    public final String serializeRecord(Object record)
    {
        // The output uses the same record wrapper as the other tables, so text written here can be
        // parsed back in.
        return "<record>" + ((QuoteRecord)record).toXml() + "</record>";
    }
}
