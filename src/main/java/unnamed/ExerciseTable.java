/*
 * Exercise table whose records, keyed by <id>, form a group tree: a record with suffix "Y" lists
 * child ids under <c>. Groups are gathered by walking the tree from fixed root ids. Results are
 * either names or records, and each kind falls back to a single placeholder string when nothing
 * matches.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ExerciseTable extends DataTable {

    private String rootGroupId = "0";
    /**
     * These ids are the roots of the cardio and weight training trees.
     */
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
        ExerciseXml listItem = (ExerciseXml)createRecord(key);
        records.put(listItem.code, listItem);
    }

    @Override
    public final Object createRecord(String key) {
        ExerciseXml record = new ExerciseXml();
        record.name = tagParser.extractText(key, "<na>", "</>");
        record.type = tagParser.extractText(key, "<t>", "</>");
        record.detail = tagParser.extractText(key, "<d>", "</>");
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
            ((ExerciseXml)rec).toXml() +
            "</record>";
    }

    /**
     * Returns names of unmarked groups in the tree rooted at id "1", or just "Cardio" if there are
     * none.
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
     * A null parent starts from the weight training root "2". When the walk finds nothing, the
     * result holds only the string "Weight Training", even if namesOnly is false.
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
     * Collects only marked groups, as ExerciseXml objects. The fallback entry is a String.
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
     * whose parent id (prefix) is "0" are skipped, but their children are still visited. Children ids
     * must not form a cycle, or the recursion never ends.
     */
    private void collectGroups(String groupId, boolean includeMarked, boolean namesOnly, Vector names) {
        ExerciseXml group;
        ExerciseXml child;
        group = (ExerciseXml)getRecord(groupId);
        if (group != null) {
            // Only a group with suffix "Y" has its child ids followed; child ids with no record
            // are skipped.
            if (group.suffix.equals("Y")) {
                Object[] childIds = group.children.toArray();
                for (int idx = 0; idx < childIds.length; idx++) {
                    child = (ExerciseXml)getRecord((String)childIds[idx]);
                    if (child != null) {
						collectGroups(child.code, includeMarked, namesOnly, names);
					}
                }
            }
            // A group is kept when its flag-is-"Y" state matches includeMarked. For example, under
            // root "2" with children 5 (flag "N") and 6 (flag "Y"), and root prefix "0", an
            // unmarked name walk yields only the name of 5.
            if ((includeMarked && group.flag.equals("Y")) ||
				(!includeMarked && !group.flag.equals("Y"))) {
				if (!group.prefix.equals("0")) {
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
     * Returns the first record whose name matches, or null. Hashtable order decides which one wins
     * when names repeat.
     */
    public final ExerciseXml findGroupByName(String groupName) {
        ExerciseXml group = null;
        ExerciseXml candidate;
        Enumeration iter = records.elements();
        while (iter.hasMoreElements()) {
            candidate = (ExerciseXml)iter.nextElement();
            if (candidate.name.equals(groupName)) {
				group = candidate;
				break;
			}
        }
        return group;
    }
}
