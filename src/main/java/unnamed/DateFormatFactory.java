/*
 * Holds date-pattern and time-zone constants and builds SimpleDateFormat instances that always use
 * English names and the fixed DEFAULT_TIME_ZONE, whatever the device's locale or zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatFactory {

	public static final String PATTERN = "yyyyMMddHHmmssSSSZ";
	public static final String PATTERN_ALT="MMM d yyyy hh:mm:ss:SSSa";
	public static final String DEFAULT_DATE_FORMAT="dd/MM/yyyy";
	public static final String DEFAULT_TIME_ZONE_PROP="defaultTimeZone";
	public static final String DEFAULT_TIME_ZONE="America/Argentina/Buenos_Aires";

	/**
	 * Each call builds a new formatter; SimpleDateFormat keeps mutable state, so one instance
	 * should not be shared across threads.
	 */
	public static SimpleDateFormat createFormatter(String pattern){
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
		sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		return sdf;
	}

}
