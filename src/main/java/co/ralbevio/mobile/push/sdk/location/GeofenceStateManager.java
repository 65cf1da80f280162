package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import java.util.List;

/**
 * Reads and changes the stored geofence states (LocationPreferences). One instance per process;
 * changes are written back at once.
 */
public class GeofenceStateManager {
    private static GeofenceStateManager instance;

    private final Context context;

    private GeofenceStateManager(Context context) {
        this.context = context;
    }

    public static synchronized GeofenceStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceStateManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized GeofenceState getGeofenceState(String id) {
        for (GeofenceState state : LocationPreferences.getGeofenceStates(context)) {
            if (state.getId().equals(id)) {
                return state;
            }
        }
        return null;
    }

    /** Marks the geofence (tracked from now on if unknown) active or not, and on the device or not. */
    public synchronized void setGeofenceActive(String id, boolean active, boolean onDevice) {
        List<GeofenceState> states = LocationPreferences.getGeofenceStates(context);
        GeofenceState found = null;
        for (GeofenceState state : states) {
            if (state.getId().equals(id)) {
                found = state;
            }
        }
        if (found == null) {
            found = new GeofenceState(id, 0f, 0f, 0, 0, false, false, active);
            states.add(found);
        }
        found.setActive(active);
        found.setSetOnDevice(onDevice);
        LocationPreferences.setGeofenceStates(context, states);
    }

    /** After a restart no geofence is registered with the system any more. */
    public synchronized void setAllNotOnDevice() {
        List<GeofenceState> states = LocationPreferences.getGeofenceStates(context);
        for (GeofenceState state : states) {
            state.setSetOnDevice(false);
        }
        LocationPreferences.setGeofenceStates(context, states);
    }

    public synchronized void deactivateAll() {
        List<GeofenceState> states = LocationPreferences.getGeofenceStates(context);
        for (GeofenceState state : states) {
            state.setActive(false);
            state.setSetOnDevice(false);
        }
        LocationPreferences.setGeofenceStates(context, states);
    }
}
