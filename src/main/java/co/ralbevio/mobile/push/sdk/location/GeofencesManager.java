/*
 * Reconciles the geofences registered with the system against the tracked set. Under one shared
 * lock, it reads the stored LocationsState and, if no task is in progress, runs at most one
 * removal pass and then one addition pass. Each pass opens its task on the state, takes the ids
 * the state puts in that task, calls the Play services geofencing client, then reports the outcome
 * to the state and saves it, so the next call continues from there. Added geofences deliver their
 * transitions to LocationBroadcastReceiver through a broadcast PendingIntent.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Brings the geofences registered on the device in line with the tracked set kept in
 * {@link LocationPreferences.LocationsState}: queued removals first, then queued additions.
 */
public class GeofencesManager {
    public static final String TAG = "@Location.@Geofences";

    /** Guards the tracked set and the geofence operations that follow it. */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();

    private static GeofencesManager instance;

    private final Context context;

    private GeofencesManager(Context context) {
        this.context = context;
    }

    /**
     * The singleton keeps the application context when there is one, so a short-lived caller
     * context is not held for the life of the process.
     */
    public static synchronized GeofencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofencesManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
            // A null state means nothing is stored to reconcile. An active task means an earlier
            // pass has not been reported finished, so this call returns rather than starting a
            // second task.
            if (state == null || state.isTaskActive()) {
                return;
            }
            if (!state.getGeofencesToRemove().isEmpty()) {
                // removeTaskStarted has to run before getCurrentGeofencesInTask, because the ids
                // of this pass are read from the task the state has just opened.
                state.removeTaskStarted();
                List<String> ids = new ArrayList<>(state.getCurrentGeofencesInTask());
                try {
                    // The result of the request is not awaited; only exceptions thrown during the
                    // call itself are caught.
                    LocationServices.getGeofencingClient(context).removeGeofences(ids);
                } catch (RuntimeException e) {
                    Logger.e(TAG, "Failed to remove geofences " + ids, e, "Loc", "Geo");
                }
                // The removal is reported done and saved whether or not the call above threw.
                state.geofencesRemoved();
                LocationPreferences.setCurrentLocationsState(context, state);
            }
            if (!state.getGeofencesToAdd().isEmpty()) {
                state.addTaskStarted();
                // The ids are copied into a set once and used twice: for the database lookup and,
                // as an array, for geofencesAdded.
                Set<String> ids = new HashSet<>(state.getCurrentGeofencesInTask());
                List<Geofence> geofences = new ArrayList<>();
                for (LocationApi location : LocationManager.getLocations(context, ids)) {
                    String id = location.getId();
                    // Any location that is not an MceGeofence gets its request id prefixed. For
                    // example, id 42 becomes custom_42, which keeps it apart from stored geofence
                    // ids in the request.
                    if (!(location instanceof MceGeofence)) {
                        id = "custom_" + id;
                    }
                    // The loitering delay is in milliseconds, from a dwell time in seconds, with
                    // negatives clamped: a dwell time of 30 gives 30000 and -5 gives 0.
                    // NEVER_EXPIRE keeps the geofence registered until it is removed.
                    geofences.add(new Geofence.Builder()
                            .setRequestId(id)
                            .setCircularRegion(location.getLatitude(), location.getLongitude(), location.getRadius())
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setLoiteringDelay(Math.max(0, location.getDwellTime()) * 1000)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT
                                    | Geofence.GEOFENCE_TRANSITION_DWELL)
                            .build());
                }
                // onDevice stays false when no stored location matched the ids or the add call
                // threw, yet geofencesAdded still receives every id of the pass.
                boolean onDevice = false;
                if (!geofences.isEmpty()) {
                    try {
                        LocationServices.getGeofencingClient(context).addGeofences(
                                new GeofencingRequest.Builder().addGeofences(geofences).build(), pendingIntent());
                        onDevice = true;
                    } catch (SecurityException e) {
                        Logger.e(TAG, "No location permission; geofences kept off the device", e, "Loc", "Geo");
                    } catch (RuntimeException e) {
                        Logger.e(TAG, "Failed to add geofences " + ids, e, "Loc", "Geo");
                    }
                }
                state.geofencesAdded(ids.toArray(new String[0]), onDevice);
                LocationPreferences.setCurrentLocationsState(context, state);
            }
        }
    }

    private PendingIntent pendingIntent() {
        Intent intent = new Intent(context, LocationBroadcastReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // Request code 1 differs from the code 0 used for location updates, so the two
        // PendingIntents aimed at the same receiver stay distinct. From Android 12 a mutability
        // flag is required, and the intent is mutable so the geofencing service can fill in the
        // transition data.
        return PendingIntent.getBroadcast(context, 1, intent, flags);
    }
}
