/*
 * Records where the device spends time and turns that history into triggered custom locations.
 * Each reported location is matched to a stored place, or a new bounded place is created. Then,
 * inside one transaction, the visit and per-day visit rows are extended or closed. Once getDataAge
 * exceeds one day, the SQL operations stored in the database compute per-place values that feed
 * every custom location's score, and those whose update succeeds are saved and returned.
 * initOperations must run before analysis: on an empty operation table it seeds three default
 * queries and restores the text backup. All state lives in the singleton
 * CognitiveLocationDatabaseHelper.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.LocationUtil;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class used for all Cognitive Location requirements
 * 
 */
@Database(
        name = "cognitive_location.sqlite",
        resultRows = OperationResult.class,
        tables = { Place.class, Visit.class, DailyVisit.class, Operation.class, CustomRule.class, CustomLocation.class }
)
public class CognitiveLocationManager implements SdkTags {

    public static final String TAG = "CognitiveLocationManager";

    // Radius handed to LocationUtil.getLocationBounds when a new place is created. It fixes that
    // place's min and max latitude and longitude.
    public static final int PLACE_RADIUS = 1000;

    // 24 × 60 × 60 × 1000 = 86400000 ms. Analysis runs only when getDataAge is strictly greater
    // than this.
    public static final long MIN_DATA_AGE = 86400000L; // one day

    /**
     * This method should be called whenever new device location is reported.
     * It will analyze device location and return the list of custom triggered locations.
     *
     * @param context Android context
     * @param location newly reported device location.
     * @return list of custom triggered locations
     */
    public static List<CustomLocation> reportDeviceLocation(Context context, Location location) {
        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
        CustomLocationClassAccess customLocationAccess = helper.getCustomLocationAccess();
        List<CustomLocation> customLocations = customLocationAccess.getAll(null);
        // With no custom locations, the location is not recorded at all, and the empty list from
        // the database is returned as is.
        if (customLocations.isEmpty()) {
            Logger.d(TAG, "No custom locations found - skipping visit data analysis");
            return customLocations;
        } else {
            Date currentDate = new Date();
            Logger.d(
                    TAG,
                    "Found custom locations - analyzing visit data " + Iso8601.toPrintableString(currentDate) +
                            " (" + currentDate.getTime() + ")", "Loc");
            // Runs before any place lookup, so a first call seeds operations and may restore
            // backed-up places before getPlace searches them.
            initOperations(context);
            VisitClassAccess visitAccess = helper.getVisitAccess();

            // clear old data
            helper.clearOldData();

            PlaceClassAccess placeAccess = helper.getPlaceAccess();

            helper.beginTransaction();
            try {
                DailyVisitClassAccess dailyVisitAccess = helper.getDailyVisitAccess();

                // Day bucket for now. Daily visits are compared with it by millisecond value to
                // decide whether they belong to the same day.
                Date currentDailyDate = DailyVisit.getDailyDate(currentDate);

                // Read before getPlace, because getPlace stamps the matched or new place with
                // currentDate. The comparison below needs the place from the previous report.
                Place lastUpdatedPlace = placeAccess.getLastUpdatedPlace();

                // Create new place or update current place
                Place currentPlace = getPlace(location, placeAccess, currentDate);
                Visit lastUpdatedVisit = getLastVisit(visitAccess);
                Logger.d(TAG, "Location update status - last place: " + lastUpdatedPlace + ",\n" +
                                "current place: " + currentPlace + ",\n" +
                                "last visit: " + lastUpdatedVisit, "Loc"
                );

                // The same place as last time extends the open visit. A different place closes the
                // old visit and opens a new one.
                if (currentPlace.equals(lastUpdatedPlace)) {
                    // same place: we are either still there or have left and went back. In either case we extend
                    // current visit and the last daily visit
                    DailyVisit dailyVisit = getLastDailyVisit(currentPlace.getId(), dailyVisitAccess);
                    // The duration is recomputed up to now from the visit's own start, then only
                    // that column is written.
                    lastUpdatedVisit.updateDuration(currentDate.getTime());
                    visitAccess.updateDurationInHours(lastUpdatedVisit);

                    if (dailyVisit.getVisitDate().getTime() == currentDailyDate.getTime()) {
                        // still on same day
                        dailyVisit.updateDuration(currentDate.getTime());
                        // A negative duration is only logged, and the record is still written.
                        if (dailyVisit.getDurationInHours() < 0) {
                            Logger.d(TAG, "DVDH_NEG: same place, same daily date", "Loc");
                        }
                        dailyVisitAccess.updateDailyVisitDuration(dailyVisit);
                    } else {
                        // Fill in daily visit records on following days
                        DailyVisit.DailyDateIterator dateIterator = new DailyVisit.DailyDateIterator(dailyVisit.getVisitDate(), currentDailyDate);
                        while (dateIterator.hasNext()) {
                            // Finish previous record
                            Date visitDate = dateIterator.next();
                            dailyVisit.updateDuration(visitDate.getTime());
                            dailyVisitAccess.updateDailyVisitDuration(dailyVisit);

                            Logger.d(TAG, "DDFill: " + Iso8601.toString(dailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(visitDate), "Loc");
                            if (dailyVisit.getDurationInHours() < 0) {
                                Logger.d(TAG, "DVDH_NEG: same place, new daily date, last day visit");
                            }

                            // add records for new days
                            dailyVisit = new DailyVisit(currentPlace.getId(), visitDate);
                            dailyVisitAccess.add(dailyVisit);
                        }
                        // Whichever record is open after the loop (the original one if the
                        // iterator yielded nothing) is extended up to now.
                        dailyVisit.updateDuration(currentDate.getTime());
                        Logger.d(TAG, "DDFill: " + Iso8601.toString(dailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(currentDate));
                        if (dailyVisit.getDurationInHours() < 0) {
                            Logger.d(TAG, "DVDH_NEG: same place, new daily date, new day visit");
                        }
                        dailyVisitAccess.updateDailyVisitDuration(dailyVisit);
                    }

                } else {
                    // first we check the case of no previous place:
                    // in this case just add current visit and daily visit
                    if (lastUpdatedPlace != null) {
                        // otherwise we need to update the previous visit with a departureDate
                        lastUpdatedVisit.setDepartureDate(currentDate);
                        visitAccess.updateDepartureDate(lastUpdatedVisit);

                        // now update daily visit information on the previous place - similar as above
                        DailyVisit lastUpdatedDailyVisit = getLastDailyVisit(lastUpdatedPlace.getId(), dailyVisitAccess);

                        if (lastUpdatedDailyVisit.getVisitDate().getTime() == currentDailyDate.getTime()) {
                            // still on same day
                            lastUpdatedDailyVisit.updateDuration(currentDate.getTime());
                            if (lastUpdatedDailyVisit.getDurationInHours() < 0) {
                                Logger.d(TAG, "DVDH_NEG: new place, last place day visit");
                            }
                            // This branch writes the whole row with update, while the other
                            // branches write only the duration with updateDailyVisitDuration.
                            dailyVisitAccess.update(lastUpdatedDailyVisit);
                        } else {
                            // Fill in daily visit records on following days
                            DailyVisit.DailyDateIterator dateIterator = new DailyVisit.DailyDateIterator(lastUpdatedDailyVisit.getVisitDate(), currentDailyDate);
                            // Same day-filling steps as for the unchanged place, applied to the
                            // place being left, so its days up to now are complete before the new
                            // visit starts.
                            while (dateIterator.hasNext()) {
                                // Finish previous record
                                Date visitDate = dateIterator.next();
                                lastUpdatedDailyVisit.updateDuration(visitDate.getTime());
                                dailyVisitAccess.updateDailyVisitDuration(lastUpdatedDailyVisit);

                                Logger.d(TAG, "DDFill: " + Iso8601.toString(lastUpdatedDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(visitDate));
                                if (lastUpdatedDailyVisit.getDurationInHours() < 0) {
                                    Logger.d(TAG, "DVDH_NEG: last place, new daily date, last day visit");
                                }

                                // add records for new days
                                lastUpdatedDailyVisit = new DailyVisit(lastUpdatedPlace.getId(), visitDate);
                                dailyVisitAccess.add(lastUpdatedDailyVisit);
                            }
                            lastUpdatedDailyVisit.updateDuration(currentDate.getTime());
                            Logger.d(TAG, "DDFill: " + Iso8601.toString(lastUpdatedDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(currentDate));
                            if (lastUpdatedDailyVisit.getDurationInHours() < 0) {
                                Logger.d(TAG, "DVDH_NEG: last place, new daily date, new day visit");
                            }
                            dailyVisitAccess.updateDailyVisitDuration(lastUpdatedDailyVisit);
                        }
                    }

                    // Add a new visit on the current place
                    visitAccess.add(new Visit(currentPlace.getId(), currentDate));

                    // now add corresponding new daily visit
                    dailyVisitAccess.add(new DailyVisit(currentPlace.getId(), currentDate));
                }

                // Reached only if every step above completed without throwing.
                helper.setTransactionSuccessful();
            } catch (Throwable t) {
                // Any Throwable ends the report with an empty list. The finally block still ends
                // the transaction, which was not marked successful.
                Logger.e(TAG, "Location report failed", t);
                return new LinkedList<CustomLocation>();
            } finally {
                helper.endTransaction();
            }

            // Checked after the transaction ends. Until the data is older than MIN_DATA_AGE, the
            // result is empty even though custom locations exist.
            long dataAge = visitAccess.getDataAge();

            if (dataAge > MIN_DATA_AGE) {
                Logger.d(TAG, "Data age is ok " + dataAge);
                return processCognitiveLocationData(helper);
            } else {
                Logger.d(TAG, "Data age is to small for analysis " + dataAge);
                return new LinkedList<CustomLocation>();
            }
        }
    }

    /**
     * Analyze cognitive location data and return list of currently triggered custom locations
     *
     * @param helper Cognitive location database helper
     * @return list of currently triggered custom locations
     */
    public static List<CustomLocation> processCognitiveLocationData(CognitiveLocationDatabaseHelper helper) {
        PlaceClassAccess placeAccess = helper.getPlaceAccess();
        // Runs every stored operation once. The results are grouped by place id and then by
        // operation name.
        PlaceOperationsResult operationsResult = performOperations(helper);

        CustomLocationClassAccess customLocationAccess = helper.getCustomLocationAccess();
        List<CustomLocation> customLocations = customLocationAccess.getAll(null);
        List<CustomLocation> actualLocations = new LinkedList<CustomLocation>();
        for (CustomLocation customLocation: customLocations) {
            // Each custom location receives the results for every place that appears in any
            // operation result, not only its current place.
            for (String placeId : operationsResult.getPlaceIds()) {
                customLocation.updatePlaceScore(placeId, operationsResult.getPlaceOperationsResults(placeId));
            }
            // Only locations whose finishUpdate returns true are saved and returned. The rest are
            // just logged.
            if (customLocation.finishUpdate()) {
                customLocationAccess.update(customLocation);
                // The place is looked up after the update, so it matches the place id the update
                // left on the custom location.
                Place place = placeAccess.getPlaceById(customLocation.getPlaceId());
                customLocation.setPlace(place);
                actualLocations.add(customLocation);
                Logger.d(TAG, "Updated custom location: " + customLocation + " to place: " + place);
            } else {
                Place place = placeAccess.getPlaceById(customLocation.getPlaceId());
                Logger.d(TAG, "Keeping custom location: " + customLocation + " to place: " + place);
            }
        }

        return actualLocations;
    }

    /**
     * Perform all necessary db operations for all configured places in cognitive location database
     *
     * @param helper Cognitive Location database helper
     * @return per place operation results
     */
    public static PlaceOperationsResult performOperations(CognitiveLocationDatabaseHelper helper) {
        PlaceOperationsResult ret = new PlaceOperationsResult();
        DatabaseHelper.ClassAccess<Operation> operationAccess = helper.getOperationAccess();
        DatabaseHelper.ResultAccess<OperationResult> operationResultAccess = helper.getOperationResultAccess();
        List<Operation> operations = operationAccess.getAll(null);
        for (Operation operation : operations) {
            // Without a divisor query, the divider is 1 and values pass through unchanged. With
            // one, a place seen on 3 distinct days out of 10 yields 3 / 10 = 0.3.
            Number divider = 1;
            if (operation.getDivisorSql() != null) {
                divider = helper.getNumericResult(operation.getDivisorSql(), null);
            }
            Logger.d(TAG, "divisor value for " + operation.getName() + " is " + divider);
            // A divisor of zero or less skips the whole operation, so no division by zero occurs.
            // The operation is also skipped when no result access exists.
            if (divider.doubleValue() > 0.0 && operationResultAccess != null) {
                List<OperationResult> results = operationResultAccess.getResults(operation.getMapReduceSql(), null);
                for (OperationResult result : results) {
                    Logger.d(TAG, "Operation result: " + result);
                    // Each row of the map query contributes one value for its place under this
                    // operation's name.
                    ret.reportOperationResult(result.getPlaceId(), operation.getName(),
                            result.getValue().doubleValue() / divider.doubleValue());
                }
            }
        }
        return ret;
    }

    /**
     * Get backup file into which cognitive location database should be backed up
     * @param context Android context
     * @return Backup file
     */
    public static File getDbBackupFile(Context context) {
        // A fixed name in the app cache directory, so each backup replaces the previous one.
        // Android may remove cache files when storage runs low.
        return new File(context.getCacheDir(), "cognitive_db_bck.txt");
    }

    /**
     * Backup cognitive location database to the backup file.
     *
     * @param context Android context
     */
    public static void backupDb(Context context) {
        File bckFile = getDbBackupFile(context);
        CognitiveLocationDbBackup.backupDatabase(context, bckFile);
    }

    /**
     * Initialize cognitive location configuration. If no operations are configured yet, it adds the default
     * operations and restores db from backup if a backup file exists
     *
     * @param context Android context
     */
    public static void initOperations(Context context) {
        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
        DatabaseHelper.ClassAccess<Operation> operationAccess = helper.getOperationAccess();
        // Seeding happens only while the operation table is empty. Because the operations are
        // added before the restore, the next call finds them, and the backup is not restored
        // again.
        if (operationAccess.getAll(null).isEmpty()) {
            // Distinct days at a place divided by distinct days overall. Each map query must
            // return place_id and value columns, which are read back as OperationResult.
            operationAccess.add(
                    new Operation("dailyProportion",
                            "SELECT place_id, COUNT(DISTINCT visit_date) AS value " +
                                    "FROM daily_visit GROUP BY place_id",
                            "SELECT COUNT(DISTINCT visit_date) FROM daily_visit")
            );
            // Hours logged at a place divided by all hours logged.
            operationAccess.add(
                    new Operation("hourlyProportion",
                            "SELECT place_id, SUM(hours) AS value " +
                                    "FROM daily_visit GROUP BY place_id",
                            "SELECT SUM(hours) FROM daily_visit")
            );
            // For each place, the longest visit per arrival date, averaged across dates. Its
            // divisor query is null, so performOperations reports the average unchanged.
            operationAccess.add(
                    new Operation("consecutiveHours",
                            "SELECT place_id, AVG(max_hours) AS value " +
                                    "FROM (" +
                                    "SELECT MAX(hours) AS max_hours, place_id " +
                                    "FROM visit GROUP BY arrival_date, place_id" +
                                    ") AS tbl GROUP BY place_id",
                            null)
            );

            // restore data from .txt backup if such exists
            File bckFile = getDbBackupFile(context);
            // Restore runs after the default operations exist and adds backed-up rows to whatever
            // the tables already hold.
            if (bckFile.exists()) {
                CognitiveLocationDbBackup.restoreDatabase(context, bckFile);
            }

        }
    }

    /**
     * Get list of all active (i.e. not expired) custom locations
     *
     * @param context Android context
     * @return list of all active (i.e. not expired) custom locations
     */
    public static List<CustomLocation> getActiveCustomLocations(Context context) {
        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
        // Which custom locations count as active is decided entirely by the access object.
        return helper.getCustomLocationAccess().getActiveCustomLocations();
    }

    public static DailyVisit getLastDailyVisit(String placeId, DailyVisitClassAccess dailyVisitAccess) {
        return dailyVisitAccess.getLastDailyVisit(placeId);
    }

    public static Visit getLastVisit(VisitClassAccess visitAccess) {
        // The visit treated as the previous one is whatever getCurrentVisit returns.
        return visitAccess.getCurrentVisit();
    }

    public static Place getPlace(final Location location, PlaceClassAccess placeAccess, Date lastUpdated) {
        Place ret = null;
        // Stored places are looked up with the coordinates narrowed to float, the same precision
        // used for their bounds.
        List<Place> places = placeAccess.getRelevantPlaces(
                (float)location.getLatitude(),
                (float)location.getLongitude());
        if (places == null || places.isEmpty()) {
            // The id is the raw double coordinates, e.g. "52.52,13.405". The place is added with
            // lastUpdated already set and returned before the timestamp update below.
            String id = location.getLatitude() + "," + location.getLongitude();
            LocationUtil.LocationBounds radius = LocationUtil.getLocationBounds(
                    (float)location.getLatitude(), (float)location.getLongitude(), PLACE_RADIUS);
            ret = new Place(id, (float)location.getLatitude(), (float)location.getLongitude(),
                    radius.getMinLatitude(), radius.getMinLongitude(),
                    radius.getMaxLatitude(), radius.getMaxLongitude(),
                    lastUpdated);
            placeAccess.add(ret);
            Logger.d(TAG, "Added new place: " + ret + " from location " + location);
            return ret;
        } else if (places.size() == 1) {
            ret = places.get(0);
        } else {
            // get the closest place
            float minDistance = Float.MAX_VALUE;
            for (Place place : places) {
                // A throwaway Location with an empty provider name, used only to measure distance
                // from the place's center.
                Location placeLocation = new Location("");
                placeLocation.setLatitude(place.getCenterLatitude());
                placeLocation.setLongitude(place.getCenterLongitude());
                float distance = placeLocation.distanceTo(location);
                if (distance < minDistance) {
                    minDistance = distance;
                    ret = place;
                }
            }
        }

        // Stamps the chosen place so that getLastUpdatedPlace returns it on the next report.
        ret.setLastUpdated(lastUpdated);
        placeAccess.updateLastUpdatedTime(ret);
        Logger.d(TAG, "Updated closest place: " + ret + " from location " + location);
        return ret;
    }
}
