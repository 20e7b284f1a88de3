package unnamed;

import java.util.Comparator;

/**
 * Orders mail items newest first by their time stamp, "<date> hh:mmAM ", where the date part sorts
 * as text.
 */
final class MailDateComparator implements Comparator {

  public final int compare(final Object first, final Object second) {

    return sortKey((ListItem) second).compareTo(sortKey((ListItem) first));

  }

  /**
   * The date part followed by the clock time on a 24 hour clock plus 10000, so every time has
   * five digits: "2024.03.07 01:15PM " gives "2024.03.07 11315".
   */
  private static String sortKey(final ListItem item) {

    String stamp = item.time.trim();
    int space = stamp.lastIndexOf(' ');

    if (space < 0 || stamp.length() - space < 8)
      return stamp;

    String clock = stamp.substring(space + 1);
    int hour = 0;
    int minute = 0;

    try {

      hour = Integer.parseInt(clock.substring(0, 2)) % 12;
      minute = Integer.parseInt(clock.substring(3, 5));

    } catch (NumberFormatException e) {}

    if (clock.endsWith("PM"))
      hour += 12;

    return stamp.substring(0, space) + " " + (hour * 100 + minute + 10000);

  }

}
