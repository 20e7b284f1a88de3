package unnamed;

import java.util.Vector;

/**
 * Reads and writes the tagged text of every stored record: "<tag>value</>" with the shared closer,
 * blocks closed by name, tables as "<r><c>v</>...</r>" rows. Each method is static; the callers
 * use several names for the same method.
 */
public class TagParser {

	public TagParser() {
	}

	/** Text between the first open and the next close after it; "" when either is missing. */
	public static String extractTag(String s, String open, String close) {
		int start;
		int end;

		if (s == null)
			return "";
		start = s.indexOf(open);
		if (start < 0)
			return "";
		start += open.length();
		end = s.indexOf(close, start);
		if (end < 0)
			return "";
		return s.substring(start, end);
	}

	public static String extractText(String s, String open, String close) {
		return extractTag(s, open, close);
	}

	public static String getValue(String s, String open, String close) {
		return extractTag(s, open, close);
	}

	public static String replaceTags(String s, String open, String close) {
		return extractTag(s, open, close);
	}

	/** Every text between open and close, in order; an empty Vector when there is none. */
	public static Vector getList(String s, String open, String close) {
		Vector list = new Vector();
		int start;
		int end;
		int from = 0;

		if (s == null)
			return list;
		while ((start = s.indexOf(open, from)) >= 0) {
			start += open.length();
			end = s.indexOf(close, start);
			if (end < 0)
				break;
			list.addElement(s.substring(start, end));
			from = end + close.length();
		}
		return list;
	}

	public static Vector extractTags(String s, String open, String close) {
		return getList(s, open, close);
	}

	public static Vector extractList(String s, String open, String close) {
		return getList(s, open, close);
	}

	public static Vector extractAll(String s, String open, String close) {
		return getList(s, open, close);
	}

	public static Vector splitTags(String s, String open, String close) {
		return getList(s, open, close);
	}

	/** open + item + close for each item; "" for a null or empty Vector. */
	public static String join(Vector v, String open, String close) {
		String s = "";

		if (v == null)
			return s;
		for (int i = 0; i < v.size(); i++)
			s = s + open + v.elementAt(i) + close;
		return s;
	}

	public static String joinList(Vector v, String open, String close) {
		return join(v, open, close);
	}

	/** The tagged value as an int; 0 when it is missing or not a number. */
	public static int getNumber(String s, String open, String close) {
		try {
			return Integer.parseInt(extractTag(s, open, close).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int extractNumber(String s, String open, String close) {
		return getNumber(s, open, close);
	}

	public static int extractTagList(String s, String open, String close) {
		return getNumber(s, open, close);
	}

	/**
	 * The table inside open...close as [rows][cols] cells, missing cells ""; null when the block is
	 * missing.
	 */
	public static String[][] getTable(String s, String open, String close, int cols) {
		Vector rows;
		Vector cells;
		String[][] table;

		if (s == null || s.indexOf(open) < 0)
			return null;
		rows = getList(extractTag(s, open, close), "<r>", "</r>");
		table = new String[rows.size()][cols];
		for (int r = 0; r < rows.size(); r++) {
			cells = getList((String) rows.elementAt(r), "<c>", "</>");
			for (int c = 0; c < cols; c++)
				table[r][c] = c < cells.size() ? (String) cells.elementAt(c) : "";
		}
		return table;
	}

	public static String[][] splitRows(String s, String open, String close, int cols) {
		return getTable(s, open, close, cols);
	}

	public static String[][] extractTagList(String s, String open, String close, int cols) {
		return getTable(s, open, close, cols);
	}
}
