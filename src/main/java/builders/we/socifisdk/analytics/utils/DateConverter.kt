package builders.we.socifisdk.analytics.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateConverter {
    companion object {
        /**
         * Formats the given date as UTC time in ISO-8601 format (yyyy-MM-dd'T'HH:mm'Z').
         */
        fun toISO8601UTC(date: Date): String {
            val tz = TimeZone.getTimeZone("UTC")
            // 'Z' is quoted text, not a zone, so it is only correct while the zone stays UTC.
            // Seconds are dropped.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
            df.timeZone = tz
            return df.format(date)
        }
    }
}
