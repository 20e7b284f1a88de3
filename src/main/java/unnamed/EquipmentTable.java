/*
 * Equipment table whose records are WorkoutXml objects keyed by their <id> text. It parses chunks
 * into records, writes them back through toXml, and builds selection lists and display strings.
 * Records whose flag is "Y" are left out of the visible list and the option list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public final class EquipmentTable extends DataTable {

    public EquipmentTable(MainFrame2 mainframe, String tableKey) {
        store = mainframe;
        tableName = tableKey;
    }

    @Override
    public final void load(String viewFilter) {
        super.load(viewFilter);
    }

    @Override
    public final void parseRecord(String key) {
        WorkoutXml equipmentRecord = (WorkoutXml)createRecord(key);
        // Records with the same id overwrite each other, so only the last such chunk loaded is
        // kept.
        records.put(equipmentRecord.code, equipmentRecord);
    }

    /**
     * Each field is the text between its opening tag and "</>". Photos are the <i> items inside
     * the <pho> block, and children are every <c> item.
     */
    @Override
    public final Object createRecord(String key) {
        WorkoutXml record = new WorkoutXml();
        record.name = tagParser.extractText(key, "<n>", "</>");
        record.exampleSummary = tagParser.extractText(key, "<sm>", "</>");
        record.exampleDetail = tagParser.extractText(key, "<sd>", "</>");
        record.synonyms = tagParser.extractText(key, "<sy>", "</>");
        record.tle = tagParser.extractText(key, "<no>", "</>");
        String photoList = tagParser.extractText(key, "<pho>", "</pho>");
        record.howto.items = tagParser.extractList(photoList, "<i>", "</i>");
        record.code = tagParser.extractText(key, "<id>", "</>");
        record.prefix = tagParser.extractText(key, "<pi>", "</>");
        // Photo items carry <f> tags of their own, so the flag is read after the <pho> block.
        record.flag = tagParser.extractText(key.substring(Math.max(key.indexOf("</pho>"), 0)), "<f>", "</>");
        record.suffix = tagParser.extractText(key, "<h>", "</>");
        record.children = tagParser.extractList(key, "<c>", "</c>");
        return record;
    }

    @Override
    public final String serializeRecord(Object rec) {
        return "<record>" +
            ((WorkoutXml)rec).toXml() +
            "</record>";
    }

    /**
     * Returns records whose flag is anything other than "Y", in Hashtable order.
     */
    public final Vector getVisibleEquipment() {
        Vector items = new Vector();
        WorkoutXml record;
        Enumeration iter = records.elements();
        while (iter.hasMoreElements()) {
            record = (WorkoutXml)iter.nextElement();
            if (!record.flag.equals("Y")) {
                items.add(record);
            }
        }
        return items;
    }

    /**
     * Marks an option as selected when its id appears among the "~"-separated keys. For example,
     * "3~7" marks the equipment with ids 3 and 7, while an id that is not visible is simply absent
     * from the result. An empty string yields no selections.
     */
    public final NamedChoice[] getEquipmentOptions(String selectedKeys) {
        Vector items = getVisibleEquipment();
        StringTokenizer tokens = new StringTokenizer(selectedKeys, "~");
        int count = tokens.countTokens();
        Vector matches = new Vector(count);
        while (tokens.hasMoreTokens()) {
            matches.add(tokens.nextToken());
        }
        NamedChoice[] options = new NamedChoice[items.size()];
        WorkoutXml record;
        int idx = 0;
        Enumeration iter = items.elements();
        while (iter.hasMoreElements()) {
            record = (WorkoutXml)iter.nextElement();
            // The array is sized from the visible list, so every slot is filled before sorting.
            options[idx] = new NamedChoice(record.name, record.code, matches.contains(record.code));
            idx++;
        }
        // The options are sorted by ChoiceComparator because Hashtable order is unpredictable.
        Arrays.sort(options, new ChoiceComparator());
        return options;
    }

    /**
     * Maps "~"-separated ids to names joined by ", ". Unknown ids are skipped, and a separator is
     * added only between names.
     */
    public final String joinNames(String keys) {
        String names = "";
        String key;
        WorkoutXml record;
        // For example, "1~9~2", with 9 unknown, gives "name1, name2".
        StringTokenizer tokens = new StringTokenizer(keys, "~");
        while (tokens.hasMoreTokens()) {
            key = tokens.nextToken();
            record = (WorkoutXml)getRecord(key);
            if (record != null) {
                if (names.length() > 0)
                {
                    names += ", ";
                }
                names +=  record.name;
            }
        }
        return names;
    }
}
