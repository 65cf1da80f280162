/*
 * Converts between the service timestamp form yyyyMMddHHmmssSSSZ, a month-name form with a 12-hour
 * clock, and display strings, and does small date arithmetic. Most conversions use
 * createFormatter, which makes a new English-locale formatter per call in the zone
 * MessageBundleUtils.getStringOrDefault returns for defaultTimeZone, with the Buenos Aires id as
 * the default argument. String inputs pick their parser by the first character: a digit selects
 * the service form, anything else the month-name form.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DateUtils {

    public static final String DEFAULT_DATE_FORMAT = "dd/MM/yyyy";

    public static final String DEFAULT_TIME_ZONE_PROP = "defaultTimeZone";
    public static final String DEFAULT_TIME_ZONE = "America/Argentina/Buenos_Aires";
  // PATTERN and DATE_SERVICE_FORMAT_24 hold the same pattern; the trailing Z reads and writes a
  // numeric offset such as -0300.
  public static final String PATTERN = "yyyyMMddHHmmssSSSZ";
  // Month names and the AM/PM marker are locale text, so parsing this pattern depends on the
  // English locale createFormatter sets.
  public static final String PATTERN_ALT = "MMM d yyyy hh:mm:ss:SSSa";
  public static final String DATE_SERVICE_FORMAT_24 = "yyyyMMddHHmmssSSSZ";


  // Characters 8 to 11 of date are read as HHmm, so date needs at least 12 characters. Both bounds
  // are strict: with time part 0930, start 09:00 (900) and end 18:00 (1800) give true, start 09:30
  // gives false. Empty or null date gives false; non-numeric text throws.
  public static boolean isTimeInRange(String startTime, String endTime, String date) {
    boolean response = false;

    if (!TextUtils.isEmpty(date)) {
      String hoursDate = date.substring(8, 12);
      startTime = startTime.replace(":", "");
      endTime = endTime.replace(":", "");
      if (Integer.parseInt(hoursDate) > Integer.parseInt(startTime) && Integer.parseInt(hoursDate) < Integer.parseInt(endTime)) {
        response = true;
      }
    }

    return response;
  }

  // Builds inline the same locale and zone that createFormatter gives.
  public static String formatServiceDate(Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_SERVICE_FORMAT_24, Locale.ENGLISH);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(MessageBundleUtils.getStringOrDefault(DEFAULT_TIME_ZONE_PROP, DEFAULT_TIME_ZONE)));
    return simpleDateFormat.format(date);
  }

  // Fractional days from the millisecond difference, negative when toDate is earlier; 36 hours
  // gives 1.5.
  public static double daysBetween(Date fromDate, Date toDate) {
    long diff = toDate.getTime() - fromDate.getTime();
    return diff / (1000 * 60 * 60 * 24d);
  }

  // Null input or a parse failure returns null; an empty string throws, since only ParseException
  // is caught.
  public static String formatServiceDateToDisplay(String date) {
    if (date != null) {
      try {
        if (Character.isDigit(date.charAt(0))) {
          return formatDisplayDate(createFormatter(DATE_SERVICE_FORMAT_24).parse(date));
        } else {
          return formatDisplayDate(createFormatter(PATTERN_ALT).parse(date));
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public static String formatDisplayDate(Date date) {
    SimpleDateFormat simpleDateFormat = createFormatter(DEFAULT_DATE_FORMAT);
    return simpleDateFormat.format(date);
  }

  // Returns "dd/MM/yyyy HH:mm" in the configured zone, the form formatDateTime gives.
  public static String formatDisplayDateTime(Date date) {
    return createFormatter("dd/MM/yyyy HH:mm").format(date);
  }

  // Returns MM/yy in the configured zone, or null on a parse failure; null or empty input throws.
  public static String formatExpiryMonthYear(String date) {
    try {
      Date expiration;
      if (Character.isDigit(date.charAt(0))) {
        expiration = createFormatter(DATE_SERVICE_FORMAT_24).parse(date);
      } else {
        expiration = createFormatter(PATTERN_ALT).parse(date);
      }
        SimpleDateFormat simpleDateFormat = createFormatter("MM/yy");
        return simpleDateFormat.format(expiration);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  // The es-AR locale makes MMMM a Spanish month name between the literal de words.
  public static String formatLongSpanishDate(Date date) {
    Locale spanish = new Locale("es", "ar");
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy", spanish);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(MessageBundleUtils.getStringOrDefault(DEFAULT_TIME_ZONE_PROP, DEFAULT_TIME_ZONE)));
    return simpleDateFormat.format(date);
  }

  // Unlike the other formatters, a parse failure here (an empty date too) returns "" instead of null.
  public static String formatDateWithPattern(String date, String pattern) {
      try {
        if (!date.isEmpty() && Character.isDigit(date.charAt(0))) {
          return createFormatter(pattern).format(Objects.requireNonNull(createFormatter(DATE_SERVICE_FORMAT_24).parse(date)));
        } else {
          return createFormatter(pattern).format(Objects.requireNonNull(createFormatter(PATTERN_ALT).parse(date)));
        }
      } catch (ParseException e) {
          e.printStackTrace();
          return "";
      }
  }

  // Same two-form parsing as formatExpiryMonthYear, rendered as dd/MM/yyyy HH:mm; failures return
  // null.
  public static String formatDateTime(String dateTimeString) {
    try {

      Date expiration;
      if (Character.isDigit(dateTimeString.charAt(0))) {
        expiration = createFormatter(DATE_SERVICE_FORMAT_24).parse(dateTimeString);
      } else {
        expiration = createFormatter(PATTERN_ALT).parse(dateTimeString);
      }

      SimpleDateFormat simpleDateFormat = createFormatter("dd/MM/yyyy HH:mm");
      return simpleDateFormat.format(expiration);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }



  // Accepts only the service form, parses with the device default locale and prints HH:mm in the
  // device default zone instead of the configured one; any failure returns an empty string.
  public static String formatTime(String date) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(DATE_SERVICE_FORMAT_24, Locale.getDefault());
      Date dateFormated = null;
      try {
        dateFormated = sdf.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
        return "";
      }

      if (dateFormated != null) {
        sdf.setTimeZone(TimeZone.getDefault());
        sdf.applyPattern("HH:mm");

        return sdf.format(dateFormated);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static Date addDays(int days) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, days);
    return c.getTime();
  }

  // Like addDays, offsets from now in the device zone; Calendar.add clamps the day, so the 31st
  // plus one month becomes the last day of a shorter month.
  public static Date addMonths(int months) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MONTH, months);
    return c.getTime();
  }

  // Creates a formatter with the English locale in the configured time zone
  public static SimpleDateFormat createFormatter(String pattern) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(MessageBundleUtils.getStringOrDefault(DEFAULT_TIME_ZONE_PROP, DEFAULT_TIME_ZONE)));
    return simpleDateFormat;
  }

    // Compares d/M/y strings by year, then month, then day, returning true for equal dates too.
    // Null or empty gives false; fewer than three parts or non-numeric parts throw.
    public static boolean isDateBefore(String dateTextFrom, String dateTextTo) {
        boolean response = false;
        if (dateTextFrom != null && dateTextTo != null && !dateTextFrom.isEmpty() && !dateTextTo.isEmpty()) {
            String dateFrom[] = dateTextFrom.split("/");
            String dateTo[] = dateTextTo.split("/");
            int dayFrom = Integer.parseInt(dateFrom[0]);
            int dayTo = Integer.parseInt(dateTo[0]);
            int monthFrom = Integer.parseInt(dateFrom[1]);
            int monthTo = Integer.parseInt(dateTo[1]);
            int yearFrom = Integer.parseInt(dateFrom[2]);
            int yearTo = Integer.parseInt(dateTo[2]);

            if (yearFrom < yearTo
                    || yearFrom == yearTo && (monthFrom < monthTo
                    || monthFrom == monthTo && (dayFrom < dayTo
                    || dayFrom == dayTo))) {
                response = true;
            }
        }
        return response;
    }

    // The cutoff is 120 months before now; a null date throws through requireNonNull.
    public static Boolean isBeforeCutoff(Date date) {
      Date cutoff = DateUtils.addMonths(-120);
      return Objects.requireNonNull(date).before(cutoff);
    }

    // Counts calendar months and rounds a positive day remainder up: the 15th to the 20th two
    // months later gives 2 + 1 = 3, the 20th to the 15th gives 2. Time of day is ignored.
    public static double monthsBetween(Date fromDate, Date toDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(fromDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(toDate);
        int dayOffset = endCal.get(Calendar.DAY_OF_MONTH) - startCal.get(Calendar.DAY_OF_MONTH);
        int yearDiff = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR);
        int monthOffset = 0;
        if (dayOffset < 0) {
            int actualMax = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Only an early end day in a short month against a late start day reaches zero or
            // less, e.g. end day 1 of a 30-day month with start day 31, subtracting a month.
            if ((endCal.get(Calendar.DAY_OF_MONTH) + actualMax - startCal.get(Calendar.DAY_OF_MONTH)) <= 0) {
                monthOffset = -1;
            }
        } else if (dayOffset > 0) {
            monthOffset = 1;
        }
        int monthDiff = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH) + monthOffset;
        return monthDiff + yearDiff * 12;
    }

    public static Date parseServiceDate(String minorAge) {
        try {
            return createFormatter(PATTERN).parse(minorAge);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Returns null on failure without printing; the lenient default formatter rolls a day such as
    // 32 into the next month rather than failing.
    public static Date parseDisplayDate(String date) {
        try {
            return createFormatter(DEFAULT_DATE_FORMAT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    // Midnight in the device default zone, which can differ from the configured zone.
    public static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    // Re-encodes a dd/MM/yyyy string in the service form; null, empty or unparsable input gives an
    // empty string.
    public static String normalizeDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            Date recoveredDate = DateUtils.parseDisplayDate(date);
            if (recoveredDate != null) {
                return DateUtils.formatServiceDate(recoveredDate);
            }
        }
        return "";
    }

}
