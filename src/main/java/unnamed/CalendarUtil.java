package unnamed;

import java.time.LocalDate;

/**
 * Calendar arithmetic for CalendarDate, the year range of the date boxes (from firstYear up to
 * this year) and the time texts of the journal.
 */
public class CalendarUtil {

	public int firstYear;
	public int minYear;
	public int lastYear;
	public int maxYear;
	public int currentYear;
	public int defaultYear;

	public CalendarUtil() {
		currentYear = LocalDate.now().getYear();
		lastYear = currentYear;
		maxYear = currentYear;
		defaultYear = currentYear;
		firstYear = 2000;
		minYear = firstYear;
	}

	public static CalendarDate today() {
		return toDate(LocalDate.now());
	}

	public static CalendarDate now() {
		return today();
	}

	public CalendarDate getInstance() {
		return today();
	}

	/** "yyyy.mm.dd", which sorts in date order. */
	public static String formatDate(CalendarDate date) {
		String key = date.toKey();
		return key.substring(0, 4) + "." + key.substring(4, 6) + "." + key.substring(6);
	}

	public CalendarDate makeDate(int month, int day, int year) {
		return new CalendarDate(year, month, day);
	}

	public CalendarDate createDate(int month, int day, int year) {
		return makeDate(month, day, year);
	}

	/** The date the given number of days later. */
	public CalendarDate addDays(CalendarDate date, int days) {
		return toDate(toLocal(date).plusDays(days));
	}

	/** The date the given number of days earlier. */
	public CalendarDate minusDays(CalendarDate date, int days) {
		return addDays(date, -days);
	}

	/** Goes back in time, as minusDays: the start of a range that ends at date. */
	public CalendarDate shiftDate(CalendarDate date, int days) {
		return minusDays(date, days);
	}

	/** Goes back in time, as minusDays: the cut-off date the given number of days ago. */
	public CalendarDate shiftDays(CalendarDate date, int days) {
		return minusDays(date, days);
	}

	public int daysInMonth(CalendarDate date) {
		return LocalDate.of(date.year, date.month, 1).lengthOfMonth();
	}

	public int dayCount(CalendarDate date) {
		return daysInMonth(date);
	}

	/** Reads the toXml form; text without a valid date gives today. */
	public CalendarDate parseDate(String xml) {
		try {
			return toDate(LocalDate.of(Integer.parseInt(TagParser.extractTag(xml, "<y>", "</>").trim()),
					Integer.parseInt(TagParser.extractTag(xml, "<m>", "</>").trim()),
					Integer.parseInt(TagParser.extractTag(xml, "<d>", "</>").trim())));
		} catch (RuntimeException e) {
			return today();
		}
	}

	/**
	 * A time text in seconds: "h:mm:ss"; "m:ss" for a pace field, else "h:mm"; a plain number is
	 * seconds; an empty part counts as zero (":8:13"). A trailing AM or PM makes it a clock time (seconds
	 * after midnight). Bad text gives 0.
	 */
	public double parseTime(String value, String field) {
		String text = value.trim().toUpperCase();
		boolean pm = text.endsWith("PM");
		boolean clock = pm || text.endsWith("AM");
		String[] parts;
		double seconds;

		if (clock)
			text = text.substring(0, text.length() - 2).trim();
		parts = text.split(":");
		for (int i = 0; i < parts.length; i++)
			if (parts[i].trim().length() == 0)
				parts[i] = "0";
		try {
			if (parts.length == 3)
				seconds = Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60
						+ Double.parseDouble(parts[2].trim());
			else if (parts.length == 2 && field.indexOf("Pace") >= 0 && !clock)
				seconds = Integer.parseInt(parts[0].trim()) * 60 + Double.parseDouble(parts[1].trim());
			else if (parts.length == 2)
				seconds = Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60;
			else
				seconds = Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0.0;
		}
		if (clock) {
			seconds = seconds % 43200;
			if (pm)
				seconds += 43200;
		}
		return seconds;
	}

	/** seconds as a duration "h:mm:ss", or with clock as a time of day "h:mm AM". */
	public String formatTime(double seconds, boolean clock) {
		long total = Math.round(seconds);
		long hours = total / 3600;
		long minutes = total / 60 % 60;
		String mm = (minutes < 10 ? "0" : "") + minutes;
		String suffix = " AM";

		if (clock) {
			hours = hours % 24;
			if (hours >= 12)
				suffix = " PM";
			hours = hours % 12 == 0 ? 12 : hours % 12;
			return hours + ":" + mm + suffix;
		}
		return hours + ":" + mm + ":" + (total % 60 < 10 ? "0" : "") + total % 60;
	}

	private static CalendarDate toDate(LocalDate date) {
		return new CalendarDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
	}

	private static LocalDate toLocal(CalendarDate date) {
		return LocalDate.of(date.year, date.month, date.day);
	}
}
