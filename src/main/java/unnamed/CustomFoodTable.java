/*
 * Builds a FoodEntry2 from each stored record text by pulling every field out of its short tag,
 * each closed by "</>", and files it in records under its name. serializeRecord wraps the entry's
 * toXml in record tags. store and tableName are inherited DataTable fields that the constructor
 * fills.
 */
package unnamed;

/**
 * The user's custom foods, one FoodEntry2 per record, keyed by food name.
 */
public final class CustomFoodTable extends DataTable {

    public CustomFoodTable(MainFrame2 mainframe, String tableKey) {
        store = mainframe;
        tableName = tableKey;
    }

    @Override
    public final void parseRecord(String key) {
        FoodEntry2 record = (FoodEntry2)createRecord(key);
        // The parameter holds the record text; the map key is the name read from the fn tag.
        records.put(record.fnName, record);
    }

    @Override
    public final Object createRecord(String key) {
        FoodEntry2 record = new FoodEntry2();
        // The fields are read in a different order from the form's; only the tag names tie each
        // value to its field.
        record.fnName = tagParser.extractText(key, "<fn>", "</>");
        record.nsName = tagParser.extractText(key, "<ns>", "</>");
        record.ssName = tagParser.extractText(key, "<ss>", "</>");
        record.wordName = tagParser.extractText(key, "<w>", "</>");
        record.dateName = tagParser.extractText(key, "<d>", "</>");
        record.posName = tagParser.extractText(key, "<po>", "</>");
        record.fgName = tagParser.extractText(key, "<fg>", "</>");
        record.countName = tagParser.extractText(key, "<c>", "</>");
        record.periodName = tagParser.extractText(key, "<p>", "</>");
        record.caName = tagParser.extractText(key, "<ca>", "</>");
        record.faName = tagParser.extractText(key, "<fa>", "</>");
        record.sName = tagParser.extractText(key, "<s>", "</>");
        record.soName = tagParser.extractText(key, "<so>", "</>");
        record.chName = tagParser.extractText(key, "<ch>", "</>");
        record.fiName = tagParser.extractText(key, "<fi>", "</>");
        record.waName = tagParser.extractText(key, "<wa>", "</>");
        return record;
    }

    @Override
    public final String serializeRecord(Object rec) {
        return "<record>" + ((FoodEntry2)rec).toXml() + "</record>";
    }
}
