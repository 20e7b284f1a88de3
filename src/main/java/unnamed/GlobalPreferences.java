/*
 * Holds three shared preferences in a string map: openWelcomeDialog, version and cd. Defaults are
 * set first, then overridden from the stored "globalprefs" blob if it contains a closing
 * </preferences> tag. save writes all three keys back in the same tagged form.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class GlobalPreferences {

	private final String prefsKey = "globalprefs";
	private MainFrame2 store;
	public Hashtable prefs;
	private Vector names;
	private TagParser tagParser;
	private CalendarUtil deviceInfo;

	public GlobalPreferences(MainFrame2 mainframe) {
		store = null;
		prefs = null;
		names = null;
		tagParser = null;
		deviceInfo = null;
		store = mainframe;
		tagParser = new TagParser();
		names = new Vector();
		deviceInfo = new CalendarUtil();
		prefs = new Hashtable();
		// Defaults stay in place for any key that is missing or empty in the stored blob.
		prefs.put("openWelcomeDialog", "true");
		prefs.put("version", "7.8");
		prefs.put("cd", deviceInfo.getInstance().getCode());
		String record;
		String val;
		record = store.readDatabase((String)null, prefsKey, "sharedDataTable", true);
		// A blob without the closing tag, such as an empty one, keeps all the defaults.
		if (record.indexOf("</preferences>") >= 0) {
			val = tagParser.extractText(record, "<openWelcomeDialog>", "</>");
			if (val.compareTo("") != 0) {
				prefs.put("openWelcomeDialog", val);
			}
			val = tagParser.extractText(record, "<version>", "</>");
			if (val.compareTo("") != 0) {
				prefs.put("version", val);
			}
			// The cd value uses its own "</cd>" terminator rather than "</>", matching serialize.
			val = tagParser.extractText(record, "<cd>", "</cd>");
			if (val.compareTo("") != 0) {
				prefs.put("cd", val);
			}
		}
	}

	public final void save() {
		String record = serialize();
		store.writeDatabase((String)null, prefsKey, "sharedDataTable", record);
	}

	private String serialize() {
		String record = "<preferences>";
		record += "<openWelcomeDialog>" + (String)prefs.get("openWelcomeDialog") + "</>";
		record += "<version>" + (String)prefs.get("version") + "</>";
		record += "<cd>" + (String)prefs.get("cd") + "</cd>";
		record += "</preferences>";
		return record;
	}

	/**
	 * True only for the exact string "true". A key absent from prefs throws NullPointerException
	 * at compareTo.
	 */
	public final boolean getBoolean(String key) {
		boolean value = false;
		if (((String)prefs.get(key)).compareTo("true") == 0) {
			value = true;
		}
		return value;
	}
}
