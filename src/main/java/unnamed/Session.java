package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The journal of the current profile: one DayEntry per date, keyed by CalendarDate.toKey(), and
 * the profile's named lists (such as "locationList"), all stored as "<record>" chunks in the
 * "journal" field. Loading a journal takes the profile-in-use lock, the "journal" time in the
 * profile's "databaselock" record; JournalLockTask renews it every 30 seconds and saveChanges
 * releases it.
 */
public final class Session {

	private final String dataVersion = "4.2";
	/** A lock time at least this many seconds behind the server clock counts as released. */
	private final long lockExpiry = 60L;
	public MainFrame2 store;
	public TagParser parser;
	public Hashtable days;
	private Hashtable lists;
	private String tableType;
	private String userId;
	private String lockedProfile;
	private boolean dirty;
	/** The named lists as last loaded or saved; callers edit the lists in place. */
	private String savedLists;

	public Session(MainFrame2 mainframe, DataManager manager) {
		store = mainframe;
		parser = new TagParser();
		days = new Hashtable();
		lists = new Hashtable();
		lockedProfile = null;
		dirty = false;
		savedLists = "";
	}

	/**
	 * A viewFilter of "Y" reads the shared journal with no user; anything else reads the current
	 * profile's private one. The lock is always the current profile's.
	 */
	public final void loadProfile(String viewFilter) {
		lists = new Hashtable();
		dirty = false;
		if (viewFilter.equals("Y")) {
			tableType = "sharedDataTable";
			userId = null;
		} else {
			tableType = "privateDataTable";
			userId = store.currentProfile;
		}
		days = readDays(store.readDatabase(userId, "journal", tableType, true), lists);
		savedLists = listsXml();
		lockedProfile = store.currentProfile;
		writeLock(lockedProfile, store.getServerTimestamp());
	}

	/**
	 * Reads another profile's private journal days, for reports; its lock is left alone.
	 */
	public final Hashtable loadDays(String profileName) {
		return readDays(store.readDatabase(profileName, "journal", "privateDataTable", true), new Hashtable());
	}

	/**
	 * Each chunk is the text before the next "</record>"; the custominfo chunk fills listStore and
	 * each "<dk>" chunk is one day.
	 */
	private Hashtable readDays(String rawData, Hashtable listStore) {
		Hashtable result = new Hashtable();
		int recordStart = 0;
		int recordEnd = rawData.indexOf("</record>");
		for (; recordEnd >= 0; recordEnd = rawData.indexOf("</record>", recordStart)) {
			String rec = rawData.substring(recordStart, recordEnd);
			if (rec.indexOf("<custominfo>") >= 0) {
				Enumeration listIterator = parser.getList(rec, "<list>", "</list>").elements();
				while (listIterator.hasMoreElements()) {
					String list = (String) listIterator.nextElement();
					listStore.put(parser.extractTag(list, "<ln>", "</>"), parser.getList(list, "<i>", "</i>"));
				}
			} else if (rec.indexOf("<dk>") >= 0) {
				result.put(parser.extractTag(rec, "<dk>", "</>"), DayEntry.parse(rec));
			}
			recordStart = recordEnd + "</record>".length();
		}
		return result;
	}

	/**
	 * Writes the version header, the named lists and every day. Nothing is written before a
	 * journal was loaded.
	 */
	public final void save() {
		String rawData;
		String key;
		Enumeration iter;
		if (lockedProfile != null) {
			savedLists = listsXml();
			rawData = "<record><databaseversion>" + dataVersion + "</></record><record><custominfo>" + savedLists
				+ "</custominfo></record>";
			iter = days.keys();
			while (iter.hasMoreElements()) {
				key = (String) iter.nextElement();
				rawData += "<record><dk>" + key + "</>" + ((DayEntry) days.get(key)).toXml() + "</record>";
			}
			store.writeDatabase(userId, "journal", tableType, rawData);
			dirty = false;
		}
	}

	public final boolean hasChanges() {
		return dirty || !listsXml().equals(savedLists);
	}

	/** The non-empty lists in name order, so that the same lists always give the same text. */
	private String listsXml() {
		String rawData = "";
		Vector names = new Vector(lists.keySet());
		Collections.sort(names);
		for (int i = 0; i < names.size(); i++) {
			Vector list = (Vector) lists.get(names.elementAt(i));
			if (!list.isEmpty()) {
				rawData += "<list><ln>" + names.elementAt(i) + "</>" + parser.join(list, "<i>", "</i>") + "</list>";
			}
		}
		return rawData;
	}

	/**
	 * Releases the lock this session holds; unsaved days are not written. A session that loaded
	 * nothing holds no lock and leaves the record alone.
	 */
	public final void saveChanges() {
		if (lockedProfile != null) {
			writeLock(lockedProfile, 0L);
			lockedProfile = null;
		}
	}

	/**
	 * True while the profile is in use somewhere: its lock time is less than lockExpiry seconds
	 * behind the server clock. A time of 0 is a released lock.
	 */
	public final boolean hasRecord(String profileName) {
		KeyValueStore lock = new KeyValueStore(store.readDatabase(profileName, "databaselock", "privateDataTable", true));
		return store.getServerTimestamp() - lock.getLong("journal") < lockExpiry;
	}

	/**
	 * Only the journal time changes; the table locks kept in the same record stay.
	 */
	private void writeLock(String profileName, long lockTime) {
		KeyValueStore lock = new KeyValueStore(store.readDatabase(profileName, "databaselock", "privateDataTable", true));
		lock.putLong("journal", lockTime);
		store.writeDatabase(profileName, "databaselock", "privateDataTable", lock.serialize());
	}

	/** Returns null when nothing is stored for the date. */
	public final DayEntry getEntry(CalendarDate date) {
		return (DayEntry) days.get(date.toKey());
	}

	public final void putEntry(CalendarDate date, DayEntry entry) {
		days.put(date.toKey(), entry);
		dirty = true;
	}

	public final void removeEntry(CalendarDate date) {
		days.remove(date.toKey());
		dirty = true;
	}

	/**
	 * Returns the earliest stored date in CalendarDate.toXml form, or null when there are no days.
	 */
	public final String getEarliestDate() {
		String earliest = null;
		String key;
		Enumeration keyIterator = days.keys();
		while (keyIterator.hasMoreElements()) {
			key = (String) keyIterator.nextElement();
			if (earliest == null || key.compareTo(earliest) < 0) {
				earliest = key;
			}
		}
		if (earliest == null) {
			return null;
		}
		return new CalendarDate(Integer.parseInt(earliest.substring(0, 4)),
			Integer.parseInt(earliest.substring(4, 6)), Integer.parseInt(earliest.substring(6, 8))).toXml();
	}

	/**
	 * Returns the stored list itself, so edits made to it are saved with the journal. A list never
	 * stored starts empty.
	 */
	public final Vector loadList(String listName) {
		Vector list = (Vector) lists.get(listName);
		if (list == null) {
			list = new Vector();
			lists.put(listName, list);
		}
		return list;
	}
}
