/*
 * Base class for a table stored as one text blob through MainFrame2. The blob is a run of
 * <record>...</record> chunks: an optional <databaseversion> header, an optional <custominfo>
 * chunk, then one chunk per record. load and reload split the blob and hand each record chunk to
 * parseRecord, while save rebuilds the blob through serializeRecord and getExtraXml. Subclasses
 * fill these hooks, which do nothing here. tryLock and unlock keep a per-table timestamp in a
 * separate "databaselock" table.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DataTable {

	/**
	 * Always written as the header by save, whatever version was read in.
	 */
	private final String dataVersion = "4.2";
	public MainFrame2 store;
	public Hashtable records;
	public Hashtable customInfo;
	public TagParser tagParser;
	public String tableName;
	private String tableType;
	private String userId;
	private boolean dirty;
	public boolean loaded;
	private double version;

	public DataTable() {
		store = null;
		records = null;
		customInfo = null;
		tagParser = null;
		tableName = null;
		tableType = null;
		userId = null;
		dirty = false;
		loaded = false;
		// Fallback version when no header is found or the header does not parse.
		version = 1.1;
		tagParser = new TagParser();
	}

	public final boolean hasRecord(String loadKey) {
		return records.containsKey(loadKey);
	}

	/**
	 * A filter of "Y" reads the shared copy with no user; any other value, null excluded, reads
	 * the current profile's private copy. The chosen type and user are kept for reload, save and
	 * locking.
	 */
	public void load(String viewFilter) {
		boolean versioned;
		boolean customible;
		String rawData;
		int recordStart;
		int recordEnd;

		dirty = false;
		loaded = false;
		customible = false;
		records = new Hashtable();
		version = 1.1;
		if (viewFilter.equals("Y")) {
			tableType = "sharedDataTable";
			userId = null;
		} else {
			tableType = "privateDataTable";
			userId = store.currentProfile;
		}
		// With no table name, nothing is read: records stays empty and loaded stays false.
		if (tableName != null) {
			tableName = tableName;
			rawData = store.readDatabase(userId, tableName, tableType, true);
			recordStart = 0;
			// Each chunk runs from the end of the previous "</record>" to the next one, so it
			// still starts with "<record>". Text after the last "</record>" is ignored. For
			// example, "<record><databaseversion>4.2</></record><record>X</record>" yields the
			// chunks "<record><databaseversion>4.2</>" and "<record>X".
			recordEnd = rawData.indexOf("</record>");
			versioned = true;
			for (; recordEnd >= 0; recordEnd = rawData.indexOf("</record>", recordStart)) {
				String rec = rawData.substring(recordStart, recordEnd);
				// While versioned is true, chunks are checked for header tags; ordinary records
				// found meanwhile are still parsed.
				if (versioned) {
					if (rec.indexOf("<databaseversion>") >= 0) {
						version = parseVersion(rec);
						// A table whose name contains "profiles" keeps looking for headers after
						// the version chunk, so a later custominfo chunk is still recognized. For
						// other tables, the version chunk ends header checks, and a later
						// custominfo chunk would go to parseRecord.
						if (tableName.indexOf("profiles") < 0) {
							versioned = false;
						}
					} else if (rec.indexOf("<custominfo>") >= 0) {
						customInfo = parseCustomInfo(rec);
						customible = true;
						versioned = false;
					} else {
						parseRecord(rec);
					}
				} else {
					parseRecord(rec);
				}
				recordStart = recordEnd + "</record>".length();
			}
			loaded = true;
			// onLoaded is skipped when a custominfo chunk was read.
			if (!customible) {
				onLoaded();
			}
		}
	}

	/**
	 * Rereads the blob using the table type and user chosen by the last load, so load must have
	 * run first; until then records is null. Unlike load, it keeps the previous version when no
	 * header is found, and it calls onLoaded even when there is no table name.
	 */
	public final void reload() {
		boolean versioned;
		boolean customible;
		String rawData;
		int recordStart;
		int recordEnd;

		dirty = false;
		loaded = false;
		customible = false;
		records.clear();
		if (tableName != null) {
			rawData = store.readDatabase(userId, tableName, tableType, true);
			recordStart = 0;
			recordEnd = rawData.indexOf("</record>");
			versioned = true;
			for (; recordEnd >= 0; recordEnd = rawData.indexOf("</record>", recordStart)) {
				String rec = rawData.substring(recordStart, recordEnd);
				if (versioned) {
					if (rec.indexOf("<databaseversion>") >= 0) {
						version = parseVersion(rec);
						if (tableName.indexOf("profiles") < 0) {
							versioned = false;
						}
					} else if (rec.indexOf("<custominfo>") >= 0) {
						customInfo = parseCustomInfo(rec);
						customible = true;
						versioned = false;
					} else {
						parseRecord(rec);
					}
				} else {
					parseRecord(rec);
				}
				recordStart = recordEnd + "</record>".length();
			}
			loaded = true;
		}
		if (!customible) {
			onLoaded();
		}
	}

	/**
	 * Records come out in Hashtable enumeration order, so their order in the blob is not fixed.
	 * Nothing is written when tableName is null.
	 */
	public final void save() {
		String rawData;
		Enumeration iter;
		if (tableName != null) {
			// Subclass XML from getExtraXml goes between the header and the records.
			rawData = "<record><databaseversion>" + dataVersion + "</></record>" + getExtraXml();
			iter = records.elements();
			while (iter.hasMoreElements()) {
				rawData += serializeRecord(iter.nextElement());
			}
			store.writeDatabase(userId, tableName, tableType, rawData);
			dirty = false;
		}
	}

	/**
	 * Returns true when another holder's lock is still fresh, and false when this call took the
	 * lock. An entry of 0, or one at least 900 server-timestamp units old, counts as free. For
	 * example, with a stored time of 1000, a time of 1500 returns true and writes nothing, while a
	 * time of 2000 stores 2000 and returns false.
	 */
	public final boolean tryLock() {
		boolean locked;
		String lockData;
		KeyValueStore table;
		locked = false;
		lockData = store.readDatabase(userId, "databaselock", tableType, true);
		table = new KeyValueStore(lockData);
		long lockTime = table.getLong(tableName);
		long now = store.getServerTimestamp();

		if (lockTime == 0L || now - lockTime >= 900L) {
			table.putLong(tableName, now);
			store.writeDatabase(userId, "databaselock", tableType, table.serialize());
			// After a shared table is locked, it is reread so other users' writes are picked up
			// before editing.
			if (tableType.startsWith("shared")) {
				reload();
			}
		} else {
			locked = true;
		}
		return locked;
	}

	/**
	 * Writes 0 for this table, which tryLock treats as free.
	 */
	public final void unlock() {
		String lockData;
		KeyValueStore table;
		lockData = store.readDatabase(userId, "databaselock", tableType, true);
		table = new KeyValueStore(lockData);
		table.putLong(tableName, 0L);
		store.writeDatabase(userId, "databaselock", tableType, table.serialize());
	}

	public final Vector getKeys() {
		Vector recordKeys;
		Enumeration keyIterator;
		recordKeys = new Vector();
		keyIterator = records.keys();
		while (keyIterator.hasMoreElements()) {
			recordKeys.addElement((String) keyIterator.nextElement());
		}
		return recordKeys;
	}

	/**
	 * A null key returns null instead of reaching Hashtable.get, which would throw.
	 */
	public final Object getRecord(String recordKey) {
		Object foundRecord;
		foundRecord = null;
		if (recordKey != null) {
			foundRecord = records.get(recordKey);
		}
		return foundRecord;
	}

	/**
	 * A record put under an existing key replaces the earlier one.
	 */
	public final void putRecord(String recordKey, Object record) {
		records.put(recordKey, record);
		dirty = true;
	}

	public final void removeRecord(String recordKey) {
		records.remove(recordKey);
		dirty = true;
	}

	/**
	 * Hook for each ordinary record chunk. Subclasses parse the chunk and put the result into
	 * records.
	 */
	public void parseRecord(String rawData) {
	}

	/**
	 * Reads the text between <databaseversion> and </>, returning 1.1 if it is not a number.
	 */
	private double parseVersion(String rawData) {
		String detectedVersion = tagParser.extractText(rawData, "<databaseversion>", "</>");
		double version;
		try {
			version = Double.parseDouble(detectedVersion);
		} catch (NumberFormatException error) {
			version = 1.1D;
		}
		return version;
	}

	public Hashtable parseCustomInfo(String rawData) {
		return null;
	}

	public Object createRecord(String rawData) {
		return null;
	}

	public String getExtraXml() {
		return "";
	}

	public String serializeRecord(Object record) {
		return null;
	}

	public void onLoaded() {
	}

}
