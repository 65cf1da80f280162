/*
 * Queries places by recency, by id, and by whether a point lies inside their bounding box. It also
 * writes back a place's last update time alone.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes places.
 */
public class PlaceClassAccess extends DatabaseHelper.ClassAccess<Place> {

    public PlaceClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
        super(helper, template);
    }

    public Place getLastUpdatedPlace() {
        List<Place> places = getResults("SELECT * FROM " + template.getName() + " ORDER BY last_updated DESC LIMIT 1", null);
        return places.isEmpty() ? null : places.get(0);
    }

    /** Places whose bounding box holds the point. */
    public List<Place> getRelevantPlaces(float latitude, float longitude) {
        // Each coordinate is bound twice because each edge is compared separately; e.g. the point
        // (10, 20) lies in a box from 9 to 11 by 19 to 21. A point on an edge counts as inside,
        // since all four comparisons are inclusive.
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);
        return select("min_lat <= ? AND max_lat >= ? AND min_lng <= ? AND max_lng >= ?",
                new String[]{lat, lat, lng, lng}, null);
    }

    public Place getPlaceById(String id) {
        // A null id returns null without a query, which is the case for a custom location that has
        // no place yet.
        return id == null ? null : getInstance(id);
    }

    public void updateLastUpdatedTime(Place place) {
        // Writes only last_updated; other changed fields are not saved.
        update(place, new String[]{"last_updated"});
    }
}
