package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The lock record ("databaselock"): one "<key>seconds</>" entry per locked item (a table name,
 * "journal" or "mail"); 0 or a missing key means free. Text with no entries (null, "", "none")
 * gives an empty store.
 */
public class KeyValueStore {

	private Hashtable values;

	public KeyValueStore(String data) {
		int start;
		int end;
		int close;
		int from = 0;

		values = new Hashtable();
		if (data == null)
			return;
		while ((start = data.indexOf('<', from)) >= 0) {
			end = data.indexOf('>', start);
			if (end < 0)
				break;
			close = data.indexOf("</>", end);
			if (close < 0)
				break;
			values.put(data.substring(start + 1, end), data.substring(end + 1, close).trim());
			from = close + 3;
		}
	}

	/** The value of key, 0 when it is missing or not a number. */
	public long getLong(String key) {
		try {
			return Long.parseLong((String) values.get(key));
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	public void putLong(String key, long value) {
		values.put(key, String.valueOf(value));
	}

	public void setLong(String key, long value) {
		putLong(key, value);
	}

	public void put(String key, long value) {
		putLong(key, value);
	}

	public String serialize() {
		String s = "";
		Enumeration keys = values.keys();
		String key;

		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			s = s + "<" + key + ">" + values.get(key) + "</>";
		}
		return s;
	}
}
