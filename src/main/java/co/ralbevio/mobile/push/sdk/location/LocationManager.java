/*
 * Manages the device's location features: turning support on and off, syncing nearby locations
 * from a server into local stores, and choosing which stored locations to monitor around the
 * device. A sync posts the reference area's center, radius and last-synced time, applies the
 * returned deletions and additions to the geofence/beacon database and the custom-location
 * database, and then refreshes the monitored set. Selection searches a bounding box whose radius
 * SearchRadiusIterator adjusts until the hit count falls within the configured range, adds custom
 * locations that have a place id, keeps only the nearest ones over the maximum, and saves the
 * result in the locations state.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeacon;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationManager;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomRule;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Every member is static, so shared state lives in LocationPreferences, IBeaconsPreferences and
 * the location databases rather than in instances.
 */
public class LocationManager implements SdkTags {

    public static final String TAG = "@Location.@Manager";

    /**
     * Lock held for a whole syncCurrentReferenceArea call, so two reference-area syncs never
     * overlap; inside it the code also takes GeofencesManager.GEOFENCE_OPERATIONS_SYNC, always in
     * that order.
     */
    public static final Object SYNC_LOCATION = new Object();

    /**
     * Builds a one-line summary of coordinates, provider and accuracy for log messages.
     */
    public static String createDebugString(Location location) {
        return "lat = " + location.getLatitude() + " lng = " + location.getLongitude() +
                " provider = " + location.getProvider() + " accuracy = " + location.getAccuracy();
    }

    /**
     * Does nothing when locations are already disabled; otherwise stops the periodic sync task,
     * forgets the reference area and locations state, turns off the location and Bluetooth scanner
     * flags, and deactivates every geofence.
     */
    public static void disableLocationSupport(Context ctx) {
        if (LocationPreferences.isEnableLocations(ctx)) {
            Logger.d(TAG, "Disabling location support", "Loc", "Geo");
            // don't keep syncing locations with nowhere to report them to

            MceSdkTaskScheduler.cancel(ctx, LocationSyncTask.getInstance());

            // With no reference area stored, getRelevantLocations returns null and
            // verifyLocationTasks skips syncing until a new area is saved.
            LocationPreferences.setCurrentRefArea(ctx, null);
            LocationPreferences.setCurrentLocationsState(ctx, null);
            LocationPreferences.setEnableLocations(ctx, false);
            IBeaconsPreferences.setBluetoothScannerEnabled(ctx, false);
            GeofenceStateManager.getInstance(ctx).deactivateAll();
        }
    }

    /**
     * Both branches restart location updates, but only the first one flips the enable flag, so
     * repeated calls are harmless and simply restart retrieval.
     */
    public static void enableLocationSupport(Context ctx) {
        if (!LocationPreferences.isEnableLocations(ctx)) {
            Logger.d(TAG, "Enabling location support", "Loc", "Geo");
            LocationPreferences.setEnableLocations(ctx, true);

            // start the service that will start retrieving location updates
            LocationRetrieveService.startLocationUpdates(ctx, false);
        } else {
            // Re-Enabling
            Logger.d(TAG, "Re-Enabling location support", "Loc", "Geo");

            // Re-Enable retrieving location
            LocationRetrieveService.startLocationUpdates(ctx, false);
        }
    }

    /**
     * Queries the geofence database for rows inside the bounding box of the given radius around
     * center. The returned result holds an open cursor that the caller must close.
     */
    public static LocationsSearchResult findLocations(Location center, int radius, LocationsDatabaseHelper dbHelper) {
        LocationsDatabaseHelper.LocationCursor cursor = dbHelper.findLocations(LocationUtil
                .getLocationBounds((float) center.getLatitude(), (float) center.getLongitude(), radius));
        return new LocationsSearchResult(cursor, radius);
    }

    /**
     * Builds the sync request body from the location's coordinates, the search radius and the
     * last-synced time in ISO 8601 form.
     */
    public static JsonObject generateLocationJson(Context ctx, Location location, int radius, Date lastSynched) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put("longitude", location.getLongitude());
        json.put("latitude", location.getLatitude());

        json.put("radius", radius);

        json.put("lastSynced", Iso8601.toString(lastSynched));

        return json;
    }

    /**
     * Collects every stored geofence/beacon row and then appends the active custom locations, so
     * database rows come first in the list.
     */
    public static List<LocationApi> getAllLocations(Context ctx) {
        LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(ctx);
        List<LocationApi> locations = new LinkedList<>();
        LocationsDatabaseHelper.LocationCursor cursor = dbHelper.getAllLocations();
        // The do-while reads the current row before advancing, so it relies on the cursor already
        // sitting on its first row whenever the count is positive.
        if (cursor.getCount() > 0) {
            do {
                locations.add(cursor.getLocation());
            } while (cursor.moveToNext());
        }
        cursor.close();
        locations.addAll(CognitiveLocationManager.getActiveCustomLocations(ctx));
        return locations;
    }

    /**
     * Returns null when no stored row has the given id; custom locations are not looked up here.
     */
    public static MceLocation getLocation(Context ctx, String locationId) {
        MceLocation loc = null;
        LocationsDatabaseHelper.LocationCursor cursor = LocationsDatabaseHelper.geGeofencesDatabaseHelper(ctx).getLocation(locationId);
        if (cursor.getCount() > 0) {
            loc = cursor.getLocation();
        }
        cursor.close();
        return loc;
    }

    /**
     * Splits the ids by prefix and looks each group up in its own store, skipping a store entirely
     * when its group is empty.
     */
    public static List<LocationApi> getLocations(Context ctx, Set<String> ids) {
        List<LocationApi> locations = new LinkedList<>();
        Set<String> geofenceIds = new HashSet<>();
        List<String> customIds = new LinkedList<>();
        for (String id : ids) {
            // For example "custom_42" is looked up as "42" in the custom-location store, while
            // "abc" goes to the geofence database unchanged.
            if (id.startsWith("custom_")) {
                customIds.add(id.substring("custom_".length()));
            } else {
                geofenceIds.add(id);
            }
        }
        if (!geofenceIds.isEmpty()) {
            LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(ctx);
            LocationsDatabaseHelper.LocationCursor cursor = dbHelper.getLocations(geofenceIds);
            if (cursor.getCount() > 0) {
                do {
                    locations.add(cursor.getLocation());
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (!customIds.isEmpty()) {
            CognitiveLocationDatabaseHelper dbHelper = CognitiveLocationDatabaseHelper.getInstance(ctx);
            List<CustomLocation> custom = dbHelper.getCustomLocationAccess().getInstances(customIds);
            for (CustomLocation loc : custom) {
                locations.add(loc);
            }
        }
        return locations;
    }

    /**
     * Repeatedly searches a bounding box around the location, widening it when fewer than the
     * configured minimum rows come back and narrowing it when more than the maximum do. It stops
     * at the first radius whose count falls within that range, or once the iterator returns -1.
     */
    public static LocationsSearchResult getRelevantLocations(Context ctx, Location location) {
        int minLocationsToSearch = LocationPreferences.getLocationsSearchRadius(ctx);
        int minLocationsPerSearch = LocationPreferences.getMinLocationsPerSearch(ctx);
        int maxLocationsPerSearch = LocationPreferences.getMaxLocationsPerSearch(ctx);

        LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(ctx);

        LocationsDatabaseHelper.LocationCursor result = null;

        int currentSearchRadius = minLocationsToSearch;

        // Without a reference area there is no upper bound for the search, so the method returns
        // null and callers treat that as nothing to register.
        LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(ctx);
        if (refArea == null) {
            Logger.v(TAG, "location prefs are not yet available");
            return null;
        }
        // The iterator starts at the configured search radius and never grows past the reference
        // area's radius.
        SearchRadiusIterator radiusIterator = new SearchRadiusIterator(minLocationsToSearch, refArea.getRadius());
        Logger.v(TAG, "Starting search for  " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + minLocationsToSearch, "Loc", "Geo");
        do {
            // Only the latest cursor survives; each earlier one is closed before the next query
            // replaces it.
            if (result != null) {
                result.close();
            }
            result = dbHelper.findLocations(LocationUtil
                    .getLocationBounds((float) location.getLatitude(), (float) location.getLongitude(), currentSearchRadius));
            int resultCount = result.getCount();
            Logger.v(TAG, "Search iter: " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + currentSearchRadius + " and got " + resultCount + " results", "Loc", "Geo");
            // Example with a minimum of 5 and a maximum of 20: 3 hits widens the box, 30 hits
            // narrows it, and 12 hits returns at once.
            if (resultCount < minLocationsPerSearch) {
                currentSearchRadius = radiusIterator.increaseSearchRadius();
            } else {
                if (resultCount <= maxLocationsPerSearch) {
                    Logger.v(TAG, "Searched " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + currentSearchRadius + " and got " + resultCount + " results", "Loc", "Geo");
                    // The open cursor goes back to the caller, who must close it.
                    return new LocationsSearchResult(result, currentSearchRadius); // search power is in target range
                } else {
                    currentSearchRadius = radiusIterator.decreaseSearchRadius();
                }
            }
        } while (currentSearchRadius != -1);


        // When the search gives up, the last query's cursor is returned, but it is labelled with
        // the reference area's radius rather than the last radius tried.
        int refAreaRadius = LocationPreferences.getCurrentRefArea(ctx).getRadius();

        Logger.v(TAG, "Search radius got to -1. Returning search results with radius " + refAreaRadius, "Loc", "Geo");
        return new LocationsSearchResult(result, refAreaRadius);
    }

    /**
     * Turns one server location entry into a geofence, iBeacon or custom location, depending on
     * its type field. Any other type yields null, which the sync loop skips, and a missing
     * required field throws.
     */
    public static LocationApi locationFromJson(Context ctx, JsonObject json) throws WrappedException2 {
        String id = json.getString("locationId");
        String type = json.getString("type");
        // A missing dwell time and an explicit 0 both fall back to the configured default dwell
        // time.
        int dwellTime = json.optInt("dwellTime", LocationPreferences.getDefaultDwellTime(ctx));
        if (dwellTime == 0) {
            dwellTime = LocationPreferences.getDefaultDwellTime(ctx);
        }
        if ("geofence".equals(type)) {
            float longitude = (float) json.getDouble("longitude");
            float latitude = (float) json.getDouble("latitude");
            int radius = json.getInt("radius");
            return new MceGeofence(id, latitude, longitude, radius, dwellTime);
        } else if ("ibeacon".equals(type)) {
            float longitude = (float) json.getDouble("longitude");
            float latitude = (float) json.getDouble("latitude");
            String uuid = json.getString("uuid");
            int major = json.getInt("major");
            int minor = json.getInt("minor");
            return new IBeacon(id, uuid, major, minor, latitude, longitude, dwellTime);
        } else if ("custom".equals(type)) {
            int radius = json.getInt("radius");
            List<CustomRule> rules = new LinkedList<>();
            JsonArray rulesJsonArray = json.getJsonArray("rules");
            for (int i = 0; i < rulesJsonArray.length(); i++) {
                JsonObject jo = rulesJsonArray.getJsonObject(i);
                String mediaName = jo.getString("name");
                String op = jo.getString("operation");
                double threshold = jo.getDouble("threshold");
                double intervalSeconds = jo.getDouble("delta");
                CustomRule rule = new CustomRule(id, mediaName, threshold, op, intervalSeconds);
                rules.add(rule);
            }
            // A location built from server data has a null place id, so registerNearbyLocations
            // will not pick it up until a place id is assigned elsewhere.
            return new CustomLocation(id, radius, dwellTime, null, rules);
        }
        return null;
    }

    /**
     * Logs a warning that breaks down the list being trimmed; "other" counts everything that is
     * neither a geofence nor a custom location, such as iBeacons.
     */
    public static void logTrim(List<LocationApi> locations, int maxLocationsPerSearch) {

        int geofenceCount = 0;
        int customCount = 0;
        for (LocationApi loc : locations) {
            if (loc instanceof MceGeofence) {
                geofenceCount++;
            } else if (loc instanceof CustomLocation) {
                customCount++;
            }
        }
        // Example: 25 entries holding 18 geofences and 4 custom locations report 3 other, over a
        // maximum of 20.
        String message = String.format(
                Locale.getDefault(),
                "trimListIfNeeded: list contains %d locations from search (%d geofences, %d custom, %d other), exceeding " +
                        "the max of %d allowed. Trimming to just the %d nearest locations.",
                locations.size(),
                geofenceCount,
                customCount,
                locations.size() - geofenceCount - customCount,
                maxLocationsPerSearch,
                maxLocationsPerSearch);
        Logger.w(TAG, message, "Loc", "Geo");
    }

    /**
     * Chooses the locations to monitor around newLocation, saves them in the locations state,
     * turns the Bluetooth scanner on or off to match, and asks GeofencesManager to apply the
     * changes. It returns the search radius used, or 0 for a null location or a missing reference
     * area. The whole body runs under GEOFENCE_OPERATIONS_SYNC.
     */
    public static int registerNearbyLocations(Context ctx, Location newLocation) {
        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
            if (newLocation == null) {
                Logger.e(TAG, "registerNearbyLocations received a null location", "Loc", "Geo");
                return 0;
            }
            Logger.v(TAG, "registerNearbyLocations: was called with location: " + createDebugString(newLocation), "Loc", "Geo");

            // The stored state is read first so that updateSearch can modify it and the same
            // object is written back afterwards.
            LocationPreferences.LocationsState currentLocationState = LocationPreferences.getCurrentLocationsState(ctx);

            LocationsSearchResult relevantLocations = LocationManager.getRelevantLocations(ctx, newLocation);
            if (relevantLocations == null) {
                return 0;
            }
            LocationsDatabaseHelper.LocationCursor relevantLocationsCursor = relevantLocations.getSearchResults();

            List<LocationApi> relevantLocationsList = new LinkedList<>();
            if (relevantLocationsCursor.getCount() > 0) {
                do {
                    relevantLocationsList.add(relevantLocationsCursor.getLocation());
                } while (relevantLocationsCursor.moveToNext());
            }
            relevantLocationsCursor.close();
            // Custom locations reported for this position join the database hits only when they
            // carry a place id.
            for (CustomLocation location : CognitiveLocationManager.reportDeviceLocation(ctx, newLocation)) {
                if (location.getPlaceId() != null) {
                    relevantLocationsList.add(location);
                }
            }
            // Trimming uses the combined list, so custom locations compete on distance with
            // database rows for the maximum slots.
            List<LocationApi> truncated = trimListIfNeeded(ctx, newLocation, relevantLocationsList);

            Logger.v(TAG, "[qamark] Relevant locations for " + newLocation + " are: " + truncated + ". search radius is " + relevantLocations.getResultsRadius(), "Loc", "Geo");
            // The state records the search center, the radius actually used and the trimmed list;
            // its tracked beacon ids, read next, decide the scanner setting.
            currentLocationState.updateSearch(ctx, newLocation, relevantLocations.getResultsRadius(), truncated);
            LocationPreferences.setCurrentLocationsState(ctx, currentLocationState);
            // check if we found beacons and update the scanning schedule
            if (currentLocationState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(ctx)) {
                Logger.v(TAG, "No iBeacons in relevant locations. Disabling bluetooth scanner", "Loc", "Geo");
                IBeaconsPreferences.setBluetoothScannerEnabled(ctx, false);
            } else if (!currentLocationState.getTrackedBeaconsIds().isEmpty() && !IBeaconsPreferences.isBluetoothScannerEnabled(ctx)) {
                Logger.v(TAG, "Found iBeacons in relevant locations. Enabling bluetooth scanner", "Loc", "Geo");
                IBeaconsPreferences.setBluetoothScannerEnabled(ctx, true);
                // The preference is read back after it is set, and the scanner is started only if
                // the preference reports it as enabled.
                if (IBeaconsPreferences.isBluetoothScannerEnabled(ctx)) {
                    MceBluetoothScanner.startBluetoothScanner(ctx);
                }
            }

            // Called after every registration, even when the monitored set did not change.
            GeofencesManager.getInstance(ctx).ensureGeofenceOperations();

            return relevantLocations.getResultsRadius();
        }
    }

    /**
     * Sorts in place, in ascending straight-line distance from newLocation to each location's
     * latitude and longitude.
     */
    public static void sortByDistance(Location newLocation, List<LocationApi> locations) {
        Collections.sort(locations, new Comparator<LocationApi>() {
            @Override
            public int compare(LocationApi lhs, LocationApi rhs) {
                // A throwaway Location object with an empty provider exists only so distanceTo can
                // be used on the coordinates.
                Location loc1 = new Location("");
                loc1.setLatitude(lhs.getLatitude());
                loc1.setLongitude(lhs.getLongitude());
                float d1 = newLocation.distanceTo(loc1);

                Location loc2 = new Location("");
                loc2.setLatitude(rhs.getLatitude());
                loc2.setLongitude(rhs.getLongitude());
                float d2 = newLocation.distanceTo(loc2);
                // Float.compare gives a consistent order even for equal distances, which
                // Collections.sort needs.
                return Float.compare(d1, d2);
            }
        });
    }

    /**
     * Posts the reference area to the locations URL, stores whatever the server returns, and
     * refreshes the monitored set. It throws when the device is not registered or the server
     * rejects the call. A reply whose lastSynced equals the stored value is ignored. newLocation
     * is used for custom-location reporting and for trimming; the search itself uses the last
     * search location from the state.
     */
    public static void syncCurrentReferenceArea(final Context ctx, final LocationPreferences.ReferenceArea referenceArea, Location newLocation) throws Exception {
        synchronized (SYNC_LOCATION) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(ctx);

            // Missing channel or user id aborts with an exception before any network call is made.
            if ((details.getChannelId() == null) || (details.getUserId() == null)) {
                Logger.i(TAG, "Device not registered - not getting geofences", "Loc", "Geo");
                throw new Exception("Not Registered");
            }
            Logger.d(TAG, "Last synched for sync request: " + Iso8601.toPrintableString(referenceArea.getLastSynched()));
            final JsonObject location = generateLocationJson(ctx, referenceArea.getLocation(), referenceArea.getRadius(),
                    referenceArea.getLastSynched());
            Logger.v(TAG, "Sending the following location json: " + location.toString(), "Loc", "Geo");

            // make server call to get locations by coordinates
            final String url = LocationPreferences.URL.getLocationsUrl(ctx);

            Logger.v(TAG, "Locations sync using url: " + url + " and payload: " + location, "Loc", "Geo");

            // The server is expected to answer with a JSON body containing lastSynced and a
            // locations array, and optionally deletedLocationIds.
            final HttpHelper.Response response = HttpHelper.postJson(url, location.toString());

            // server returns bad response code and no success message
            if (response.getHttpResponseCode() != HttpURLConnection.HTTP_OK &&
                    response.getHttpResponseCode() != HttpURLConnection.HTTP_ACCEPTED &&
                    response.getHttpResponseCode() != HttpURLConnection.HTTP_NO_CONTENT &&
                    !response.getResponseMessage().equalsIgnoreCase("SUCCESS")) {

                // Reached only when the status is none of 200, 202 or 204 and the body is not
                // "SUCCESS" in any letter case; either condition alone lets processing continue.
                throw new Exception("Server call failed " + response.getHttpResponseCode() + ", " + response.getResponseMessage() + " , " + response.getHttpResponseMessage());
            }
            List<LocationApi> locations = new LinkedList<>();

            String responseMessage = response.getResponseMessage();
            JsonObject locationsJson = new JsonObject(responseMessage);
            String lastSynchedString = locationsJson.getString("lastSynced");
            Date lastSynched = Iso8601.toDate(lastSynchedString);

            Logger.d(TAG, "Checking for cached data: " + referenceArea.getLastSynched() + ", " + lastSynched + " (" + lastSynchedString + ")", "Loc", "Geo");
            // Check if ref area last synched data is the same as received last synched from server. If yes going to ignore this response
            if (referenceArea.getLastSynched() != null && referenceArea.getLastSynched().getTime() == lastSynched.getTime()) {
                // Returning here also skips saving the reference area at the end, so the stored
                // copy stays as it was.
                Logger.d(TAG, "Got cached location results. Aborting...", "Loc", "Geo");
                return;
            }

            LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(ctx);

            JsonArray deletedLocationIds;
            // Deletions are applied before additions, so an id that appears in both lists ends up
            // stored.
            deletedLocationIds = locationsJson.optJsonArray("deletedLocationIds");
            // If received deleted locations then handle them
            if (deletedLocationIds != null) {
                Logger.d(TAG, "Deleting locations: " + deletedLocationIds, "Loc", "Geo");
                for (int i = 0; i < deletedLocationIds.length(); i++) {
                    String locationId = deletedLocationIds.getString(i);
                    dbHelper.deleteLocationById(locationId);
                }
            }

            // Handle received locations data
            JsonArray jsonLocations = locationsJson.getJsonArray("locations");
            // Geofences and iBeacons are written to the database together with their bounding
            // boxes and collected in locations; custom locations only go to the custom-location
            // store.
            for (int i = 0; i < jsonLocations.length(); i++) {
                JsonObject jsonLocation = jsonLocations.getJsonObject(i);
                LocationApi locationApi = locationFromJson(ctx, jsonLocation);
                // Entries whose type is unknown are dropped without failing the whole sync.
                if (locationApi == null) {
                    // invalid location - skip
                    continue;
                }
                if (locationApi instanceof MceGeofence) {
                    MceGeofence geofence = (MceGeofence) locationApi;
                    dbHelper.addGeofence(geofence, LocationUtil.getLocationBounds(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius()));
                    locations.add(geofence);
                } else if (locationApi instanceof IBeacon) {
                    IBeacon beacon = (IBeacon) locationApi;
                    dbHelper.addIBeacon(beacon, LocationUtil.getLocationBounds(beacon.getLatitude(), beacon.getLongitude(), beacon.getRadius()));
                    locations.add(beacon);
                } else if (locationApi instanceof CustomLocation) {
                    CustomLocation custom = (CustomLocation) locationApi;
                    CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(ctx);
                    helper.getCustomLocationAccess().add(custom);
                }
            }
            Logger.d(TAG, "Last synched from server payload: " + Iso8601.toPrintableString(lastSynched));
            // The new lastSynced is set on the in-memory area only; it is saved together with the
            // area after the monitored set is refreshed.
            referenceArea.setLastSynched(lastSynched);
            Logger.d(TAG, "Locations received " + locationsJson + " - new last synched: " + lastSynchedString, "Loc", "Geo");

            // Taken while SYNC_LOCATION is still held; the lock order matches
            // registerNearbyLocations, which only takes this one.
            synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
                LocationPreferences.LocationsState currentLocationState = LocationPreferences.getCurrentLocationsState(ctx);
                // A saved search center means registerNearbyLocations has run before, so the new
                // data can be merged into that search instead of starting a fresh one.
                if (currentLocationState.getLastSearchLocation() != null) {
                    Logger.v(TAG, "Location updates are operational", "Loc", "Geo");
                    List<LocationApi> relevantCustomLocations = new LinkedList<>();
                    for (CustomLocation customLocation : CognitiveLocationManager.reportDeviceLocation(ctx, newLocation)) {
                        if (customLocation.getPlaceId() != null) {
                            relevantCustomLocations.add(customLocation);
                        }
                    }
                    // There are new relevant locations in the update
                    if (!locations.isEmpty()) {
                        // Only new geofences and iBeacons trigger a fresh database search at the
                        // saved center and radius; that cursor is fully read and then closed.
                        currentLocationState.setUpdatedLocations(ctx, locations);
                        // check if the new locations are relevant
                        LocationsSearchResult relevantLocations = findLocations(currentLocationState.getLastSearchLocation(),
                                currentLocationState.getLastSearchRadius(), dbHelper);
                        if (relevantLocations.getSearchResults().getCount() > 0) {
                            do {
                                relevantCustomLocations.add(relevantLocations.getSearchResults().getLocation());
                            } while (relevantLocations.getSearchResults().moveToNext());
                        }
                        relevantLocations.getSearchResults().close();
                    }
                    // update geofences with the relevant locations
                    if (!relevantCustomLocations.isEmpty()) {
                        // The merged custom and database locations are trimmed by distance from
                        // newLocation, even though the search was centered on the saved location.
                        relevantCustomLocations = trimListIfNeeded(ctx, newLocation, relevantCustomLocations);
                        Logger.v(TAG, "[qamark] Relevant locations for " + currentLocationState.getLastSearchLocation() + " are: " + relevantCustomLocations, "Loc", "Geo");
                        currentLocationState.updateSearch(ctx, currentLocationState.getLastSearchLocation(), currentLocationState.getLastSearchRadius(), relevantCustomLocations);
                        LocationPreferences.setCurrentLocationsState(ctx, currentLocationState);
                    }
                    // Runs even when nothing changed, so geofence operations are always checked
                    // after a sync.
                    GeofencesManager.getInstance(ctx).ensureGeofenceOperations();
                } else {
                    Logger.v(TAG, "Updating current geofences with new location", "Loc", "Geo");
                    // With no earlier search there is nothing to merge, so a full registration
                    // runs around the area's real location; the lock is reentrant, so taking it
                    // again inside the call does not block.
                    LocationManager.registerNearbyLocations(ctx, referenceArea.getRealLocation());
                    // trigger locations update call now
                    LocationRetrieveService.startLocationUpdates(ctx, false);
                }
            }
            // store reference area
            LocationPreferences.setCurrentRefArea(ctx, referenceArea);
        }
    }

    /**
     * Returns a copy of the input when it fits within the configured maximum; otherwise it logs,
     * sorts the copy by distance and returns the first maximum entries. Example: 25 locations with
     * a maximum of 20 keeps the 20 nearest.
     */
    public static List<LocationApi> trimListIfNeeded(Context ctx, Location newLocation, List<LocationApi> relevantCustomLocations) {
        int maxLocationsPerSearch = LocationPreferences.getMaxLocationsPerSearch(ctx);

        // Working on a copy leaves the caller's list unsorted and untouched.
        List<LocationApi> truncated = new LinkedList<>(relevantCustomLocations);

        if (truncated.size() > maxLocationsPerSearch) {
            // keep only the locations nearest to the given location
            logTrim(truncated, maxLocationsPerSearch);
            sortByDistance(newLocation, truncated);
            // The result is a subList view backed by the sorted copy, not a separate list.
            return truncated.subList(0, maxLocationsPerSearch);
        }

        return truncated;
    }

    /**
     * When locations are enabled, this sends pending location events and starts a new
     * reference-area sync once the sync interval has passed since the last one. With inThread true
     * it only starts a thread that calls itself with false. Every Throwable is logged and
     * swallowed, so it never throws to the caller.
     */
    public static void verifyLocationTasks(final Context ctx, boolean inThread) {
        try {
            // nothing to do here if locations are disabled
            if (LocationPreferences.isEnableLocations(ctx)) {
                if (inThread) {
                    Logger.d(TAG, "Starting location verification tasks thread", "Loc");
                    new Thread() {
                        @Override
                        public void run() {
                            Logger.d(TAG, "Performing location verification tasks in a thread", "Loc");
                            verifyLocationTasks(ctx, false);
                        }
                    }.start();
                } else {
                    // send the pending location events
                    LocationEventsIntentService.sendEvents(ctx, null);

                    // check whether the reference area needs to be synced again
                    LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(ctx);
                    Logger.v(TAG, "Location verify task: refArea = " + refArea, "Loc");
                    if (refArea != null) {
                        // Example: if the area was last synced 7 hours ago and the interval is 6
                        // hours, the sync runs; at 5 hours it is skipped.
                        if (System.currentTimeMillis() - refArea.getLastSynched().getTime() > LocationPreferences.getSyncInterval(ctx)) {
                            LocationPreferences.LocationsState currentLocationState = LocationPreferences.getCurrentLocationsState(ctx);
                            if (currentLocationState != null) {
                                Logger.v(TAG, "Location verify task: sync location: " + currentLocationState.getLastSearchLocation() + ",  " + refArea.getRadius() +
                                        ", " + Iso8601.toString(refArea.getLastSynched()), "Loc");
                                // The sync is centered on the last search location from the state,
                                // so it is skipped when no locations state exists.
                                syncCurrentReferenceArea(ctx, refArea, currentLocationState.getLastSearchLocation());
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to perform location location tasks verification", t, "Loc");
        }
    }

    /**
     * Binary-search helper for the search radius. It doubles the radius upward, capped at
     * radiusLimit, until a result count is too high, and after that it bisects between the last
     * too-small and too-large radii. Each call returns the next radius to try, or -1 when the
     * range cannot shrink further.
     */
    public static class SearchRadiusIterator {

        /**
         * Radius of the search most recently returned to the caller.
         */
        public int currentRadius;
        /**
         * Largest radius known to return too few results.
         */
        public int minRadius = 0;
        /**
         * Smallest radius known to return too many results; -1 means none has been seen yet, so
         * increases still double.
         */
        public int maxRadius = -1;
        /**
         * Upper cap taken from the reference area's radius; increases stop once the radius reaches
         * it.
         */
        public int radiusLimit;

        public SearchRadiusIterator(int initRadius, int maxRadius) {
            this.currentRadius = initRadius;
            this.radiusLimit = maxRadius;
        }

        /**
         * Moves halfway down toward minRadius and records the current radius as too large.
         * Example: with min 2000 and current 4000 it returns 3000 and sets max to 4000; with a gap
         * under 2 it returns -1.
         */
        public int decreaseSearchRadius() {
            int delta = (currentRadius - minRadius) / 2;
            if (currentRadius - minRadius < 2) {
                return -1;
            } else {
                maxRadius = currentRadius;
                currentRadius -= delta;
                return currentRadius;
            }
        }

        /**
         * Records the current radius as too small, then either doubles it (capped at radiusLimit)
         * or, once an upper bound exists, moves halfway up toward it. Example: 1000 → 2000 → 4000,
         * then after a decrease to 3000, with 2500 too small the next value is 2750.
         */
        public int increaseSearchRadius() {
            int delta;
            // At the cap, widening cannot help, so the search ends.
            if (currentRadius == radiusLimit) {
                return -1;
            }

            minRadius = currentRadius;

            if (maxRadius == -1) {
                currentRadius *= 2;
                if (currentRadius > radiusLimit) {
                    currentRadius = radiusLimit;
                }
            } else {
                // Integer halving means a gap of 1 cannot be split, which is why a gap under 2
                // ends the search.
                delta = (maxRadius - currentRadius) / 2;
                if (maxRadius - currentRadius < 2) {
                    return -1;
                } else {
                    currentRadius += delta;
                }
            }
            return currentRadius;
        }
    }

    /**
     * Pairs an open cursor with the radius it stands for. Whoever receives it must close the
     * cursor after reading the rows.
     */
    public static class LocationsSearchResult {

        public LocationsDatabaseHelper.LocationCursor searchResults;
        public int resultsRadius;

        public LocationsSearchResult(LocationsDatabaseHelper.LocationCursor searchResults, int resultsRadius) {
            this.searchResults = searchResults;
            this.resultsRadius = resultsRadius;
        }

        public int getResultsRadius() {
            return resultsRadius;
        }

        public LocationsDatabaseHelper.LocationCursor getSearchResults() {
            return searchResults;
        }
    }
}
