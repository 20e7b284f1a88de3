package unnamed;

/**
 * Favorites are keyed by food name, so records sharing a name keep only the last one parsed.
 */
public final class FavoritesTable extends DataTable {

    public FavoritesTable(MainFrame2 mainframe, String tableKey) {
        store = mainframe;
        tableName = tableKey;
    }

    @Override
    public final void parseRecord(String key) {
        PersonRecord record = (PersonRecord)createRecord(key);
        records.put(record.firstName, record);
    }

    @Override
    public final Object createRecord(String key) {
        return new PersonRecord(key);
    }

    @Override
    public final String serializeRecord(Object rec) {
        return "<record>" + ((PersonRecord)rec).toXml() + "</record>";
    }
}
