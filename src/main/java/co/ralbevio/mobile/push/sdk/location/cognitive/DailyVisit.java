/*
 * Records how a stay at a place splits across calendar days, one row per place and start time,
 * with the day stored as its local midnight. The constructor derives the id and the day from the
 * start time. The duration is then either set directly or recomputed from that start up to a given
 * moment. The nested iterator yields each midnight after a first day, up to a last day.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The part of a stay at a place that falls on one calendar day: the day (its local midnight), the
 * time the stay on that day began and the hours spent.
 */
@Database.Table(name = "daily_visit")
public class DailyVisit {

    @Database.Column(name = "id", id = true)
    public String id;
    @Database.Column(name = "place_id", notNull = true)
    public String placeId;
    @Database.Column(name = "visit_date", typeTemplate = DateTypeTemplate.class, index = "DESC")
    public Date visitDate;
    @Database.Column(name = "visit_start_time", typeTemplate = DateTypeTemplate.class)
    public Date visitStartTime;
    @Database.Column(name = "hours")
    public float durationInHours;

    public DailyVisit() {
    }

    public DailyVisit(String placeId, Date visitStartTime) {
        // The id joins the place id and the start in epoch milliseconds; e.g. place "p1" starting
        // at 1000 ms gives "p1@1000".
        this.id = placeId + "@" + visitStartTime.getTime();
        this.placeId = placeId;
        this.visitStartTime = visitStartTime;
        this.visitDate = getDailyDate(visitStartTime);
    }

    /** The local midnight that starts the day of the given time. */
    public static Date getDailyDate(Date date) {
        // Uses the default time zone, so the day boundary is the device's local midnight, and the
        // same instant can fall on different days in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public String getPlaceId() {
        return placeId;
    }

    public Date getVisitDate() {
        return visitDate;
    }

    public Date getVisitStartTime() {
        return visitStartTime;
    }

    public float getDurationInHours() {
        return durationInHours;
    }

    public void setDurationInHours(float durationInHours) {
        this.durationInHours = durationInHours;
    }

    public void updateDuration(long untilMillis) {
        // Gives the hours since this entry's start as a float; e.g. an until 90 minutes after the
        // start gives 5400000 / 3600000 = 1.5. An until before the start gives a negative value.
        this.durationInHours = (untilMillis - visitStartTime.getTime()) / Visit.MILLIS_PER_HOUR;
    }

    @Override
    public String toString() {
        return "DailyVisit{placeId='" + placeId + "', date=" + visitDate + ", start=" + visitStartTime +
                ", hours=" + durationInHours + '}';
    }

    /**
     * The midnights after the first daily date, up to and including the last one.
     */
    public static class DailyDateIterator implements Iterator<Date> {
        private final Calendar next = Calendar.getInstance();
        private final Date last;

        public DailyDateIterator(Date firstDailyDate, Date lastDailyDate) {
            // The first date is set to midnight and then moved on by one day, so the first day
            // itself is never returned.
            next.setTime(getDailyDate(firstDailyDate));
            next.add(Calendar.DAY_OF_MONTH, 1);
            this.last = lastDailyDate;
        }

        @Override
        public boolean hasNext() {
            // The end is inclusive, so a next equal to last is still returned. If last is not a
            // midnight, the last value returned is the final midnight that is not after it.
            return !next.getTime().after(last);
        }

        @Override
        public Date next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Date date = next.getTime();
            // Calendar day arithmetic keeps each value at local midnight.
            next.add(Calendar.DAY_OF_MONTH, 1);
            return date;
        }
    }
}
