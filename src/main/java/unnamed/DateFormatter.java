/*
 * Parses service timestamps in one of two text patterns and renders them as a plain day, a day
 * with time, a "... a las HH:mm hs." phrase, or a Spanish relative age. Every formatter comes from
 * createFormatter, which fixes the English locale and the Buenos Aires time zone, so results do
 * not depend on device settings. The static helpers at the end hand off to DateUtils instead.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class DateFormatter {
 @NotNull
 public static final String DEFAULT_TIME_ZONE = "America/Argentina/Buenos_Aires";
  /**
   * Numeric fields down to milliseconds, followed by a zone offset (Z), so the parsed instant
   * takes the offset written in the input.
   */
  @NotNull
  public static final String PATTERN = "yyyyMMddHHmmssSSSZ";
  /**
   * Month name first and a 12-hour clock with an AM/PM marker; the English locale in
   * createFormatter is what lets those names parse.
   */
  @NotNull
  public static final String PATTERN_ALT = "MMM d yyyy hh:mm:ss:SSSa";
  @NotNull
  public static final DateFormatter INSTANCE = new DateFormatter();
  @NotNull
  public static final String DEFAULT_DATE_FORMAT = "dd/MM/yyyy";

  @Nullable
  public static String formatDate(@NotNull String date) {
    try {
      // A leading digit selects PATTERN and anything else selects PATTERN_ALT. An empty string
      // throws StringIndexOutOfBoundsException, which the catch below does not handle.
      return Character.isDigit(date.charAt(0))
          ? INSTANCE.formatDateTime(DateFormatter.INSTANCE.createFormatter(PATTERN).parse(date))
          : INSTANCE.formatDateTime(DateFormatter.INSTANCE.createFormatter(PATTERN_ALT).parse(date));
    } catch (ParseException pe) {
      pe.printStackTrace();
    }
    // Reached only when parsing failed; the stack trace is printed and null is returned.
    return null;
  }

  /** The day of the date as DEFAULT_DATE_FORMAT ("dd/MM/yyyy"). */
  @NotNull
  public static String formatDate(@NotNull Date date) {
    return INSTANCE.createFormatter(DEFAULT_DATE_FORMAT).format(date);
  }

  /**
   * Returns "dd/MM/yyyy HH:mm" for a date and null for a null date.
   */
  public final String formatDateTime(Date date) {
    String formatted;
    if (date != null) {
      SimpleDateFormat formatter = DateFormatter.INSTANCE.createFormatter("dd/MM/yyyy HH:mm");
      formatted = formatter.format(date);
    } else {
      formatted = null;
    }
    return formatted;
  }

  @Nullable
  public final String formatDateWithTime(@NotNull String date) {
    try {
      String parsedDate;
      // Uses the same pattern choice as formatDate, based on the first character.
      if (Character.isDigit(date.charAt(0))) {
        parsedDate = formatDateTime(DateFormatter.INSTANCE.createFormatter(PATTERN).parse(date));
      } else {
        parsedDate = formatDateTime(DateFormatter.INSTANCE.createFormatter(PATTERN_ALT).parse(date));
      }

      String parsedDate2 = parsedDate;
      if (parsedDate2 != null) {
        // Split "dd/MM/yyyy HH:mm" into its date and time parts
        int starProcInd = parsedDate2.length() - 6;
        // Trace on a 16-character "dd/MM/yyyy HH:mm": length - 6 = 10 keeps "dd/MM/yyyy", and
        // length - 5 = 11 starts at "HH:mm", which skips the separating space.
        String datePart = parsedDate2.substring(0, starProcInd);
        int timeStart = parsedDate2.length() - 5;
        String timePart = parsedDate2.substring(timeStart);
        String withTime = datePart + " a las " + timePart + " hs.";

        parsedDate2 = withTime;
        return parsedDate2;
      }
      parsedDate2 = null;
      return parsedDate2;
    } catch (ParseException pe) {
      pe.printStackTrace();
    }
    return null;
  }

  @NotNull
  public final String getRelativeTime(@Nullable String date) {
    // Null input gives "N/A", and so does text that does not parse. Only PATTERN is tried, so
    // strings in the alternate pattern also end as "N/A".
    if (date == null) {
      return "N/A";
    }
    Date dater = null;

    try {
      dater = DateFormatter.INSTANCE.createFormatter(PATTERN).parse(date);
    } catch (ParseException pe) {
      pe.printStackTrace();
    }

    Date date2fmt = dater;
    if (date2fmt == null) {
      return "N/A";
    }

    long date2 = date2fmt.getTime();
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date2fmt);

    // Both calendars feed monthsAgo, where fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
    // Example: going from day 20 of a month to day 10 three months later gives 3 - 1 = 2 months.
    GregorianCalendar todayCalendar = new GregorianCalendar();
    Calendar todayCal = Calendar.getInstance();
    todayCalendar.setTime(todayCal.getTime());

    // Months between both dates, corrected by whether the day of month has been reached
    int monthsAgo = (todayCalendar.get(1) - calendar.get(1)) * 12
        + (todayCalendar.get(2) - calendar.get(2))
        + (todayCalendar.get(5) - calendar.get(5) >= 0 ? 0 : -1);
    // Elapsed milliseconds are converted to hours and truncated toward zero, so 1.9 hours counts
    // as 1. A time in the future gives a negative count, which lands in the "< 24" bucket.
    double todaviaParsed = (double) System.currentTimeMillis() - (double) date2;
    DurationUnit sourceUnit = DurationUnit.MILLISECONDS;
    DurationUnit normalizedUnit = DurationUnit.HOURS;
    double todavia = DurationUnitKt.convertDurationUnit(todaviaParsed, sourceUnit, normalizedUnit);
    int inHoursAgo = (int) todavia;
    // Buckets: 0 hours gives "Recién", 2 to 23 give "N hs.", and 24 to 47 give "1 día". From 48 to
    // 167 the result is whole days, so 100 hours gives "4 días". From 168 to 672 it is whole
    // weeks, so 400 hours gives "2 sem.". Beyond that calendar months are used, and if monthsAgo
    // is still below 1 the result falls back to whole days.
    return inHoursAgo == 0
        ? "Recién"
        : (inHoursAgo == 1
        ? "1 hora"
        : (inHoursAgo < 24
        ? inHoursAgo + " hs."
        : (24 <= inHoursAgo && inHoursAgo < 48
        ? "1 día"
        : (48 <= inHoursAgo && inHoursAgo < 168
        ? inHoursAgo / 24 + " días"
        : (168 <= inHoursAgo && inHoursAgo < 673
        ? inHoursAgo / 168 + " sem."
        : (monthsAgo == 1
        ? "1 mes"
        : (monthsAgo > 1
        ? monthsAgo + " meses"
        : inHoursAgo / 24 + " días")))))));
  }

  @NotNull
  public final SimpleDateFormat createFormatter(@NotNull String pattern) {
    // A new SimpleDateFormat is built on every call, so no instance is shared between callers.
    Intrinsics.checkNotNullParameter(pattern, "pattern");
    Locale locale = Locale.ENGLISH;
    Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
    SimpleDateFormat dater = new SimpleDateFormat(pattern, locale);
    // Output is always printed in this zone, while parsing with PATTERN still honors the offset
    // contained in the input.
    dater.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
    return dater;
  }

  // Static forms the screens call; they use the service date format of DateUtils.

  public static String formatServiceDate(Date date) {
    return DateUtils.formatServiceDate(date);
  }

  public static SimpleDateFormat createFormat(String pattern) {
    return DateUtils.createFormatter(pattern);
  }

  /** A service date as the lists show it. */
  public static String format(String date) {
    return DateUtils.formatServiceDateToDisplay(date);
  }
}
