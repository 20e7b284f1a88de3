package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Reads and writes the numbers kept as text in the records. */
public class DoubleParser {

	public DoubleParser() {
	}

	/** The number in s, 0 when s is null, blank or not a number. */
	public double parse(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0.0;
		}
	}

	/** value rounded to at most decimals places, without trailing zeros ("2.5", "3"). */
	public String format(double value, int decimals) {
		return formatValue(value, decimals);
	}

	public static String formatValue(double value, int decimals) {
		String pattern = "0";

		if (decimals > 0)
			pattern = pattern + "." + "#########".substring(0, Math.min(decimals, 9));
		return new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US)).format(value);
	}

	/** value with leading zeros to at least width digits. */
	public String pad(int value, int width) {
		String s = String.valueOf(value);

		while (s.length() < width)
			s = "0" + s;
		return s;
	}

	/** The integer in s, 0 when it is not one. */
	public int parseComponent(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
