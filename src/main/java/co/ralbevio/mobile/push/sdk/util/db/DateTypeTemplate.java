package co.ralbevio.mobile.push.sdk.util.db;

import java.util.Date;

/**
 * Column converter for {@link Date} fields: stored as milliseconds since the epoch, null as NULL.
 */
public class DateTypeTemplate {

    public Object toColumn(Object value) {
        return value == null ? null : ((Date) value).getTime();
    }

    public Object fromColumn(Object value) {
        return value == null ? null : new Date(((Number) value).longValue());
    }
}
