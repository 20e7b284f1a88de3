package unnamed;

/** A day of the calendar; month and day start at 1. */
public class CalendarDate {

	public int year;
	public int month;
	public int day;

	public CalendarDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public CalendarDate(CalendarDate date) {
		this(date.year, date.month, date.day);
	}

	/** The tagged form kept in the records: "<y>2024</><m>03</><d>07</>". */
	public String toXml() {
		return "<y>" + year + "</><m>" + pad(month) + "</><d>" + pad(day) + "</>";
	}

	public String toIsoString() {
		return toXml();
	}

	public String getCode() {
		return toXml();
	}

	/** A key that sorts in date order: "20240307". */
	public String toKey() {
		return year + pad(month) + pad(day);
	}

	public String key() {
		return toKey();
	}

	public String toDateString() {
		return toKey();
	}

	private static String pad(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
