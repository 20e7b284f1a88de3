package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Groups form a tree. Record "1" roots cardio and "2" roots weight training, and hasChildren "Y"
 * with the children ids links a group to its subgroups.
 */
public final class ExerciseTable extends DataTable {

    private String rootGroupId = "0";
    private final String cardioGroupId = "1";
    private final String weightGroupId = "2";
    private Vector cachedGroups;

    public ExerciseTable(MainFrame2 mainframe, String tableKey) {
        cachedGroups = null;
        store = mainframe;
        tableName = tableKey;
    }

    @Override
    public final void load(String viewFilter) {
        super.load(viewFilter);
    }

    @Override
    public final void parseRecord(String key) {
        ListItem listItem = (ListItem)createRecord(key);
        records.put(listItem.id, listItem);
    }

    @Override
    public final Object createRecord(String key) {
        ListItem record = new ListItem();
        record.name = tagParser.extractText(key, "<na>", "</>");
        record.type = tagParser.extractText(key, "<t>", "</>");
        record.description = tagParser.extractText(key, "<d>", "</>");
        String photoList = tagParser.extractText(key, "<pho>", "</pho>");
        record.photos.items = tagParser.extractList(photoList, "<i>", "</i>");
        record.id = tagParser.extractText(key, "<id>", "</>");
        record.primaryImage = tagParser.extractText(key, "<pi>", "</>");
        record.marked = tagParser.extractText(key, "<f>", "</>");
        record.hasChildren = tagParser.extractText(key, "<h>", "</>");
        record.children = tagParser.extractList(key, "<c>", "</c>");
        return record;
    }

    @Override
    public final String serializeRecord(Object rec) {
        return "<record>" +
            ((ListItem)rec).toXml() +
            "</record>";
    }

    /**
     * Falls back to the single name "Cardio", so the result is never empty.
     */
    public final Vector getCardioGroups() {
        Vector names = new Vector();
        collectGroups(cardioGroupId, false, true, names);
        if (names.isEmpty()) {
			names.add("Cardio");
		}
        return names;
    }

    /**
     * A null parent starts at the weight group. The empty-case fallback is always the String
     * "Weight Training", whatever namesOnly is.
     */
    public final Vector getChildGroups(String parentGroupId, boolean namesOnly) {
        Vector names = new Vector();
        if (parentGroupId == null)
        {
            parentGroupId = weightGroupId;
        }
        collectGroups(parentGroupId, false, namesOnly, names);
        if (names.isEmpty()) {
			names.add("Weight Training");
		}
        return names;
    }

    /**
     * Collects only marked groups, as ListItem objects. The fallback entry is a String.
     */
    public final Vector getMuscleGroups() {
        Vector names = new Vector();
        collectGroups(weightGroupId, true, false, names);
        if (names.isEmpty()) {
			names.add("No Groups Defined");
		}
        return names;
    }

    /**
     * Depth-first, with children before their parent, so a group follows its subgroups. Groups
     * whose primaryImage is "0" are skipped, but their children are still visited. Children ids
     * must not form a cycle, or the recursion never ends.
     */
    private void collectGroups(String groupId, boolean includeMarked, boolean namesOnly, Vector names) {
        ListItem group;
        ListItem child;
        group = (ListItem)getRecord(groupId);
        if (group != null) {
            if (group.hasChildren.equals("Y")) {
                Object[] childIds = group.children.toArray();
                for (int idx = 0; idx < childIds.length; idx++) {
                    child = (ListItem)getRecord((String)childIds[idx]);
                    if (child != null) {
						collectGroups(child.id, includeMarked, namesOnly, names);
					}
                }
            }
            // includeMarked true keeps only groups marked "Y"; false keeps only unmarked ones.
            if ((includeMarked && group.marked.equals("Y")) ||
				(!includeMarked && !group.marked.equals("Y"))) {
				if (!group.primaryImage.equals("0")) {
					if (namesOnly) {
						names.add(group.name);
					} else {
						names.add(group);
					}
				}
			}
        }
    }

    /**
     * Returns the first exact name match in Hashtable order, or null.
     */
    public final ListItem findGroupByName(String groupName) {
        ListItem group = null;
        ListItem candidate;
        Enumeration iter = records.elements();
        while (iter.hasMoreElements()) {
            candidate = (ListItem)iter.nextElement();
            if (candidate.name.equals(groupName)) {
				group = candidate;
				break;
			}
        }
        return group;
    }
}
