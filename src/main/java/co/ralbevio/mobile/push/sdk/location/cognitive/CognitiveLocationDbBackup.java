/*
 * Backs up the cognitive location database as one JSON text line and restores it from such a file.
 * Three nested templates turn places, visits and daily visits to and from JSON objects:
 * coordinates and durations are stored as strings, dates as epoch milliseconds. backupDatabase
 * reads each table through the singleton CognitiveLocationDatabaseHelper and writes one object
 * holding three arrays. restoreDatabase parses that object and adds each row back through the same
 * helper, in the order places, visits, daily visits. Errors are logged rather than rethrown.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.json.JsonTemplate;
import co.ralbevio.mobile.push.sdk.util.json.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * This class is used to backup cognitive location db into a text file and restore it from that file
 *
 */
public class CognitiveLocationDbBackup implements SdkTags {

    public static final String TAG = "CognitiveBackup";

    /**
     * Keys of the three top-level arrays. Backup and restore share them, so renaming one makes
     * existing backup files no longer match.
     */
    public static final String PLACES = "places";
    public static final String VISITS = "visits";
    public static final String DAILY_VISITS = "dailyVisits";

    /**
     * Internal class used to serialize place data into json format
     */
    public static class PlaceJsonTemplate implements JsonTemplate<Place> {

        /**
         * Field names inside each place object. Together with the constructor order in fromJSON,
         * they define the place record format.
         */
        public static final String ID = "id";
        public static final String CENTER_LAT = "centerLat";
        public static final String CENTER_LNG = "centerLng";
        public static final String MAX_LAT = "maxLat";
        public static final String MIN_LAT = "minLat";
        public static final String MAX_LNG = "maxLng";
        public static final String MIN_LNG = "minLng";
        public static final String LAST_UPDATED = "lastUpdated";

        /**
         * Arguments follow the Place constructor order: id, center latitude, center longitude, min
         * latitude, min longitude, max latitude, max longitude, then last update. This is the same
         * order getPlace in CognitiveLocationManager uses, so swapping two keys here would
         * silently transpose bounds.
         */
        @Override
        public Place fromJSON(JsonObject object) throws WrappedException2 {
            // Float.parseFloat throws NumberFormatException on a malformed value. That is neither
            // IOException nor WrappedException2, so it leaves restoreDatabase uncaught.
            return new Place(
                    object.getString(ID),
                    Float.parseFloat(object.getString(CENTER_LAT)),
                    Float.parseFloat(object.getString(CENTER_LNG)),
                    Float.parseFloat(object.getString(MIN_LAT)),
                    Float.parseFloat(object.getString(MIN_LNG)),
                    Float.parseFloat(object.getString(MAX_LAT)),
                    Float.parseFloat(object.getString(MAX_LNG)),
                    new java.util.Date(object.getLong(LAST_UPDATED))
            );
        }

        @Override
        public JsonObject toJSON(Place place) throws WrappedException2 {
            JsonObject object = new JsonObject();
            object.put(ID, place.getId());
            // Float coordinates go through String.valueOf, which yields the shortest text that
            // maps back to the same float, so parsing at restore gives back the same value.
            object.put(CENTER_LAT, String.valueOf(place.getCenterLatitude()));
            object.put(CENTER_LNG, String.valueOf(place.getCenterLongitude()));
            object.put(MIN_LAT, String.valueOf(place.getMinLatitude()));
            object.put(MIN_LNG, String.valueOf(place.getMinLongitude()));
            object.put(MAX_LAT, String.valueOf(place.getMaxLatitude()));
            object.put(MAX_LNG, String.valueOf(place.getMaxLongitude()));
            object.put(LAST_UPDATED, place.getLastUpdated().getTime());
            return object;
        }
    }

    /**
     * Internal class used to serialize visit data into json format
     */
    public static class VisitJsonTemplate implements JsonTemplate<Visit> {

        /**
         * Every visit object carries placeId and arrivalDate, plus either departureDate or
         * duration, never both.
         */
        public static final String PLACE_ID = "placeId";
        public static final String ARRIVAL_DATE = "arrivalDate";
        public static final String DEPARTURE_DATE = "departureDate";
        public static final String DURATION = "duration";

        @Override
        public Visit fromJSON(JsonObject object) throws WrappedException2 {
            java.util.Date departureDate = null;
            // Which of the two the object holds is decided only by whether the departureDate key
            // is in the map, not by its value.
            if (object.map.containsKey(DEPARTURE_DATE)) {
                departureDate = new java.util.Date(object.getLong(DEPARTURE_DATE));
            }
            Visit v = new Visit(object.getString(PLACE_ID), new java.util.Date(object.getLong(ARRIVAL_DATE)));
            if (departureDate != null) {
                v.setDepartureDate(departureDate);
            } else {
                // With no departure date, the visit is still open, and its hours are restored from
                // the string written by toJSON.
                v.setDurationInHours(Float.parseFloat(object.getString(DURATION)));
            }
            return v;
        }

        @Override
        public JsonObject toJSON(Visit visit) throws WrappedException2 {
            JsonObject object = new JsonObject();
            object.put(PLACE_ID, visit.getPlaceId());
            object.put(ARRIVAL_DATE, visit.getArrivalDate().getTime());
            // A closed visit stores its departure in milliseconds. An open one stores its hours,
            // so 2.5 hours becomes "2.5".
            if (visit.getDepartureDate() != null) {
                object.put(DEPARTURE_DATE, visit.getDepartureDate().getTime());
            } else {
                object.put(DURATION, String.valueOf(visit.getDurationInHours()));
            }
            return object;
        }
    }

    /**
     * Internal class used to serialize daily visit data into json format
     */
    public static class DailyVisitJsonTemplate implements JsonTemplate<DailyVisit> {

        /**
         * Daily visit keys. Duration is again a float written as a string.
         */
        public static final String PLACE_ID = "placeId";
        public static final String VISIT_START_TIME = "visitStartTime";
        public static final String DURATION = "duration";

        @Override
        public DailyVisit fromJSON(JsonObject object) throws WrappedException2 {
            // Only the place and start time go through the constructor. The hours are set
            // afterwards, as they are not a constructor argument.
            DailyVisit dv = new DailyVisit(
                    object.getString(PLACE_ID),
                    new java.util.Date(object.getLong(VISIT_START_TIME))
                    );
            dv.setDurationInHours(Float.parseFloat(object.getString(DURATION)));
            return dv;
        }

        @Override
        public JsonObject toJSON(DailyVisit visit) throws WrappedException2 {
            JsonObject object = new JsonObject();
            object.put(PLACE_ID, visit.getPlaceId());
            object.put(VISIT_START_TIME, visit.getVisitStartTime().getTime());
            object.put(DURATION, String.valueOf(visit.getDurationInHours()));
            return object;
        }
    }

    /**
     * Backup cognitive location database into a text file.
     *
     * @param context Android context
     * @param outputBackupFile Text file into which backup should be written. It will be erased if exists already.
     */
    public static void backupDatabase(Context context, File outputBackupFile) {
        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
        try {
            // All three tables are read and converted before the file is touched, so a failure
            // while reading rows leaves any earlier backup file intact.
            JsonObject backupObject = new JsonObject();

            List<Place> places = helper.getPlaceAccess().getAll(null);
            backupObject.put(
                    PLACES,
                    new JsonUtil.ListTemplate<Place>().toJsonArray(places, new PlaceJsonTemplate())
            );

            List<Visit> visits = helper.getVisitAccess().getAll(null);
            backupObject.put(
                    VISITS,
                    new JsonUtil.ListTemplate<Visit>().toJsonArray(visits, new VisitJsonTemplate())
            );

            List<DailyVisit> dailyVisits = helper.getDailyVisitAccess().getAll(null);
            backupObject.put(
                    DAILY_VISITS,
                    new JsonUtil.ListTemplate<DailyVisit>().toJsonArray(dailyVisits, new DailyVisitJsonTemplate())
            );
            // FileWriter truncates an existing file as soon as it is opened, so it is opened only
            // after all rows are read. A write error leaves the file empty or partly written rather
            // than holding the previous backup.
            PrintWriter writer = new PrintWriter(new FileWriter(outputBackupFile));
            // println writes the whole object as one line with a line separator. restoreDatabase
            // trims that separator before parsing.
            writer.println(backupObject.toString());
            writer.flush();
            writer.close();
            // PrintWriter does not throw on write failures, so checkError is the only way to see
            // them. Turning its flag into an IOException sends it to the same log call as other
            // I/O errors.
            if (writer.checkError()) {
                throw new IOException("Failed to write backup file");
            }
        } catch (IOException ioe) {
            // Callers get no return value or exception on failure. The log entry is the only
            // trace.
            Logger.e(TAG, "Failed to backup db", ioe, "Loc");
        } catch (WrappedException2 ioe) {
            Logger.e(TAG, "Failed to backup db", ioe, "Loc");
        }
    }

    /**
     * Restore cognitive location database from a backup text file.
     * @param context Android context
     * @param inputBackupFile Text file from which restore should read data.
     */
    public static void restoreDatabase(Context context, File inputBackupFile) {
        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
        try {
            StringBuilder buffer = new StringBuilder();
            // The whole file is read into memory, because the backup is one JSON object and cannot
            // be parsed row by row.
            BufferedReader reader = new BufferedReader(new FileReader(inputBackupFile));
            try {
                while (reader.ready()) {
                    String line = reader.readLine();
                    if (line != null) {
                        // Lines are joined with "\n", and trim then removes the trailing one added
                        // for the last line.
                        buffer.append(line).append("\n");
                    }
                }
            } finally {
                reader.close();
            }
            JsonObject backupObject = new JsonObject(buffer.toString().trim());

            DatabaseHelper.ClassAccess<Place> placeAccess = helper.getPlaceAccess();
            // Places are restored first, then visits, then daily visits. Each row is added on its
            // own, and nothing already in the tables is deleted here.
            List<Place> places = new JsonUtil.ListTemplate<Place>().fromJSONArray(
                    backupObject.getJsonArray(PLACES), new PlaceJsonTemplate());
            for (Place place: places) {
                placeAccess.add(place);
            }

            DatabaseHelper.ClassAccess<Visit> visitAccess = helper.getVisitAccess();
            List<Visit> visits = new JsonUtil.ListTemplate<Visit>().fromJSONArray(
                    backupObject.getJsonArray(VISITS), new VisitJsonTemplate());
            for (Visit visit: visits) {
                visitAccess.add(visit);
            }

            DatabaseHelper.ClassAccess<DailyVisit> dailyVisitAccess = helper.getDailyVisitAccess();
            List<DailyVisit> dailyVisits = new JsonUtil.ListTemplate<DailyVisit>().fromJSONArray(
                    backupObject.getJsonArray(DAILY_VISITS), new DailyVisitJsonTemplate());
            for (DailyVisit daily: dailyVisits) {
                dailyVisitAccess.add(daily);
            }
        } catch (IOException ioe) {
            // No transaction is opened in this method, so rows added before an I/O or parse error
            // stay in the database.
            Logger.e(TAG, "Failed to restore db", ioe, "Loc");
        } catch (WrappedException2 ioe) {
            Logger.e(TAG, "Failed to restore db", ioe, "Loc");
        }
    }
}
