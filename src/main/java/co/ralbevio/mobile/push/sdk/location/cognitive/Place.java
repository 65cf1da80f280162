/*
 * Holds one remembered place as a row of the place table: a center point, a latitude/longitude
 * bounding box and the time it was last updated. The box columns let the accessor find the places
 * that contain a point, and last_updated orders places by recency. Equality and hashing use only
 * the id, so two objects with the same id are equal even when their coordinates differ.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;

/**
 * A place the device has been at: a center and the bounding box around it. Places are matched by
 * id.
 */
@Database.Table(name = "place")
public class Place {
    /**
     * Primary key, and the only field used by equals and hashCode.
     */
    @Database.Column(name = "id", id = true)
    public String id;
    @Database.Column(name = "center_lat")
    public float centerLatitude;
    @Database.Column(name = "center_lng")
    public float centerLongitude;
    /**
     * Indexed; the accessor's containment query filters on this column.
     */
    @Database.Column(name = "min_lat", index = "ASC")
    public float minLatitude;
    @Database.Column(name = "min_lng")
    public float minLongitude;
    @Database.Column(name = "max_lat")
    public float maxLatitude;
    @Database.Column(name = "max_lng")
    public float maxLongitude;
    /**
     * Indexed descending, matching the query that fetches the most recently updated place.
     */
    @Database.Column(name = "last_updated", typeTemplate = DateTypeTemplate.class, index = "DESC")
    public Date lastUpdated;

    public Place() {
    }

    public Place(String id, float centerLatitude, float centerLongitude, float minLatitude, float minLongitude,
                 float maxLatitude, float maxLongitude, Date lastUpdated) {
        this.id = id;
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.lastUpdated = lastUpdated;
    }

    public String getId() {
        return id;
    }

    public float getCenterLatitude() {
        return centerLatitude;
    }

    public float getCenterLongitude() {
        return centerLongitude;
    }

    public float getMinLatitude() {
        return minLatitude;
    }

    public float getMinLongitude() {
        return minLongitude;
    }

    public float getMaxLatitude() {
        return maxLatitude;
    }

    public float getMaxLongitude() {
        return maxLongitude;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Place)) {
            return false;
        }
        // A place with a null id equals no other object, not even another place with a null id; it
        // equals only itself, through the identity check above.
        return id != null && id.equals(((Place) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals, because such objects are equal only to
        // themselves.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Place{id='" + id + "', center=" + centerLatitude + "," + centerLongitude + ", lastUpdated=" + lastUpdated + '}';
    }
}
