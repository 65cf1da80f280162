/*
 * Records one stay at a place with its arrival, departure and hours, one row per place and arrival
 * time. Hours are always measured from the arrival. While the stay is open they are recomputed up
 * to a chosen moment, and setting the departure fixes them at the departure.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;

/**
 * One stay at a place: the arrival, the departure once the device has moved on, and the hours
 * spent there so far.
 */
@Database.Table(name = "visit")
public class Visit {
    /**
     * Kept as a float so that divisions by it keep their fractions; DailyVisit divides by it too.
     */
    public static final float MILLIS_PER_HOUR = 3600000f;

    @Database.Column(name = "id", id = true)
    public String id;
    @Database.Column(name = "place_id", notNull = true)
    public String placeId;
    @Database.Column(name = "arrival_date", typeTemplate = DateTypeTemplate.class, index = "DESC")
    public Date arrivalDate;
    @Database.Column(name = "departure_date", typeTemplate = DateTypeTemplate.class)
    public Date departureDate;
    @Database.Column(name = "hours")
    public float durationInHours;

    public Visit() {
    }

    public Visit(String placeId, Date arrivalDate) {
        // Uses the same id scheme as DailyVisit: the place id, "@", and the arrival in epoch
        // milliseconds.
        this.id = placeId + "@" + arrivalDate.getTime();
        this.placeId = placeId;
        this.arrivalDate = arrivalDate;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    /** Ends the visit; its duration runs up to the departure. */
    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
        // A null departure throws here, because its time is read.
        updateDuration(departureDate.getTime());
    }

    public float getDurationInHours() {
        return durationInHours;
    }

    public void setDurationInHours(float durationInHours) {
        this.durationInHours = durationInHours;
    }

    public void updateDuration(long untilMillis) {
        // For example, an arrival at 0 ms and an until of 9000000 ms give 2.5 hours.
        this.durationInHours = (untilMillis - arrivalDate.getTime()) / MILLIS_PER_HOUR;
    }

    @Override
    public String toString() {
        return "Visit{placeId='" + placeId + "', arrival=" + arrivalDate + ", departure=" + departureDate +
                ", hours=" + durationInHours + '}';
    }
}
