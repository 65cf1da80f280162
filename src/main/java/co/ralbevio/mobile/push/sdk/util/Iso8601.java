package co.ralbevio.mobile.push.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO-8601 dates in UTC as the SDK stores and sends them.
 */
public class Iso8601 {
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * @return the formatted date, or null for a null date
     */
    public static String toString(Date date) {
        return date == null ? null : format().format(date);
    }

    /**
     * For log lines: like toString, but "null" for a null date.
     */
    public static String toPrintableString(Date date) {
        return date == null ? "null" : format().format(date);
    }

    public static Date toDate(String text) throws ParseException {
        return text == null ? null : format().parse(text);
    }
}
