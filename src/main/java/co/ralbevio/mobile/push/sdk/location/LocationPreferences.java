/*
 * Persists the SDK's location settings and state in the shared preference store and converts them
 * to and from JSON. Numeric and boolean settings go through the inherited typed getters and
 * setters, each with a default. Geofence states, pending location events, the current reference
 * area and the geofence bookkeeping in LocationsState are kept as JSON strings. LocationsState
 * turns each location search into queues of geofence ids to add and remove, which an add or remove
 * task snapshots and then settles. LocationEventsManager indexes stored events by their locationId
 * attribute and prunes repeated enter/exit runs before they are handed out. LocationsUrl builds
 * the per-user locations endpoint.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;

/**
 * Every accessor is static and takes a Context, so callers never create an instance; the key
 * constants below name the stored entries.
 */
public class LocationPreferences extends Preferences implements SdkTags {

    public static final String TAG = "LocationPreferences";
    public static final String SYNC_INTERVAL = "SYNC_INTERVAL";
    public static final String LOCATION_RESPONSIVENESS = "LOCATION_RESPONSIVENESS";
    public static final String LOCATIONS_SEARCH_RADIUS = "LOCATIONS_SEARCH_RADIUS";
    public static final String LOCATION_REQUESTED = "LOCATION_REQUESTED";
    public static final String MIN_LOCATIONS_PER_SEARCH = "MIN_LOCATIONS_PER_SEARCH";
    public static final String MAX_LOCATIONS_PER_SEARCH = "MAX_LOCATIONS_PER_SEARCH";
    public static final String ENABLE_LOCATIONS = "ENABLE_LOCATIONS";
    public static final String REF_AREA_RADIUS = "REF_AREA_RADIUS";
    public static final String CURRENT_REF_AREA = "CURRENT_REF_AREA";
    public static final String CURRENT_LOCATIONS_STATE = "CURRENT_LOCATIONS_STATE";
    public static final String GEOFENCE_STATES = "geofence_states";
    public static final String LOCATION_EVENTS = "location_events";
    public static final String DEFAULT_DWELL_TIME = "defaultDwellTime";

    public static final boolean DEFAULT_ENABLE_LOCATIONS = false;
    /**
     * Interval constants are in seconds; the sync and responsiveness accessors multiply them by
     * 1000 before storing or defaulting.
     */
    public static final int DEFAULT_SYNC_INTERVAL = 15*60;
    public static final int MIN_SYNC_INTERVAL = 5*60;
    /**
     * Minimum bounds like this one and MIN_LOCATIONS_SEARCH_RADIUS are not applied by any setter
     * in this class; only MIN_SYNC_INTERVAL and ABSOLUTE_MAX_LOCATIONS_PER_SEARCH are enforced
     * here.
     */
    public static final int MIN_SYNC_RADIUS = 100;
    public static final int MIN_LOCATIONS_SEARCH_RADIUS = 1;
    public static final int DEFAULT_LOCATIONS_SEARCH_RADIUS = 2000;
    public static final int DEFAULT_DEFAULT_DWELL_TIME = 60;
    public static final int MIN_MIN_LOCATIONS_PER_SEARCH = 1;
    public static final int DEFAULT_MIN_LOCATIONS_PER_SEARCH = 1;
    public static final int MIN_MAX_LOCATIONS_PER_SEARCH = 1;
	public static final int DEFAULT_MAX_LOCATIONS_PER_SEARCH = 10;
    public static final int MIN_LOCATION_RESPONSIVENESS = 1;
    public static final int DEFAULT_LOCATION_RESPONSIVENESS = 5*60;
    public static final JsonArray DEFAULT_PROVIDER_PREFERENCES;
    public static final int DEFAULT_REF_AREA_RADIUS = 100000;
    public static final int ABSOLUTE_MAX_LOCATIONS_PER_SEARCH = 100;
    /**
     * Lazily built cache shared by every caller of getLocationEventsManager; once set it is reused
     * and not rebuilt from storage.
     */
    public static LocationEventsManager locationEventsManager = null;
    
    static {
        // Provider order is GPS first, then network.
        DEFAULT_PROVIDER_PREFERENCES = new JsonArray();
        DEFAULT_PROVIDER_PREFERENCES.put(LocationManager.GPS_PROVIDER);
        DEFAULT_PROVIDER_PREFERENCES.put(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * With nothing stored, returns 15*60*1000 = 900000.
     */
    public static long getSyncInterval(Context context) {
    	return getLong(context, SYNC_INTERVAL, DEFAULT_SYNC_INTERVAL * 1000L);
    }

    public static void setSyncInterval(Context context, long syncInterval) {
        // Clamps to 5*60*1000 = 300000, so a request for 60000 is stored as 300000 while 600000 is
        // stored unchanged.
        setLong(context, SYNC_INTERVAL, Math.max(MIN_SYNC_INTERVAL * 1000, syncInterval));
    }

    public static long getLocationResponsiveness(Context context) {
    	// With nothing stored, returns 5*60*1000 = 300000; the setter below stores any value
    	// without a lower bound.
    	return getLong(context, LOCATION_RESPONSIVENESS, DEFAULT_LOCATION_RESPONSIVENESS * 1000L);
    }
    
    public static void setLocationResponsiveness(Context context, long responsiveness) {
    	setLong(context, LOCATION_RESPONSIVENESS, responsiveness);
    }
    
    public static int getLocationsSearchRadius(Context context) {
    	return getInt(context, LOCATIONS_SEARCH_RADIUS, DEFAULT_LOCATIONS_SEARCH_RADIUS);
    }

    public static void setDefaultDwellTime(Context context, int time) {
    	setInt(context, DEFAULT_DWELL_TIME, time);
    }

    public static int getDefaultDwellTime(Context context) {
    	return getInt(context, DEFAULT_DWELL_TIME, DEFAULT_DEFAULT_DWELL_TIME);
    }

    public static void setLocationsSearchRadius(Context context, int radius) {
    	setInt(context, LOCATIONS_SEARCH_RADIUS, radius);
    }

    public static int getRefAreaRadius(Context context) {
    	return getInt(context, REF_AREA_RADIUS, DEFAULT_REF_AREA_RADIUS);
    }
    
    public static void setRefAreaRadius(Context context, int radius) {
    	setInt(context, REF_AREA_RADIUS, radius);
    }
    
    /**
     * A null area is stored as null instead of being serialized; if serializing throws, nothing is
     * written and the previous value stays.
     */
    public static void setCurrentRefArea(Context context, ReferenceArea refArea) {
    	Logger.d(TAG, "Setting current reference area to " + refArea);
        if (refArea == null) {
            setString(context, CURRENT_REF_AREA, null);
        } else {
			try {
				setString(context, CURRENT_REF_AREA, LocationUtil.refAreaToJSON(refArea).toString());
			} catch (WrappedException2 e) {
				//Swallow.
			}
        }
    }
    
    /**
     * Returns null both when nothing is stored and when the stored text does not parse back into
     * an area.
     */
    public static ReferenceArea getCurrentRefArea(Context context) {
    	String refAreaStr = getString(context, CURRENT_REF_AREA, null);
    	if (refAreaStr == null) {
    		return null;
    	} else {
    	    try {
                return LocationUtil.refAreaFromJSON(new JsonObject(refAreaStr));
            } catch (WrappedException2 e) {
                //Swallow.
                return null;
            }
    	}
    }

    public static void setCurrentLocationsState(Context context, LocationsState state) {
    	// A null state is replaced by a fresh empty one, so storing null resets every id set and
    	// sets the radius to -1.
    	if (state == null) {
    		state = new LocationsState(context);
    	}
		try {
			setString(context, CURRENT_LOCATIONS_STATE, state.toJson().toString());
		} catch (WrappedException2 e) {
			//Swallow.
		}
    }
    
    /**
     * Every key except onDevice and enterTime is required and throws if absent. A missing onDevice
     * takes the active flag and a missing enterTime becomes -1, so older entries stay readable.
     */
    public static GeofenceState geofenceStateFromJSON(JsonObject jsonObject) throws WrappedException2 {
        String id = jsonObject.getString("id");
        float latitude = (float)jsonObject.getDouble("lat");
        float longitude = (float)jsonObject.getDouble("lng");
        int radius = jsonObject.getInt("radius");
        int dwellTime = jsonObject.getInt("dwellTime");
        boolean entered = jsonObject.getBoolean("entered");
        boolean dwelled = jsonObject.getBoolean("dwelled");
        boolean active = jsonObject.getBoolean("active");
        GeofenceState geofenceState = new GeofenceState(id, latitude, longitude, radius, dwellTime, entered, dwelled, active);
        geofenceState.setSetOnDevice(jsonObject.optBoolean("onDevice", active));
        geofenceState.setEnterTime(jsonObject.optLong("enterTime", -1));
        return geofenceState;
    }
    
    public static JsonObject geofenceStateToJSON(GeofenceState geofenceState) throws WrappedException2 {
        JsonObject jo = new JsonObject();
        jo.put("id", geofenceState.getId());
        jo.put("lat", geofenceState.getLatitude());
        jo.put("lng", geofenceState.getLongitude());
        jo.put("radius", geofenceState.getRadius());
        jo.put("dwellTime", geofenceState.getDwellTime());
        jo.put("entered", geofenceState.isEntered());
        jo.put("dwelled", geofenceState.isDwelled());
        jo.put("active", geofenceState.isActive());
        jo.put("onDevice", geofenceState.isSetOnDevice());
        jo.put("enterTime", geofenceState.getEnterTime());
        return jo;
    }
    
    /**
     * A single bad element throws for the whole array, and getGeofenceStates then returns an empty
     * list.
     */
    public static List<GeofenceState> geofenceStatesFromJSONArray(JsonArray jsonArray) throws WrappedException2 {
    	List<GeofenceState> list = new LinkedList<GeofenceState>();
    	for (int i = 0; i < jsonArray.length(); i++) {
    		list.add(geofenceStateFromJSON(jsonArray.getJsonObject(i)));
    	}
    	return list;
    }
    
    /**
     * A null list serializes to an empty array.
     */
    public static JsonArray geofenceStatesToJSONArray(List<GeofenceState> geofenceState) throws WrappedException2 {
        JsonArray ja = new JsonArray();
        if (geofenceState != null) {
            for (GeofenceState gs : geofenceState) {
                ja.put(geofenceStateToJSON(gs));
            }
        }
        return ja;
    }
    
    /**
     * An absent entry reads as "[]", giving an empty list.
     */
    public static List<GeofenceState> getGeofenceStates(Context context) {
        try {
            return geofenceStatesFromJSONArray(new JsonArray(getString(context, GEOFENCE_STATES, "[]")));
        } catch (WrappedException2 e) {
            return new LinkedList<GeofenceState>();
        }
    }

    public static void setGeofenceStates(Context context, List<GeofenceState> geofenceState) {
		try {
			// On a serialization failure the old value is kept, and the log line below re-reads
			// storage so it shows what is actually saved.
			setString(context, GEOFENCE_STATES, geofenceStatesToJSONArray(geofenceState).toString());
		} catch (WrappedException2 e) {
			//Swallow.
		}
        Logger.d(TAG, "After geofence state save state is: " + getGeofenceStates(context),
                "Loc", "Geo");
    }

    /**
     * Any exception while parsing or converting yields an empty list rather than propagating.
     */
    public static List<Event> getLocationEvents(Context context) {
        try {
            return EventJson.fromJSONArray(new JsonArray(getString(context, LOCATION_EVENTS, "{}")));
        } catch (Exception e) {
            return new LinkedList<Event>();
        }
    }

    public static void setLocationEvents(Context context, List<Event> locationEvents) {
        try {
            setString(context, LOCATION_EVENTS, EventJson.toJSONArray(locationEvents).toString());
        } catch (WrappedException2 e) {
            //Swallow.
        }
        Logger.d(TAG, "After save location events are : " + getLocationEvents(context),
                "Loc", "Geo");
    }

    public static boolean isLocationRequested(Context context) {
    	return getBoolean(context, LOCATION_REQUESTED, false);
    }
    
    public static void setLocationRequested(Context context, boolean requested) {
    	setBoolean(context, LOCATION_REQUESTED, requested);
    }
    
    public static int getMinLocationsPerSearch(Context context) {
        return getInt(context, MIN_LOCATIONS_PER_SEARCH, DEFAULT_MIN_LOCATIONS_PER_SEARCH);

    }

    public static void setMinLocationsPerSearch(Context context, int min) {
        setInt(context, MIN_LOCATIONS_PER_SEARCH, min);
    }
    
    public static int getMaxLocationsPerSearch(Context context) {
        // Caps the result at 100, so a stored 250 reads back as 100.
        return Math.min(ABSOLUTE_MAX_LOCATIONS_PER_SEARCH, getInt(context, MAX_LOCATIONS_PER_SEARCH, DEFAULT_MAX_LOCATIONS_PER_SEARCH));

    }

    public static void setMaxLocationsPerSearch(Context context, int max) {
        setInt(context, MAX_LOCATIONS_PER_SEARCH, max);
    }
    
    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, ENABLE_LOCATIONS, DEFAULT_ENABLE_LOCATIONS);
    }
    
    public static void setEnableLocations(Context context, boolean val) {
        setBoolean(context, ENABLE_LOCATIONS, val);
    }

    /**
     * Value holder for the area last synced around; setCurrentRefArea and getCurrentRefArea
     * convert it through LocationUtil.
     */
    public static class ReferenceArea {
        public Location location;
        public Location realLocation;
        public int radius;
        public Date lastSynched;

        public ReferenceArea(Location location, Location realLocation, int radius,
                Date lastSynched) {
            this.location = location;
            this.realLocation = realLocation;
            this.radius = radius;
            this.lastSynched = lastSynched;
        }
        
        public Date getLastSynched() {
            return lastSynched;
        }
        
        public Location getLocation() {
            return location;
        }
        
        public int getRadius() {
            return radius;
        }
        
        public Location getRealLocation() {
            return realLocation;
        }
        
        public void setLastSynched(Date lastSynched) {
            this.lastSynched = lastSynched;
        }

        @Override
        public String toString() {
            return "ReferenceArea{" +
                    "location=" + location +
                    ", realLocation=" + realLocation +
                    ", radius=" + radius +
                    ", lastSynched=" + Iso8601.toPrintableString(lastSynched) +
                    '}';
        }

    }
    
    /**
     * Tracks which geofence ids are registered and which are queued. updateSearch fills
     * geofencesToAdd and geofencesToRemove, and addTaskStarted or removeTaskStarted copies a queue
     * into currentGeofencesInTask. geofencesAdded and geofencesRemoved then move ids between the
     * queues and activeGeofenceIds. Every change is mirrored into GeofenceStateManager.
     */
    public static class LocationsState {
        
        public final static String TAG = "LocationsState";
        
        public Location lastSearchLocation;
        public int lastSearchRadius;
        public boolean isTaskActive;
        public Set<String> activeGeofenceIds;
        public Set<String> geofencesToAdd;
        public Set<String> geofencesToRemove;
        public Set<String> currentGeofencesInTask;
        public Set<String> trackedIBeaconIds;
        /**
         * Obtained from GeofenceStateManager.getInstance when the state is constructed, so it is
         * not part of the JSON form.
         */
        public GeofenceStateManager geofenceStateManager;
        
        public LocationsState(Context context) {
            geofenceStateManager = GeofenceStateManager.getInstance(context);
            lastSearchLocation = null;
            lastSearchRadius = -1;
            isTaskActive = false;
            activeGeofenceIds = new HashSet<String>();
            geofencesToAdd = new HashSet<String>();
            geofencesToRemove = new HashSet<String>();
            currentGeofencesInTask = new HashSet<String>();
            trackedIBeaconIds = new HashSet<String>();
        }
        
        /**
         * Adds into the existing sets without clearing them, so it is meant for a freshly
         * constructed state. The "active" flag written by toJson is not read back, so isTaskActive
         * stays false after loading. If a required key is missing, the fields filled before it
         * keep their values.
         */
        public void fromJSON(JsonObject jo) throws WrappedException2 {
        	if (jo.map.containsKey("latitude")) {
                // The location is rebuilt only when latitude is present; coordinates come back
                // from strings through Float.parseFloat.
                lastSearchLocation = new Location("");
                lastSearchLocation.setLatitude(Float.parseFloat(jo.getString("latitude")));
                lastSearchLocation.setLongitude(Float.parseFloat(jo.getString("longitude")));
            }
            lastSearchRadius = jo.getInt("radius");
            JsonArray arr = jo.getJsonArray("activeIds");
            for (int i = 0; i < arr.length(); i++) {
                activeGeofenceIds.add(arr.getString(i));
            }
            arr = jo.getJsonArray("toAddIds");
            for (int i = 0; i < arr.length(); i++) {
                geofencesToAdd.add(arr.getString(i));
            }
            arr = jo.getJsonArray("toRemoveIds");
            for (int i = 0; i < arr.length(); i++) {
                geofencesToRemove.add(arr.getString(i));
            }
            arr = jo.getJsonArray("currentTaskIds");
            for (int i = 0; i < arr.length(); i++) {
                currentGeofencesInTask.add(arr.getString(i));
            }
            arr = jo.getJsonArray("trackedIBeacons");
            for (int i = 0; i < arr.length(); i++) {
                trackedIBeaconIds.add(arr.getString(i));
            }
        }

        /**
         * Each reported id becomes active, leaves the add queue and is marked active with the
         * given on-device flag. The task snapshot is cleared even when geofences is null.
         */
        public void geofencesAdded(String[] geofences, boolean onDevice) {
            if (geofences != null) {
                for (int i = 0; i < geofences.length; i++) {
                    activeGeofenceIds.add(geofences[i]);
                    geofencesToAdd.remove(geofences[i]);
                    geofenceStateManager.setGeofenceActive(geofences[i], true, onDevice);
                }
            }
            currentGeofencesInTask.clear();
            try {
                Logger.d(TAG, "After geofences add state is: " + toJson());
            } catch (WrappedException2 e) {
                //Swallow.
            }
        }

        /**
         * Works only on currentGeofencesInTask, so removeTaskStarted must run first; otherwise the
         * snapshot is empty and nothing is removed.
         */
        public void geofencesRemoved() {
            for (String id : currentGeofencesInTask) {
                activeGeofenceIds.remove(id);
                geofencesToRemove.remove(id);
                geofenceStateManager.setGeofenceActive(id, false, false);
            }
            currentGeofencesInTask.clear();
            try {
                Logger.d(TAG, "After geofences remove state is: " + toJson());
            } catch (WrappedException2 e) {
                //Swallow.
            }
        }

        /**
         * These getters return the live sets, so changes made by callers alter this state
         * directly.
         */
        public Set<String> getActiveGeofenceIds() {
            return activeGeofenceIds;
        }
        
        public Set<String> getCurrentGeofencesInTask() {
            return currentGeofencesInTask;
        }
        
        public Set<String> getGeofencesToAdd() {
            return geofencesToAdd;
        }
        
        public Set<String> getGeofencesToRemove() {
            return geofencesToRemove;
        }
        
        public Location getLastSearchLocation() {
            return lastSearchLocation;
        }
        
        public int getLastSearchRadius() {
            return lastSearchRadius;
        }

        public Set<String> getTrackedBeaconsIds() {
            return trackedIBeaconIds;
        }

        public boolean isTaskActive() {
            return isTaskActive;
        }

        /**
         * Each updated location that is already active is re-marked active with its previous
         * on-device flag and queued for adding again. Locations that are not active are ignored.
         */
        public void setUpdatedLocations(Context context, List<LocationApi> locations) {
            for (LocationApi location : locations) {
                String locationId = location.getId();
                if (location instanceof CustomLocation) {
                    // Custom locations use a "custom_" prefix, matching updateSearch, so their ids
                    // cannot collide with geofence ids.
                    locationId = "custom_" + locationId;
                }
                if (activeGeofenceIds.contains(locationId)) {
                    GeofenceState geofenceState = GeofenceStateManager.getInstance(context)
                            .getGeofenceState(locationId);
                    boolean wasOnDevice = geofenceState == null ? false : geofenceState
                            .isSetOnDevice();
                    GeofenceStateManager.getInstance(context).setGeofenceActive(locationId, true,
                            wasOnDevice);
                    geofencesToAdd.add(locationId);
                }
            }
        }

        public void addTaskStarted() {
            // Copies the queue, so ids queued after this call are not part of the running task.
            currentGeofencesInTask = new HashSet<String>(geofencesToAdd);
        }

        public void removeTaskStarted() {
            currentGeofencesInTask = new HashSet<String>(geofencesToRemove);
        }
        
        public void setIsTaskActive(boolean isTaskActive) {
            this.isTaskActive = isTaskActive;
        }
        
        public void taskCompleted() {
            currentGeofencesInTask.clear();        
        }
        
        /**
         * Coordinates are written as strings, which fromJSON parses back; the location keys are
         * left out when no search has run.
         */
        public JsonObject toJson() throws WrappedException2 {
            JsonObject jo = new JsonObject();
            if (lastSearchLocation != null) {
                jo.put("latitude", String.valueOf(lastSearchLocation.getLatitude()));
                jo.put("longitude", String.valueOf(lastSearchLocation.getLongitude()));
            }
            jo.put("radius", lastSearchRadius);
            jo.put("active", isTaskActive);
            jo.put("activeIds", new JsonArray(activeGeofenceIds));
            jo.put("toAddIds", new JsonArray(geofencesToAdd));
            jo.put("toRemoveIds", new JsonArray(geofencesToRemove));
            jo.put("currentTaskIds", new JsonArray(currentGeofencesInTask));
            jo.put("trackedIBeacons", new JsonArray(trackedIBeaconIds));
            return jo;
        }

        /**
         * Replaces the last search and diffs its results against activeGeofenceIds. Geofence and
         * custom locations become candidate ids, and every other location type goes into
         * trackedIBeaconIds, which is rebuilt on each call. For example, with active {a, b} and
         * results a, c: c is queued to add, b is queued to remove, and a is skipped unless its
         * stored state says it is not on the device.
         */
        public void updateSearch(Context context, Location searchLocation, int searchRadius,
                List<LocationApi> locations) {
            trackedIBeaconIds.clear();
            this.lastSearchLocation = searchLocation;
            this.lastSearchRadius = searchRadius;

            //This set serves 2 purposes: it holds the new ids to geofence and determines the ids to
            //remove by diffing with the previously active geofences.
            Set<String> newIds = new HashSet<String>();
            for (LocationApi locationApi : locations) {
                if (locationApi instanceof MceGeofence || locationApi instanceof CustomLocation) {
                    String locationId = locationApi.getId();
                    if (locationApi instanceof CustomLocation) {
                        locationId = "custom_" + locationId;
                    }
                    newIds.add(locationId);
                    GeofenceState geofenceState = GeofenceStateManager.getInstance(context)
                            .getGeofenceState(locationId);
                    // A location that is already active is queued again when its state exists but
                    // is not marked as set on the device.
                    if (!activeGeofenceIds.contains(locationId)
                            || (geofenceState != null && !geofenceState.isSetOnDevice())) {
                        Logger.d(TAG, "Geofence add queue: +" + locationId);
                        GeofenceState state = GeofenceStateManager.getInstance(context)
                                .getGeofenceState(locationId);
                        boolean wasOnDevice = state == null ? false : state.isSetOnDevice();
                        GeofenceStateManager.getInstance(context).setGeofenceActive(locationId,
                                true, wasOnDevice);
                        geofencesToAdd.add(locationId);
                    } else {
                        Logger.d(TAG, "Geofence add queue: ignoring already active - " + locationId);
                    }
                } else {
                    trackedIBeaconIds.add(locationApi.getId());
                }
            }
            // Active ids absent from this search go to the remove queue. Those still present are
            // re-queued for adding when they are not on the device, which repeats the check above
            // for results that reached the else branch.
            for (String id : activeGeofenceIds) {
                if (!newIds.contains(id)) {
                    geofencesToRemove.add(id);
                } else {
                    GeofenceState geofenceState = GeofenceStateManager.getInstance(context)
                            .getGeofenceState(id);
                    if (geofenceState != null && !geofenceState.isSetOnDevice()) {
                        geofencesToAdd.add(id);
                    }
                }
            }
        }
    }

    /**
     * Always returns a usable state: with nothing stored, or on a parse failure, the fresh or
     * partly filled state is returned.
     */
    public static LocationsState getCurrentLocationsState(Context context) {
        LocationsState state = new LocationsState(context);
        String stateStr = getString(context, CURRENT_LOCATIONS_STATE, null);
        if (stateStr != null) {
            try {
                JsonObject jo = new JsonObject(stateStr);
                state.fromJSON(jo);
            } catch (WrappedException2 e) {
                //Swallow
            }
        }
        return state;
    }

    /**
     * Keeps the flat list of pending location events plus a per-location index into the same Event
     * objects; removals have to update both. Events with no locationId attribute are left out of
     * the index.
     */
    public static class LocationEventsManager {

        public Map<String, List<Event>> locationIdToEvents;
        public List<Event> locationEvents;

        public LocationEventsManager(List<Event> locationEvents) {
            this.locationEvents = locationEvents;
            locationIdToEvents = new HashMap<String, List<Event>>();
            for(Event event : locationEvents) {
                String locationId = getLocationId(event);
                if (locationId != null) {
                    getEvents(locationId).add(event);
                }
            }
        }

        private boolean isEnter(Event event) {
            return "enter".equals(event.getName());
        }

        private boolean isExit(Event event) {
            return "exit".equals(event.getName());
        }

        /**
         * Returns the first locationId attribute found, or null when there are no attributes or
         * none with that key.
         */
        private String getLocationId(Event event) {
            if (event.getAttributes() != null) {
                for (Attribute att : event.getAttributes()) {
                    if ("locationId".equals(att.getKey())) {
                        return (String) att.getValue();
                    }
                }
            }
            return null;
        }

        /**
         * Creates and registers an empty list on first use, so the returned list is always in the
         * map.
         */
        private List<Event> getEvents(String locationId) {
            List<Event> events = locationIdToEvents.get(locationId);
            if (events == null) {
                events = new LinkedList<Event>();
                locationIdToEvents.put(locationId, events);
            }
            return events;
        }

        /**
         * Events without a locationId are dropped, not stored. Each accepted event rewrites the
         * whole stored list.
         */
        public void addEvent(Context context, Event event) {
            String locationId = getLocationId(event);
            if (locationId != null) {
                getEvents(locationId).add(event);
                locationEvents.add(event);
                setLocationEvents(context, locationEvents);
            }
        }

        /**
         * Pruning runs each time this is called and edits locationEvents in place, but the pruned
         * list is not persisted here.
         */
        public List<Event> getLocationEvents() {
            for(String locationId : locationIdToEvents.keySet()) {
                List<Event> events = locationIdToEvents.get(locationId);
                Logger.d(TAG, "Pending events for id " + locationId + " are " + events,
                        "Loc", "Evt");
                if (events != null) {
                    processLocationIdEvents(events);
                }
            }
            return locationEvents;
        }

        /**
         * Acts only when a location has both enter and exit events and more than one of at least
         * one kind. A single En, Ex pair, or enters alone, are left untouched. Indexes are taken
         * before any removal and stay valid, because every removal after that happens at or after
         * the index used.
         */
        private void processLocationIdEvents(List<Event> events) {
            List<Integer> entryIndexes = new LinkedList<Integer>();
            List<Integer> exitIndexes = new LinkedList<Integer>();

            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                if (isEnter(event)) {
                    entryIndexes.add(i);
                } else if (isExit(event)) {
                    exitIndexes.add(i);
                }
            }

            Logger.d(TAG, "Events entries / exits indices: " + entryIndexes + ", " + exitIndexes,
                    "Loc", "Evt");

            if (!exitIndexes.isEmpty() && !entryIndexes.isEmpty() &&
                    (entryIndexes.size() > 1 || exitIndexes.size() > 1)) {

                Logger.d(TAG, "Detected multiple entries / exits", "Loc",
                        "Evt");

                int lastExitIndex = exitIndexes.get(exitIndexes.size() - 1);
                int lastEntryIndex = entryIndexes.get(entryIndexes.size() - 1);
                int firstExitIndex = exitIndexes.get(0);

                // The two last indexes can never be equal, because each event is counted as either
                // an enter or an exit.
                if (lastEntryIndex > lastExitIndex) {
                    // Example: En, En, Ex, En has enters 0,1,3 and exit 2, so three events are
                    // removed from the head and only the final En remains.
                    if (entryIndexes.size() > exitIndexes.size()) {
                        //There are too many entries - need to remove all events until the last entry
                        int i = 0;
                        while (i < lastEntryIndex) {
                            Event event = events.remove(0);
                            Logger.d(TAG, "Discarding event before last enter: " + event,
                                    "Loc", "Evt");
                            locationEvents.remove(event);
                            i++;
                        }
                    } else {
                        //Remove everything after the first exit and before the last enter, e.g.:
                        //En, Ex, Ex,
                        // En, Ex
                        //or
                        //En, Ex,
                        // En, Ex,
                        // En
                        int i = firstExitIndex + 1;
                        while (i < lastEntryIndex) {
                            // Removes repeatedly at the same index, since each removal shifts the
                            // later events down.
                            Event event = events.remove(firstExitIndex + 1);
                            Logger.d(TAG, "Discarding event after first exit and before last enter: "
                                    + event, "Loc", "Evt");
                            locationEvents.remove(event);
                            i++;
                        }
                    }
                } else {
                    // Reached when the last event of the two kinds is an exit.
                    if (exitIndexes.size() > entryIndexes.size()) {
                        //Exits outnumber the entries. Discard events from the start of the list
                        int i = 0;
                        // Removes lastExitIndex events from the head. Example:
                        // Ex, En, Ex, Ex gives exits 0,2,3, so three events go and only the last
                        // Ex remains.
                        while (i < lastExitIndex) {
                            Event event = events.remove(0);
                            Logger.d(TAG, "Discarding event before last exit: " + event, "Loc",
                                    "Evt");
                            locationEvents.remove(event);
                            i++;
                        }
                    } else {
                        //Exits do not outnumber the entries. Just remove everything, regardless
                        //of timestamp
                        locationEvents.removeAll(events);
                        Logger.d(TAG, "Discarding all events: " + events, "Loc", "Evt");
                        events.clear();
                    }
                }
            }
        }

        /**
         * Empties both views and persists the empty list.
         */
        public void clear(Context context) {
            locationEvents.clear();
            locationIdToEvents.clear();
            setLocationEvents(context, locationEvents);
        }

    }

    /**
     * The first call loads the stored events; later calls return the cached manager even if
     * storage has changed since.
     */
    public static LocationEventsManager getLocationEventsManager(Context context) {
        if (locationEventsManager == null) {
            locationEventsManager = new LocationEventsManager(getLocationEvents(context));
        }
        return locationEventsManager;
    }
				
	/**
	 * Builds the locations endpoint from the registered app key, user id and channel id.
	 */
	public static class LocationsUrl extends MceServerUrl {
		
		public static final String LOCATIONS_PART = "locations";
		
		public final String getLocationsUrl(String base, Context context) {
			RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			// Stays empty when no beacons UUID is stored, so the query is added only when a UUID
			// exists.
			String uuidParam = "";
	        String beaconsUuid = IBeaconsPreferences.getBeaconsUUID(context);
	        if (beaconsUuid != null) {
	            uuidParam = "?uuid=" + beaconsUuid;
	        }
			// Path parts are passed in this order: dla, 1.0, apps and the app key, users and the
			// user id, channels and the channel id, then locations and the optional query.
			return buildURL(base, "dla", "1.0", 
					"apps", MceSdk.getRegistrationClient().getAppKey(context), 
					"users", registrationDetails.getUserId(),
					"channels", registrationDetails.getChannelId(),
	                LOCATIONS_PART, uuidParam);
		}
		
		public final String getLocationsUrl(Context context) {
			return getLocationsUrl(getBaseUrl(), context);
		}
	}
	
	/**
	 * Shared builder instance; its methods read all their inputs from the Context on each call.
	 */
	public static final LocationsUrl URL = new LocationsUrl();
	
}
