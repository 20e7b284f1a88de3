package unnamed;

/**
 * Favorites are keyed by account, so records sharing an account keep only the last one parsed.
 */
public final class FavoritesTable extends DataTable {

    public FavoritesTable(MainFrame2 mainframe, String tableKey) {
        store = mainframe;
        tableName = tableKey;
    }

    @Override
    public final void parseRecord(String key) {
        PersonRecord record = (PersonRecord)createRecord(key);
        records.put(record.account, record);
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
