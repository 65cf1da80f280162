/*
 * A single SQLite table holds geofence and iBeacon rows side by side, told apart by the type
 * column; iBeacon rows also fill uuid, major and minor. Each row stores the bounding box its
 * caller computed, and findLocations matches rows whose box overlaps a query box, using the index
 * on the box columns. Every query wraps its result in a LocationCursor that has already moved to
 * the first row and rebuilds an MceGeofence or IBeacon from the current row. There is one helper
 * per process, on the application context when there is one.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ralbevio.mobile.push.sdk.beacons.IBeacon;

import java.util.Set;

/**
 * Stores the geofences and iBeacons the server sent for the current reference area, each with
 * the bounding box of its radius, so that nearby locations can be found by box overlap.
 */
public class LocationsDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "locations.sqlite";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "locations";

    public static final String TYPE_GEOFENCE = "geofence";
    public static final String TYPE_IBEACON = "ibeacon";

    private static LocationsDatabaseHelper instance;

    private LocationsDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context) {
        if (instance == null) {
            instance = new LocationsDatabaseHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, type TEXT NOT NULL, latitude REAL, longitude REAL, "
                + "radius INTEGER, dwell_time INTEGER, uuid TEXT, major INTEGER, minor INTEGER, "
                + "min_lat REAL, min_lng REAL, max_lat REAL, max_lng REAL)");
        db.execSQL("CREATE INDEX " + TABLE + "_box_idx ON " + TABLE + " (min_lat, max_lat, min_lng, max_lng)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops and recreates the table, so every stored row is discarded.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds) {
        ContentValues values = values(geofence, TYPE_GEOFENCE, bounds);
        // CONFLICT_REPLACE makes adding an existing id replace that row instead of failing.
        // Because id is the only key, a geofence and a beacon with the same id replace each other.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addIBeacon(IBeacon beacon, LocationUtil.LocationBounds bounds) {
        ContentValues values = values(beacon, TYPE_IBEACON, bounds);
        // The shared columns come from values(); only the beacon-specific columns are added here.
        values.put("uuid", beacon.getProximityUUID());
        values.put("major", beacon.getMajor());
        values.put("minor", beacon.getMinor());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The center comes from the location and the box from bounds exactly as passed; nothing here
     * checks that the two agree.
     */
    private static ContentValues values(MceLocation location, String type, LocationUtil.LocationBounds bounds) {
        ContentValues values = new ContentValues();
        values.put("id", location.getId());
        values.put("type", type);
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("radius", location.getRadius());
        values.put("dwell_time", location.getDwellTime());
        values.put("min_lat", bounds.getMinLatitude());
        values.put("min_lng", bounds.getMinLongitude());
        values.put("max_lat", bounds.getMaxLatitude());
        values.put("max_lng", bounds.getMaxLongitude());
        return values;
    }

    public void deleteLocationById(String id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    /** Locations whose own box overlaps the given box. */
    public LocationCursor findLocations(LocationUtil.LocationBounds bounds) {
        // Two boxes overlap exactly when, on both axes, each one's minimum is at most the other's
        // maximum. For example, a row spanning latitude 10 to 12 matches a query of 11 to 15 (10
        // <= 15 and 12 >= 11) but not 13 to 15 (12 >= 13 fails). The bound strings are compared
        // against REAL columns, whose affinity turns them back into numbers.
        return query("min_lat <= ? AND max_lat >= ? AND min_lng <= ? AND max_lng >= ?", new String[]{
                String.valueOf(bounds.getMaxLatitude()), String.valueOf(bounds.getMinLatitude()),
                String.valueOf(bounds.getMaxLongitude()), String.valueOf(bounds.getMinLongitude())});
    }

    public LocationCursor getAllLocations() {
        return query(null, null);
    }

    public LocationCursor getLocation(String id) {
        return query("id = ?", new String[]{id});
    }

    public LocationCursor getLocations(Set<String> ids) {
        // One placeholder is written per id, so three ids give "id IN (?, ?, ?)". The ids are
        // bound in set iteration order, which IN does not depend on.
        StringBuilder where = new StringBuilder("id IN (");
        for (int i = 0; i < ids.size(); i++) {
            where.append(i == 0 ? "?" : ", ?");
        }
        where.append(')');
        return query(where.toString(), ids.toArray(new String[0]));
    }

    private LocationCursor query(String selection, String[] args) {
        // Null columns select every column, and no ordering is given, so row order is whatever
        // SQLite returns.
        LocationCursor cursor = new LocationCursor(getReadableDatabase().query(TABLE, null, selection, args, null, null, null));
        // The result of moveToFirst is dropped. On an empty result the cursor has a count of 0 and
        // isAfterLast is true, so callers must check before reading.
        cursor.moveToFirst();
        return cursor;
    }

    /** A cursor over location rows, already on its first row when there is one. */
    public static class LocationCursor extends CursorWrapper {

        public LocationCursor(Cursor cursor) {
            super(cursor);
        }

        /**
         * Reads the row the cursor is on. Beacon rows are rebuilt without the radius column.
         */
        public MceLocation getLocation() {
            String id = getString(getColumnIndexOrThrow("id"));
            float latitude = getFloat(getColumnIndexOrThrow("latitude"));
            float longitude = getFloat(getColumnIndexOrThrow("longitude"));
            int dwellTime = getInt(getColumnIndexOrThrow("dwell_time"));
            // Any type other than ibeacon, including an unexpected one, is read back as a
            // geofence.
            if (TYPE_IBEACON.equals(getString(getColumnIndexOrThrow("type")))) {
                return new IBeacon(id, getString(getColumnIndexOrThrow("uuid")), getInt(getColumnIndexOrThrow("major")),
                        getInt(getColumnIndexOrThrow("minor")), latitude, longitude, dwellTime);
            }
            return new MceGeofence(id, latitude, longitude, getInt(getColumnIndexOrThrow("radius")), dwellTime);
        }
    }
}
